package exchange.entity.datacheckrequest;

/**
 * Class DataRow.
 */
public class DataRow implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public DataRow() {
        // Holds an ordered list of DataCol entries and is bound to XML through Castor's
        // Marshaller, Unmarshaller and Validator.
        super();
    } //-- exchange.entity.datacheckrequest.DataRow()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addDataCol
     * 
     * 
     * 
     * @param vDataCol
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addDataCol(exchange.entity.datacheckrequest.DataCol vDataCol)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end of the list. The declared IndexOutOfBoundsException does not occur
        // here.
        _dataColList.addElement(vDataCol);
    } //-- void addDataCol(exchange.entity.datacheckrequest.DataCol) 

    /**
     * Method addDataCol
     * 
     * 
     * 
     * @param index
     * @param vDataCol
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addDataCol(int index, exchange.entity.datacheckrequest.DataCol vDataCol)
        throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the size appends. An index below 0 or above the size throws from
        // Vector.add.
        _dataColList.add(index, vDataCol);
    } //-- void addDataCol(int, exchange.entity.datacheckrequest.DataCol) 

    /**
     * Method enumerateDataCol
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateDataCol()
    {
        // Enumerates the entries in list order.
        return _dataColList.elements();
    } //-- java.util.Enumeration enumerateDataCol() 

    /**
     * Method getDataCol
     * 
     * 
     * 
     * @param index
     * @return DataCol
     * @throws java.lang.IndexOutOfBoundsException
     */
    public exchange.entity.datacheckrequest.DataCol getDataCol(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dataColList.size()) {
            // The message shows the valid range. On an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException("getDataCol: Index value '" + index + "' not in range [0.."
                    + (_dataColList.size() - 1) + "]");
        }
        
        return (exchange.entity.datacheckrequest.DataCol) _dataColList.get(index);
    } //-- exchange.entity.datacheckrequest.DataCol getDataCol(int) 

    /**
     * Method getDataCol
     * 
     * 
     * 
     * @return DataCol
     */
    public exchange.entity.datacheckrequest.DataCol[] getDataCol()
    {
        int size = _dataColList.size();
        // Builds a new array on each call. Replacing array slots leaves the list unchanged, but
        // the DataCol objects are shared.
        exchange.entity.datacheckrequest.DataCol[] mArray = new exchange.entity.datacheckrequest.DataCol[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (exchange.entity.datacheckrequest.DataCol) _dataColList.get(index);
        }
        return mArray;
    } //-- exchange.entity.datacheckrequest.DataCol[] getDataCol() 

    /**
     * Method getDataColCount
     * 
     * 
     * 
     * @return int
     */
    public int getDataColCount()
    {
        return _dataColList.size();
    } //-- int getDataColCount() 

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
        // Castor writes this object and its DataCol entries to the writer as XML.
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
     * Method removeAllDataCol
     */
    public void removeAllDataCol()
    {
        _dataColList.clear();
    } //-- void removeAllDataCol() 

    /**
     * Method removeDataCol
     * 
     * 
     * 
     * @param vDataCol
     * @return boolean
     */
    public boolean removeDataCol(exchange.entity.datacheckrequest.DataCol vDataCol)
    {
        // Removes the first entry equal by equals(). Returns false when none matches.
        boolean removed = _dataColList.remove(vDataCol);
        return removed;
    } //-- boolean removeDataCol(exchange.entity.datacheckrequest.DataCol) 

    /**
     * Method removeDataColAt
     * 
     * 
     * 
     * @param index
     * @return DataCol
     */
    public exchange.entity.datacheckrequest.DataCol removeDataColAt(int index)
    {
        // There is no explicit range check. An index out of range throws from Vector.remove.
        java.lang.Object obj = _dataColList.remove(index);
        return (exchange.entity.datacheckrequest.DataCol) obj;
    } //-- exchange.entity.datacheckrequest.DataCol removeDataColAt(int) 

    /**
     * Method setDataCol
     * 
     * 
     * 
     * @param index
     * @param vDataCol
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setDataCol(int index, exchange.entity.datacheckrequest.DataCol vDataCol)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dataColList.size()) {
            // Replaces existing positions only. Use addDataCol to grow the list.
            throw new IndexOutOfBoundsException("setDataCol: Index value '" + index + "' not in range [0.."
                    + (_dataColList.size() - 1) + "]");
        }
        
        _dataColList.set(index, vDataCol);
    } //-- void setDataCol(int, exchange.entity.datacheckrequest.DataCol) 

    /**
     * Method setDataCol
     * 
     * 
     * 
     * @param vDataColArray
     */
    public void setDataCol(exchange.entity.datacheckrequest.DataCol[] vDataColArray)
    {
        //-- copy array
        _dataColList.clear();
        
        // Replaces the whole list, and null entries are kept. A null array throws
        // NullPointerException after the list has been cleared.
        for (int i = 0; i < vDataColArray.length; i++) {
                _dataColList.add(vDataColArray[i]);
        }
    } //-- void setDataCol(exchange.entity.datacheckrequest.DataCol[]) 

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
    public static exchange.entity.datacheckrequest.DataRow unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a new DataRow from the reader's XML.
        return (exchange.entity.datacheckrequest.DataRow) org.exolab.castor.xml.Unmarshaller.unmarshal(exchange.entity.datacheckrequest.DataRow.class, reader);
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

    private java.util.Vector _dataColList = new java.util.Vector();


}
