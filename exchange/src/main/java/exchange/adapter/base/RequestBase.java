/*
 * Shared base for requests: it holds the app id, IP address and request type, and issues request
 * ids. Only the no-argument constructor loads the app id and IP from adapter.xml, which it looks
 * for beside the running jar. The other constructors take these values from the caller and read no
 * file.
 */
package exchange.adapter.base;

import exchange.client.common.currency.OpNodeConfig;
import exchange.client.common.currency.RequestIdBulider;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public abstract class RequestBase implements IRequest {

	protected String sConfigPath = "";

	protected String sAppid = "";

	protected String ipaddress = "";

	protected String appRequestType = "";

	public RequestBase() {
		// setUrl must run first, because readXml reads sConfigPath, which setUrl fills.
		setUrl();
		readXml(sConfigPath);
	}

	public RequestBase(String sAppRequestType) {
		appRequestType = sAppRequestType;
	}

	public RequestBase(String sAppCode, String sIpAddress) {
		sAppid = sAppCode;
		ipaddress = sIpAddress;
	}

	public RequestBase(String sAppCode, String sIpAddress,
			String sAppRequestType) {
		sAppid = sAppCode;
		ipaddress = sIpAddress;
		appRequestType = sAppRequestType;
	}

	/**
	 * 获取请求id
	 * 
	 */
	protected String getRequestID(String sAppId) {
		String sRequestId = "";

		try {
			// Returns an empty string if id creation throws; the error is only printed.
			sRequestId = RequestIdBulider.createRequestId(sAppId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sRequestId;
	}

	protected String getAppId() {
		return sAppid;
	}

	protected String getAppRequestType() {
		return appRequestType;
	}

	protected String getIpAddress() {
		return ipaddress;
	}

	/**
	 * 读取并初始化XML文件内容
	 * 
	 */
	private void readXml(String sUrl) {
		String sValue = "";
		String sIp = "";
		try {
			OpNodeConfig opNC = new OpNodeConfig(sUrl);
			sValue = opNC.readNodeConfig("adapter", "appcode");
			sIp = opNC.readNodeConfig("adapter", "ipaddress");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// These are assigned after the try, so any value not yet read when an exception occurs is
		// left as an empty string. If the ipaddress read fails, for example, the app code is kept
		// and ipaddress becomes empty.
		sAppid = sValue;
		ipaddress = sIp;
	}

	/**
	 * 设置路径
	 * 
	 */
	private void setUrl() {
		String sUrl = "";
		String sClassPath = "";
		try {
			URL url = this.getClass().getProtectionDomain().getCodeSource()
					.getLocation();
			String surl = url.getPath();

			try {
				URI uri = new URI(surl);
				sClassPath = uri.getPath();// 有时文件包含某些特殊符号则不能转化为URI，则抛异常，代码中需要捕获该异常
				// Only a jar location yields a path. For a class directory sUrl stays empty, so
				// sConfigPath ends up as the empty string.
				if (sClassPath.endsWith(".jar")) {
					sClassPath = sClassPath.substring(0,
							sClassPath.lastIndexOf('/') + 1);
					sUrl = sClassPath + "adapter.xml";
				}
			} catch (URISyntaxException e) {
				int inx = surl.lastIndexOf("/");

                // Drops the three characters before the last '/', and the leading slash only on
                // Windows: "/opt/app/lib/x.jar" gives "/opt/app/", then "/opt/app/lib/adapter.xml";
                // "/C:/app/lib/x.jar" gives "C:/app/lib/adapter.xml".
                surl = surl.substring(File.separatorChar == '\\' ? 1 : 0, inx-3);
                String cfgName = "lib/" + "adapter.xml";
                sUrl=surl + cfgName;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		sConfigPath = sUrl;
	}
}
