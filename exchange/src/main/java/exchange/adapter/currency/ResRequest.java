/*
 * Sends a resource query to the queryData operation of the web service at the inherited ipaddress
 * and wraps the reply in a ResResponse. setCondition stamps the app id, a request id from
 * getRequestID and the business type onto the shared AppRequest, then attaches the condition
 * object. request() marshals that AppRequest into sQuery, returns null if that fails, and
 * otherwise makes the call and keeps the raw reply in sReturn. All three setCondition overloads
 * end up in the three-argument version.
 */
package exchange.adapter.currency;

import exchange.adapter.base.RequestBase;
import exchange.adapter.base.ResponseBase;
import exchange.client.common.currency.DateTime;
import exchange.client.webserviceclient.queryResServiceClient;
import exchange.client.webserviceclient.queryResServicePortType;
import exchange.entity.apprequest.AppRequest;
import exchange.entity.apprequest.ConditionObject;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.codehaus.xfire.client.Client;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * 常用方法类，提供往前置机发送请求并返回响应对象(queryData服务)
 *
 */
public class ResRequest extends RequestBase {

	/**
	 * Starts empty so setCondition can fill it directly; setRequest replaces it wholesale.
	 */
	private AppRequest appRequest=new AppRequest();
	private String sQuery="";  		//查询字符串
	private String sReturn="";    	//返回的字符串
	/**
	 * Holds whatever getRequestID returned for the app id during the most recent setCondition
	 * call.
	 */
	private String sReqID="";     	//申请ID
	private String sAppRequestType="";		//申请类型
	private static Logger LOG=Logger.getLogger(ResRequest.class.getName());  //日志对象
	/*****************************************
	 * 构造函数
	 ****************************************/
	public ResRequest()
	{
		super();
	}
	/*****************************************
	 * 构造函数,设置业务类型
	 * @param sAppRequestType String  业务类型
	 ****************************************/
	public ResRequest(String sAppRequestType)
	{
		super(sAppRequestType);
	}
  	/*****************************************
	 * 构造函数,设置产品代码和IP地址
	 * @param sAppCode String 产品代码
	 * @param sIpAddress String IP地址
	 ****************************************/
  	public ResRequest(String sAppCode,String sIpAddress)
  	{
  		super(sAppCode,sIpAddress);
  	}
	/*****************************************
	 * 构造函数
	 * @param sAppCode String 产品代码
	 * @param sIpAddress String IP地址
	 * @param sAppRequestType String 业务类型
	 ****************************************/
  	public ResRequest(String sAppCode,String sIpAddress,String sAppRequestType)
  	{
  		super(sAppCode,sIpAddress,sAppRequestType);
  	}
	/****************************************
	 * 设置访问前置机需要的请求对象
	 * @param oAppRequest AppRequest  请求对象
	 ***************************************/
    public void setRequest(AppRequest oAppRequest)
    {
    	this.appRequest=oAppRequest;
    }
    /*****************************************
	 * 获取访问前置机需要的字符串参数
	 * @return boolean 是否转换字符串成功
	 ****************************************/
    private boolean isStringFromtTable()
    {
    	// Stays false unless marshal and close both finish; in that case sQuery keeps its earlier
    	// value.
    	boolean flag=false;  //返回是否转换字符串成功
    	Writer stringWriter=new StringWriter();
    	try
    	{
    		appRequest.marshal(stringWriter);
    		sQuery=stringWriter.toString();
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
    	catch(IOException ex){
    		LOG.error("IO异常：",ex);
    	}
    	return flag;
    }
    
    /*****************************************
	 * 发送请求,返回 ResResponse 响应对象
	 * @return ResponseBase  返回响应对象，失败则返回null
	 ****************************************/
    public ResponseBase request()
    {
    	// A failed marshal stops the request before any network call is made.
    	if(!this.isStringFromtTable()) return null;
    	LOG.info(ipaddress);
    	queryResServiceClient client=new queryResServiceClient(this.ipaddress);
		queryResServicePortType service=client.getqueryResServiceHttpPort();
		Client oClient=Client.getInstance(service);
		// XFire reads http.timeout in milliseconds, so 7200000 lets a query run for up to two
		// hours.
		oClient.setProperty("http.timeout", "7200000");
		oClient.setProperty("disable.expect-continue", "true");
		oClient.setProperty("disable-keep-alive", "true");
		oClient.setProperty("max.total.connections", "10000");//设置最大的连接数  
		LOG.info("请求前置机web服务"+DateTime.getNowTime()+"##############\n");
		System.out.println("::::::::::::::::\n"+this.sQuery);
		// A blocking call; the reply text stays in sReturn after it has been handed to the
		// response object.
		sReturn=service.queryData(sQuery);
		System.out.println("-----------------------\n"+this.sReturn);
		LOG.info("前置机返回数据开始时间"+DateTime.getNowTime()+"##############\n");
		// The address is passed along so the response carries the same ipaddress as this request.
		return new ResResponse(sReturn,ipaddress);
    }
    
    /*****************************************
	 * 设置请求条件对象
	 * @param obj Object 请求条件对象
	 * @param sAppId String  产品应用代码
	 * @param sAppRequestType String 业务类型
	 * @return boolean 是否设置条件成功
	 ****************************************/
    public boolean setCondition(Object obj,String sAppId,String sAppRequestType)
    {
    	boolean flag=false;
    	// The id, app id and type are all written before the null check, so a call with a null
    	// condition still changes them.
    	sReqID=this.getRequestID(sAppId);
    	appRequest.setAppId(sAppId);
    	appRequest.setRequestID(sReqID);
    	appRequest.setAppRequestType(sAppRequestType);
    	if(obj==null)
    	 LOG.error("请求对象设置失败");
    	else
    	{
    		// obj must really be a ConditionObject; any other type throws ClassCastException.
    		appRequest.setConditionObject((ConditionObject)obj);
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
    	String sAppid=this.getAppId();
    	// Uses the app id and business type held by RequestBase, both set through the
    	// constructors.
    	return this.setCondition(obj, sAppid, this.appRequestType);
    }
    /*****************************************
	 * 获取请求申请的 String 对象
	 * @return String 请求申请对象
	 ****************************************/
    public String getQueryPramString(){
    	return this.sQuery;
    }
    /*****************************************
	 * 获取前置机返回的 String 对象
	 * @return String 前置机返回的字符串对象
	 ****************************************/
    public String getReturnString(){
    	return this.sReturn;
    }
	@Override
	public boolean setCondition(Object obj, String appId) {
		// Overrides the base two-argument form by adding the inherited appRequestType, so all
		// overloads build the request the same way.
		return this.setCondition(obj, appId, this.appRequestType);
	}    
	
}
