/*
 * Builds FileComRequest and FileComResponse objects for callers that hold only the IFactory
 * contract. The request type passed to the constructor becomes the default for the overloads that
 * take no type. The three-argument overload is an extra, outside IFactory.
 */
package exchange.adapter.base;

import exchange.adapter.currency.FileComRequest;
import exchange.adapter.currency.FileComResponse;

/**
 * 文件交换系统接口请求工厂类
 * 
 */
public class FileComFactory implements IFactory {

	protected String appRequestType="";
	
	public FileComFactory(String sAppRequestType){
		appRequestType=sAppRequestType;
	}

	public RequestBase createRequest() {
		return new FileComRequest(appRequestType);
	}

	public RequestBase createRequest(String sAppRequestType) {
		return new FileComRequest(sAppRequestType);
	}

	public RequestBase createRequest(String sAppCode, String sIpAddress,
			String sAppRequestType) {
		return new FileComRequest(sAppCode, sIpAddress, sAppRequestType);
	}

	public ResponseBase createResponse() {
		return new FileComResponse();
	}

	/**
	 * Satisfies IFactory's two-argument method by filling in the stored default request type.
	 */
	public IRequest createRequest(String appCode, String ipAddress) {
		return new FileComRequest(appCode, ipAddress, appRequestType);
	}

}
