/*
 * Re-encodes strings by taking their bytes in one charset and decoding them in another, for text
 * that was decoded with the wrong charset. Each method returns null if a charset is unsupported.
 * ASCII-only text comes back unchanged from every method.
 */
package exchange.client.common.currency;

import java.io.UnsupportedEncodingException;

public class StringEncoding {
	/**
	 * 将xml标准的UTF-8转化为ISo编码
	 * 
	 * @param sin
	 * @return String
	 */
	public static String Utf8ToIso(String sin) {
		// When the input's ISO-8859-1 bytes form valid UTF-8, the two steps cancel and the result
		// equals the input. Invalid sequences become replacement characters in the first step.
		sin = ISOToUTF8(sin);
		String sout = null;
		try {
			sout = new String(sin.getBytes("UTF-8"), "ISO8859_1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sout;
	}

	/**
	 * 将GBK转化为ISo编码
	 * 
	 * @param sin
	 * @return String
	 */
	public static String GBKToIso(String sin) {
		String sout = null;
		try {
			// ISO-8859-1 maps each byte to one char, so the GBK bytes survive inside the result,
			// and isoToGBK reverses this.
			sout = new String(sin.getBytes("GBK"), "ISO8859_1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sout;
	}

	/**
	 * 将ISO编码转为GBK
	 * 
	 * @param sin
	 * @return String
	 */
	public static String isoToGBK(String sin) {
		String sout = null;
		try {
			sout = new String(sin.getBytes("ISO8859_1"), "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sout;
	}

	/**
	 * 将 UFT8转化为GBK
	 * 
	 * @param sin
	 * @return String
	 */
	public static String UTF8ToGBK(String sin) {
		String sout = null;
		try {
			sout = new String(sin.getBytes("UTF-8"), "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sout;
	}

	/**
	 * 将ISO编码转化为UTF8
	 * 
	 * @param sin
	 * @return String
	 */
	public static String ISOToUTF8(String sin) {
		String sout = null;
		try {
			sout = new String(sin.getBytes("ISO8859_1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sout;
	}
}
