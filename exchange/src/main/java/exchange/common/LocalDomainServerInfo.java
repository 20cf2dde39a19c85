/*
 * Holds an IP address, a node code and a name for each of three services: catalog, exchange and
 * exManage. Every value is stored and returned through its own setter and getter with no checks,
 * so any string, including null or empty, is kept exactly as given.
 */
package exchange.common;

/**
 * 描述本地网域中 3个服务的运行ip
 * 
 *
 */
public class LocalDomainServerInfo 
{
	/**
	 * Leaves all nine fields null, so each getter returns null until its setter has been called.
	 */
	public LocalDomainServerInfo()
	{
		
	}

	/**
	 * Catalog service values; the three are set independently, so nothing keeps them consistent
	 * with each other.
	 */
	private String catalogSrvIp;
	private String catalogSrvNodeCode;
	private String catalogSrvName;
	
	/**
	 * Exchange service values, kept under the same rules as the catalog ones.
	 */
	private String exchangeSrvIp;
	private String exchangeSrvNodeCode;
	private String exchangeSrvName;
	
	/**
	 * exManage service values, same rules.
	 */
	private String exManageSrvIp;
	private String exManageSrvNodeCode;
	private String exManageSrvName;
	
	public void setCatalogSrvIp(String catalogSrvIp)
	{
		this.catalogSrvIp=catalogSrvIp;
	}
	public String getCatalogSrvIp()
	{
		return catalogSrvIp;
	}
	public void setExchangeSrvIp(String exchangeSrvIp)
	{
		this.exchangeSrvIp=exchangeSrvIp;
	}
	public String getExchangeSrvIp()
	{
		return exchangeSrvIp;
	}
	public void setExManageSrvIp(String exManageSrvIp)
	{
		this.exManageSrvIp=exManageSrvIp;
	}
	public String getExManageSrvIp()
	{
		return exManageSrvIp;
	}
	
	public void setCatalogSrvNodeCode(String catalogSrvNodeCode)
	{
		this.catalogSrvNodeCode=catalogSrvNodeCode;
	}
	public String getCatalogSrvNodeCode()
	{
		return catalogSrvNodeCode;
	}
	public void setExchangeSrvNodeCode(String exchangeSrvNodeCode)
	{
		this.exchangeSrvNodeCode=exchangeSrvNodeCode;
	}
	public String getExchangeSrvNodeCode()
	{
		return exchangeSrvNodeCode;
	}
	public void setExManageSrvNodeCode(String exManageSrvNodeCode)
	{
		this.exManageSrvNodeCode=exManageSrvNodeCode;
	}
	public String getExManageSrvNodeCode()
	{
		return exManageSrvNodeCode;
	}
	
	public void setCatalogSrvName(String catalogSrvName)
	{
		this.catalogSrvName=catalogSrvName;
	}
	public String getCatalogSrvName()
	{
		return catalogSrvName;
	}
	public void setExchangeSrvName(String exchangeSrvName)
	{
		this.exchangeSrvName=exchangeSrvName;
	}
	public String getExchangeSrvName()
	{
		return exchangeSrvName;
	}
	public void setExManageSrvName(String exManageSrvName)
	{
		this.exManageSrvName=exManageSrvName;
	}
	public String getExManageSrvName()
	{
		return exManageSrvName;
	}
}
