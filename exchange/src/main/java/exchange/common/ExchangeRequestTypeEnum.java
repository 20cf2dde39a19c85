/*
 * Converts the thirteen request kinds to and from numeric codes and constant names. The codes form
 * three groups, 11 to 17, 21 to 23 and 31 to 33, and in the first group declaration order differs
 * from code order. fromInt and fromString return null when nothing matches. A null argument to
 * toInt, toString or fromString throws NullPointerException.
 */
package exchange.common;

public enum ExchangeRequestTypeEnum {
	APPREQUEST_FETCHRESDATA,
	APPREQUEST_CHECKDATA,
	APPREQUEST_SERVICECONSUME,
	APPREQUEST_DOCUMENTTRANSFER,
	RES_SUBSCRIPTION,
	CMD_CREATETABLE,
	INSIDE_OUTSIDE_SUBSCRIPTION,
	APPREQUEST_FETCHRESFILEDATA,
	APPREQUEST_FETCHRESSYNCFILEDATA,
	APPREQUEST_CHECKRESFILEDATA,
	APPREQUEST_FETCHRESBIZDATA,
	APPREQUEST_FETCHRESSYNCBIZDATA,
	APPREQUEST_CHECKRESBIZDATA,
	;
	
	/**
	 * Codes are not ordinal()+1 and do not even rise with declaration order.
	 * APPREQUEST_DOCUMENTTRANSFER is declared fourth but gets 15, while RES_SUBSCRIPTION, declared
	 * fifth, gets 14, so codes must come from this switch and not from ordinals.
	 */
	public static int toInt(ExchangeRequestTypeEnum en){
		switch (en) {
		case APPREQUEST_FETCHRESDATA:
			return 11;
		case APPREQUEST_CHECKDATA:
			return 12;
		case APPREQUEST_SERVICECONSUME:
			return 13;
		case APPREQUEST_DOCUMENTTRANSFER:
			return 15; 
		case RES_SUBSCRIPTION:
			return 14;
		case CMD_CREATETABLE:
			return 16;
		case INSIDE_OUTSIDE_SUBSCRIPTION:
			return 17;
		// The codes jump from 17 to 21, and no constant is assigned 18 to 20.
		case APPREQUEST_FETCHRESFILEDATA:
			return 21;
		case APPREQUEST_FETCHRESSYNCFILEDATA:
			return 22;
		case APPREQUEST_CHECKRESFILEDATA:
			return 23;	
		case APPREQUEST_FETCHRESBIZDATA:
			return 31;
		case APPREQUEST_FETCHRESSYNCBIZDATA:
			return 32;
		case APPREQUEST_CHECKRESBIZDATA:
			return 33;
		default:
			return -1;
		}
	}
	
	/**
	 * Inverse of toInt, listed in code order. The unused values 18 to 20 and 24 to 30, and
	 * anything outside 11 to 33, return null: fromInt(20) is null, while fromInt(21) is
	 * APPREQUEST_FETCHRESFILEDATA.
	 */
	public static ExchangeRequestTypeEnum fromInt(int num)
	{
		switch (num) {
		case 11:
			return APPREQUEST_FETCHRESDATA;
		case 12:
			return APPREQUEST_CHECKDATA;
		case 13:
			return APPREQUEST_SERVICECONSUME;
		case 14:
			return RES_SUBSCRIPTION ;
		case 15:
			return APPREQUEST_DOCUMENTTRANSFER; 
		case 16:
			return CMD_CREATETABLE ;
		case 17:
			return INSIDE_OUTSIDE_SUBSCRIPTION;
		case 21:
			return APPREQUEST_FETCHRESFILEDATA;
		case 22:
			return APPREQUEST_FETCHRESSYNCFILEDATA;
		case 23:
			return APPREQUEST_CHECKRESFILEDATA;
		case 31:
			return APPREQUEST_FETCHRESBIZDATA;
		case 32:
			return APPREQUEST_FETCHRESSYNCBIZDATA;
		case 33:
			return APPREQUEST_CHECKRESBIZDATA;
		default:
			return null;
		}
	}
	
	/**
	 * Returns each constant's own name, so for any constant c, fromString(toString(c)) gives c
	 * back.
	 */
	public static String toString(ExchangeRequestTypeEnum en){
		switch (en) {
		case APPREQUEST_FETCHRESDATA:
			return "APPREQUEST_FETCHRESDATA";
		case APPREQUEST_CHECKDATA:
			return "APPREQUEST_CHECKDATA";
		case APPREQUEST_SERVICECONSUME:
			return "APPREQUEST_SERVICECONSUME";
		case APPREQUEST_DOCUMENTTRANSFER:
			return "APPREQUEST_DOCUMENTTRANSFER"; 
		case RES_SUBSCRIPTION:
			return "RES_SUBSCRIPTION" ;
		case CMD_CREATETABLE:
			return "CMD_CREATETABLE" ;
		case INSIDE_OUTSIDE_SUBSCRIPTION:
			return "INSIDE_OUTSIDE_SUBSCRIPTION";
		case APPREQUEST_FETCHRESFILEDATA:
			return "APPREQUEST_FETCHRESFILEDATA";
		case APPREQUEST_FETCHRESSYNCFILEDATA:
			return "APPREQUEST_FETCHRESSYNCFILEDATA";
		case APPREQUEST_CHECKRESFILEDATA:
			return "APPREQUEST_CHECKRESFILEDATA";	
		case APPREQUEST_FETCHRESBIZDATA:
			return "APPREQUEST_FETCHRESBIZDATA";
		case APPREQUEST_FETCHRESSYNCBIZDATA:
			return "APPREQUEST_FETCHRESSYNCBIZDATA";
		case APPREQUEST_CHECKRESBIZDATA:
			return "APPREQUEST_CHECKRESBIZDATA";
		default:
			return null;
		}
	}
	
	/**
	 * Runs exact, case-sensitive equals checks in turn; since every name differs, the order of the
	 * checks does not change the result. Unlike ExchangeNodeTypeEnum.fromString, an unknown name
	 * yields null here instead of an exception.
	 */
	public static ExchangeRequestTypeEnum fromString(String str){
		if (str.equals("APPREQUEST_FETCHRESDATA"))
			return APPREQUEST_FETCHRESDATA;
		if (str.equals("APPREQUEST_CHECKDATA"))
			return APPREQUEST_CHECKDATA;
		if (str.equals("APPREQUEST_SERVICECONSUME"))
			return APPREQUEST_SERVICECONSUME;
		if (str.equals("APPREQUEST_DOCUMENTTRANSFER"))
			return APPREQUEST_DOCUMENTTRANSFER; 
		if (str.equals("RES_SUBSCRIPTION"))
			return RES_SUBSCRIPTION ;
		if (str.equals("CMD_CREATETABLE"))
			return CMD_CREATETABLE;
		if (str.equals("INSIDE_OUTSIDE_SUBSCRIPTION"))
			return INSIDE_OUTSIDE_SUBSCRIPTION ;
		if (str.equals("APPREQUEST_FETCHRESFILEDATA"))
			return APPREQUEST_FETCHRESFILEDATA;
		if (str.equals("APPREQUEST_FETCHRESSYNCFILEDATA"))
			return APPREQUEST_FETCHRESSYNCFILEDATA;
		if (str.equals("APPREQUEST_CHECKRESFILEDATA"))
			return APPREQUEST_CHECKRESFILEDATA;
		if (str.equals("APPREQUEST_FETCHRESBIZDATA"))
			return APPREQUEST_FETCHRESBIZDATA;
		if (str.equals("APPREQUEST_FETCHRESSYNCBIZDATA"))
			return APPREQUEST_FETCHRESSYNCBIZDATA;
		if (str.equals("APPREQUEST_CHECKRESBIZDATA"))
			return APPREQUEST_CHECKRESBIZDATA;
		return null;
	}
}
