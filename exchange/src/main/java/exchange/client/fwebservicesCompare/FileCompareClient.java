/*
 * Builds an XFire client model of the file-compare service and hands out typed FileComparePortType
 * proxies for it. The constructor first runs create0, which derives the service from the annotated
 * interface and registers two SOAP 1.1 bindings, one for HTTP and one for XFire's local transport.
 * It then adds one endpoint per binding and files each in the endpoints map under its QName. The
 * getters look an endpoint up by name and turn it into a proxy through the shared static factory,
 * and the url overloads then repoint that proxy.
 */
package exchange.client.fwebservicesCompare;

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
import org.codehaus.xfire.transport.TransportManager;

public class FileCompareClient {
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

	public FileCompareClient() {
		create0();

		// Each endpoint names a binding that create0 has already registered, which is why create0
		// must run first; this one uses the local-transport binding.
		Endpoint FileComparePortTypeLocalEndpointEP = service0.addEndpoint(
				new QName("http://unservices.client.exchange",
						"FileComparePortTypeLocalEndpoint"),
				new QName("http://unservices.client.exchange",
						"FileComparePortTypeLocalBinding"),
				"xfire.local://FileCompare");
		endpoints
				.put(
						new QName("http://unservices.client.exchange",
								"FileComparePortTypeLocalEndpoint"),
						FileComparePortTypeLocalEndpointEP);
		// Uses the HTTP binding QName registered in create0 and a fixed default address that the
		// url overloads can replace per proxy.
		Endpoint FileCompareHttpPortEP = service0.addEndpoint(new QName(
				"http://unservices.client.exchange", "FileCompareHttpPort"),
				new QName("http://unservices.client.exchange",
						"FileCompareHttpBinding"),
				"http://localhost:8999/exweb/services/FileCompare");
		endpoints.put(new QName("http://unservices.client.exchange",
				"FileCompareHttpPort"), FileCompareHttpPortEP);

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
		if (endpoint == null) {
			// An unknown name, or a null one, since the map then returns null, fails here instead
			// of yielding a null proxy.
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
		TransportManager tm = XFireFactory.newInstance().getXFire()
				.getTransportManager();
		HashMap props = new HashMap();
		props.put("annotations.allow.interface", true);

		AnnotationServiceFactory asf = new AnnotationServiceFactory(
				new Jsr181WebAnnotations(), tm, new AegisBindingProvider(
						new JaxbTypeRegistry()));
		// With automatic binding creation off, the service ends up with only the two SOAP 1.1
		// bindings added just below.
		asf.setBindingCreationEnabled(false);

		service0 = asf.create(FileComparePortType.class, props);
		asf.createSoap11Binding(service0, new QName(
				"http://unservices.client.exchange", "FileCompareHttpBinding"),
				"http://schemas.xmlsoap.org/soap/http");

		asf.createSoap11Binding(service0, new QName(
				"http://unservices.client.exchange",
				"FileComparePortTypeLocalBinding"), "urn:xfire:transport:local");
	}

	public FileComparePortType getFileComparePortTypeLocalEndpoint() {
		return ((FileComparePortType) (this
				.getEndpoint(new QName("http://unservices.client.exchange",
						"FileComparePortTypeLocalEndpoint"))));
	}

	public FileComparePortType getFileComparePortTypeLocalEndpoint(String url) {
		FileComparePortType var = getFileComparePortTypeLocalEndpoint();
		// Only the proxy just built is repointed; the stored Endpoint keeps its configured URL, so
		// later no-argument calls still use the default.
		org.codehaus.xfire.client.Client.getInstance(var).setUrl(url);

		return var;
	}

	public FileComparePortType getFileCompareHttpPort() {
		return ((FileComparePortType) (this.getEndpoint(new QName(
				"http://unservices.client.exchange", "FileCompareHttpPort"))));
	}

	public FileComparePortType getFileCompareHttpPort(String url) {
		FileComparePortType var = getFileCompareHttpPort();
		org.codehaus.xfire.client.Client.getInstance(var).setUrl(url);

		return var;
	}

	public static void main(String args[]) {

		FileCompareClient client = new FileCompareClient();
		// Builds an HTTP proxy but invokes no operation on it.
		client.getFileCompareHttpPort();
		System.out.println("test client completed");
		System.exit(0);
	}
}
