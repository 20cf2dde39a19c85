package exchange.entity.exchangemanage;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound bean with seven string fields and one Parameters child, all null until set.
 * launch_Time is kept as a plain string, and no format is enforced here.
 */
public class ExchangeManage implements Serializable {

	/**
	 * Field _commandId
	 */
	private String _commandId;

	/**
	 * Field _launch_Time
	 */
	private String _launch_Time;

	/**
	 * Field _applicantOrgId
	 */
	private String _applicantOrgId;

	/**
	 * Field _providerOrgId
	 */
	private String _providerOrgId;

	/**
	 * Field _destination
	 */
	private String _destination;

	/**
	 * Field _resCode
	 */
	private String _resCode;

	/**
	 * Field _parameters
	 */
	private Parameters _parameters;

	/**
	 * Field _note
	 */
	private String _note;

	public ExchangeManage() {
		super();
	}

	/**
	 * Returns the value of field 'applicantOrgId'.
	 *
	 * @return the value of field 'applicantOrgId'.
	 */
	public String getApplicantOrgId() {
		return this._applicantOrgId;
	}

	/**
	 * Returns the value of field 'commandId'.
	 *
	 * @return the value of field 'commandId'.
	 */
	public String getCommandId() {
		return this._commandId;
	}

	/**
	 * Returns the value of field 'destination'.
	 *
	 * @return the value of field 'destination'.
	 */
	public String getDestination() {
		return this._destination;
	}

	/**
	 * Returns the value of field 'launch_Time'.
	 *
	 * @return the value of field 'launch_Time'.
	 */
	public String getLaunch_Time() {
		// Returns the string exactly as set or unmarshalled. No parsing or format check happens
		// here.
		return this._launch_Time;
	}

	/**
	 * Returns the value of field 'note'.
	 *
	 * @return the value of field 'note'.
	 */
	public String getNote() {
		return this._note;
	}

	/**
	 * Returns the value of field 'parameters'.
	 *
	 * @return the value of field 'parameters'.
	 */
	public Parameters getParameters() {
		// Returns the stored instance itself, so changes made through it show up in this object.
		return this._parameters;
	}

	/**
	 * Returns the value of field 'providerOrgId'.
	 *
	 * @return the value of field 'providerOrgId'.
	 */
	public String getProviderOrgId() {
		return this._providerOrgId;
	}

	/**
	 * Returns the value of field 'resCode'.
	 *
	 * @return the value of field 'resCode'.
	 */
	public String getResCode() {
		return this._resCode;
	}

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Turns a ValidationException into false, which drops the failure reason. Call validate()
		// to get it.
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
		// The caller keeps ownership of the writer. A ValidationException here means Castor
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
	 * Sets the value of field 'applicantOrgId'.
	 *
	 * @param applicantOrgId the value of field 'applicantOrgId'.
	 */
	public void setApplicantOrgId(String applicantOrgId) {
		this._applicantOrgId = applicantOrgId;
	}

	/**
	 * Sets the value of field 'commandId'.
	 *
	 * @param commandId the value of field 'commandId'.
	 */
	public void setCommandId(String commandId) {
		this._commandId = commandId;
	}

	/**
	 * Sets the value of field 'destination'.
	 *
	 * @param destination the value of field 'destination'.
	 */
	public void setDestination(String destination) {
		this._destination = destination;
	}

	/**
	 * Sets the value of field 'launch_Time'.
	 *
	 * @param launch_Time the value of field 'launch_Time'.
	 */
	public void setLaunch_Time(String launch_Time) {
		this._launch_Time = launch_Time;
	}

	/**
	 * Sets the value of field 'note'.
	 *
	 * @param note the value of field 'note'.
	 */
	public void setNote(String note) {
		this._note = note;
	}

	/**
	 * Sets the value of field 'parameters'.
	 *
	 * @param parameters the value of field 'parameters'.
	 */
	public void setParameters(Parameters parameters) {
		// Stores the reference without copying it. Later changes to the passed Parameters affect
		// this object, and null clears the child.
		this._parameters = parameters;
	}

	/**
	 * Sets the value of field 'providerOrgId'.
	 *
	 * @param providerOrgId the value of field 'providerOrgId'.
	 */
	public void setProviderOrgId(String providerOrgId) {
		this._providerOrgId = providerOrgId;
	}

	/**
	 * Sets the value of field 'resCode'.
	 *
	 * @param resCode the value of field 'resCode'.
	 */
	public void setResCode(String resCode) {
		this._resCode = resCode;
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 * @return the unmarshaled exchange.entity.exchangemanage.ExchangeManage
	 */
	public static exchange.entity.exchangemanage.ExchangeManage unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The class argument tells Castor which type to build, so the cast matches the result. The
		// reader stays owned by the caller.
		return (exchange.entity.exchangemanage.ExchangeManage) Unmarshaller
				.unmarshal(
						exchange.entity.exchangemanage.ExchangeManage.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created per call, so no state is kept between validations.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
