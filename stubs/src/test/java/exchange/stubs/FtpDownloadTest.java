/*
 * 从前置机取回文件：CommonTools.getFileToLocal 经真实FTP服务（scripts/ftp-server.sh）下载
 * 前置机Web服务替身（stand-in for the exchange front-end machine's web services）告知的附件
 */
package exchange.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import exchange.adapter.currency.ResRequest;
import exchange.adapter.currency.ResResponse;
import exchange.adapter.util.CommonTools;
import exchange.client.common.currency.OpNodeConfig;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FtpDownloadTest {

	static FrontServer server;

	static OpNodeConfig config;

	/** adapter.xml 的 download/filepath，CommonTools 按当前目录解析，且须已存在 */
	static File filepath;

	@BeforeClass
	public static void start() throws Exception {
		config = new OpNodeConfig();
		// FTP服务须已启动：scripts/ftp-server.sh start
		Socket ftp = new Socket(config.readNodeConfig("ftp", "ftpip"), 21);
		ftp.close();
		server = FrontServer.fromSettings();
		server.start(Integer.parseInt(FrontServer.settings().getProperty("stub.port")));
		filepath = new File(config.readNodeConfig("download", "filepath"));
		delete(filepath);
		filepath.mkdirs();
	}

	@AfterClass
	public static void stop() {
		server.stop();
		delete(filepath);
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			delete(children[i]);
		f.delete();
	}

	/** 本机连向FTP端口21且仍处于连接状态（/proc/net/tcp、tcp6 中状态01）的连接数 */
	static long ftpSessions() throws Exception {
		long n = 0;
		for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" })
			n += Files.readAllLines(Paths.get(table)).stream().map(l -> l.trim().split("\\s+"))
					.filter(f -> f[2].endsWith(":0015") && f[3].equals("01")).count();
		return n;
	}

	@Test
	public void downloadsAndUnzipsReturnedFile() throws Exception {
		ResRequest req = new ResRequest(config.readNodeConfig("adapter", "appcode"),
				config.readNodeConfig("adapter", "ipaddress"), "APPREQUEST_FETCHRESDATA");
		req.setCondition(FrontServerTest.condition(FrontServerTest.LAND));
		ResResponse resp = (ResResponse) req.request();
		String url = resp.getFileUrl();
		assertEquals("ftp://127.0.0.1/download/" + FrontServerTest.LAND + ".zip", url);
		long open = ftpSessions();
		assertTrue(CommonTools.getFileToLocal(url));
		// 下载后FTP连接已退出
		assertEquals(open, ftpSessions());
		File dir = new File(filepath, FrontServerTest.LAND);
		assertTrue(new File(dir, "readme.txt").isFile());
		assertTrue(new String(Files.readAllBytes(new File(dir, "dk.csv").toPath()), "UTF-8").contains("DK003,120.500,80.000"));
		assertFalse(new File(filepath, FrontServerTest.LAND + ".zip").exists());
		assertTrue(new File(server.getServices().getDownloadDir(), FrontServerTest.LAND + ".zip").isFile());
	}

	@Test
	public void missingFileGivesFalse() {
		assertFalse(CommonTools.getFileToLocal("ftp://127.0.0.1/download/NOSUCHRES.zip"));
	}
}
