package exchange.entity.exchangemanage;

import java.io.Serializable;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound holder for an ordered list of SQL strings. Nulls and duplicate statements are
 * accepted, and insertion order is kept.
 */
public class CreateTableObject implements Serializable {


	/**
	 * Field _sqlList
	 */
	private java.util.Vector _sqlList;

	public CreateTableObject() {
		super();
		// The list is created here, so the collection methods never see a null list.
		_sqlList = new Vector();
	}

	/**
	 * Appends an element to the collection.
	 *
	 * @param vSql
	 */
	public void addSql(String vSql) throws java.lang.IndexOutOfBoundsException {
		// Always appends. The declared IndexOutOfBoundsException is never raised by this call.
		_sqlList.addElement(vSql);
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vSql
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addSql(int index, String vSql)
	throws java.lang.IndexOutOfBoundsException {
		// An index equal to the size appends. A negative index or one past the size makes the
		// Vector throw.
		_sqlList.add(index, vSql);
	}

	/**
	 * Method enumerateSql.
	 *
	 * @return an Enumeration over all java.lang.String elements
	 */
	public java.util.Enumeration enumerateSql() {
		// The Enumeration reads the live Vector and does not detect changes made while it runs.
		return _sqlList.elements();
	}

	/**
	 * Method getSql.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the java.lang.String at the given index
	 */
	public String getSql(int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sqlList.size()) {
			// For example, with 2 statements index 2 reports range [0..1]. An empty list reports
			// [0..-1].
			throw new IndexOutOfBoundsException("getSql: Index value '" + index
					+ "' not in range [0.." + (_sqlList.size() - 1) + "]");
		}
		return (String) _sqlList.get(index);
	}

	/**
	 * Method getSql.Returns the contents of the collection in an
	 * Array.
	 *
	 * @return this collection as an Array
	 */
	public String[] getSql() {
		String[] array = new String[0];
		// An empty list gives an empty array, never null.
		return (String[]) _sqlList.toArray(array);
	}

	/**
	 * Method getSqlCount.
	 *
	 * @return the size of this collection
	 */
	public int getSqlCount() {
		return _sqlList.size();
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

	public void removeAllSql() {
		_sqlList.clear();
	}

	/**
	 * Method removeSql.
	 *
	 * @param vSql
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeSql(String vSql) {
		// String.equals matches by content, and only the first equal statement is removed.
		boolean removed = _sqlList.remove(vSql);
		return removed;
	}

	/**
	 * Method removeSqlAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public String removeSqlAt(int index) {
		// An out-of-range index gets the Vector's own exception, since there is no explicit check
		// here.
		Object obj = _sqlList.remove(index);
		return (String) obj;
	}

	/**
	 * 
	 *
	 * @param index
	 * @param vSql
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setSql(int index, String vSql)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sqlList.size()) {
			throw new IndexOutOfBoundsException("setSql: Index value '" + index
					+ "' not in range [0.." + (_sqlList.size() - 1) + "]");
		}
		_sqlList.set(index, vSql);
	}

	/**
	 * 
	 *
	 * @param vSqlArray
	 */
	public void setSql(String[] vSqlArray) {
		//-- copy array
		_sqlList.clear();
		// The list is cleared first, so a null array throws after the old statements are gone.
		// Later changes to the array do not reach the list.
		for (int i = 0; i < vSqlArray.length; i++) {
			_sqlList.add(vSqlArray[i]);
		}
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 * @return the unmarshaled exchange.entity.exchangemanage.CreateTableObject
	 */
	public static exchange.entity.exchangemanage.CreateTableObject unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (exchange.entity.exchangemanage.CreateTableObject) Unmarshaller
				.unmarshal(
						exchange.entity.exchangemanage.CreateTableObject.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created on every call.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
