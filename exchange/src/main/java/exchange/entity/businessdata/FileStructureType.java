/*
 * Describes a file's structure: an identifier, display name and explanatory comment plus two
 * ordered lists, one of DataUnit entries and one of ExtendAttribute entries, carried to and from
 * XML by Castor. The two lists are managed by parallel add, get, set, remove and enumerate methods
 * with the same index rules: getters and indexed setters reject indexes outside 0 to size minus
 * one, while indexed add also accepts size to append. FileStructure extends this type and reuses
 * all of it.
 */
package exchange.entity.businessdata;

import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class FileStructureType implements java.io.Serializable
{
	private java.lang.String _identifier;
	private java.lang.String _displayName;
	private java.lang.String _explanatoryComment;
	/**
	 * Both Vectors are created in the constructor and afterwards only cleared or refilled, never
	 * reassigned, so the list methods need no null checks.
	 */
	private java.util.Vector _dataUnitList;
	private java.util.Vector _extendAttributeList;

	public FileStructureType()
	{
		super();
		_dataUnitList = new Vector();
		_extendAttributeList = new Vector();
	}
	public void addDataUnit(DataUnit vDataUnit)throws java.lang.IndexOutOfBoundsException
	{
		_dataUnitList.addElement(vDataUnit);
	}
	public void addDataUnit(int index, DataUnit vDataUnit)throws java.lang.IndexOutOfBoundsException
	{
		// Indexes from 0 up to the current size are accepted, so an index equal to size appends;
		// others throw ArrayIndexOutOfBoundsException from Vector.
		_dataUnitList.add(index, vDataUnit);
	}
	public void addExtendAttribute(ExtendAttribute vExtendAttribute)throws java.lang.IndexOutOfBoundsException
	{
		_extendAttributeList.addElement(vExtendAttribute);
	}
	public void addExtendAttribute(int index, ExtendAttribute vExtendAttribute)throws java.lang.IndexOutOfBoundsException
	{
		_extendAttributeList.add(index, vExtendAttribute);
	}
	public java.util.Enumeration enumerateDataUnit()
	{
		// The Enumeration reads the live Vector, so adding or removing units while enumerating
		// changes what it yields.
		return _dataUnitList.elements();
	}
	public java.util.Enumeration enumerateExtendAttribute()
	{
		return _extendAttributeList.elements();
	}
	public DataUnit getDataUnit(int index)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _dataUnitList.size()))
		{
			// With no units the message reports the range as [0..-1].
			throw new IndexOutOfBoundsException("getDataUnit: Index value '" + index + "' not in range [0.." + (_dataUnitList.size() - 1) + "]");
		}
		return (DataUnit) _dataUnitList.get(index);
	}
	public DataUnit[] getDataUnit()
	{
		DataUnit[] array = new DataUnit[0];
		// Returns a new DataUnit array sized to the list, for example two units give a
		// DataUnit[2]; edits to that array do not touch the list.
		return (DataUnit[]) _dataUnitList.toArray(array);
	}
	public int getDataUnitCount()
	{
		return _dataUnitList.size();
	}
	public java.lang.String getDisplayName()
	{
		return _displayName;
	}
	public java.lang.String getExplanatoryComment()
	{
		return _explanatoryComment;
	}
	public ExtendAttribute getExtendAttribute(int index)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _extendAttributeList.size()))
		{
			throw new IndexOutOfBoundsException("getExtendAttribute: Index value '" + index + "' not in range [0.." + (_extendAttributeList.size() - 1) + "]");
		}
		return (ExtendAttribute) _extendAttributeList.get(index);
	}
	public ExtendAttribute[] getExtendAttribute()
	{
		ExtendAttribute[] array = new ExtendAttribute[0];
		return (ExtendAttribute[]) _extendAttributeList.toArray(array);
	}
	public int getExtendAttributeCount()
	{
		return _extendAttributeList.size();
	}
	public java.lang.String getIdentifier()
	{
		return _identifier;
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
	public void removeAllDataUnit()
	{
		_dataUnitList.clear();
	}
	public void removeAllExtendAttribute()
	{
		_extendAttributeList.clear();
	}
	public boolean removeDataUnit(DataUnit vDataUnit)
	{
		// Uses equals to find and remove only the first matching unit, returning false if none
		// matched.
		boolean removed = _dataUnitList.remove(vDataUnit);
		return removed;
	}
	public DataUnit removeDataUnitAt(int index)
	{
		// Unlike getDataUnit there is no range check here; Vector throws
		// ArrayIndexOutOfBoundsException itself, and later units shift down by one.
		java.lang.Object obj = _dataUnitList.remove(index);
		return (DataUnit) obj;
	}
	public boolean removeExtendAttribute(ExtendAttribute vExtendAttribute)
	{
		boolean removed = _extendAttributeList.remove(vExtendAttribute);
		return removed;
	}
	public ExtendAttribute removeExtendAttributeAt(int index)
	{
		java.lang.Object obj = _extendAttributeList.remove(index);
		return (ExtendAttribute) obj;
	}
	public void setDataUnit(int index, DataUnit vDataUnit)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _dataUnitList.size()))
		{
			// The range check also means this cannot grow the list; appending goes through
			// addDataUnit.
			throw new IndexOutOfBoundsException("setDataUnit: Index value '" + index + "' not in range [0.." + (_dataUnitList.size() - 1) + "]");
		}
		_dataUnitList.set(index, vDataUnit);
	}
	public void setDataUnit(DataUnit[] vDataUnitArray)
	{
		// Replaces the whole list in array order; a null array fails with NullPointerException
		// after the list has been cleared.
		_dataUnitList.clear();
		for (int i = 0; i < vDataUnitArray.length; i++) {
				_dataUnitList.add(vDataUnitArray[i]);
		}
	}
	public void setDisplayName(java.lang.String displayName)
	{
		_displayName = displayName;
	}
	public void setExplanatoryComment(java.lang.String explanatoryComment)
	{
		_explanatoryComment = explanatoryComment;
	}
	public void setExtendAttribute(int index, ExtendAttribute vExtendAttribute)throws java.lang.IndexOutOfBoundsException
	{
		if((index < 0) || (index >= _extendAttributeList.size()))
		{
			// Same rule as setDataUnit: only an existing slot from 0 to size minus one can be
			// overwritten.
			throw new IndexOutOfBoundsException("setExtendAttribute: Index value '" + index + "' not in range [0.." + (_extendAttributeList.size() - 1) + "]");
		}
		_extendAttributeList.set(index, vExtendAttribute);
	}
	public void setExtendAttribute(ExtendAttribute[] vExtendAttributeArray)
	{
		// Clears first, so passing an empty array leaves no extend attributes.
		_extendAttributeList.clear();
		for (int i = 0; i < vExtendAttributeArray.length; i++) {
				_extendAttributeList.add(vExtendAttributeArray[i]);
		}
	}
	public void setIdentifier(java.lang.String identifier)
	{
		_identifier = identifier;
	}
	public static exchange.entity.businessdata.FileStructureType unmarshal(java.io.Reader reader)throws MarshalException, ValidationException		
	{
		// Castor creates a fresh FileStructureType from the Reader's XML.
		return (exchange.entity.businessdata.FileStructureType) Unmarshaller.unmarshal(exchange.entity.businessdata.FileStructureType.class, reader);
	}
	public void validate()throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}
