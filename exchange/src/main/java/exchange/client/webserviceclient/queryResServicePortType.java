/*
 * Annotated port type for five remote operations, each taking one string in0; compare its
 * operation names and return types against the server's, since queryResServiceClient builds its
 * proxies from this interface.
 */
package exchange.client.webserviceclient;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://webservice.client.exchange", name = "queryResServicePortType")
@SOAPBinding( use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED )
public interface queryResServicePortType {   
    /**
     * Returns a boolean, so the reply's out element maps to a primitive, matching the boolean out
     * field of IsFinishTransferResponse.
     */
    @WebMethod( operationName = "isFinishTransfer", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public boolean isFinishTransfer(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

    /**
     * Operation names such as queryFechedFile must match the server's spelling exactly, since they
     * name the wrapper elements.
     */
    @WebMethod( operationName = "queryFechedFile", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public java.lang.String queryFechedFile(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

    /**
     * Returns the out element as a string, as queryData and queryFechedFile also do.
     */
    @WebMethod( operationName = "getTransferStep", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public java.lang.String getTransferStep(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

    @WebMethod( operationName = "queryData", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public java.lang.String queryData(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

    /**
     * Like isFinishTransfer, this operation's reply carries a boolean out element.
     */
    @WebMethod( operationName = "delFechedFile", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
    public boolean delFechedFile(
        @WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" )
        java.lang.String in0
    );

}
