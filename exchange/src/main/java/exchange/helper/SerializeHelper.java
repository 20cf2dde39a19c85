/*
 * Converts a ParamsSet to and from its XML text with the Castor-generated unmarshal and marshal
 * methods, using a StringReader or a StringWriter in memory. In both directions a Castor
 * marshalling or validation failure prints the stack trace and returns null, so callers must check
 * for null. The reader or writer is closed in a finally block whatever the outcome.
 */
package exchange.helper;

import exchange.entity.paramsset.ParamsSet;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class SerializeHelper {
    public static ParamsSet unMarshalParamsSet(String sParams) {
        ParamsSet oPSet = new ParamsSet();
        // The StringReader constructor throws NullPointerException for a null sParams before the
        // try block is entered, so that case is not turned into a null result.
        Reader oReader = new StringReader(sParams);
        try {
            oPSet = ParamsSet.unmarshal(oReader);
        } catch (MarshalException ex) {
            System.out.println("");
            ex.printStackTrace();
            return null;
        } catch (ValidationException ex) {
            System.out.println("");
            ex.printStackTrace();
            return null;
        } finally{
            // Closing a StringReader releases no outside resource; a failure here is only printed
            // and does not change the returned value.
            try{
                if ( oReader != null )
                {
                    oReader.close();
                }
            }
            catch ( IOException ioe)
            {
                ioe.printStackTrace();
            }
            oReader = null;
        }
        return oPSet;
    }
    public static String MarshalParamsSet(ParamsSet oParams) {
        String sParams = null;
        Writer oWriter = new StringWriter();
        try {
            // A null oParams throws NullPointerException here, which is not caught, although the
            // finally block still closes the writer.
            oParams.marshal(oWriter);
            // The XML text is taken from the writer's buffer before the finally block closes it.
            sParams = oWriter.toString();
        } catch (MarshalException ex) {
            System.out.println("");
            ex.printStackTrace();
            return null;
        } catch (ValidationException ex) {
            System.out.println("");
            ex.printStackTrace();
            return null;
        } finally{
            try{
                if ( oWriter != null )
                {
                    oWriter.close();
                }
            }
            catch ( IOException ioe)
            {
                ioe.printStackTrace();
            }
            oWriter = null;
        }
        System.out.println("");
        return sParams;
    }
}
