/*
 * Declares the file-compare service contract that FileCompareClient turns into proxies: one
 * document/literal wrapped SOAP operation that sends a string as element in0 and reads a boolean
 * from element out, both in the service namespace.
 */
package exchange.client.fwebservicesCompare;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "FileComparePortType", targetNamespace = "http://unservices.client.exchange")
@SOAPBinding(use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface FileComparePortType {

    /**
     * 
     * @param arg0
     * @return
     *     returns boolean
     */
    @WebMethod(operationName = "compareFileHash", action = "")
    @WebResult(name = "out", targetNamespace = "http://unservices.client.exchange")
    public boolean compareFileHash(
            @WebParam(name = "in0", targetNamespace = "http://unservices.client.exchange")
            String arg0);
}
