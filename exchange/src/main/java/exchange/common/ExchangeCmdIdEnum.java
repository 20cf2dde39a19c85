/*
 * Translates the two command ids to and from the codes 1 and 2 and their constant names. Unknown
 * codes or names come back as null rather than as an exception, so callers must check the result.
 */
package exchange.common;

public enum ExchangeCmdIdEnum {
	SUBSCRIPTIONSQLEXEC,
	CREATECATALOGSQLEXEC,
	;
	
	public static int toInt(ExchangeCmdIdEnum en){
		switch (en) {
		case SUBSCRIPTIONSQLEXEC:
			return 1;
		case CREATECATALOGSQLEXEC:
			return 2; 
		default:
			return -1;
		}
	}	
	
	public static ExchangeCmdIdEnum fromInt(int num)
	{
		switch (num) {
		case 1:
			return SUBSCRIPTIONSQLEXEC;
		case 2:
			return CREATECATALOGSQLEXEC;
		default:
			return null;
		}
	}
	
	public static String toString(ExchangeCmdIdEnum en){
		switch (en) {
		case SUBSCRIPTIONSQLEXEC:
			return "SUBSCRIPTIONSQLEXEC";
		case CREATECATALOGSQLEXEC:
			return "CREATECATALOGSQLEXEC";
		default:
			return null;
		}
	}
	
	/**
	 * Matching is exact and case-sensitive, so "subscriptionsqlexec" gives null, and a null str
	 * throws NullPointerException.
	 */
	public static ExchangeCmdIdEnum fromString(String str){
		if (str.equals("SUBSCRIPTIONSQLEXEC"))
			return SUBSCRIPTIONSQLEXEC;
		if (str.equals("CREATECATALOGSQLEXEC"))
			return CREATECATALOGSQLEXEC;
		return null;
	}
}
