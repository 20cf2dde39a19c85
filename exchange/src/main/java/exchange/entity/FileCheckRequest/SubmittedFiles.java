package exchange.entity.FileCheckRequest;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class SubmittedFiles.
 */
@SuppressWarnings("serial")
public class SubmittedFiles implements
        Serializable
{
    /**
     * Raw Vector of FileSet in insertion order. Nothing stops null entries or duplicates. Each
     * Vector call is synchronized, but check-then-act pairs such as the bounds test in getFileSet
     * are not atomic.
     */
    private Vector _fileSetList = new Vector();

    private ResInfo _resInfo;

    public SubmittedFiles()
    {
    }

    /**
     * Appends at the end. addElement does not throw IndexOutOfBoundsException despite the
     * declaration.
     */
    public void addFileSet(FileSet vFileSet)
            throws IndexOutOfBoundsException
    {
        this._fileSetList.addElement(vFileSet);
    }

    /**
     * index may equal the current size, which appends. Outside 0..size Vector throws
     * ArrayIndexOutOfBoundsException, a subclass of the declared exception.
     */
    public void addFileSet(int index, FileSet vFileSet)
            throws IndexOutOfBoundsException
    {
        this._fileSetList.add(index, vFileSet);
    }

    /**
     * Enumerates the live Vector. Vector's Enumeration is not fail-fast, so changing the list
     * meanwhile can skip or repeat elements silently.
     */
    public Enumeration enumerateFileSet()
    {
        return this._fileSetList.elements();
    }

    /**
     * Method getFileSet.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     * @return the value of the FileSet at the given index
     */
    public FileSet getFileSet(int index)
            throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._fileSetList.size()) {
            // The message names the valid range. For an empty list it reads "[0..-1]".
            throw new IndexOutOfBoundsException("getFileSet: Index value '" + index + "' not in range [0.." + (this._fileSetList.size() - 1) + "]");
        }

        return (FileSet) _fileSetList.get(index);
    }

    /**
     * Method getFileSet. Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public FileSet[] getFileSet()
    {
        // A zero-length array makes toArray allocate a new FileSet[] of the right size. An empty
        // list yields an empty array, never null, and the array is a copy of the list.
        FileSet[] array = new FileSet[0];
        return (FileSet[]) this._fileSetList.toArray(array);
    }

    public int getFileSetCount()
    {
        return this._fileSetList.size();
    }

    /**
     * Get the resInfo value.
     * 
     * @return ResInfo
     */
    public ResInfo getResInfo()
    {
        return this._resInfo;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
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

    public void removeAllFileSet()
    {
        this._fileSetList.clear();
    }

    public boolean removeFileSet(FileSet vFileSet)
    {
        // Matches by equals and removes only the first match. Returns false when nothing matched.
        boolean removed = _fileSetList.remove(vFileSet);
        return removed;
    }

    /**
     * Method removeFileSetAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public FileSet removeFileSetAt(int index)
    {
        // No explicit bounds check, so a bad index surfaces as Vector's
        // ArrayIndexOutOfBoundsException without the range message used elsewhere.
        Object obj = this._fileSetList.remove(index);
        return (FileSet) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vFileSet
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void setFileSet(int index, FileSet vFileSet)
            throws IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._fileSetList.size()) {
            throw new IndexOutOfBoundsException("setFileSet: Index value '" + index + "' not in range [0.." + (this._fileSetList.size() - 1) + "]");
        }

        // Replaces an existing slot only and cannot grow the list. Use addFileSet to append.
        this._fileSetList.set(index, vFileSet);
    }

    /**
     * 
     * 
     * @param vFileSetArray
     */
    public void setFileSet(FileSet[] vFileSetArray)
    {
        // -- copy array
        _fileSetList.clear();

        // The list is cleared before copying, so a null array throws NullPointerException after
        // the old entries are already gone. Elements are copied, and the array itself is not kept.
        for (int i = 0; i < vFileSetArray.length; i++) {
            this._fileSetList.add(vFileSetArray[i]);
        }
    }

    /**
     * Set the resInfo value.
     * 
     * @param resInfo
     */
    public void setResInfo(ResInfo resInfo)
    {
        this._resInfo = resInfo;
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to the schema
     * @return the unmarshaled exchange.entity.FileCheckRequest.SubmittedFiles
     */
    public static exchange.entity.FileCheckRequest.SubmittedFiles unmarshal(Reader reader)
            throws MarshalException,
                ValidationException
    {
        return (exchange.entity.FileCheckRequest.SubmittedFiles) Unmarshaller.unmarshal(exchange.entity.FileCheckRequest.SubmittedFiles.class, reader);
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
        Validator validator = new Validator();
        validator.validate(this);
    }

}
