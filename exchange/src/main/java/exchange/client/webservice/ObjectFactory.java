package exchange.client.webservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the exchange.client.webservice package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB uses this registry to instantiate the package's request and response wrappers. A new
     * wrapper class in this package needs a matching create method here, or a context built from
     * the package will not know it.
     */
    public ObjectFactory() {
    }
    public QueryData createQueryData() {
        return new QueryData();
    }

    public IsFinishTransfer createIsFinishTransfer() {
        return new IsFinishTransfer();
    }

    public QueryDataResponse createQueryDataResponse() {
        return new QueryDataResponse();
    }

    public GetTransferStepResponse createGetTransferStepResponse() {
        return new GetTransferStepResponse();
    }

    public IsFinishTransferResponse createIsFinishTransferResponse() {
        return new IsFinishTransferResponse();
    }

    public GetTransferStep createGetTransferStep() {
        return new GetTransferStep();
    }

}
