/*
 * Creates XFire proxies for compareResServicePortType. createService reads the annotated interface
 * and sets up two SOAP 1.1 bindings, one for HTTP and one for XFire's local transport. The
 * constructor then adds one endpoint per binding and stores each under its port QName. A getter
 * resolves its fixed QName to an endpoint, obtains a proxy from the static factory and casts it.
 * The url overloads re-target the proxy's client before returning it.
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

public class compareResServiceClient{

	/**
	 * It must be assigned by createService before any addEndpoint call in the constructor.
	 */
	private Service service;
	/**
	 * Raw HashMap keyed by port QName; the getters' casts rely on every value being an Endpoint.
	 */
	private HashMap endpoints = new HashMap();
    
    private static XFireProxyFactory proxyFactory = new XFireProxyFactory();
    
    public compareResServiceClient(String sUrl)
    {
    	// Create the java endpoint interface
    	createService();

        // Create the endpoints
        Endpoint compareResServiceHttpPortEP = service.addEndpoint(new QName("http://webservice.client.exchange","compareResServiceHttpPort"),
        		new QName("http://webservice.client.exchange","compareResServiceHttpBinding"),
        		"http://" + sUrl + "/exweb/services/compareResService");
        // The key repeats the QName given to addEndpoint; getcompareResServiceHttpPort looks up
        // this exact value.
        endpoints.put(new QName("http://webservice.client.exchange","compareResServiceHttpPort"), compareResServiceHttpPortEP);

        Endpoint compareResServicePortTypeLocalEndpointEP = service.addEndpoint(new QName("http://webservice.client.exchange","compareResServicePortTypeLocalEndpoint"),
        		new QName("http://webservice.client.exchange","compareResServicePortTypeLocalBinding"),
        		"xfire.local://compareResService");
        endpoints.put(new QName("http://webservice.client.exchange","compareResServicePortTypeLocalEndpoint"), compareResServicePortTypeLocalEndpointEP);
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
            // Asks the shared factory for a proxy over this endpoint's binding at its current URL.
            return proxyFactory.create((endpoint.getBinding()), endpoint.getUrl());
        }
        catch (MalformedURLException e)
        {
            // Turns the checked MalformedURLException into XFire's runtime exception.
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
            // Reached for any QName not put in the map by the constructor.
            throw new IllegalStateException("No such endpoint!");
        }        
        
        return getEndpoint(endpoint);
    }
    
    /**
     * Returns a list of available endpoints
     */
    public Collection getEndpoints()
    {
    	// The two endpoints, as a view that reflects the map.
    	return endpoints.values();
    }
    
    private void createService()
    {
        TransportManager tm = XFireFactory.newInstance().getXFire().getTransportManager();
		HashMap props = new HashMap();
		props.put("annotations.allow.interface", true);
		AnnotationServiceFactory asf =new AnnotationServiceFactory(new Jsr181WebAnnotations(), tm, new AegisBindingProvider(new JaxbTypeRegistry()));
        // Bindings are then added by hand below, with QNames that must match those passed to
        // addEndpoint in the constructor.
        asf.setBindingCreationEnabled(false);
        service = asf.create(compareResServicePortType.class, props);
        asf.createSoap11Binding(service, new QName("http://webservice.client.exchange","compareResServicePortTypeLocalBinding"), "urn:xfire:transport:local");
        // HTTP SOAP 1.1 binding for the HTTP port.
        asf.createSoap11Binding(service, new QName("http://webservice.client.exchange","compareResServiceHttpBinding"), "http://schemas.xmlsoap.org/soap/http");
    }
	
    public compareResServicePortType getcompareResServiceHttpPort()
    {
        return (compareResServicePortType) getEndpoint(new QName("http://webservice.client.exchange","compareResServiceHttpPort"));    	
    }
    
    public compareResServicePortType getcompareResServiceHttpPort(String url)
    {
    	compareResServicePortType var = getcompareResServiceHttpPort();
        // Overrides the address on the proxy's client after the proxy is created.
        org.codehaus.xfire.client.Client.getInstance(var).setUrl(url); 
        return var;
    }
    
    public compareResServicePortType getcompareResServicePortTypeLocalEndpoint()
    {
        return (compareResServicePortType) getEndpoint(new QName("http://webservice.client.exchange","compareResServicePortTypeLocalEndpoint"));    	
    }
    
    public compareResServicePortType getcompareResServicePortTypeLocalEndpoint(String url)
    {
    	compareResServicePortType var = getcompareResServicePortTypeLocalEndpoint();
        org.codehaus.xfire.client.Client.getInstance(var).setUrl(url); 
        return var;
    }
	
    public static void main(String[] args)
    {
        // Manual check: it builds a client for the configured host, invokes compareData with a
        // fixed string and exits the JVM with status 0.
        String sUrl = new OpNodeConfig().readNodeConfig("adapter", "ipaddress");
        compareResServiceClient client = new compareResServiceClient(sUrl);
        compareResServicePortType service = client.getcompareResServiceHttpPort();
        String str = service.compareData("aaa");
        System.out.println(str);
        System.out.println("test client completed");  
        System.exit(0);
        
    }
	
}
