/*
 * Chooses and holds the factory for a request type and forwards request and response creation to
 * it, in the same way as AdapterComposite except that APPREQUEST_CHECKRESFILEDATA is served by
 * ComFactory rather than FileComFactory. Fetch types go to ResFactory and every check type goes to
 * ComFactory, each built with the type's name. A factory must be set, through the string
 * constructor or setObjectFactory, before any create method runs.
 */
package exchange.adapter.currency;

import exchange.adapter.base.ComFactory;
import exchange.adapter.base.IFactory;
import exchange.adapter.base.IRequest;
import exchange.adapter.base.IResponse;
import exchange.adapter.base.ResFactory;
import exchange.common.ExchangeRequestTypeEnum;

public class AdapterCompositeObj
{
    private IFactory oFactory;
        
    /**
     * The factory starts null here, so a create call before setObjectFactory throws
     * NullPointerException.
     */
    public AdapterCompositeObj()
    {
    }
    
    public AdapterCompositeObj(String sAppRequestType)
    {
        ExchangeRequestTypeEnum erte = ExchangeRequestTypeEnum.fromString(sAppRequestType);
        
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
                // The file check type gets the same ComFactory class as the other check types,
                // differing only in the type name passed in.
                setObjectFactory(new ComFactory("APPREQUEST_CHECKRESFILEDATA"));
                break;
            case APPREQUEST_FETCHRESBIZDATA:
                setObjectFactory(new ResFactory("APPREQUEST_FETCHRESBIZDATA"));
                break;
            case APPREQUEST_CHECKRESBIZDATA:
                setObjectFactory(new ComFactory("APPREQUEST_CHECKRESBIZDATA"));
                break;
            // Unlisted enum values leave the factory null.
            default:
                break;
        }
    }
    
    public IFactory getFactory()
    {
        return oFactory;
    }
    
    public void setObjectFactory(IFactory factory)
    {
        oFactory = factory;
    }
    
    public IRequest createRequest()
    {
        return oFactory.createRequest();
    }
    
    /**
     * Passes the application code and address straight to the factory, which decides how they
     * reach the request.
     */
    public IRequest createRequest(String sAppCode, String sIpAddress)
    {
        return oFactory.createRequest(sAppCode, sIpAddress);
    }
    
    public IResponse createReponse()
    {
        return oFactory.createResponse();
    }
    
    
}
