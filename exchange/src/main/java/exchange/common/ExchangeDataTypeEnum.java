/*
 * Maps the nine exchange data types to the codes 1 to 9 and to their constant names, and fromInt
 * and fromString undo toInt and toString. Each method is a hand-written switch or if chain, so a
 * new constant needs a case in all four methods. Without one, toInt yields -1 and toString yields
 * null for it.
 */
package exchange.common;

public enum ExchangeDataTypeEnum {
	DATATYPE_STRING,
	DATATYPE_INTEGER,
	DATATYPE_REAL,
	DATATYPE_NUMBER,
	DATATYPE_CHAR,
	DATATYPE_BOOL,
	DATATYPE_DATE,
	DATATYPE_DATETIME,
	DATATYPE_FILE
	;
	
	/**
	 * Codes follow declaration order, so each equals ordinal()+1: DATATYPE_DATE is the seventh
	 * constant and returns 7. Nothing here relies on that, though.
	 */
	public static int toInt(ExchangeDataTypeEnum en){
		switch (en) {
		case DATATYPE_STRING:
			return 1;
		case DATATYPE_INTEGER:
			return 2;
		case DATATYPE_REAL:
			return 3; 
		case DATATYPE_NUMBER:
			return 4;
		case DATATYPE_CHAR:
			return 5;
		case DATATYPE_BOOL:
			return 6;
		case DATATYPE_DATE:
			return 7;
		case DATATYPE_DATETIME:
			return 8;
		case DATATYPE_FILE:
			return 9;
		default:
			return -1;
		}
	}	
	
	/**
	 * Any code outside 1 to 9, such as 0 or 10, returns null.
	 */
	public static ExchangeDataTypeEnum fromInt(int num)
	{
		switch (num) {
		case 1:
			return DATATYPE_STRING;
		case 2:
			return DATATYPE_INTEGER;
		case 3:
			return DATATYPE_REAL; 
		case 4:
			return DATATYPE_NUMBER;
		case 5:
			return DATATYPE_CHAR;
		case 6:
			return DATATYPE_BOOL;
		case 7:
			return DATATYPE_DATE;
		case 8:
			return DATATYPE_DATETIME;
		case 9:
			return DATATYPE_FILE;
		default:
			return null;
		}
	}
	
	public static String toString(ExchangeDataTypeEnum en){
		switch (en) {
		case DATATYPE_STRING:
			return "DATATYPE_STRING";
		case DATATYPE_INTEGER:
			return "DATATYPE_INTEGER";
		case DATATYPE_REAL:
			return "DATATYPE_REAL"; 
		case DATATYPE_NUMBER:
			return "DATATYPE_NUMBER";
		case DATATYPE_CHAR:
			return "DATATYPE_CHAR";
		case DATATYPE_BOOL:
			return "DATATYPE_BOOL";
		case DATATYPE_DATE:
			return "DATATYPE_DATE";
		case DATATYPE_DATETIME:
			return "DATATYPE_DATETIME";
		case DATATYPE_FILE:
			return "DATATYPE_FILE";
		default:
			return null;
		}
	}
	
	/**
	 * Compares exact, case-sensitive names, so "DATATYPE_Bool" returns null and a null str throws
	 * NullPointerException.
	 */
	public static ExchangeDataTypeEnum fromString(String str){
		if (str.equals("DATATYPE_STRING"))
			return DATATYPE_STRING;
		if (str.equals("DATATYPE_INTEGER"))
			return DATATYPE_INTEGER;
		if (str.equals("DATATYPE_REAL"))
			return DATATYPE_REAL;
		if (str.equals("DATATYPE_NUMBER"))
			return DATATYPE_NUMBER;
		if (str.equals("DATATYPE_CHAR"))
			return DATATYPE_CHAR;
		if (str.equals("DATATYPE_BOOL"))
			return DATATYPE_BOOL;
		if (str.equals("DATATYPE_DATE"))
			return DATATYPE_DATE;
		if (str.equals("DATATYPE_DATETIME"))
			return DATATYPE_DATETIME;
		if (str.equals("DATATYPE_FILE"))
			return DATATYPE_FILE;
		return null;
	}
}
