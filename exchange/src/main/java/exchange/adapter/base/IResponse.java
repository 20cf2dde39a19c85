/*
 * Contract for responses that report transfer completion and step, and that query or delete
 * fetched files by URL.
 */
package exchange.adapter.base;

/**
 * 接口响应类接口
 * 
 */
public interface IResponse {

	public boolean isFinishTransfer();

	public String getTransferStep();

	public String queryFechedFile(String sFileUrl);

	public boolean delFechedFile(String sFileUrl);
	
}
