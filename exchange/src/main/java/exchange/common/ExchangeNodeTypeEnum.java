/*
 * Maps the eleven exchange node types to the codes 1 to 11 and to name strings, in both
 * directions. toString returns exactly each constant's own name, so fromString(toString(x)) gives
 * x back through valueOf. The int lookups return null, or -1 for a constant with no case, when
 * nothing matches. fromString throws instead.
 */
package exchange.common;

public enum ExchangeNodeTypeEnum {
	FrontNodeType,
	FrontDBNodeType,
	ExchangeManageNodeType,
	ExchangeTransferNodeType,
	CatalogManageNodeType,
	CatalogPublishNodyType,
	ExchangeCenterDBNodeType,
	InternalSharedNodyType,
	ExternalSharedNodeType,
	ExchangeLogNodeType,
	ExchangeAuthorizationNodeType
	;
	
	/**
	 * Codes run in declaration order from 1, so toInt(ExchangeAuthorizationNodeType) is 11. The -1
	 * default is reached only by a constant added without a case of its own.
	 */
	public static int toInt(ExchangeNodeTypeEnum en){
		switch (en) {
		case FrontNodeType:
			return 1;
		case FrontDBNodeType:
			return 2;
		case ExchangeManageNodeType:
			return 3;
		case ExchangeTransferNodeType:
			return 4;
		case CatalogManageNodeType:
			return 5;
		case CatalogPublishNodyType:
			return 6;
		case ExchangeCenterDBNodeType:
			return 7;
		case InternalSharedNodyType:
			return 8;
		case ExternalSharedNodeType:
			return 9;
		case ExchangeLogNodeType:
			return 10;
		case ExchangeAuthorizationNodeType:
			return 11;
		default:
			return -1;
		}
	}
	
	/**
	 * fromInt(toInt(x)) returns x for every constant; 0, negative numbers and 12 or more give
	 * null.
	 */
	public static ExchangeNodeTypeEnum fromInt(int num)
	{
		switch (num) {
		case 1:
			return FrontNodeType;
		case 2:
			return FrontDBNodeType;
		case 3:
			return ExchangeManageNodeType;
		case 4:
			return ExchangeTransferNodeType;
		case 5:
			return CatalogManageNodeType;
		case 6:
			return CatalogPublishNodyType;
		case 7:
			return ExchangeCenterDBNodeType;
		case 8:
			return InternalSharedNodyType;
		case 9:
			return ExternalSharedNodeType;
		case 10:
			return ExchangeLogNodeType;
		case 11:
			return ExchangeAuthorizationNodeType;
		default:
			return null;
		}
	}

	/**
	 * Each returned string matches the constant's name(), including the Nody spellings, so these
	 * strings must stay in step with the declarations.
	 */
	public static String toString(ExchangeNodeTypeEnum en){
		switch (en) {
		case FrontNodeType:
			return "FrontNodeType";
		case FrontDBNodeType:
			return "FrontDBNodeType";
		case ExchangeManageNodeType:
			return "ExchangeManageNodeType";
		case ExchangeTransferNodeType:
			return "ExchangeTransferNodeType";
		case CatalogManageNodeType:
			return "CatalogManageNodeType";
		case CatalogPublishNodyType:
			return "CatalogPublishNodyType";
		case ExchangeCenterDBNodeType:
			return "ExchangeCenterDBNodeType";
		case InternalSharedNodyType:
			return "InternalSharedNodyType";
		case ExternalSharedNodeType:
			return "ExternalSharedNodeType";
		case ExchangeLogNodeType:
			return "ExchangeLogNodeType";
		case ExchangeAuthorizationNodeType : 
			return "ExchangeAuthorizationNodeType";
		default:
			return null;
		}
	}
	
	/**
	 * As in OSTypeEnum and unlike the other enums here, valueOf throws IllegalArgumentException for an unknown name
	 * instead of returning null, and NullPointerException for null.
	 */
	public static ExchangeNodeTypeEnum fromString(String str){
		return ExchangeNodeTypeEnum.valueOf(str);
	}
}
