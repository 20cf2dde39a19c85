/*
 * Builds a file-comparison request, turns it into XML text and sends it to the compareFile
 * operation of the web service at the inherited ipaddress, then wraps the reply in a
 * FileComResponse. A caller fills the request with setCondition or replaces it with setRequest,
 * and only then calls request(). request() first marshals fileCheckRequest into sQuery and stops
 * with null if that fails; otherwise it makes the call and stores the raw reply in sReturn. Both
 * strings stay readable afterwards through the two getters.
 */
package exchange.adapter.currency;

import exchange.adapter.base.RequestBase;
import exchange.adapter.base.ResponseBase;
import exchange.client.common.currency.DateTime;
import exchange.client.webserviceclient.compareResServiceClient;
import exchange.client.webserviceclient.compareResServicePortType;
import exchange.entity.FileCheckRequest.FileCheckRequest;
import exchange.entity.FileCheckRequest.SubmittedFiles;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.codehaus.xfire.client.Client;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * 常用方法类，提供往前置机发送请求并返回响应对象<选择比对集动态比对>
 *
 */
public class FileComRequest extends RequestBase {

	/**
	 * Starts as an empty object so setCondition can fill it without setRequest having been called;
	 * setRequest swaps in the caller's object instead.
	 */
	private FileCheckRequest fileCheckRequest=new FileCheckRequest();  //比对条件对象
	/**
	 * Written only when marshalling succeeds, so after a failed attempt it still holds the
	 * previous request's XML, or "" if there was none.
	 */
	private String sQuery="";  		//查询字符串
	private String sReturn="";    	//返回的字符串
	private static Logger LOG=Logger.getLogger(ComRequest.class.getName());  //日志对象
	
	/*****************************************
	 * 构造函数
	 ****************************************/
	public FileComRequest()
	{
		super();
	}
	/*****************************************
	 * 构造函数,设置业务类型
	 * @param sAppRequestType String  业务类型
	 ****************************************/
	public FileComRequest(String sAppRequestType)
	{
		super(sAppRequestType);
	}
  	
	/*****************************************
	 * 构造函数,设置产品代码、IP地址和业务类型
	 * @param sAppCode String 产品代码
	 * @param sIpAddress String IP地址
	 * @param sAppRequestType String 业务类型
	 ****************************************/
  	public FileComRequest(String sAppCode,String sIpAddress,String sAppRequestType)
  	{
  		super(sAppCode,sIpAddress,sAppRequestType);
  	}

	/****************************************
	 * 设置访问前置机需要的比对条件对象
	 * @param oFileCheckRequest FileCheckRequest  文件比对条件对象
	 ***************************************/
    public void setRequest(FileCheckRequest oFileCheckRequest)
    {
    	this.fileCheckRequest=oFileCheckRequest;
    }
    
    /*****************************************
	 * 获取访问前置机需要的字符串参数
	 * @return boolean 是否转换字符串成功
	 ****************************************/
    private boolean isStringFromtTable()
    {
    	// Marshals through a StringWriter so the XML ends up as a String; the result is true only
    	// if marshal and close both finish without an exception.
    	Writer stringWriter=new StringWriter();
    	boolean flag=false;   	
    	try
    	{
    		fileCheckRequest.marshal(stringWriter);
    		sQuery=stringWriter.toString();
    		// If close throws here, sQuery has already been updated but the method still returns
    		// false.
    		stringWriter.close();
    		flag=true;
    	}
    	catch(MarshalException ex)
    	{
    		LOG.error("序列化异常：",ex);
    	}
    	catch(ValidationException ex)
    	{
    		LOG.error("ValidationException：",ex);
    	}
    	catch(IOException e){
			LOG.error("IO异常：",e);
		}
    	return flag;
    }
    
    /*****************************************
	 * 发送请求,返回 FileComResponse 响应对象
	 * @return ResponseBase  返回响应对象，失败则返回null
	 ****************************************/
    public ResponseBase request()
    {
    	// When marshalling fails, the service is never contacted and the caller gets null instead
    	// of a response.
    	if(!this.isStringFromtTable()) return null;
    	compareResServiceClient client=new compareResServiceClient(ipaddress);
		compareResServicePortType service=client.getcompareResServiceHttpPort();
		// Gets the XFire client behind the generated proxy so its transport properties can be set
		// before the call is made.
		Client oClient=Client.getInstance(service);
		// XFire reads http.timeout in milliseconds, so 7200000 allows a call to run for up to two
		// hours.
		oClient.setProperty("http.timeout", "7200000");
		oClient.setProperty("disable.expect-continue", "true");
		oClient.setProperty("disable-keep-alive", "true");
		oClient.setProperty("max.total.connections", "10000");//设置最大的连接数  
		LOG.info("请求前置机web服务"+DateTime.getNowTime()+"##############\n");
		LOG.info("请求对象:\n"+sQuery+"\n");
		// A blocking call; the reply text is kept in sReturn even after it has been passed on to
		// the response object.
		sReturn=service.compareFile(sQuery);
		LOG.info("前置机返回数据开始时间"+DateTime.getNowTime()+"##############\n");
		LOG.info("返回的字符串：：：："+sReturn);
		return new FileComResponse(sReturn);
	}
    
    /*****************************************
	 * 设置请求条件对象
	 * @param obj Object 请求条件对象
	 * @param appId 应用代码
	 * @return boolean 是否设置条件成功
	 ****************************************/
    public boolean setCondition(Object obj,String appId)
    {
    	boolean flag=false;
    	// The app id is set before the null check, so a call that fails still overwrites the
    	// request's appId.
    	fileCheckRequest.setAppId(appId);
    	if(obj==null)
    	 LOG.error("比对对象设置失败");
    	else 
    	{
    		// obj must really be a SubmittedFiles; any other type throws ClassCastException rather
    		// than returning false.
    		fileCheckRequest.setSubmittedFiles((SubmittedFiles)obj);
    		fileCheckRequest.setAppRequestType(this.appRequestType);
    		flag=true;
    	}
    	return flag;
    }
    
    /*****************************************
	 * 设置请求条件对象
	 * @param obj Object 请求条件对象
	 * @return boolean 是否设置条件成功
	 ****************************************/
    public boolean setCondition(Object obj)
    {
    	// Passes the app id held by RequestBase to the two-argument overload.
    	String sAppid=this.getAppId();
    	return this.setCondition(obj,sAppid);
    }
    
    /*****************************************
	 * 获取请求申请的 String 对象
	 * @return String 
	 ****************************************/
    public String getQueryPramString(){
    	return sQuery;
    }
    /*****************************************
	 * 获取前置机返回的 String 对象
	 * @return String 
	 ****************************************/
    public String getReturnString(){
    	return sReturn;
    }
    
}
