/*
 * Maps the two constants to the codes 1 and 2 and to their names, and back again; unknown codes or
 * names map to null.
 */
package exchange.common;

public enum FetchDataServicesTypeEnum {
	DATACONSUME,
	SERVICESCONSUME;
	
	public static int toInt(FetchDataServicesTypeEnum en) {
		switch(en) {
		case DATACONSUME : return 1;
		case SERVICESCONSUME : return 2;
		default : return -1;
		}
	}
	public static FetchDataServicesTypeEnum fromInt(int num) {
		switch(num) {
		case 1 :return DATACONSUME;
		case 2 :  return SERVICESCONSUME;
		default : return null;
		}
	}
	public static String toString(FetchDataServicesTypeEnum en) {
		switch(en) {
		case DATACONSUME : return "DATACONSUME";
		case SERVICESCONSUME : return "SERVICESCONSUME";
		default : return null;
		}
	}
	/**
	 * Matching is exact and case-sensitive; a null argument throws NullPointerException from
	 * str.equals.
	 */
	public static FetchDataServicesTypeEnum fromString(String str) {
		if(str.equals("DATACONSUME"))
				return DATACONSUME;
		else if(str.equals("SERVICESCONSUME"))
				return SERVICESCONSUME;
		return null;
	}
	
	
	
}
