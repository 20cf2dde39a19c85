/*
 * Maps the two OS kinds to codes 1 and 2 and to their names, and back again.
 */
package exchange.common;

/**
 * 操作系统标识
 * 
 *
 */
public enum OSTypeEnum {
	 WindowsOS,LinuxOS;
	 
	 public static int toInt(OSTypeEnum en)
	 {
		 // A null argument throws NullPointerException here, so -1 is never returned for a real
		 // constant.
		 switch (en) {
		case WindowsOS:
			return 1;
		case LinuxOS:
			return 2;

		default:
			break;
		}
		return -1;
	 }
	 
	 public static OSTypeEnum fromInt(int num)
	 {
		 switch (num) {
		case 1:
			return WindowsOS;
		case 2:
			return LinuxOS;
		default:
			break;
		}
		// Any code other than 1 or 2, such as 0, gives null.
		return null;
	 }
	 
	 public static String toString(OSTypeEnum en)
	 {
		 switch (en) {
		case WindowsOS:
			return "WindowsOS";
		case LinuxOS:
			return "LinuxOS";
		default:
			break;
		}
		return null;
	 }
	 
	 public static OSTypeEnum fromString(String str)
	 {
		// Unlike fromInt, an unknown name throws IllegalArgumentException instead of returning
		// null.
		return OSTypeEnum.valueOf(str);
	 }
}
