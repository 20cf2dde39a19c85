/*
 * Converts the three resource-table access scopes to codes 1, 2 and 3 and to their constant names,
 * and back; each int and string form round-trips, and unknown codes or names give null.
 */
package exchange.common;

/**
 * 资源表访问范围标识
 * 
 *
 */
public enum ResTableAccessScopeEnum {
	 ACCESSRESMAINTB,ACCESSRESUNIONTB,ACCESSRESDELTB;
	 
	 public static int toInt(ResTableAccessScopeEnum en)
	 {
		 // A null argument throws NullPointerException at the switch; -1 is never reached for any
		 // of the three constants.
		 switch (en) {
		case ACCESSRESMAINTB:
			return 1;
		case ACCESSRESUNIONTB:
			return 2;
		case ACCESSRESDELTB:
			return 3;
		default:
			break;
		}
		return -1;
	 }
	 
	 public static ResTableAccessScopeEnum fromInt(int num)
	 {
		 switch (num) {
		case 1:
			return ACCESSRESMAINTB;
		case 2:
			return ACCESSRESUNIONTB;
		case 3:
			return ACCESSRESDELTB;
		default:
			break;
		}
		return null;
	 }
	 
	 public static String toString(ResTableAccessScopeEnum en)
	 {
		 switch (en) {
		case ACCESSRESMAINTB:
			return "ACCESSRESMAINTB";
		case ACCESSRESUNIONTB:
			return "ACCESSRESUNIONTB";
		case ACCESSRESDELTB:
			return "ACCESSRESDELTB";
		default:
			break;
		}
		return null;
	 }
	 
	 public static ResTableAccessScopeEnum fromString(String str)
	 {
		 // Matching is exact and case-sensitive, so "accessresmaintb" gives null; a null str
		 // throws NullPointerException.
		 if(str.equals("ACCESSRESMAINTB"))
			 return ACCESSRESMAINTB;
		 if(str.equals("ACCESSRESUNIONTB"))
			 return ACCESSRESUNIONTB;
		 if(str.equals("ACCESSRESDELTB"))
			 return ACCESSRESDELTB;
		 return null;
	 }
}
