/*
 * Builds a data check request from submitted data, serialises it to XML and sends it to the
 * compare web service at the address held by RequestBase, wrapping the reply in a ComResponse.
 * setCondition fills the DataCheckRequest with the application id, the submitted data and the
 * request type. request then marshals it into sQuery, calls compareData and keeps the raw reply in
 * sReturn. Both strings stay readable through the getters afterwards. setCondition or setRequest
 * should come before request, since otherwise request works on the default empty DataCheckRequest.
 */
package exchange.adapter.currency;

import exchange.adapter.base.RequestBase;
import exchange.adapter.base.ResponseBase;
import exchange.client.common.currency.DateTime;
import exchange.client.webserviceclient.compareResServiceClient;
import exchange.client.webserviceclient.compareResServicePortType;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.datacheckrequest.SubmittedData;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.codehaus.xfire.client.Client;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class ComRequest extends RequestBase
{
	/**
	 * Starts as an empty object so setCondition can fill it without a null check, while setRequest
	 * replaces it outright.
	 */
	private DataCheckRequest dataCheckRequest = new DataCheckRequest();
	/**
	 * Updated only by a successful marshal, so after a failure it still holds the XML from the
	 * previous successful call.
	 */
	private String sQuery = "";
	private String sReturn = "";
	
	private static Logger LOG = Logger.getLogger(ComRequest.class.getName());
	
    public ComRequest()
    {
    	
    }
    
    public ComRequest(String sAppRequestType)
    {
        super(sAppRequestType);
    }
    
    public ComRequest(String sAppCode, String sIpAddress, String sAppRequestType)
    {
        super(sAppCode, sIpAddress, sAppRequestType);
    } 
    
    public void setRequest(DataCheckRequest oDataCheckRequest)
    {
    	this.dataCheckRequest = oDataCheckRequest;
    }
  //将DataCheckRequest对象转换成xml
    private boolean isStringFromtTable()
    {
    	Writer stringWriter = new StringWriter();
    	// Stays false on any caught failure, which makes request return null without contacting
    	// the service.
    	boolean flag = false;
        try
        {
        	dataCheckRequest.marshal(stringWriter);
			sQuery = stringWriter.toString();
			// Closing a StringWriter has no effect on its text, but close declares IOException,
			// which is why that catch exists.
			stringWriter.close();
			flag = true;
        }
        catch (MarshalException ex)
        {
        	LOG.error("序列化异常：",ex);
        }
        catch (ValidationException ex)
        {
        	LOG.error("ValidationException：",ex);
        }
        catch (IOException e)                                                  
        {
        	LOG.error("IO异常：",e);
        }
        return flag;
    }

    /**
     * 发送请求通知前置机
     */
    @Override
	public ResponseBase request()
    {
    	// A failed marshal ends the call with null and no web service request.
    	if (!this.isStringFromtTable())
    	{
    		return null;
    	}

    	//连接WebService
    	compareResServiceClient client = new compareResServiceClient(super.ipaddress);
    	compareResServicePortType service = client.getcompareResServiceHttpPort();		
    	// The port is unwrapped to its XFire Client so transport properties can be set before
    	// compareData runs.
    	Client oClient = Client.getInstance(service);		
		// 7200000 ms is two hours, the timeout applied to this compare call.
		oClient.setProperty("http.timeout", "7200000");			   
		oClient.setProperty("disable.expect-continue", "true");
		oClient.setProperty("disable-keep-alive", "true");
		oClient.setProperty("max.total.connections", "10000");
		
        //调用通知前置机的操作，并填入参数和获取返回内容
		LOG.info("请求前置机web服务" + DateTime.getNowTime() + "##############\n");
		LOG.info("请求对象:" + "\n" + sQuery + "\n" );
		sReturn = service.compareData(sQuery);
		LOG.info("前置机返回数据开始时间" + DateTime.getNowTime() + "##############\n");
		LOG.info("返回的字符串：：：：" + sReturn);
    	// A null or empty reply still produces a ComResponse, which then carries no data.
    	return new ComResponse(sReturn);
    }

    @Override
	public boolean setCondition(Object obj, String appId)
    {
    	boolean flag = false;
    	// The app id is written even when obj is null, so a failed call still changes the request.
    	dataCheckRequest.setAppId(appId);
		if(obj == null)
		{
			LOG.error("比对对象设置失败");
		}
		else
		{
			// The cast throws ClassCastException for anything that is not SubmittedData, and
			// nothing here catches it.
			dataCheckRequest.setSubmittedData((SubmittedData)obj);
			// appRequestType is the field inherited from RequestBase, as set through the
			// constructor.
			dataCheckRequest.setAppRequestType(appRequestType);
			flag = true;
		}		
    	return flag;
    }

    @Override
	public boolean setCondition(Object obj)
    {
        // Reuses the app id already held by RequestBase.
        String sAppid = this.getAppId();
        return this.setCondition(obj, sAppid);
    }
    
    public String getQueryPramString()
    {
        return this.sQuery;
    }
    
    public String getReturnString()
    {
        return this.sReturn;
    }
    
    
}
