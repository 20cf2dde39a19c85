/*
 * Formats the current time as text, using either a fixed default pattern or one the caller gives.
 */
package exchange.client.common.currency;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	/**
	 * 返回当前时间，格式为yyyy-MM-dd HH:mm:ss:SSS
	 */
	public static String getNowTime() {
		//现在时刻
		Date oDate = new Date();
		long time = oDate.getTime();

		String sNow = null;
		// A new SimpleDateFormat is built on every call, so no formatter is shared between
		// threads.
		SimpleDateFormat oSFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		sNow = oSFormat.format(Long.valueOf(time));		
		return sNow;
	}

	/**
	 * 返回当前时间
	 * 
	 * @param sDateFormat
	 *            时间格式,eg:yyyyMMddHHmmss为:20010612120000
	 * @return String
	 */
	public static String getNowTime(String sDateFormat) {
		//现在时刻
		Date oDate = new Date();
		long time = oDate.getTime();

		String sNow = null;
		// A null or empty pattern, or one SimpleDateFormat rejects, falls back to the default
		// pattern.
		if(sDateFormat == null || sDateFormat.equals("")){
			sNow = getNowTime();
		}else{
			try {
				SimpleDateFormat oSFormat = new SimpleDateFormat(sDateFormat);
				sNow = oSFormat.format(Long.valueOf(time));
			} catch (Exception e) {
				sNow = getNowTime();
			}
		}
		return sNow;
	}

}
