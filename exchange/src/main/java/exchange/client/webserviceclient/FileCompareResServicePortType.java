/*
 * Annotated interface for the remote CompareFile operation, from which XFire derives the client's
 * service model and proxies.
 */
package exchange.client.webserviceclient;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService( targetNamespace="http://webservice.client.exchange",name = "FileCompareResServicePortType" )
@SOAPBinding( use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED )
public interface FileCompareResServicePortType
{
    /**
     * The operation name starts with a capital letter, unlike compareFile in
     * compareResServicePortType; wire names are case sensitive.
     */
    @WebMethod( operationName = "CompareFile", action = "" )
    @WebResult( name = "out", targetNamespace = "http://webservice.client.exchange" )
	String CompareFile(@WebParam( name = "in0", targetNamespace = "http://webservice.client.exchange" ) String in0);
}
