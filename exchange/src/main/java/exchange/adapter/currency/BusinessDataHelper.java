/*
 * Converts BusinessData and ResResult objects to and from XML text through their Castor marshal
 * and unmarshal methods, and logs Castor failures instead of throwing them. Both readers start
 * from a freshly constructed object, so a parse failure returns that empty object rather than
 * null. The writer returns null on failure. Callers therefore detect a failed read by the object's
 * content and a failed write by a null result.
 */
package exchange.adapter.currency;

import exchange.entity.businessdata.BusinessData;
import exchange.entity.resresult.ResResult;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class BusinessDataHelper 
{
	private static Logger LOG = Logger.getLogger(BusinessDataHelper.class.getName());
	public static BusinessData transform(String sData)
    {
		// This default object is what the caller gets back when unmarshalling fails.
		BusinessData oBusinessData = new BusinessData();
		// A null sData makes the StringReader constructor throw NullPointerException, which is not
		// caught here.
		Reader oReader = new StringReader(sData);
        try
        {
        	oBusinessData = BusinessData.unmarshal(oReader);
            
        }
        catch (MarshalException e)
        {
            LOG.warn("BusinessData序列化出现异常",e);
        }
        catch (ValidationException e)
        {
        	LOG.warn("ValidationException",e);
        }
		return oBusinessData;
    }

	/**
	 * On a marshal failure this returns null, never the part written so far.
	 */
	public static String transform(BusinessData oBusinessData)
    {
		// The writer buffers in memory, so there is no stream to close and no IOException to
		// handle.
		Writer oStringWriter = new StringWriter();
        try
        {
        	oBusinessData.marshal(oStringWriter);
        }
        catch (MarshalException e)
        {
        	LOG.warn("BusinessData序列化出现异常",e);
        	return null;
        }
        catch (ValidationException e)
        {
        	LOG.warn("ValidationException",e);
        	return null;
        }
        return oStringWriter.toString();
		
    }
	//将xml转换成ResResult对象
    public static ResResult unMarshalResReslut(String sResResult)
    {
    	// As in transform, the empty ResResult is returned if parsing fails, so a parse failure
    	// still yields a non-null object.
    	ResResult oResResult = new ResResult();
    	Reader oReader = new StringReader(sResResult);
    	try
        {
            oResResult = ResResult.unmarshal(oReader);
        }
        catch (MarshalException e)
        {
        	LOG.error("undoEnvelope对象ResResult出错：unMarshalEnvelope", e);
        }
        catch (ValidationException e)
        {
        	LOG.error("undo序列化Envelope对象ResResult出错：unMarshalEnvelope", e);
        }
        return oResResult;
    }
}
