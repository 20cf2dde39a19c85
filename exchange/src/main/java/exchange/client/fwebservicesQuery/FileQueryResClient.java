/*
 * Builds an XFire client model of the file-query service and hands out typed FileQueryResPortType
 * proxies for it. The constructor first runs create0, which derives the service from the annotated
 * interface and registers a SOAP 1.1 binding for XFire's local transport and one for HTTP. It then
 * adds an HTTP endpoint and a local endpoint, each naming one of those bindings, and stores both
 * in the endpoints map keyed by QName. Getters look an endpoint up by name, turn it into a proxy
 * through the shared static factory, and the url overloads then repoint that proxy.
 */
package exchange.client.fwebservicesQuery;

import java.net.MalformedURLException;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.XFireRuntimeException;
import org.codehaus.xfire.aegis.AegisBindingProvider;
import org.codehaus.xfire.annotations.AnnotationServiceFactory;
import org.codehaus.xfire.annotations.jsr181.Jsr181WebAnnotations;
import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.jaxb2.JaxbTypeRegistry;
import org.codehaus.xfire.service.Endpoint;
import org.codehaus.xfire.service.Service;

public class FileQueryResClient {
	/**
	 * One factory shared by all instances of this class; proxies come from it only through
	 * getEndpoint(Endpoint).
	 */
	private static XFireProxyFactory proxyFactory = new XFireProxyFactory();

	/**
	 * Endpoint objects keyed by QName, filled only in the constructor and read by
	 * getEndpoint(QName) and getEndpoints.
	 */
	private HashMap endpoints = new HashMap();

	private Service service0;

	public FileQueryResClient() {
		create0();
		// The binding QName named here must already exist on service0, so this step depends on
		// create0 having run first.
		Endpoint FileQueryResHttpPortEP = service0.addEndpoint(new QName(
				"http://resservices.client.exchange", "FileQueryResHttpPort"),
				new QName("http://resservices.client.exchange",
						"FileQueryResHttpBinding"),
				"http://localhost:8999/exweb/services/FileQueryRes");
		endpoints.put(new QName("http://resservices.client.exchange",
				"FileQueryResHttpPort"), FileQueryResHttpPortEP);
		// Registered after the HTTP endpoint; the order does not matter because lookups go by
		// QName.
		Endpoint FileQueryResPortTypeLocalEndpointEP = service0.addEndpoint(
				new QName("http://resservices.client.exchange",
						"FileQueryResPortTypeLocalEndpoint"), new QName(
						"http://resservices.client.exchange",
						"FileQueryResPortTypeLocalBinding"),
				"xfire.local://FileQueryRes");
		endpoints.put(new QName("http://resservices.client.exchange",
				"FileQueryResPortTypeLocalEndpoint"),
				FileQueryResPortTypeLocalEndpointEP);
	}

	public Object getEndpoint(Endpoint endpoint) {
		try {
			return proxyFactory.create((endpoint).getBinding(), (endpoint)
					.getUrl());
		} catch (MalformedURLException e) {
			// Wraps the checked MalformedURLException in XFire's unchecked runtime exception, so
			// callers need no throws clause.
			throw new XFireRuntimeException("Invalid URL", e);
		}
	}

	public Object getEndpoint(QName name) {
		Endpoint endpoint = ((Endpoint) endpoints.get((name)));
		// An unknown name, or a null one, since the map then returns null, fails here instead of
		// yielding a null proxy.
		if (endpoint == null) {
			throw new IllegalStateException("No such endpoint!");
		}
		return getEndpoint(endpoint);
	}

	/**
	 * Returns the map's live values view rather than a copy.
	 */
	public Collection getEndpoints() {
		return endpoints.values();
	}

	private void create0() {
		org.codehaus.xfire.transport.TransportManager tm = XFireFactory
				.newInstance().getXFire().getTransportManager();
		HashMap props = new HashMap();
		props.put("annotations.allow.interface", true);

		AnnotationServiceFactory asf = new AnnotationServiceFactory(
				new Jsr181WebAnnotations(), tm, new AegisBindingProvider(
						new JaxbTypeRegistry()));
		// With automatic binding creation off, the service ends up with only the two SOAP 1.1
		// bindings added just below.
		asf.setBindingCreationEnabled(false);
		service0 = asf.create(exchange.client.fwebservicesQuery.FileQueryResPortType.class,
				props);
		asf.createSoap11Binding(service0, new QName(
				"http://resservices.client.exchange",
				"FileQueryResPortTypeLocalBinding"), "urn:xfire:transport:local");
		asf.createSoap11Binding(service0, new QName(
				"http://resservices.client.exchange",
				"FileQueryResHttpBinding"),
				"http://schemas.xmlsoap.org/soap/http");
	}

	public FileQueryResPortType getFileQueryResHttpPort() {
		return ((FileQueryResPortType) (this.getEndpoint(new QName(
				"http://resservices.client.exchange", "FileQueryResHttpPort"))));
	}

	public FileQueryResPortType getFileQueryResHttpPort(String url) {
		FileQueryResPortType var = getFileQueryResHttpPort();
		// Only the proxy just built is repointed; the stored Endpoint keeps its configured URL, so
		// later no-argument calls still use the default.
		org.codehaus.xfire.client.Client.getInstance(var).setUrl(url);

		return var;
	}

	public FileQueryResPortType getFileQueryResPortTypeLocalEndpoint() {
		return ((FileQueryResPortType) (this.getEndpoint(new QName(
				"http://resservices.client.exchange",
				"FileQueryResPortTypeLocalEndpoint"))));
	}

	public FileQueryResPortType getFileQueryResPortTypeLocalEndpoint(String url) {
		FileQueryResPortType var = getFileQueryResPortTypeLocalEndpoint();
		// Repoints just this new proxy, leaving the registered local endpoint unchanged for other
		// callers.
		org.codehaus.xfire.client.Client.getInstance(var)
				.setUrl(url);

		return var;
	}

	public static void main(String args[]) {
		FileQueryResClient client = new FileQueryResClient();
		FileQueryResPortType service = client.getFileQueryResHttpPort();
		// Sends a real request over the HTTP endpoint's default address, so this run needs that
		// service to be reachable; a transport failure propagates as an exception before anything
		// is printed.
		String result = service.queryFile("123");
		System.out.println(result);
		System.out.println("test client completed");
		System.exit(0);
	}
}
