/*
 * Builds ComRequest and ComResponse objects for callers that hold only the IFactory contract. The
 * request type passed to the constructor becomes the default for the overloads that take no type.
 * The three-argument overload is an extra, outside IFactory.
 */
package exchange.adapter.base;

import exchange.adapter.currency.ComRequest;
import exchange.adapter.currency.ComResponse;

/**
 * 项目接口请求工厂类
 * 
 */
public class ComFactory implements IFactory {

	protected String appRequestType="";
	
	public ComFactory(String sAppRequestType){
		appRequestType=sAppRequestType;
	}

	public RequestBase createRequest() {
		return new ComRequest(appRequestType);
	}

	public RequestBase createRequest(String sAppRequestType) {
		return new ComRequest(sAppRequestType);
	}

	public RequestBase createRequest(String sAppCode, String sIpAddress,
			String sAppRequestType) {
		return new ComRequest(sAppCode, sIpAddress, sAppRequestType);
	}

	public ResponseBase createResponse() {
		return new ComResponse();
	}

	/**
	 * Satisfies IFactory's two-argument method by filling in the stored default request type.
	 */
	public IRequest createRequest(String appCode, String ipAddress) {
		return new ComRequest(appCode, ipAddress, appRequestType);
	}

}
