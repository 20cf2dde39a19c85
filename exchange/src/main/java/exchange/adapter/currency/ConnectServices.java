/*
 * Calls the compare and query web services directly with XML built by the caller, outside the
 * setCondition/request flow of RequestBase, whose overrides here do nothing. Each call builds a
 * fresh client and port for the address in the inherited ipaddress field, sends the XML, and wraps
 * the raw reply in a ComResponse or ResResponse. The forms that take an address set ipaddress
 * first. The one-argument forms reuse whatever address was set last on the instance.
 */
package exchange.adapter.currency;

import exchange.adapter.base.RequestBase;
import exchange.adapter.base.ResponseBase;
import exchange.client.common.currency.DateTime;
import exchange.client.fwebservicesCompare.FileCompareClient;
import exchange.client.fwebservicesCompare.FileComparePortType;
import exchange.client.fwebservicesQuery.FileQueryResClient;
import exchange.client.fwebservicesQuery.FileQueryResPortType;
import exchange.client.webserviceclient.compareResServiceClient;
import exchange.client.webserviceclient.compareResServicePortType;
import exchange.client.webserviceclient.queryResServiceClient;
import exchange.client.webserviceclient.queryResServicePortType;

import org.apache.log4j.Logger;

public class ConnectServices extends RequestBase
{
	/**
	 * Holds only the latest raw reply, since each call overwrites it.
	 */
	private String sReturn = "";
	private static Logger LOG = Logger.getLogger(ConnectServices.class.getName());
	/**
	 * Each instance keeps its own clients, so a call on one instance does not replace the clients
	 * that another instance is using.
	 */
	private compareResServiceClient compareClient = null;
	private compareResServicePortType compareService = null;
	private queryResServiceClient queryClient = null;
	private queryResServicePortType queryService = null;
	
	private FileCompareClient fileCompareClient = null;
	private FileComparePortType fileCompareService = null;
	private FileQueryResClient fileQueryClient = null;
	private FileQueryResPortType fileQueryService = null;
	
	public ConnectServices()
    {	
    }
	
	/**
	 * Setting ipaddress here also changes the address used by later one-argument calls on this
	 * instance.
	 */
	public ComResponse callCompareRequest(String sXml, String ipaddress)
	{
		super.ipaddress = ipaddress;
		return this.callCompareRequest(sXml);
	}
	
	public ResResponse callAppRequest(String sXml, String ipaddress)
	{
		super.ipaddress = ipaddress;
		return this.callAppRequest(sXml);
	}
	
	/**
	 * 请求通知前置机
	 * @param sXml
	 * @return
	 */
	public ComResponse callCompareRequest(String sXml)
	{
		//连接WebService
		LOG.info("目标前置机IP及PORT：" + super.ipaddress);	 
		System.out.println("...ipaddress = " + super.ipaddress); 
    	// A new client is built on each call, so an address change takes effect at once, and these
    	// fields keep only the latest client.
    	compareClient = new compareResServiceClient(super.ipaddress);
    	compareService = compareClient.getcompareResServiceHttpPort();
        //调用通知前置机的操作，并填入参数和获取返回内容
		LOG.info("性能测试_请求前置机web服务" + DateTime.getNowTime() + "##############\n");
		LOG.info("请求对象:" + "\n" + sXml + "\n" );
        System.out.println("xml = " + sXml);
		// Unlike ComRequest, this sets no XFire timeout or connection properties, so the client's
		// defaults apply.
		sReturn = compareService.compareData(sXml);//调用WebService的操作，向前置机发出通知
		System.out.println("sReturn = " + sReturn);
		LOG.info("性能测试_前置机返回数据开始时间" + DateTime.getNowTime() + "##############\n");
    	return new ComResponse(sReturn);
	}
	
	/**
	 * 资源请求前置机
	 * @param sXml
	 * @return
	 */
	public ResResponse callAppRequest(String sXml)
	{
		//连接WebService
		LOG.info("目标前置机IP及PORT：" + ipaddress);	
    	// The query client is likewise rebuilt for every call from the current ipaddress.
    	queryClient = new queryResServiceClient(ipaddress);
    	queryService = queryClient.getqueryResServiceHttpPort();
    	
        //调用通知前置机的操作，并填入参数和获取返回内容
		sReturn = queryService.queryData(sXml);
		
        // ResResponse receives the address as well as the reply.
        return new ResResponse(sReturn, ipaddress);
	}
	
	@Override
	public ResponseBase request()
	{
		// Returns null and sends nothing; requests go through the call methods instead.
		return null;
	}
	@Override
	public boolean setCondition(Object obj, String appId)
	{
		// Always false, because this class takes no condition object.
		return false;
	}
	@Override
	public boolean setCondition(Object obj)
	{
		return false;
	}
}
