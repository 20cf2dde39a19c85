/*
 * Annotated port type with two operations that each take a string and return a string, compareFile
 * and compareData; compareResServiceClient builds its service and proxies from it.
 */
package exchange.client.webserviceclient;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService( targetNamespace="http://webservice.client.exchange",name = "compareResServicePortType" )
@SOAPBinding( use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED )
public interface compareResServicePortType {
    /**
     * In the wrapped literal style, the argument travels as element in0 and the reply as element
     * out, both in the service namespace.
     */
    @WebMethod( operationName = "compareFile", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public java.lang.String compareFile(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

    /**
     * compareData is the operation the client's main method invokes.
     */
    @WebMethod( operationName = "compareData", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public java.lang.String compareData(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

}
