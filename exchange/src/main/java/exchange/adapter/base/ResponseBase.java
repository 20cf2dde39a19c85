/*
 * Base for responses: it holds error details and envelope data, and calls a remote query service
 * whose address comes from adapter.xml. The constructor finds adapter.xml beside the code's
 * location, then reads the service IP and an FTP IP. Each service method builds a fresh client on
 * that IP for every call and returns false or an empty string on any exception, so a failed call
 * looks the same as a negative answer. IResponse's no-argument isFinishTransfer and
 * getTransferStep are left to subclasses; the versions here take an argument.
 */
package exchange.adapter.base;

import exchange.client.common.currency.OpNodeConfig;
import exchange.client.webserviceclient.queryResServiceClient;
import exchange.client.webserviceclient.queryResServicePortType;
import exchange.entity.errormessage.ErrorMessage;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * 抽象响应类
 *
 */
public abstract class ResponseBase implements IResponse {

    protected String ipaddress = "";
    
    protected String ftpIpAddress="";

    protected String sConfigPath = "";//配置文件路径
    
    /**
     * Source of getErrorNum and getErrorInfo, so it must be set before getError or either getter
     * is called.
     */
    protected  ErrorMessage oErrorMessage;
    
    protected String oBodyType;
    
    protected String envelopeId="";
    
    /**
     * Fallback text that getError shows when the error number is the string "null".
     */
    protected String oError="";
    
    public String getOBodyType(){
    	return oBodyType;
    }
    
    public String getEnvelopeId(){
    	return  envelopeId;
    }
    
    public String getErrorNum(){
    	return oErrorMessage.getErrorNum();
	}
    
    public String getErrorInfo(){
    	return oErrorMessage.getErrorInfo();
	}
    
    public String getError(){
    	String str = "";
    	// Compares against the text "null", not a null reference. When the number is "null", only
    	// oError is shown, e.g. "错误信息：timeout". Otherwise the number and info appear on two lines,
    	// e.g. "错误编号：E01" then "错误信息：…".
    	if(getErrorNum().equals("null")){
    		str = "错误信息："+oError;
    	}else{
	    	str = "错误编号："+getErrorNum() + "\n" +"错误信息："+ getErrorInfo();
    	}
    	return str;
    }
	
    private static Logger LOG =
    	    Logger.getLogger(ResponseBase.class.getName());
	
	public ResponseBase() {
        // Order matters: readXml uses the sConfigPath that setUrl sets.
        setUrl();
        readXml(sConfigPath);
    }

    
 
    private void readXml(String sUrl) {
        String sIp = "";

        try {
            OpNodeConfig opNC = new OpNodeConfig(sUrl);
            // ipaddress is assigned before the FTP read, so if only the second read throws, the
            // service IP is kept and ftpIpAddress stays empty.
            ipaddress = opNC.readNodeConfig("adapter", "ipaddress");
            ftpIpAddress = opNC.readNodeConfig("ftp","ftpip");
        } catch (Exception e) {
        	LOG.warn("警告:读取配置文件时出现异常！",e);
        }

    }

    /**
     * 设置路径
     *
     */
    private void setUrl() {
        String sclassPath = "";

        boolean flag = false;

        try {
            URL url = this.getClass().getProtectionDomain().getCodeSource()
                                         .getLocation();
            String surl = url.getPath();
            try {
                URI uri = new URI(surl);
                sclassPath = uri.getPath();//有时文件包含某些特殊符号则不能转化为URI，则抛异常，代码中需要捕获该异常
                // A jar location is cut to its directory; any other location is used as the URI
                // path gives it.
                if (sclassPath.endsWith(".jar")) {
                    sclassPath = sclassPath.substring(0,
                                                  sclassPath.lastIndexOf('/') +
                                                  1);
                }
            } catch (URISyntaxException e) {
            	// Marks the parse failure so the fallback below can rebuild the directory from the
            	// raw string.
            	flag = true;
               LOG.error("URISyntaxException_ERROR");
            }

            // Fallback only for jar paths whose URI parse failed: "/opt/app/lib/x.jar" becomes
            // "/opt/app/" plus "lib/", giving "/opt/app/lib/adapter.xml". The leading slash is
            // dropped only on Windows, where "/C:/app/lib/x.jar" gives "C:/app/lib/adapter.xml".
            if (flag && surl.endsWith(".jar")) {
                int inx = surl.lastIndexOf("/");

                surl = surl.substring(File.separatorChar == '\\' ? 1 : 0, inx-3);
                String cfgName = "lib/";
                sclassPath=surl + cfgName;
            }
        } catch (Exception e) {
        	LOG.warn("setUrl设置路径时出现异常",e);
        }
        // adapter.xml is always appended, so when no directory was set (parse failed on a non-jar
        // path, or an exception occurred) the result is the bare relative name "adapter.xml".
        sConfigPath = sclassPath + "adapter.xml";
    }    

    public boolean isFinishTransfer(String sFileUrl) {
        boolean finished = false;

        try {
            // A new client is created per call, pointed at the IP read from adapter.xml; an empty
            // IP is passed through unchanged.
            queryResServiceClient client = new queryResServiceClient(ipaddress);

            queryResServicePortType service = client.getqueryResServiceHttpPort();

            LOG.info("开始调前置机服务，判断是否传输完毕！");
            LOG.info("调用前置机isFinishTransfer服务开始。。。。。。。。。。。。。。。。。。。。。。。。。。。");

			finished = service.isFinishTransfer(sFileUrl);
			
            LOG.info("调前置机服务结束！");
        } catch (Exception e) {
        	e.printStackTrace();
        	LOG.warn("调用服务出现异常：",e);
        }

        // Stays false when the remote call throws.
        return finished;
    }


   public boolean delFechedFile(String sFileUrl) {
    boolean deleted = false;

    try {
        queryResServiceClient client = new queryResServiceClient(ipaddress);

        queryResServicePortType service = client.getqueryResServiceHttpPort();

        LOG.info("开始调前置机服务，判断是否传输完毕！");
        LOG.info("调用前置机isFinishTransfer服务开始。。。。。。。。。。。。。。。。。。。。。。。。。。。");

		deleted = service.delFechedFile(sFileUrl);
		
        LOG.info("调前置机服务结束！");
    } catch (Exception e) {
    	LOG.warn("调用服务出现异常：",e);
    }

    // Stays false when the remote call throws, so a failed call and a refused deletion look the
    // same.
    return deleted;
}

    public String queryFechedFile(String sFileUrl) {
       String fetchedFile = "";
       
       try {
           queryResServiceClient client = new queryResServiceClient(ipaddress);

           queryResServicePortType service = client.getqueryResServiceHttpPort();

           LOG.info("开始调前置机服务，判断是否传输完毕！");
           LOG.info("调用前置机isFinishTransfer服务开始。。。。。。。。。。。。。。。。。。。。。。。。。。。");

           fetchedFile = service.queryFechedFile(sFileUrl);
		
           LOG.info("调前置机服务结束！");
       } catch (Exception e) {
    	   LOG.warn("调用服务出现异常：",e);
       }

       // Stays empty when the remote call throws.
       return fetchedFile;
   }   
    
    public String getTransferStep(String sRequestId) {
        String sStep = "";

        try {
            queryResServiceClient client = new queryResServiceClient(ipaddress);
            queryResServicePortType service = client.getqueryResServiceHttpPort();

            LOG.info("开始调前置机服务，判断传输到第几步！");
            // Takes a request id, unlike the other remote calls, which take a file URL.
            sStep = service.getTransferStep(sRequestId);
            LOG.info("调前置机服务结束！");
        } catch (Exception e) {
        	LOG.warn("调用服务出现异常：",e);
        }

        // Stays empty when the client cannot be built or the call throws.
        return sStep;
    }
}
