package exchange.entity.exchangemanage;

import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound holder for an ordered list of ServerObj. Nulls and duplicates are accepted. Each
 * Vector call is synchronized, but a check followed by get or set is not atomic.
 */
public class ServerObjs implements Serializable {


	/**
	 * Field _serverObjList
	 */
	private java.util.Vector _serverObjList;

	public ServerObjs() {
		super();
		// The list is created here, so the collection methods never see a null list.
		_serverObjList = new Vector();
	}

	/**
	 * Appends an element to the collection.
	 *
	 * @param vServerObj
	 */
	public void addServerObj(exchange.entity.exchangemanage.ServerObj vServerObj)
	throws java.lang.IndexOutOfBoundsException {
		// Always appends. The declared IndexOutOfBoundsException is never raised by this call.
		_serverObjList.addElement(vServerObj);
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vServerObj
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addServerObj(
			int index,
			exchange.entity.exchangemanage.ServerObj vServerObj)
	throws java.lang.IndexOutOfBoundsException {
		// An index equal to the size appends. A negative index or one past the size makes the
		// Vector throw.
		_serverObjList.add(index, vServerObj);
	}

	/**
	 * Method enumerateServerObj.
	 *
	 * @return an Enumeration over all
	 * exchange.entity.exchangemanage.ServerObj elements
	 */
	public java.util.Enumeration enumerateServerObj() {
		// The Enumeration reads the live Vector and does not report changes made while it runs.
		return _serverObjList.elements();
	}

	/**
	 * Method getServerObj.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the
	 * exchange.entity.exchangemanage.ServerObj at the given index
	 */
	public exchange.entity.exchangemanage.ServerObj getServerObj(int index)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _serverObjList.size()) {
			// For example, with 4 elements index -1 reports range [0..3]. An empty list reports
			// [0..-1].
			throw new IndexOutOfBoundsException("getServerObj: Index value '"
					+ index + "' not in range [0.."
					+ (_serverObjList.size() - 1) + "]");
		}
		return (exchange.entity.exchangemanage.ServerObj) _serverObjList
				.get(index);
	}

	/**
	 * Method getServerObj.Returns the contents of the collection in an
	 * Array.
	 *
	 * @return this collection as an Array
	 */
	public exchange.entity.exchangemanage.ServerObj[] getServerObj() {
		// The zero-length array lets toArray allocate a correctly typed array of the exact size.
		// An empty list gives an empty array, never null.
		exchange.entity.exchangemanage.ServerObj[] array = new exchange.entity.exchangemanage.ServerObj[0];
		return (exchange.entity.exchangemanage.ServerObj[]) _serverObjList
				.toArray(array);
	}

	/**
	 * Method getServerObjCount.
	 *
	 * @return the size of this collection
	 */
	public int getServerObjCount() {
		return _serverObjList.size();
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

	public void removeAllServerObj() {
		_serverObjList.clear();
	}

	/**
	 * Method removeServerObj.
	 *
	 * @param vServerObj
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeServerObj(
			exchange.entity.exchangemanage.ServerObj vServerObj) {
		// Matching uses ServerObj's equals, and only the first matching element is removed.
		boolean removed = _serverObjList.remove(vServerObj);
		return removed;
	}

	/**
	 * Method removeServerObjAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public exchange.entity.exchangemanage.ServerObj removeServerObjAt(int index) {
		// An out-of-range index gets the Vector's own exception, since there is no explicit check
		// here.
		Object obj = _serverObjList.remove(index);
		return (exchange.entity.exchangemanage.ServerObj) obj;
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vServerObj
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setServerObj(
			int index,
			exchange.entity.exchangemanage.ServerObj vServerObj)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _serverObjList.size()) {
			throw new IndexOutOfBoundsException("setServerObj: Index value '"
					+ index + "' not in range [0.."
					+ (_serverObjList.size() - 1) + "]");
		}
		// The previous element returned by set is discarded.
		_serverObjList.set(index, vServerObj);
	}

	/**
	 * 
	 *
	 * @param vServerObjArray
	 */
	public void setServerObj(
			exchange.entity.exchangemanage.ServerObj[] vServerObjArray) {
		//-- copy array
		_serverObjList.clear();
		// The list is cleared first, so a null array throws after the old contents are gone. Later
		// changes to the array do not reach the list.
		for (int i = 0; i < vServerObjArray.length; i++) {
			_serverObjList.add(vServerObjArray[i]);
		}
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 * @return the unmarshaled exchange.entity.exchangemanage.ServerObjs
	 */
	public static exchange.entity.exchangemanage.ServerObjs unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (exchange.entity.exchangemanage.ServerObjs) Unmarshaller
				.unmarshal(exchange.entity.exchangemanage.ServerObjs.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created per call.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
