package exchange.entity.exchangemanage;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound bean with seven string fields, all null until set. Marshalling, unmarshalling and
 * validation use Castor's static Marshaller, Unmarshaller and a fresh Validator.
 */
public class AppObject implements Serializable {


	/**
	 * Field _APP_ID
	 */
	private String _APP_ID;

	/**
	 * Field _SITE_NO
	 */
	private String _SITE_NO;

	/**
	 * Field _APP_NAME
	 */
	private String _APP_NAME;

	/**
	 * Field _APP_NO
	 */
	private String _APP_NO;

	/**
	 * Field _SERIAL_NO
	 */
	private String _SERIAL_NO;

	/**
	 * Field _ORDER_NUM
	 */
	private String _ORDER_NUM;

	/**
	 * Field _SITE_NAME
	 */
	private String _SITE_NAME;

	public AppObject() {
		super();
	}

	/**
	 * Returns the value of field 'APP_ID'.
	 *
	 * @return the value of field 'APP_ID'.
	 */
	public String getAPP_ID() {
		return this._APP_ID;
	}

	/**
	 * Returns the value of field 'APP_NAME'.
	 *
	 * @return the value of field 'APP_NAME'.
	 */
	public String getAPP_NAME() {
		return this._APP_NAME;
	}

	/**
	 * Returns the value of field 'APP_NO'.
	 *
	 * @return the value of field 'APP_NO'.
	 */
	public String getAPP_NO() {
		return this._APP_NO;
	}

	/**
	 * Returns the value of field 'ORDER_NUM'.
	 *
	 * @return the value of field 'ORDER_NUM'.
	 */
	public String getORDER_NUM() {
		return this._ORDER_NUM;
	}

	/**
	 * Returns the value of field 'SERIAL_NO'.
	 *
	 * @return the value of field 'SERIAL_NO'.
	 */
	public String getSERIAL_NO() {
		return this._SERIAL_NO;
	}

	/**
	 * Returns the value of field 'SITE_NAME'.
	 *
	 * @return the value of field 'SITE_NAME'.
	 */
	public String getSITE_NAME() {
		return this._SITE_NAME;
	}

	/**
	 * Returns the value of field 'SITE_NO'.
	 *
	 * @return the value of field 'SITE_NO'.
	 */
	public String getSITE_NO() {
		return this._SITE_NO;
	}

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Turns a ValidationException into false, which drops the failure reason. Call validate()
		// directly to see why an object is rejected.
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
		// The caller keeps ownership of the writer. A ValidationException thrown here means Castor
		// rejected the object while marshalling it.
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
		// Output goes as SAX events to the given handler instead of as text.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'APP_ID'.
	 *
	 * @param APP_ID the value of field 'APP_ID'.
	 */
	public void setAPP_ID(String APP_ID) {
		this._APP_ID = APP_ID;
	}

	/**
	 * Sets the value of field 'APP_NAME'.
	 *
	 * @param APP_NAME the value of field 'APP_NAME'.
	 */
	public void setAPP_NAME(String APP_NAME) {
		this._APP_NAME = APP_NAME;
	}

	/**
	 * Sets the value of field 'APP_NO'.
	 *
	 * @param APP_NO the value of field 'APP_NO'.
	 */
	public void setAPP_NO(String APP_NO) {
		this._APP_NO = APP_NO;
	}

	/**
	 * Sets the value of field 'ORDER_NUM'.
	 *
	 * @param ORDER_NUM the value of field 'ORDER_NUM'.
	 */
	public void setORDER_NUM(String ORDER_NUM) {
		this._ORDER_NUM = ORDER_NUM;
	}

	/**
	 * Sets the value of field 'SERIAL_NO'.
	 *
	 * @param SERIAL_NO the value of field 'SERIAL_NO'.
	 */
	public void setSERIAL_NO(String SERIAL_NO) {
		this._SERIAL_NO = SERIAL_NO;
	}

	/**
	 * Sets the value of field 'SITE_NAME'.
	 *
	 * @param SITE_NAME the value of field 'SITE_NAME'.
	 */
	public void setSITE_NAME(String SITE_NAME) {
		this._SITE_NAME = SITE_NAME;
	}

	/**
	 * Sets the value of field 'SITE_NO'.
	 *
	 * @param SITE_NO the value of field 'SITE_NO'.
	 */
	public void setSITE_NO(String SITE_NO) {
		this._SITE_NO = SITE_NO;
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 * @return the unmarshaled exchange.entity.exchangemanage.AppObject
	 */
	public static exchange.entity.exchangemanage.AppObject unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The class argument tells Castor which type to build, so the cast matches the result. The
		// reader stays owned by the caller.
		return (exchange.entity.exchangemanage.AppObject) Unmarshaller.unmarshal(
				exchange.entity.exchangemanage.AppObject.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created on every call, so no state is shared between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
