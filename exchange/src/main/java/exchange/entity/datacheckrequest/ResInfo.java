package exchange.entity.datacheckrequest;

/**
 * Class ResInfo.
 */
public class ResInfo implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public ResInfo() {
        // Holds a set of string fields plus an ordered list of ResIndexInfo entries, and is bound
        // to XML through Castor.
        super();
    } //-- exchange.entity.datacheckrequest.ResInfo()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addResIndexInfo
     * 
     * 
     * 
     * @param vResIndexInfo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo vResIndexInfo)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end of the list. The declared IndexOutOfBoundsException does not occur
        // here.
        _resIndexInfoList.addElement(vResIndexInfo);
    } //-- void addResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo) 

    /**
     * Method addResIndexInfo
     * 
     * 
     * 
     * @param index
     * @param vResIndexInfo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addResIndexInfo(int index, exchange.entity.datacheckrequest.ResIndexInfo vResIndexInfo)
        throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the size appends. An index below 0 or above the size throws from
        // Vector.add.
        _resIndexInfoList.add(index, vResIndexInfo);
    } //-- void addResIndexInfo(int, exchange.entity.datacheckrequest.ResIndexInfo) 

    /**
     * Method enumerateResIndexInfo
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateResIndexInfo()
    {
        // Enumerates the entries in list order.
        return _resIndexInfoList.elements();
    } //-- java.util.Enumeration enumerateResIndexInfo() 

    /**
     * Returns the value of field 'inMessageSchema'.
     * 
     * @return the value of field 'inMessageSchema'.
     */
    public String getInMessageSchema()
    {
        return this._inMessageSchema;
    } //-- String getInMessageSchema() 

    /**
     * Returns the value of field 'orgId'.
     * 
     * @return the value of field 'orgId'.
     */
    public String getOrgId()
    {
        return this._orgId;
    } //-- String getOrgId() 

    /**
     * Returns the value of field 'pkList'.
     * 
     * @return the value of field 'pkList'.
     */
    public String getPkList()
    {
        return this._pkList;
    } //-- String getPkList() 

    /**
     * Returns the value of field 'resId'.
     * 
     * @return the value of field 'resId'.
     */
    public String getResId()
    {
        return this._resId;
    } //-- String getResId() 

    /**
     * Method getResIndexInfo
     * 
     * 
     * 
     * @param index
     * @return ResIndexInfo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public exchange.entity.datacheckrequest.ResIndexInfo getResIndexInfo(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _resIndexInfoList.size()) {
            // The message shows the valid range. On an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException("getResIndexInfo: Index value '" + index + "' not in range [0.."
                    + (_resIndexInfoList.size() - 1) + "]");
        }
        
        return (exchange.entity.datacheckrequest.ResIndexInfo) _resIndexInfoList.get(index);
    } //-- exchange.entity.datacheckrequest.ResIndexInfo getResIndexInfo(int) 

    /**
     * Method getResIndexInfo
     * 
     * 
     * 
     * @return ResIndexInfo
     */
    public exchange.entity.datacheckrequest.ResIndexInfo[] getResIndexInfo()
    {
        int size = _resIndexInfoList.size();
        // Builds a new array on each call. Replacing array slots leaves the list unchanged, but
        // the ResIndexInfo objects are shared.
        exchange.entity.datacheckrequest.ResIndexInfo[] mArray = new exchange.entity.datacheckrequest.ResIndexInfo[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (exchange.entity.datacheckrequest.ResIndexInfo) _resIndexInfoList.get(index);
        }
        return mArray;
    } //-- exchange.entity.datacheckrequest.ResIndexInfo[] getResIndexInfo() 

    /**
     * Method getResIndexInfoCount
     * 
     * 
     * 
     * @return int
     */
    public int getResIndexInfoCount()
    {
        return _resIndexInfoList.size();
    } //-- int getResIndexInfoCount() 

    /**
     * Returns the value of field 'resUri'.
     * 
     * @return the value of field 'resUri'.
     */
    public String getResUri()
    {
        return this._resUri;
    } //-- String getResUri() 

    /**
     * Returns the value of field 'serviceType'.
     * 
     * @return the value of field 'serviceType'.
     */
    public String getServiceType()
    {
        return this._serviceType;
    } //-- String getServiceType() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Every validation failure maps to false and the exception detail is dropped.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object, its string fields and its ResIndexInfo entries to the writer
        // as XML.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllResIndexInfo
     */
    public void removeAllResIndexInfo()
    {
        _resIndexInfoList.clear();
    } //-- void removeAllResIndexInfo() 

    /**
     * Method removeResIndexInfo
     * 
     * 
     * 
     * @param vResIndexInfo
     * @return boolean
     */
    public boolean removeResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo vResIndexInfo)
    {
        // Removes the first entry equal by equals(). Returns false when none matches.
        boolean removed = _resIndexInfoList.remove(vResIndexInfo);
        return removed;
    } //-- boolean removeResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo) 

    /**
     * Method removeResIndexInfoAt
     * 
     * 
     * 
     * @param index
     * @return ResIndexInfo
     */
    public exchange.entity.datacheckrequest.ResIndexInfo removeResIndexInfoAt(int index)
    {
        // There is no explicit range check. An index out of range throws from Vector.remove.
        java.lang.Object obj = _resIndexInfoList.remove(index);
        return (exchange.entity.datacheckrequest.ResIndexInfo) obj;
    } //-- exchange.entity.datacheckrequest.ResIndexInfo removeResIndexInfoAt(int) 

    /**
     * Sets the value of field 'inMessageSchema'.
     * 
     * @param inMessageSchema the value of field 'inMessageSchema'.
     */
    public void setInMessageSchema(String inMessageSchema)
    {
        // Setters store any value, null included, without checks. Constraints are checked only
        // when validate or isValid runs.
        this._inMessageSchema = inMessageSchema;
    } //-- void setInMessageSchema(String) 

    /**
     * Sets the value of field 'orgId'.
     * 
     * @param orgId the value of field 'orgId'.
     */
    public void setOrgId(String orgId)
    {
        this._orgId = orgId;
    } //-- void setOrgId(String) 

    /**
     * Sets the value of field 'pkList'.
     * 
     * @param pkList the value of field 'pkList'.
     */
    public void setPkList(String pkList)
    {
        this._pkList = pkList;
    } //-- void setPkList(String) 

    /**
     * Sets the value of field 'resId'.
     * 
     * @param resId the value of field 'resId'.
     */
    public void setResId(String resId)
    {
        this._resId = resId;
    } //-- void setResId(String) 

    /**
     * Method setResIndexInfo
     * 
     * 
     * 
     * @param index
     * @param vResIndexInfo
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setResIndexInfo(int index, exchange.entity.datacheckrequest.ResIndexInfo vResIndexInfo)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _resIndexInfoList.size()) {
            // Replaces existing positions only. Use addResIndexInfo to grow the list.
            throw new IndexOutOfBoundsException("setResIndexInfo: Index value '" + index + "' not in range [0.."
                    + (_resIndexInfoList.size() - 1) + "]");
        }
        
        _resIndexInfoList.set(index, vResIndexInfo);
    } //-- void setResIndexInfo(int, exchange.entity.datacheckrequest.ResIndexInfo) 

    /**
     * Method setResIndexInfo
     * 
     * 
     * 
     * @param vResIndexInfoArray
     */
    public void setResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo[] vResIndexInfoArray)
    {
        //-- copy array
        _resIndexInfoList.clear();
        
        // Replaces the whole list, and null entries are kept. A null array throws
        // NullPointerException after the list has been cleared.
        for (int i = 0; i < vResIndexInfoArray.length; i++) {
                _resIndexInfoList.add(vResIndexInfoArray[i]);
        }
    } //-- void setResIndexInfo(exchange.entity.datacheckrequest.ResIndexInfo[]) 

    /**
     * Sets the value of field 'resUri'.
     * 
     * @param resUri the value of field 'resUri'.
     */
    public void setResUri(String resUri)
    {
        this._resUri = resUri;
    } //-- void setResUri(String) 

    /**
     * Sets the value of field 'serviceType'.
     * 
     * @param serviceType the value of field 'serviceType'.
     */
    public void setServiceType(String serviceType)
    {
        this._serviceType = serviceType;
    } //-- void setServiceType(String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return Object
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public static exchange.entity.datacheckrequest.ResInfo unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a new ResInfo from the reader's XML.
        return (exchange.entity.datacheckrequest.ResInfo) org.exolab.castor.xml.Unmarshaller.unmarshal(exchange.entity.datacheckrequest.ResInfo.class, reader);
    } //-- Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when Castor's checks for this class fail.
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Members -/
    //-----------/

    private String _resId;

    /**
     * The string fields start as null until set or filled by unmarshal.
     */
    private String _orgId;

    /**
     * Starts empty. Entry order is kept and is the order used for indexed access.
     */
    private java.util.Vector _resIndexInfoList = new java.util.Vector();

    private String _pkList;

    private String _resUri;

    private String _serviceType;

    private String _inMessageSchema;


}
