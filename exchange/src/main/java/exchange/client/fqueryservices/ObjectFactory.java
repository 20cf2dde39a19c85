package exchange.client.fqueryservices;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to learn the classes of this package, which are QueryFile and
 * QueryFileResponse.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: exchange.client.fqueryservices
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QueryFile }
     */
    public QueryFile createQueryFile() {
        return new QueryFile();
    }

    /**
     * Create an instance of {@link QueryFileResponse }
     */
    public QueryFileResponse createQueryFileResponse() {
        return new QueryFileResponse();
    }
}
