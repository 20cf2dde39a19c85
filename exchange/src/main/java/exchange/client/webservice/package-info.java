/**
 * Binds the package's JAXB classes to this namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://webservice.client.exchange", elementFormDefault = XmlNsForm.QUALIFIED)
package exchange.client.webservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
