/*
 * Contract for factories that build requests, optionally given a request type or an app code and
 * IP address, and that build responses.
 */
package exchange.adapter.base;

/**
 * 请求工厂接口 定义
 * 
 */
public interface IFactory {

	public IRequest createRequest();

	public IRequest createRequest(String appRequestType);

	public IRequest createRequest(String appCode, String ipAddress);

	public IResponse createResponse();

}
