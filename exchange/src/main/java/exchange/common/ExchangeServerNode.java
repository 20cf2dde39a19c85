/*
 * Holds the settings of one exchange server node as a mutable bean: ids, display names, addresses
 * and web URLs of the related catalog, exchange and management services, plus a parent link and
 * two connection values. Every setter stores its argument as given, with no validation. Every
 * field starts as null except the boolean, which starts false. The parent is kept both as an
 * object and as a separate id string, and the class does nothing to keep the two in agreement.
 */
package exchange.common;

public class ExchangeServerNode {
	
	//总id，区分本总服务节点的某个拥有者
	private String id;
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return this.id;
	}
	
	
	
	//目录总服务id（其实是目录服务id）
	private String catalogServerId;
	public void setCatalogServerId(String catalogServerId) {
		this.catalogServerId = catalogServerId;
	}
	public String getCatalogServerId() {
		return this.catalogServerId;
	}
	
	
	//交换总服务id
	private String exchangeServerId;
	public void setExchangeServerId(String exchangeServerId) {
		this.exchangeServerId = exchangeServerId;
	}
	public String getExchangeServerId() {
		return this.exchangeServerId;
	}
	
	
	
	//管理服务id
	private String exchangeManageServerId;
	public void setExchangeManageServerId(String exchangeManageServerId) {
		this.exchangeManageServerId = exchangeManageServerId;
	}
	public String getExchangeManageServerId() {
		return this.exchangeManageServerId;
	}
	
	
	
	
	//指向目标目录服务的WebUrl
	private String catalogWebUrl;
	public void setCatalogWebUrl(String catalogWebUrl) {
		this.catalogWebUrl = catalogWebUrl;
	}
	public String getCatalogWebUrl() {
		return this.catalogWebUrl;
	}
	
	
	//目标交换总服务的ip
	private String exchageServerIp;
	public void setExchageServerIp(String exchageServerIp) {
		this.exchageServerIp = exchageServerIp;
	}
	public String getExchageServerIp() {
		return this.exchageServerIp;
	}
	
	
	//指向目标管理分享服务WebUrl
	private String exchageManageWebUrl;
	public void setExchageManageWebUrl(String exchageManageWebUrl) {
		this.exchageManageWebUrl = exchageManageWebUrl;
	}
	public String getExchageManageWebUrl() {
		return this.exchageManageWebUrl;
	}
	
	
	//所属目录服务名称
	private String catalogServerName;
	public void setCatalogServerName(String catalogServerName) {
		this.catalogServerName = catalogServerName;
	}
	public String getCatalogServerName() {
		return this.catalogServerName;
	}
	
	//目标交换总服务名称
	private String exchangeServerName;
	public void setExchangeServerName(String exchangeServerName) {
		this.exchangeServerName = exchangeServerName;
	}
	public String getExchangeServerName() {
		return this.exchangeServerName;
	}
	
	
	//目标管理分享服务名称
	private String exchangeManageServerName;
	public void setExchangeManageServerName(String exchangeManageServerName) {
		this.exchangeManageServerName = exchangeManageServerName;
	}
	public String getExchangeManageServerName() {
		return this.exchangeManageServerName;
	}
	
	
	
	
	
	
	/**
	 * Links to another node object, so nodes can form a chain; getParentNode returns null until a
	 * parent is set.
	 */
	private ExchangeServerNode parentNode;
	public void setParentNode(ExchangeServerNode parentNode) {
		this.parentNode = parentNode;
	}
	public ExchangeServerNode getParentNode() {
		return this.parentNode;
	}
	
	
	
	/**
	 * Set independently of parentNode, so it is neither derived from nor checked against
	 * getParentNode().getId().
	 */
	private String fatherId;
	public void setFatherId(String fatherId) {
		this.fatherId = fatherId;
	}
	public String getFatherId() {
		return this.fatherId;
	}
	
	
	/**
	 * Defaults to false; the accessors drop the field's is prefix, giving the pair
	 * setSupportFrontPToP and isSupportFrontPToP.
	 */
	private boolean isSupportFrontPToP;
	public void setSupportFrontPToP(boolean isSupportFrontPToP) {
		this.isSupportFrontPToP = isSupportFrontPToP;
	}
	public boolean isSupportFrontPToP() {
		return this.isSupportFrontPToP;
	}
	
	
	
	
	
	
	private String mqip;
	public void setMqip(String mqip) {
		this.mqip = mqip;
	}
	public String getMqip() {
		return this.mqip;
	}
	
	/**
	 * Kept as a String, so no range or number check happens here and callers must parse it
	 * themselves.
	 */
	private String mqport;
	public void setMqport(String mqport) {
		this.mqport = mqport;
	}
	public String getMqport() {
		return this.mqport;
	}
	
}
