/*
 * Parses the reply from the resource query into inherited envelope fields and, for a ResResult
 * body, into the result, an optional attachment URL and business data. A null or empty reply
 * leaves everything null, a leading '-' is only logged, and a leading '<' is unmarshalled. When
 * the result marks an attachment as present, the first listed file is joined onto an FTP download
 * path built from the inherited ftpIpAddress. The transfer state is then read from that URL.
 */
package exchange.adapter.currency;

import exchange.adapter.base.ResponseBase;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.envelope.Envelope;
import exchange.entity.resresult.Attachment;
import exchange.entity.resresult.ResResult;
import exchange.helper.EnvelopeHelper;

import org.apache.log4j.Logger;

/**
 * 资源查询webservice响应类,用于解析返回的报文，封装成返回结果类
 *
 */
public class ResResponse extends ResponseBase {
	private BusinessData oBusinessData;  //返回量表的XML对象 
	private ResResult oResResult;				//资源查询结果对象
	private String sFileUrl;		//返回报告的地址
	private String sFilePath;		//返回文件报告地址的路径
	private static Logger LOG=Logger.getLogger(ResResponse.class.getName());
	
	/**
	 * 构造函数
	 */
	public ResResponse(){
		super();
	}
	/**
	 * 构造函数
	 * @param sResResult String 返回字符串
	 * @param sIpAddress String 访问ip地址
	 */
	public ResResponse(String sResResult,String sIpAddress){
		super();
		// Set before parsing, so this address is already in place while the reply is being read.
		this.ipaddress=sIpAddress;
		setResResponse(sResResult);
	}
	
	/**
	 * 将返回的字符串解析后放入变量
	 * @param sResResult String 返回的信息字符串
	 */
	private void setResResponse(String sResResult)
	{
		if(sResResult==null||sResResult.equals(""))
			return;
		// With a reply of "-1", a warning is logged and every field stays null; a reply starting
		// with any character other than '-' or '<' is ignored without a log entry.
		if(sResResult.charAt(0)=='-') //首字符为-则表示返回出现异常
		{
			LOG.warn("前置返回资源的字符串出现异常");
		}
		else
		{
			if(sResResult.charAt(0)=='<')
			{
				//进行反序列化
				Envelope oEnvelope=EnvelopeHelper.unMarshalEnvelope(sResResult);
				envelopeId=oEnvelope.getHeader().getEnvelpeId(); 
				oBodyType=oEnvelope.getBody().getBodyType();
				if("ErrorMessage".equals(oBodyType))
				{
					try
					{
						oErrorMessage=EnvelopeHelper.GetErrorMsgInEnvelope(oEnvelope);
					}
					catch(Exception e){
						LOG.warn("获取错误信息时出现异常",e);
					}
				}
				else if("ResResult".equals(oBodyType))
				{
					try
					{
						oResResult=EnvelopeHelper.GetResReslut(oEnvelope);
					}
					catch(Exception e){
						LOG.warn("获取结果集时出现异常",e);
					}
					// Skipped when getting the result threw, so sFileUrl and oBusinessData then
					// stay null.
					if(oResResult!=null)
					{
						Attachment oAttachment=oResResult.getResultInfo().getAttachment();
						// IsExist is compared as the text "true"; any other value, or null, leaves
						// sFileUrl null.
						if(oAttachment.getIsExist()!=null&&oAttachment.getIsExist().equals("true")) //判断是否有附件，如果有则获取
						{
							// Only the first entry of the file list is used, even when the list
							// holds more.
							String sFileList=oAttachment.getFileList().getFileList(0);
							this.setFilePath();
							this.setFileUrl(sFileList);		//设置返回报告的地址
						}
						// The body's any-object is turned into a String and parsed by
						// BusinessDataHelper.transform.
						oBusinessData=getBusinessDataFromString(oResResult.getBizBody().getAnyObject().toString());
					}
				}
				else
				{
					LOG.error("返回的Envelope中body里面放的对象不符合要求！");
				}
			}
		}
	}
	/****************************************
	 * 获取返回文档的URL路径，如果没有返回文档则返回null
	 * @return String 返回文档的URL路径
	 ***************************************/
	public String getFileUrl(){
		return sFileUrl;
	}
	/****************************************
	 * 获取返回文档的文件路径
	 * @return String 返回文档的文件路径
	 ***************************************/
	public String getFilePath(){
		return sFilePath;
	}
	
	/****************************************
	 * 设置返回文档路径
	 ***************************************/
	private void setFilePath(){
		LOG.info("====="+"ftp://"+ftpIpAddress+"/download/");
		sFilePath="ftp://"+ftpIpAddress+"/download/";
	}
	/****************************************
	 * 设置返回文档完整URL信息
	 * @param sPath String 路径信息
	 ***************************************/
	private void setFileUrl(String sPath){
		sFileUrl=sFilePath+sPath;
	}
	/**
	 * 获取量表BusinessData对象
	 * @return BusinessData 量表BusinessData对象
	 * */
	public BusinessData getOBusinessData() {
		return oBusinessData;
	}
	/**
	 * 获取resResult对象
	 * **/

	public ResResult getResResult(){
		return oResResult;
	}
	/**
	 * 解析量表返回的数据
	 * @param sData String 量表数据
	 * @return BusinessData 量表XML对象
	 * **/
	private BusinessData getBusinessDataFromString(String sData){
		return BusinessDataHelper.transform(sData);
	}
	@Override
	public boolean isFinishTransfer() {
		// sFileUrl is null when the reply had no attachment, and the base class decides completion
		// from that value.
		return this.isFinishTransfer(this.sFileUrl);
	}
	@Override
	public String getTransferStep() {
		return this.getTransferStep(this.sFileUrl);
	}
}
