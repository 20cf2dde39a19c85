/**
 * Binds this package's file-query message classes to one namespace with qualified elements.
 */
@XmlSchema(namespace = "http://resservices.client.exchange", elementFormDefault = XmlNsForm.QUALIFIED)
package exchange.client.fqueryservices;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
