package exchange.entity.datacheckrequest;

/**
 * Class DataSet.
 */
public class DataSet implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public DataSet() {
        // Holds an ordered list of DataRow entries and is bound to XML through Castor's
        // Marshaller, Unmarshaller and Validator.
        super();
    } //-- exchange.entity.datacheckrequest.DataSet()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addDataRow
     * 
     * 
     * 
     * @param vDataRow
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addDataRow(exchange.entity.datacheckrequest.DataRow vDataRow)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end of the list. The declared IndexOutOfBoundsException does not occur
        // here.
        _dataRowList.addElement(vDataRow);
    } //-- void addDataRow(exchange.entity.datacheckrequest.DataRow) 

    /**
     * Method addDataRow
     * 
     * 
     * 
     * @param index
     * @param vDataRow
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addDataRow(int index, exchange.entity.datacheckrequest.DataRow vDataRow)
        throws java.lang.IndexOutOfBoundsException
    {
        // An index equal to the size appends. An index below 0 or above the size throws from
        // Vector.add.
        _dataRowList.add(index, vDataRow);
    } //-- void addDataRow(int, exchange.entity.datacheckrequest.DataRow) 

    /**
     * Method enumerateDataRow
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateDataRow()
    {
        // Enumerates the rows in list order.
        return _dataRowList.elements();
    } //-- java.util.Enumeration enumerateDataRow() 

    /**
     * Method getDataRow
     * 
     * 
     * 
     * @param index
     * @return DataRow
     * @throws java.lang.IndexOutOfBoundsException
     */
    public exchange.entity.datacheckrequest.DataRow getDataRow(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dataRowList.size()) {
            // The message shows the valid range. On an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException("getDataRow: Index value '" + index + "' not in range [0.."
                    + (_dataRowList.size() - 1) + "]");
        }
        
        return (exchange.entity.datacheckrequest.DataRow) _dataRowList.get(index);
    } //-- exchange.entity.datacheckrequest.DataRow getDataRow(int) 

    /**
     * Method getDataRow
     * 
     * 
     * 
     * @return DataRow
     */
    public exchange.entity.datacheckrequest.DataRow[] getDataRow()
    {
        int size = _dataRowList.size();
        // Builds a new array on each call. Replacing array slots leaves the list unchanged, but
        // the DataRow objects are shared.
        exchange.entity.datacheckrequest.DataRow[] mArray = new exchange.entity.datacheckrequest.DataRow[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (exchange.entity.datacheckrequest.DataRow) _dataRowList.get(index);
        }
        return mArray;
    } //-- exchange.entity.datacheckrequest.DataRow[] getDataRow() 

    /**
     * Method getDataRowCount
     * 
     * 
     * 
     * @return int
     */
    public int getDataRowCount()
    {
        return _dataRowList.size();
    } //-- int getDataRowCount() 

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
        // Castor writes this object, its rows and their columns to the writer as XML.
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
     * Method removeAllDataRow
     */
    public void removeAllDataRow()
    {
        _dataRowList.clear();
    } //-- void removeAllDataRow() 

    /**
     * Method removeDataRow
     * 
     * 
     * 
     * @param vDataRow
     * @return boolean
     */
    public boolean removeDataRow(exchange.entity.datacheckrequest.DataRow vDataRow)
    {
        // Removes the first row equal by equals(). Returns false when none matches.
        boolean removed = _dataRowList.remove(vDataRow);
        return removed;
    } //-- boolean removeDataRow(exchange.entity.datacheckrequest.DataRow) 

    /**
     * Method removeDataRowAt
     * 
     * 
     * 
     * @param index
     * @return DataRow
     */
    public exchange.entity.datacheckrequest.DataRow removeDataRowAt(int index)
    {
        // There is no explicit range check. An index out of range throws from Vector.remove.
        java.lang.Object obj = _dataRowList.remove(index);
        return (exchange.entity.datacheckrequest.DataRow) obj;
    } //-- exchange.entity.datacheckrequest.DataRow removeDataRowAt(int) 

    /**
     * Method setDataRow
     * 
     * 
     * 
     * @param index
     * @param vDataRow
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setDataRow(int index, exchange.entity.datacheckrequest.DataRow vDataRow)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _dataRowList.size()) {
            // Replaces existing positions only. Use addDataRow to grow the list.
            throw new IndexOutOfBoundsException("setDataRow: Index value '" + index + "' not in range [0.."
                    + (_dataRowList.size() - 1) + "]");
        }
        
        _dataRowList.set(index, vDataRow);
    } //-- void setDataRow(int, exchange.entity.datacheckrequest.DataRow) 

    /**
     * Method setDataRow
     * 
     * 
     * 
     * @param vDataRowArray
     */
    public void setDataRow(exchange.entity.datacheckrequest.DataRow[] vDataRowArray)
    {
        //-- copy array
        _dataRowList.clear();
        
        // Replaces the whole list, and null entries are kept. A null array throws
        // NullPointerException after the list has been cleared.
        for (int i = 0; i < vDataRowArray.length; i++) {
                _dataRowList.add(vDataRowArray[i]);
        }
    } //-- void setDataRow(exchange.entity.datacheckrequest.DataRow[]) 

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
    public static exchange.entity.datacheckrequest.DataSet unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a new DataSet from the reader's XML.
        return (exchange.entity.datacheckrequest.DataSet) org.exolab.castor.xml.Unmarshaller.unmarshal(exchange.entity.datacheckrequest.DataSet.class, reader);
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

    private java.util.Vector _dataRowList = new java.util.Vector();


}
