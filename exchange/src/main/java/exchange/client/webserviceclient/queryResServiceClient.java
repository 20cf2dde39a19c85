/*
 * Gives typed proxies for queryResServicePortType over two XFire endpoints. createService builds
 * the service model from the annotated interface with automatic binding creation off, then adds a
 * local-transport and an HTTP SOAP 1.1 binding by name. The constructor attaches one endpoint to
 * each binding and records them in a generic map. The getters resolve a fixed QName, have the
 * static factory make a proxy and, in the url overloads, change that proxy's address.
 */
package exchange.client.webserviceclient;

import java.net.MalformedURLException;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.namespace.QName;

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

public class queryResServiceClient {
	/**
	 * Holds the model from createService; the constructor's addEndpoint calls need it to be set
	 * first.
	 */
	private Service service;

	/**
	 * Typed map from port QName to endpoint, filled once in the constructor with two entries.
	 */
	private HashMap<QName, Endpoint> endpoints = new HashMap<QName, Endpoint>();
	private static XFireProxyFactory proxyFactory = new XFireProxyFactory();

	/**
	 * Unlike the other clients in this package, no main method reads the host; callers pass sUrl
	 * as host[:port] without a scheme.
	 */
	public queryResServiceClient(String sUrl) {
		// Create the java endpoint interface
		createService();

		// Create the endpoints
		Endpoint queryResServicePortTypeLocalEndpointEP = service.addEndpoint(new QName(
				"http://webservice.client.exchange",
				"queryResServicePortTypeLocalEndpoint"), new QName(
				"http://webservice.client.exchange",
				"queryResServicePortTypeLocalBinding"),
				"xfire.local://queryResService");
		// The key must match the QName in getqueryResServicePortTypeLocalEndpoint.
		endpoints.put(new QName("http://webservice.client.exchange",
				"queryResServicePortTypeLocalEndpoint"),
				queryResServicePortTypeLocalEndpointEP);

		Endpoint queryResServiceHttpPortEP = service.addEndpoint(new QName(
				"http://webservice.client.exchange",
				"queryResServiceHttpPort"), new QName(
				"http://webservice.client.exchange",
				"queryResServiceHttpBinding"), "http://" + sUrl
				+ "/exweb/services/queryResService");
		// The key must match the QName in getqueryResServiceHttpPort.
		endpoints.put(new QName("http://webservice.client.exchange",
				"queryResServiceHttpPort"), queryResServiceHttpPortEP);
	}

	/**
	 * Returns an dynamic proxy for an endpoint.
	 * 
	 * @param endpoint
	 * @return
	 */
	public Object getEndpoint(Endpoint endpoint) {
		try {
			// Proxy creation uses the endpoint's binding and the URL stored on the endpoint.
			return proxyFactory.create((endpoint.getBinding()),
					endpoint.getUrl());
		} catch (MalformedURLException e) {
			// Only a malformed URL is caught here; it is rethrown as an unchecked XFire exception.
			throw new XFireRuntimeException("Invalid URL", e);
		}
	}

	/**
	 * Returns an dynamic proxy for an endpoint.
	 * 
	 * @param name
	 * @return
	 */
	public Object getEndpoint(QName name) {
		Endpoint endpoint = ((Endpoint) endpoints.get((name)));

		if (endpoint == null) {
			// Thrown for any name other than the two registered ports.
			throw new IllegalStateException("No such endpoint!");
		}

		return getEndpoint(endpoint);
	}

	/**
	 * Returns a list of available endpoints
	 * 
	 * @return
	 */
	public Collection getEndpoints() {
		// A view of the two endpoints, which changes with the map.
		return endpoints.values();
	}

	private void createService() {
		TransportManager tm = XFireFactory.newInstance().getXFire()
				.getTransportManager();
		HashMap<String, Boolean> props = new HashMap<String, Boolean>();
		props.put("annotations.allow.interface", true);
		AnnotationServiceFactory asf = new AnnotationServiceFactory(
				new Jsr181WebAnnotations(), tm, new AegisBindingProvider(
						new JaxbTypeRegistry()));
		// Off, so the only bindings are the two created below under the names the endpoints use.
		asf.setBindingCreationEnabled(false);
		service = asf.create(queryResServicePortType.class, props);
		asf.createSoap11Binding(
				service,
				new QName("http://webservice.client.exchange",
						"queryResServicePortTypeLocalBinding"),
				"urn:xfire:transport:local");
		// Binding for the HTTP port endpoint.
		asf.createSoap11Binding(service, new QName(
				"http://webservice.client.exchange",
				"queryResServiceHttpBinding"),
				"http://schemas.xmlsoap.org/soap/http");
	}

	public queryResServicePortType getqueryResServicePortTypeLocalEndpoint() {
		return (queryResServicePortType) getEndpoint(new QName(
				"http://webservice.client.exchange",
				"queryResServicePortTypeLocalEndpoint"));
	}

	public queryResServicePortType getqueryResServicePortTypeLocalEndpoint(
			String url) {
		queryResServicePortType var = getqueryResServicePortTypeLocalEndpoint();
		// Re-targets the client behind the new proxy to url.
		org.codehaus.xfire.client.Client.getInstance(var).setUrl(url);
		return var;
	}

	public queryResServicePortType getqueryResServiceHttpPort() {
		return (queryResServicePortType) getEndpoint(new QName(
				"http://webservice.client.exchange", "queryResServiceHttpPort"));
	}

	public queryResServicePortType getqueryResServiceHttpPort(String url) {
		queryResServicePortType var = getqueryResServiceHttpPort();
		// Same redirection as the local variant, applied to the HTTP proxy.
		org.codehaus.xfire.client.Client.getInstance(var).setUrl(url);
		return var;
	}
}
