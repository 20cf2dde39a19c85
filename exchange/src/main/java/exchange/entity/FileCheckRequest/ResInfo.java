package exchange.entity.FileCheckRequest;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class ResInfo.
 */
@SuppressWarnings("serial")
public class ResInfo implements
        Serializable
{
    /**
     * Castor-bound XML bean. Every field starts null, and setters store values as given, without
     * checks.
     */
    private String _resId;

    private String _orgId;

    /**
     * Held by reference, so changes made through the object returned by getResIndexInfo also
     * change this ResInfo.
     */
    private ResIndexInfo _resIndexInfo;

    private String _pkList;

    private String _resUri;

    private String _serviceType;

    private String _inMessageSchema;

    /**
     * Get the inMessageSchema value.
     * 
     * @return String
     */
    public String getInMessageSchema()
    {
        return this._inMessageSchema;
    }

    /**
     * Get the orgId value.
     * 
     * @return String
     */
    public String getOrgId()
    {
        return this._orgId;
    }

    /**
     * Get the pkList value.
     * 
     * @return String
     */
    public String getPkList()
    {
        return this._pkList;
    }

    /**
     * Get the resId value.
     * 
     * @return String
     */
    public String getResId()
    {
        return this._resId;
    }

    /**
     * Get the resIndexInfo value.
     * 
     * @return ResIndexInfo
     */
    public ResIndexInfo getResIndexInfo()
    {
        return this._resIndexInfo;
    }

    /**
     * Get the resUri value.
     * 
     * @return String
     */
    public String getResUri()
    {
        return this._resUri;
    }

    /**
     * Get the serviceType value.
     * 
     * @return String
     */
    public String getServiceType()
    {
        return this._serviceType;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only ValidationException is turned into false. Any other exception raised by validate
        // still propagates to the caller.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     */
    public void marshal(Writer out)
            throws MarshalException,
                ValidationException
    {
        // Castor's static Marshaller works out the XML layout from this class's descriptor or,
        // lacking one, by introspecting its getters and setters. Renaming an accessor therefore
        // changes the XML.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(ContentHandler handler)
            throws IOException,
                MarshalException,
                ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Set the inMessageSchema value.
     * 
     * @param inMessageSchema
     */
    public void setInMessageSchema(String inMessageSchema)
    {
        this._inMessageSchema = inMessageSchema;
    }

    /**
     * Set the orgId value.
     * 
     * @param orgId
     */
    public void setOrgId(String orgId)
    {
        this._orgId = orgId;
    }

    /**
     * Set the pkList value.
     * 
     * @param pkList
     */
    public void setPkList(String pkList)
    {
        this._pkList = pkList;
    }

    /**
     * Set the resId value.
     * 
     * @param resId
     */
    public void setResId(String resId)
    {
        this._resId = resId;
    }

    /**
     * Set the resIndexInfo value.
     * 
     * @param resIndexInfo
     */
    public void setResIndexInfo(ResIndexInfo resIndexInfo)
    {
        this._resIndexInfo = resIndexInfo;
    }

    /**
     * Set the resUri value.
     * 
     * @param resUri
     */
    public void setResUri(String resUri)
    {
        this._resUri = resUri;
    }

    /**
     * Set the serviceType value.
     * 
     * @param serviceType
     */
    public void setServiceType(String serviceType)
    {
        this._serviceType = serviceType;
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     * @return the unmarshaled exchange.entity.FileCheckRequest.ResInfo
     */
    public static exchange.entity.FileCheckRequest.ResInfo unmarshal(Reader reader)
            throws MarshalException,
                ValidationException
    {
        // Builds a new instance from the reader rather than filling this one. The cast is needed
        // because Unmarshaller.unmarshal returns Object.
        return (exchange.entity.FileCheckRequest.ResInfo) Unmarshaller.unmarshal(exchange.entity.FileCheckRequest.ResInfo.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException
    {
        // A fresh Validator is created on every call, so nothing is kept between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
