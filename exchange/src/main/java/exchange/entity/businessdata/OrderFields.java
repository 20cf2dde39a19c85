/*
 * Keeps an ordered list of OrderField entries and moves it to and from XML through Castor.
 * Position in the list is the only ordering kept, and it is set by add, indexed add and
 * setOrderField. The index getter and setter check 0 to size minus one themselves, while indexed
 * add and removeOrderFieldAt rely on Vector's own bounds checks. isValid reports validate's
 * outcome as a boolean.
 */
package exchange.entity.businessdata;

import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class OrderFields implements Serializable
{
	/**
	 * Created empty in the constructor and never reassigned.
	 */
	private java.util.Vector _orderFieldList;

	public OrderFields()
	{
		super();
		_orderFieldList = new Vector();
	}
	public void addOrderField(OrderField vOrderField)throws java.lang.IndexOutOfBoundsException
	{
		_orderFieldList.addElement(vOrderField);
	}
	public void addOrderField(int index, OrderField vOrderField)throws java.lang.IndexOutOfBoundsException
	{
		_orderFieldList.add(index, vOrderField);
	}
	public java.util.Enumeration enumerateOrderField()
	{
		return _orderFieldList.elements();
	}
	public OrderField getOrderField(int index)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _orderFieldList.size()))
		{
			// For an empty list this message shows the range as [0..-1].
			throw new IndexOutOfBoundsException("getOrderField: Index value '" + index + "' not in range [0.." + (_orderFieldList.size() - 1) + "]");
		}
		return (OrderField) _orderFieldList.get(index);
	}
	public OrderField[] getOrderField()
	{
		OrderField[] array = new OrderField[0];
		// Yields a freshly sized copy, for example three entries give OrderField[3]; changing that
		// array does not alter the list.
		return (OrderField[]) _orderFieldList.toArray(array);
	}
	public int getOrderFieldCount()
	{
		return _orderFieldList.size();
	}
	public boolean isValid()
	{
		try
		{
			validate();
		}
		catch (ValidationException vex)
		{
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
	public void removeAllOrderField()
	{
		_orderFieldList.clear();
	}
	public boolean removeOrderField(OrderField vOrderField)
	{
		// Matches with equals and drops only the first equal entry.
		boolean removed = _orderFieldList.remove(vOrderField);
		return removed;
	}
	public OrderField removeOrderFieldAt(int index)
	{
		// Later entries move down one index, so an OrderField at index 2 is at index 1 after
		// removing index 0.
		java.lang.Object obj = _orderFieldList.remove(index);
		return (OrderField) obj;
	}
	public void setOrderField(int index, OrderField vOrderField)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _orderFieldList.size()))
		{
			throw new IndexOutOfBoundsException("setOrderField: Index value '" + index + "' not in range [0.." + (_orderFieldList.size() - 1) + "]");
		}
		_orderFieldList.set(index, vOrderField);
	}
	public void setOrderField(OrderField[] vOrderFieldArray)
	{
		_orderFieldList.clear();
		// Clearing first makes this a full replacement in the array's order; a null array throws
		// NullPointerException after the clear.
		for (int i = 0; i < vOrderFieldArray.length; i++) {
				_orderFieldList.add(vOrderFieldArray[i]);
		}
	}
	public static exchange.entity.businessdata.OrderFields unmarshal(java.io.Reader reader)throws MarshalException, ValidationException		
	{
		return (exchange.entity.businessdata.OrderFields) Unmarshaller.unmarshal(exchange.entity.businessdata.OrderFields.class, reader);
	}
	public void validate()throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}
