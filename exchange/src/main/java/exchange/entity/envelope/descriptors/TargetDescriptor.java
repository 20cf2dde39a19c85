/*
 * Castor XML class descriptor that maps Target objects to the namespaced "Target" element, reusing
 * the PartnerObjTypeDescriptor mapping as its parent and serving as its own validator.
 */
package exchange.entity.envelope.descriptors;

import exchange.entity.envelope.Target;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class TargetDescriptor extends PartnerObjTypeDescriptor {
    private boolean _elementDefinition;
    /**
     * Never assigned in this class, so the namespace prefix stays null.
     */
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private XMLFieldDescriptor _identity;

    public TargetDescriptor() {
        // Sets a new PartnerObjTypeDescriptor as the parent descriptor, so Target reuses the
        // parent's field mapping.
        setExtendsWithoutFlatten(new PartnerObjTypeDescriptor());
        _nsURI = "http://www.powerrich.com.cn/Envelope";
        _xmlName = "Target";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    /**
     * _identity is private and never assigned here, so the parent's identity is returned.
     */
    public FieldDescriptor getIdentity() {
        if(_identity == null)
            return super.getIdentity();
        else
            return _identity;
    }

    public Class getJavaClass() {
        return Target.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returning this compiles only because the inherited descriptor type is itself a
     * TypeValidator.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
