/*
 * Parses the raw string returned by the compare service into this response's fields. A reply
 * starting with '<' is read as an Envelope: its id and body type fill inherited fields, then an
 * ErrorMessage body fills oErrorMessage and a DataCheckRequest body fills oDataCheckRequest and
 * its DataSet. A reply starting with '-' is only logged, and a null or empty reply leaves every
 * field null. The response always reports the transfer as finished with no further step.
 */
package exchange.adapter.currency;

import exchange.adapter.base.ResponseBase;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.datacheckrequest.DataSet;
import exchange.entity.envelope.Envelope;
import exchange.helper.EnvelopeHelper;

import org.apache.log4j.Logger;

public class ComResponse extends ResponseBase
{
    // 数据节点列表
    private DataSet oDataSet = null;
    
    // 比对服务返回的整个自定义对象
    private DataCheckRequest oDataCheckRequest = null;
	
    /**
     * Holds the raw XML only when the reply began with '<'; other replies leave it null.
     */
    private String backStr = null;
    
	private static Logger LOG = Logger.getLogger(ComResponse.class.getName());
    
    /**
     * 构造函数
     */
    public ComResponse()
    {
        
    }
    
    
    public ComResponse(String sReturn)
    {
        setComResponse(sReturn);
    }
    
    /**
     * 根据正行返回的结果处理返回的字符串
     * @param sDataCheckRequest
     */
    private void setComResponse(String sDataCheckRequest)
    {
        // This guard keeps charAt(0) from throwing on an empty string.
        if (sDataCheckRequest == null || sDataCheckRequest.equals(""))
        {
            return;
        }
        // 错误的输入，返回字符串以‐开头
        if (sDataCheckRequest.charAt(0) == '-')
        {
            LOG.error("前置返回资源的字符串出现异常");
        } 
        else if (sDataCheckRequest.charAt(0) == '<')
        {
        	// Only this branch sets backStr; replies starting with any character other than '-' or
        	// '<' fall through both branches with nothing logged.
        	backStr = sDataCheckRequest;
            Envelope oEnvelope = null;
            // The header and body reads below sit outside any try, so an exception from them
            // propagates out of the constructor.
            oEnvelope = EnvelopeHelper.unMarshalEnvelope(sDataCheckRequest);
            envelopeId = oEnvelope.getHeader().getEnvelpeId();			
            oBodyType = oEnvelope.getBody().getBodyType();
            // 返回Envelope中包含ErrorMessage
            if ("ErrorMessage".equals(oBodyType))
            {
                try
                {
                    oErrorMessage = EnvelopeHelper.GetErrorMsgInEnvelope(oEnvelope);
                }
                catch(Exception e)
                {
                	LOG.warn("获取错误信息出现异常", e);                    
                }
            }
            // 返回Envelope中包含DataCheckRequest
            else if ("DataCheckRequest".equals(oBodyType))
            {
            	try
                {
            		oDataCheckRequest = EnvelopeHelper.GetDataCheckRequest(oEnvelope);
            		// If the DataSet read fails, oDataCheckRequest may already be set while
            		// oDataSet stays null.
            		oDataSet = oDataCheckRequest.getSubmittedData().getDataSet();
                }
                catch(Exception e)
                {
                	LOG.warn("获取结果集出现异常", e);                  
                }
            }
            else
            {
            	LOG.error("返回的Envelope中body里面放的对象不符合要求！");
            }
        }       
    }
    
    public DataCheckRequest getDataCheckRequest()
    {
    	return oDataCheckRequest;
    }
    
	@Override
	public String getTransferStep() 
	{
		return null;
	}

	@Override
	public boolean isFinishTransfer() 
	{
		// Always true, and getTransferStep returns null, so a compare reply is treated as
		// complete.
		return true;
	}
	
	public DataSet getComResponse()
	{
		return oDataSet;
	}
	
	public String getBackStr()
	{
		return backStr;
	}
	
}
