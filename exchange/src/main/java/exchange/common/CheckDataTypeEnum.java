/*
 * Converts the two check-data kinds to and from the codes 121 and 122 and their constant names.
 * fromInt and fromString return null when nothing matches; a null argument to toInt, toString or
 * fromString throws NullPointerException.
 */
package exchange.common;

public enum CheckDataTypeEnum {
	COMMONSERVICES,
	SPECIFYSERVICES
	;
	
	public static int toInt(CheckDataTypeEnum en){
		switch (en) {
		case COMMONSERVICES:
			return 121;
		case SPECIFYSERVICES:
			return 122;
		default:
			return -1;
		}
	}
	
	public static CheckDataTypeEnum fromInt(int num)
	{
		switch (num) {
		case 121:
			return COMMONSERVICES;
		case 122:
			return SPECIFYSERVICES;
		default:
			return null;
		}
	}
	
	public static String toString(CheckDataTypeEnum en){
		switch (en) {
		case COMMONSERVICES:
			return "COMMONSERVICES";
		case SPECIFYSERVICES:
			return "SPECIFYSERVICES";
		default:
			return null;
		}
	}
	
	public static CheckDataTypeEnum fromString(String str){
		if (str.equals("COMMONSERVICES"))
			return COMMONSERVICES;
		if (str.equals("SPECIFYSERVICES"))
			return SPECIFYSERVICES;
		return null;
	}
}
