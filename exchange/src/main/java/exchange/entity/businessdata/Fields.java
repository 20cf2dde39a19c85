/*
 * Holds an ordered, index-addressed list of Field entries and binds it to XML through Castor.
 * Callers build the list with the add and set methods, read it by index, as an array or as an
 * Enumeration, then marshal it to a Writer or SAX handler, while unmarshal rebuilds an instance
 * from a Reader. isValid wraps validate, so a failed Castor check becomes false instead of an
 * exception.
 */
package exchange.entity.businessdata;

import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class Fields implements Serializable
{
	/**
	 * Created empty in the constructor and never reassigned, so the list methods need no null
	 * check.
	 */
	private java.util.Vector _fieldList;

	public Fields()
	{
		super();
		_fieldList = new Vector();
	}
	public void addField(Field vField)throws java.lang.IndexOutOfBoundsException
	{
		_fieldList.addElement(vField);
	}
	public void addField(int index, Field vField)throws java.lang.IndexOutOfBoundsException
	{
		// The index may equal the current size to append; beyond that Vector throws
		// ArrayIndexOutOfBoundsException, a subclass of the declared exception.
		_fieldList.add(index, vField);
	}
	public java.util.Enumeration enumerateField()
	{
		return _fieldList.elements();
	}
	public Field getField(int index)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _fieldList.size()))
		{
			// On an empty list the message reads the range as [0..-1], since size minus one is -1.
			throw new IndexOutOfBoundsException("getField: Index value '" + index + "' not in range [0.." + (_fieldList.size() - 1) + "]");
		}
		return (Field) _fieldList.get(index);
	}
	public Field[] getField()
	{
		Field[] array = new Field[0];
		// The zero-length array only fixes the element type; toArray allocates a new array sized
		// to the list, so three fields give a fresh Field[3].
		return (Field[]) _fieldList.toArray(array);
	}
	public int getFieldCount()
	{
		return _fieldList.size();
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
	public void removeAllField()
	{
		_fieldList.clear();
	}
	public boolean removeField(Field vField)
	{
		// Uses equals to remove only the first matching element and reports whether one was found.
		boolean removed = _fieldList.remove(vField);
		return removed;
	}
	public Field removeFieldAt(int index)
	{
		java.lang.Object obj = _fieldList.remove(index);
		return (Field) obj;
	}
	public void setField(int index, Field vField)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _fieldList.size()))
		{
			throw new IndexOutOfBoundsException("setField: Index value '" + index + "' not in range [0.." + (_fieldList.size() - 1) + "]");
		}
		_fieldList.set(index, vField);
	}
	public void setField(Field[] vFieldArray)
	{
		// Clearing before copying replaces the contents wholesale; a null array throws
		// NullPointerException after the list has already been emptied.
		_fieldList.clear();
		for (int i = 0; i < vFieldArray.length; i++) {
				_fieldList.add(vFieldArray[i]);
		}
	}
	public static exchange.entity.businessdata.Fields unmarshal(java.io.Reader reader)throws MarshalException, ValidationException		
	{
		return (exchange.entity.businessdata.Fields) Unmarshaller.unmarshal(exchange.entity.businessdata.Fields.class, reader);
	}
	public void validate()throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}
