package exchange.client.fcompareservices;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to learn which classes belong to the package. Each create method adds
 * one class to that set.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: exchange.client.fcompareservices
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CompareFileHash }
     */
    public CompareFileHash createCompareFileHash() {
        return new CompareFileHash();
    }

    /**
     * Create an instance of {@link CompareFileHashResponse }
     */
    public CompareFileHashResponse createCompareFileHashResponse() {
        return new CompareFileHashResponse();
    }
}
