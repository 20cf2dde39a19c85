/*
 * 前置机Web服务替身（stand-in for the exchange front-end machine's web services）。
 * 代替真实前置机的 http://<ipaddress>/exweb/services/queryResService、compareResService、
 * fileCompareResService、FileQueryRes：SOAP 1.1，document/literal wrapped，命名空间 http://webservice.client.exchange。
 */
package exchange.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 前置机替身的HTTP/SOAP入口：读出请求的操作名和in0，交给FrontServices计算应答
 */
public class FrontServer implements HttpHandler {

	public static final String NAMESPACE = "http://webservice.client.exchange";

	/**
	 * FileQueryRes服务（FileQueryResPortType）的命名空间
	 */
	public static final String QUERY_FILE_NAMESPACE = "http://resservices.client.exchange";

	public static final String SERVICE_ROOT = "/exweb/services/";

	/**
	 * 操作名 -> 所属服务名（只提供适配器代码实际调用的操作）
	 */
	private static final Map<String, String> OPERATIONS = new LinkedHashMap<String, String>();
	static {
		OPERATIONS.put("queryData", "queryResService");
		OPERATIONS.put("isFinishTransfer", "queryResService");
		OPERATIONS.put("queryFechedFile", "queryResService");
		OPERATIONS.put("getTransferStep", "queryResService");
		OPERATIONS.put("delFechedFile", "queryResService");
		OPERATIONS.put("compareData", "compareResService");
		OPERATIONS.put("compareFile", "compareResService");
		OPERATIONS.put("CompareFile", "fileCompareResService");
		OPERATIONS.put("queryFile", "FileQueryRes");
	}

	private final FrontServices services;

	private HttpServer server;

	public FrontServer(File dataDir) {
		services = new FrontServices(dataDir);
	}

	/**
	 * 读取 stub.properties（端口、数据目录），系统属性同名项优先
	 */
	public static Properties settings() throws IOException {
		Properties props = new Properties();
		InputStream in = FrontServer.class.getResourceAsStream("/stub.properties");
		try {
			props.load(in);
		} finally {
			in.close();
		}
		props.putAll(System.getProperties());
		return props;
	}

	/**
	 * 按设置创建替身：相对的数据目录以本模块目录（target的上一级）为基准
	 */
	public static FrontServer fromSettings() throws IOException {
		File dir = new File(settings().getProperty("stub.datadir"));
		if (!dir.isAbsolute()) {
			File code = new File(FrontServer.class.getProtectionDomain().getCodeSource().getLocation().getPath());
			dir = new File(code.getParentFile().getParentFile(), dir.getPath());
		}
		return new FrontServer(dir);
	}

	public FrontServices getServices() {
		return services;
	}

	/**
	 * 在 127.0.0.1:port 上启动
	 */
	public void start(int port) throws IOException {
		// Binds to the loopback address only, so, unlike the front-end machine it stands in for,
		// the stub answers only clients on the same host.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 256);
		server.createContext(SERVICE_ROOT, this);
		server.setExecutor(Executors.newFixedThreadPool(16));
		server.start();
	}

	public void stop() {
		server.stop(0);
		((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
	}

	public void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String reply;
		try {
			SAXReader reader = new SAXReader();
			Document doc = reader.read(ex.getRequestBody());
			Element body = doc.getRootElement().element("Body");
			Element op = (Element) body.elements().get(0);
			String name = op.getName();
			String service = ex.getRequestURI().getPath().substring(SERVICE_ROOT.length());
			String ns = "queryFile".equals(name) ? QUERY_FILE_NAMESPACE : NAMESPACE;
			if (!service.equals(OPERATIONS.get(name)) || !ns.equals(op.getNamespaceURI())) {
				throw new IllegalArgumentException("服务" + service + "没有操作" + op.getQualifiedName());
			}
			Element in0 = op.element("in0");
			String out = services.invoke(name, in0 == null ? "" : in0.getText());
			reply = "<ns:" + name + "Response xmlns:ns=\"" + ns + "\"><ns:out>" + escape(out)
					+ "</ns:out></ns:" + name + "Response>";
		} catch (Exception e) {
			// Every failure, including one raised while computing the answer (for example an
			// unreadable data file), is reported with faultcode soap:Client; SOAP 1.1 uses
			// soap:Server for faults that arise on the server's side, so this stub never sends
			// that code.
			code = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ reply + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * 启动替身：java exchange.stubs.FrontServer（端口、数据目录见 stub.properties，可用 -Dstub.port= -Dstub.datadir= 改）
	 */
	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(settings().getProperty("stub.port"));
		FrontServer fs = fromSettings();
		fs.start(port);
		System.out.println("前置机替身已启动：http://127.0.0.1:" + port + SERVICE_ROOT + "，数据目录：" + fs.getServices().getDataDir());
		for (Iterator<String> it = OPERATIONS.keySet().iterator(); it.hasNext();) {
			String op = it.next();
			System.out.println("  " + OPERATIONS.get(op) + "." + op);
		}
	}
}
