package exchange.client.fqueryservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element of the queryFile operation's document/literal message: it holds the single
 * in0 child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "in0" })
@XmlRootElement(name = "queryFile")
public class QueryFile {

    protected String in0;

    /**
     * Gets the value of the in0 property.
     *
     */
    public String getIn0() {
        return in0;
    }

    /**
     * Sets the value of the in0 property.
     *
     */
    public void setIn0(String value) {
        this.in0 = value;
    }

}
