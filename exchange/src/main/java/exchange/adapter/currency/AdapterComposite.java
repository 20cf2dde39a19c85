/*
 * Picks a factory for an application request type and hands request and response creation to it.
 * The string constructor parses the type through ExchangeRequestTypeEnum and passes each factory
 * the type's own name: ResFactory for the three fetch types, FileComFactory for
 * APPREQUEST_CHECKRESFILEDATA and ComFactory for the other two check types. The create methods
 * only forward to the stored factory, so the string constructor or setObjectFactory must run
 * first.
 */
package exchange.adapter.currency;

import exchange.adapter.base.ComFactory;
import exchange.adapter.base.FileComFactory;
import exchange.adapter.base.IFactory;
import exchange.adapter.base.IRequest;
import exchange.adapter.base.IResponse;
import exchange.adapter.base.ResFactory;
import exchange.common.ExchangeRequestTypeEnum;

public class AdapterComposite
{
    private IFactory oFactory;
        
    /**
     * Leaves the factory null, so setObjectFactory must be called before any create method or that
     * method throws NullPointerException.
     */
    public AdapterComposite()
    {
    }
    
    public AdapterComposite(String sAppRequestType)
    {
        ExchangeRequestTypeEnum erte = ExchangeRequestTypeEnum.fromString(sAppRequestType);
        
        // If fromString returns null, switching on it throws NullPointerException before any
        // factory is chosen.
        switch (erte)
        {
            case APPREQUEST_FETCHRESDATA:
                setObjectFactory(new ResFactory("APPREQUEST_FETCHRESDATA"));
                break;
            case APPREQUEST_CHECKDATA:
                setObjectFactory(new ComFactory("APPREQUEST_CHECKDATA"));
                break;
            case APPREQUEST_FETCHRESFILEDATA:
                setObjectFactory(new ResFactory("APPREQUEST_FETCHRESFILEDATA"));
                break;
            case APPREQUEST_CHECKRESFILEDATA:
                setObjectFactory(new FileComFactory("APPREQUEST_CHECKRESFILEDATA"));
                break;
            case APPREQUEST_FETCHRESBIZDATA:
                setObjectFactory(new ResFactory("APPREQUEST_FETCHRESBIZDATA"));
                break;
            case APPREQUEST_CHECKRESBIZDATA:
                setObjectFactory(new ComFactory("APPREQUEST_CHECKRESBIZDATA"));
                break;
            // Any other enum value leaves the factory null, with the same effect on the create
            // methods as the no-argument constructor.
            default:
                break;
        }
    }
    
    public IFactory getFactory()
    {
        return oFactory;
    }

    /**
     * Replaces whatever factory the constructor chose, and later create calls use the new one.
     */
    public void setObjectFactory(IFactory factory)
    {
        oFactory = factory;
    }
    
    public IRequest createRequest()
    {
        return oFactory.createRequest();
    }
    
    public IRequest createRequest(String sAppCode, String sIpAddress)
    {
        return oFactory.createRequest(sAppCode, sIpAddress);
    }
        
    public IResponse createReponse()
    {
        return oFactory.createResponse();
    }
    
    
}
