/*
 * Contract for a request that takes a condition object, optionally with an app id, then runs and
 * returns a ResponseBase.
 */
package exchange.adapter.base;

/**
 * 接口请求接口类
 * 
 */
public interface IRequest {

	public boolean setCondition(Object oCondition);

	public boolean setCondition(Object oCondition ,String appId);

	public ResponseBase request();
}
