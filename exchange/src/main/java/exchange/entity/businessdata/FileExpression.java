/*
 * Groups the parts of a file request into one bean that Castor marshals to and from XML: a field
 * list, a table, conditions, ordering, a service type and a resource URI. Every part starts null
 * and is set on its own through the setters, with no check that the parts agree. validate and
 * isValid run Castor's Validator over this object.
 */
package exchange.entity.businessdata;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class FileExpression implements java.io.Serializable
{
	/**
	 * Each of these stays null until its setter is called; the getters return the stored
	 * references, so changes made through them show up in this object.
	 */
	private Fields _fields;
	private Table _table;
	private Conditions _conditions;
	private OrderFields _orderFields;
	private java.lang.String _serviceType;
	private java.lang.String _resUri;

	public FileExpression()
	{
		super();
	}
	public Conditions getConditions()
	{
		return _conditions;
	}
	public Fields getFields()
	{
		return _fields;
	}
	public OrderFields getOrderFields()
	{
		return _orderFields;
	}
	public java.lang.String getResUri()
	{
		return _resUri;
	}
	public java.lang.String getServiceType()
	{
		return _serviceType;
	}
	public Table getTable()
	{
		return _table;
	}
	public boolean isValid()
	{
		try
		{
			validate();
		}
		catch (ValidationException vex)
		{
			// Only a ValidationException is turned into false; any other exception from validate
			// still reaches the caller.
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
	public void setConditions(Conditions conditions)
	{
		_conditions = conditions;
	}
	public void setFields(Fields fields)
	{
		_fields = fields;
	}
	public void setOrderFields(OrderFields orderFields)
	{
		_orderFields = orderFields;
	}
	public void setResUri(java.lang.String resUri)
	{
		_resUri = resUri;
	}
	public void setServiceType(java.lang.String serviceType)
	{
		_serviceType = serviceType;
	}
	public void setTable(Table table)
	{
		_table = table;
	}
	public static exchange.entity.businessdata.FileExpression unmarshal(java.io.Reader reader)throws MarshalException, ValidationException		
	{
		// Castor builds a new FileExpression from the XML and fills it through its descriptor; the
		// cast matches the class passed in.
		return (exchange.entity.businessdata.FileExpression) Unmarshaller.unmarshal(exchange.entity.businessdata.FileExpression.class, reader);
	}
	public void validate()throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}
