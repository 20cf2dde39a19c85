/*
 * Adds Castor marshal, unmarshal and validation entry points on top of the inherited
 * FileStructureType data, binding that data to XML under this class; it holds no state of its own.
 */
package exchange.entity.businessdata;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class FileStructure extends exchange.entity.businessdata.FileStructureType implements java.io.Serializable
{
	public FileStructure()
	{
		super();
	}
	public boolean isValid()
	{
		try
		{
			validate();
		}
		catch (ValidationException vex)
		{
			// Only ValidationException becomes false; other exceptions escape.
			return false;
		}
		return true;
	}
	public void marshal(java.io.Writer out)throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	}
	public void marshal(org.xml.sax.ContentHandler handler)throws java.io.IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}
	public static exchange.entity.businessdata.FileStructureType unmarshal(java.io.Reader reader)throws MarshalException, ValidationException		
	{
		// The Reader is unmarshalled as FileStructureType and returned under that type, so callers
		// get the parent class rather than a FileStructure.
		return (exchange.entity.businessdata.FileStructureType) Unmarshaller.unmarshal(exchange.entity.businessdata.FileStructureType.class, reader);
	}
	public void validate()throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}
