/*
 * Builds ResRequest and ResResponse objects for callers that hold only the IFactory contract. The
 * request type passed to the constructor is the default wherever no type is given. The
 * three-argument overload is an extra, outside IFactory.
 */
package exchange.adapter.base;

import exchange.adapter.currency.ResRequest;
import exchange.adapter.currency.ResResponse;

/**
 * 资源系统接口请求工厂类
 * 
 */
public class ResFactory implements IFactory {
	protected String appRequestType="";

	public ResFactory(String sAppRequestType){
		appRequestType=sAppRequestType;
	}
	
	public RequestBase createRequest() {
		return new ResRequest(appRequestType);
	}

	public RequestBase createRequest(String sAppRequestType) {
		return new ResRequest(sAppRequestType);
	}

	/**
	 * Satisfies IFactory's two-argument method with the stored default type, returning the
	 * narrower RequestBase type.
	 */
	public RequestBase createRequest(String sAppCode, String sIpAddress) {
		return new ResRequest(sAppCode, sIpAddress,appRequestType);
	}

	public RequestBase createRequest(String sAppCode, String sIpAddress,
			String sAppRequestType) {
		return new ResRequest(sAppCode, sIpAddress, sAppRequestType);
	}

	public ResponseBase createResponse() {
		return new ResResponse();
	}

}
