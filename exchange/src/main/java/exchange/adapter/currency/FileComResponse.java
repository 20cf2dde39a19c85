/*
 * Parses the reply string from the file-comparison call. A null or empty reply leaves every field
 * null. A leading '-' is only logged, and a leading '<' is unmarshalled as an Envelope whose id
 * and body type are stored in inherited fields. The body then gives either an error message or a
 * FileCheckRequest together with its FileSet array. Transfer is always reported as finished, with
 * no step.
 */
package exchange.adapter.currency;

import exchange.adapter.base.ResponseBase;
import exchange.entity.FileCheckRequest.FileCheckRequest;
import exchange.entity.FileCheckRequest.FileSet;
import exchange.entity.envelope.Envelope;
import exchange.helper.EnvelopeHelper;

import org.apache.log4j.Logger;

/**
 * 文件比对webservice响应类,用于解析返回的报文，封装成返回结果类
 *
 */
public class FileComResponse extends ResponseBase {
	private FileSet[] oFileSet=null;  //一组比对信息
	private FileCheckRequest oFileCheckRequest=null;
	/**
	 * Keeps the raw XML only when the reply began with '<'; it stays null in every other case.
	 */
	private String backStr=null;
	private static Logger LOG=Logger.getLogger(ComResponse.class.getName());
	
	/**
	 * 构造函数
	 */
	public FileComResponse(){
		super();
	}
	/**
	 * 构造函数
	 * @param sReturn String 返回字符串
	 */
	public FileComResponse(String sReturn){
		setFileComResponse(sReturn);
	}
	
	/**
	 * 将返回的字符串解析后放入变量
	 * @param sFileCheckRequest String 返回的信息字符串
	 */
	private void setFileComResponse(String sFileCheckRequest)
	{
		if(sFileCheckRequest==null||sFileCheckRequest.equals(""))
			return;
		// With a reply of "-1", the error is logged and every field stays null; a reply starting
		// with any character other than '-' or '<' is dropped without a log entry.
		if(sFileCheckRequest.charAt(0)=='-') //首字符为-则表示返回出现异常
		{
			LOG.error("前置返回资源的字符串出现异常");
		}
		else
		{
			if(sFileCheckRequest.charAt(0)=='<')
			{
				backStr=sFileCheckRequest;
				//进行反序列化
				Envelope oEnvelope=EnvelopeHelper.unMarshalEnvelope(sFileCheckRequest);
				envelopeId=oEnvelope.getHeader().getEnvelpeId(); 
				oBodyType=oEnvelope.getBody().getBodyType();
				if("ErrorMessage".equals(oBodyType))
				{
					try
					{
						oErrorMessage=EnvelopeHelper.GetErrorMsgInEnvelope(oEnvelope);
					}
					catch(Exception e){
						LOG.warn("获取错误信息出现异常",e);
					}
				}
				else if("FileCheckRequest".equals(oBodyType))
				{
					try
					{
						oFileCheckRequest=EnvelopeHelper.GetFileCheckRequest(oEnvelope);
						// If getting the request or its file sets throws, the exception is logged
						// and oFileSet stays null; oFileCheckRequest may already have been
						// assigned by then.
						oFileSet=oFileCheckRequest.getSubmittedFiles().getFileSet();
					}
					catch(Exception e){
						LOG.warn("获取结果集出现异常",e);
					}
				}
				else
				{
					LOG.error("返回的Envelope中body里面放的对象不符合要求！");
				}
			}
		}
	}

	public FileCheckRequest getFileCheckRequest(){
		return oFileCheckRequest;
	}
	public FileSet[] getFileComResponse(){
		return oFileSet;
	}
	public String getBackStr(){
		return backStr;
	}
	@Override
	public String getTransferStep() {
		return null;
	}
	/**
	 * Returns true whatever the reply was, because a file comparison has no attachment to wait
	 * for.
	 */
	@Override
	public boolean isFinishTransfer() {
		return true;
	}
}
