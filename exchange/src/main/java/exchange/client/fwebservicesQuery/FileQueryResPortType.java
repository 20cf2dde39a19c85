/*
 * Declares the file-query service contract that FileQueryResClient turns into proxies: one
 * document/literal wrapped SOAP operation that sends a string as element in0 and reads a string
 * from element out, both in the service namespace.
 */
package exchange.client.fwebservicesQuery;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "FileQueryResPortType", targetNamespace = "http://resservices.client.exchange")
@SOAPBinding(use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface FileQueryResPortType {

    /**
     *
     * @param arg0
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "queryFile", action = "")
    @WebResult(name = "out", targetNamespace = "http://resservices.client.exchange")
    public String queryFile(
            @WebParam(name = "in0", targetNamespace = "http://resservices.client.exchange")
            String arg0);
}
