/**
 * Binds this package's file-compare message classes to one namespace with qualified elements.
 */
@XmlSchema(namespace = "http://unservices.client.exchange", elementFormDefault = XmlNsForm.QUALIFIED)
package exchange.client.fcompareservices;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
