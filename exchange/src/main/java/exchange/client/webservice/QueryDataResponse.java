package exchange.client.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element of the queryDataResponse operation's document/literal message: it holds the single
 * out child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "queryDataResponse")
public class QueryDataResponse {

    protected String out;

    /**
     * Gets the value of the out property.
     *
     */
    public String getOut() {
        return out;
    }

    /**
     * Sets the value of the out property.
     *
     */
    public void setOut(String value) {
        this.out = value;
    }

}
