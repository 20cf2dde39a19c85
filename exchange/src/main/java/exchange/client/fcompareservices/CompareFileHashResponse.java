package exchange.client.fcompareservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes out directly, not through the accessors. The empty type
 * name makes this an anonymous type of the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "out" })
@XmlRootElement(name = "compareFileHashResponse")
public class CompareFileHashResponse {

    protected boolean out;

    /**
     * Gets the value of the out property.
     *
     */
    public boolean isOut() {
        return out;
    }

    /**
     * Sets the value of the out property.
     *
     */
    public void setOut(boolean value) {
        this.out = value;
    }

}
