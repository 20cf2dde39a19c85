/*
 * Builds an XFire client for the FileCompareResServicePortType SOAP interface and hands out
 * dynamic proxies for it. The constructor first runs createService to derive the service model
 * from the annotated interface and create two SOAP 1.1 bindings. It then registers an HTTP
 * endpoint and a local-transport endpoint on those bindings, keyed by port QName. The getters look
 * a port up by QName, have the shared proxy factory build a proxy for it, and can redirect that
 * proxy to another url.
 */
package exchange.client.webserviceclient;

import java.net.MalformedURLException;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.namespace.QName;

import exchange.client.common.currency.OpNodeConfig;

import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.XFireRuntimeException;
import org.codehaus.xfire.aegis.AegisBindingProvider;
import org.codehaus.xfire.annotations.AnnotationServiceFactory;
import org.codehaus.xfire.annotations.jsr181.Jsr181WebAnnotations;
import org.codehaus.xfire.client.Client;
import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.jaxb2.JaxbTypeRegistry;
import org.codehaus.xfire.service.Endpoint;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.transport.TransportManager;

public class FileCompareResServiceClient{

	
	/**
	 * Set by createService, which must run before the constructor calls addEndpoint on it, or that
	 * call would hit a null.
	 */
	private Service service;
	/**
	 * Maps port QNames to endpoints; it holds the two entries added in the constructor, and the
	 * getters look up the same QNames.
	 */
	private HashMap endpoints = new HashMap();
    
    /**
     * Static, so every instance of this class shares one proxy factory.
     */
    private static XFireProxyFactory proxyFactory = new XFireProxyFactory();
    
    public FileCompareResServiceClient(String sUrl)
    {
    	// Create the java endpoint interface
    	createService();

        // Create the endpoints
        Endpoint FileCompareResServiceHttpPortEP = service.addEndpoint(new QName("http://webservice.client.exchange","FileCompareResServiceHttpPort"),
        		new QName("http://webservice.client.exchange","FileCompareResServiceHttpBinding"),
        		"http://" + sUrl + "/exweb/services/fileCompareResService");
        // This key must equal the QName used in getFileCompareResServiceHttpPort, or that getter
        // throws IllegalStateException.
        endpoints.put(new QName("http://webservice.client.exchange","FileCompareResServiceHttpPort"), FileCompareResServiceHttpPortEP);

        Endpoint FileCompareResServicePortTypeLocalEndpointEP = service.addEndpoint(new QName("http://webservice.client.exchange","FileCompareResServicePortTypeLocalEndpoint"),
        		new QName("http://webservice.client.exchange","FileCompareResServicePortTypeLocalBinding"),
        		"xfire.local://fileCompareResService");
        endpoints.put(new QName("http://webservice.client.exchange","FileCompareResServicePortTypeLocalEndpoint"), FileCompareResServicePortTypeLocalEndpointEP);
    }
	
    /**
     * Returns an dynamic proxy for an endpoint. 
     * @param endpoint
     * @return
     */
    public Object getEndpoint(Endpoint endpoint)
    {
        try
        {
            // Builds a proxy from the endpoint's binding and URL; the getters cast it to the port
            // type interface.
            return proxyFactory.create((endpoint.getBinding()), endpoint.getUrl());
        }
        catch (MalformedURLException e)
        {
            // Wraps the checked exception in an unchecked one, so callers need not declare it.
            throw new XFireRuntimeException("Invalid URL", e);
        }
    }
    
    /**
     * Returns an dynamic proxy for an endpoint.
     * @param name
     * @return
     */
    public Object getEndpoint(QName name)
    {
        Endpoint endpoint = ((Endpoint) endpoints.get((name)));
        
        if (endpoint == null)
        {
            // Only the two QNames registered in the constructor resolve; any other name, including
            // null, ends here.
            throw new IllegalStateException("No such endpoint!");
        }        
        
        return getEndpoint(endpoint);
    }
    
    /**
     * Returns a list of available endpoints
     */
    public Collection getEndpoints()
    {
    	// HashMap.values() is a live view of the map, not a copy.
    	return endpoints.values();
    }
    
    private void createService()
    {
        TransportManager tm = XFireFactory.newInstance().getXFire().getTransportManager();
		HashMap props = new HashMap();
		props.put("annotations.allow.interface", true);
		AnnotationServiceFactory asf =new AnnotationServiceFactory(new Jsr181WebAnnotations(), tm, new AegisBindingProvider(new JaxbTypeRegistry()));
        // With automatic creation off, only the two bindings below exist, and their QNames are the
        // ones the constructor's endpoints name.
        asf.setBindingCreationEnabled(false);
        service = asf.create(FileCompareResServicePortType.class, props);
        asf.createSoap11Binding(service, new QName("http://webservice.client.exchange","FileCompareResServicePortTypeLocalBinding"), "urn:xfire:transport:local");
        // SOAP-over-HTTP binding, used by the HTTP port endpoint.
        asf.createSoap11Binding(service, new QName("http://webservice.client.exchange","FileCompareResServiceHttpBinding"), "http://schemas.xmlsoap.org/soap/http");
    }
	
    public FileCompareResServicePortType getFileCompareResServiceHttpPort()
    {
        return (FileCompareResServicePortType) getEndpoint(new QName("http://webservice.client.exchange","FileCompareResServiceHttpPort"));    	
    }
    
    public FileCompareResServicePortType getFileCompareResServiceHttpPort(String url)
    {
    	FileCompareResServicePortType var = getFileCompareResServiceHttpPort();
        // Points the client behind this proxy at url instead of the address set in the
        // constructor.
        org.codehaus.xfire.client.Client.getInstance(var).setUrl(url); 
        return var;
    }
    
    public FileCompareResServicePortType getFileCompareResServicePortTypeLocalEndpoint()
    {
        return (FileCompareResServicePortType) getEndpoint(new QName("http://webservice.client.exchange","FileCompareResServicePortTypeLocalEndpoint"));    	
    }
    
    public FileCompareResServicePortType getFileCompareResServicePortTypeLocalEndpoint(String url)
    {
    	FileCompareResServicePortType var = getFileCompareResServicePortTypeLocalEndpoint();
        org.codehaus.xfire.client.Client.getInstance(var).setUrl(url); 
        return var;
    }
	
    public static void main(String[] args)
    {
        // Smoke test: it reads the host from node config section adapter, key ipaddress, calls
        // CompareFile once, prints the reply and exits.
        String sUrl = new OpNodeConfig().readNodeConfig("adapter", "ipaddress");
        FileCompareResServiceClient client = new FileCompareResServiceClient(sUrl);
        FileCompareResServicePortType service = client.getFileCompareResServiceHttpPort();
        String str = service.CompareFile("aaa");
        System.out.println(str);
        System.out.println("test client completed");  
        System.exit(0);
    }
	
}
