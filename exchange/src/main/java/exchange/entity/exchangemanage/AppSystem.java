package exchange.entity.exchangemanage;

import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound holder for an ordered list of AppObject. The list accepts nulls and duplicates.
 * Each Vector call is synchronized, but a bounds check followed by get or set is not atomic.
 */
public class AppSystem implements Serializable {


	/**
	 * Field _appObjectList
	 */
	private java.util.Vector _appObjectList;

	public AppSystem() {
		super();
		// The list is created here, so the collection methods never see a null list.
		_appObjectList = new Vector();
	}

	/**
	 * Appends an element to the collection.
	 *
	 * @param vAppObject
	 */
	public void addAppObject(exchange.entity.exchangemanage.AppObject vAppObject)
	throws java.lang.IndexOutOfBoundsException {
		// addElement always appends and never raises the declared IndexOutOfBoundsException.
		_appObjectList.addElement(vAppObject);
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vAppObject
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAppObject(
			int index,
			exchange.entity.exchangemanage.AppObject vAppObject)
	throws java.lang.IndexOutOfBoundsException {
		// The index may equal the current size, which appends. A negative index or one past the
		// size makes the Vector throw.
		_appObjectList.add(index, vAppObject);
	}

	/**
	 * Method enumerateAppObject.
	 *
	 * @return an Enumeration over all
	 * exchange.entity.exchangemanage.AppObject elements
	 */
	public java.util.Enumeration enumerateAppObject() {
		// The Enumeration reads the live Vector and is not fail-fast, so changes made while it
		// runs are not reported.
		return _appObjectList.elements();
	}

	/**
	 * Method getAppObject.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the
	 * exchange.entity.exchangemanage.AppObject at the given index
	 */
	public exchange.entity.exchangemanage.AppObject getAppObject(int index)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _appObjectList.size()) {
			// The message shows the valid range. For example, with 3 elements index 5 gives range
			// [0..2], and on an empty list the range reads [0..-1].
			throw new IndexOutOfBoundsException("getAppObject: Index value '"
					+ index + "' not in range [0.."
					+ (_appObjectList.size() - 1) + "]");
		}
		return (exchange.entity.exchangemanage.AppObject) _appObjectList
				.get(index);
	}

	/**
	 * Method getAppObject.Returns the contents of the collection in an
	 * Array.
	 *
	 * @return this collection as an Array
	 */
	public exchange.entity.exchangemanage.AppObject[] getAppObject() {
		// The zero-length array lets toArray allocate a correctly typed array of the exact size.
		// An empty list gives an empty array, never null.
		exchange.entity.exchangemanage.AppObject[] array = new exchange.entity.exchangemanage.AppObject[0];
		return (exchange.entity.exchangemanage.AppObject[]) _appObjectList
				.toArray(array);
	}

	/**
	 * Method getAppObjectCount.
	 *
	 * @return the size of this collection
	 */
	public int getAppObjectCount() {
		return _appObjectList.size();
	}

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 *
	 * @param out
	 */
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal
	 *
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void removeAllAppObject() {
		_appObjectList.clear();
	}

	/**
	 * Method removeAppObject.
	 *
	 * @param vAppObject
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeAppObject(
			exchange.entity.exchangemanage.AppObject vAppObject) {
		// AppObject defines no equals, so this matches by identity and removes only the first
		// occurrence.
		boolean removed = _appObjectList.remove(vAppObject);
		return removed;
	}

	/**
	 * Method removeAppObjectAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public exchange.entity.exchangemanage.AppObject removeAppObjectAt(
			int index) {
		// There is no explicit bounds check here, so an out-of-range index gets the Vector's own
		// exception.
		Object obj = _appObjectList.remove(index);
		return (exchange.entity.exchangemanage.AppObject) obj;
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vAppObject
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setAppObject(
			int index,
			exchange.entity.exchangemanage.AppObject vAppObject)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _appObjectList.size()) {
			throw new IndexOutOfBoundsException("setAppObject: Index value '"
					+ index + "' not in range [0.."
					+ (_appObjectList.size() - 1) + "]");
		}
		// The previous element returned by set is discarded.
		_appObjectList.set(index, vAppObject);
	}

	/**
	 * 
	 *
	 * @param vAppObjectArray
	 */
	public void setAppObject(
			exchange.entity.exchangemanage.AppObject[] vAppObjectArray) {
		//-- copy array
		_appObjectList.clear();
		// The list is emptied before copying, so a null array throws after the old contents are
		// gone. Later changes to the array do not reach the list.
		for (int i = 0; i < vAppObjectArray.length; i++) {
			_appObjectList.add(vAppObjectArray[i]);
		}
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 * @return the unmarshaled exchange.entity.exchangemanage.AppSystem
	 */
	public static exchange.entity.exchangemanage.AppSystem unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (exchange.entity.exchangemanage.AppSystem) Unmarshaller
				.unmarshal(
						exchange.entity.exchangemanage.AppSystem.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
