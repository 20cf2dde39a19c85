/*
 * Builds request ids from an optional application id, the current time to the millisecond and
 * random digits.
 */
package exchange.client.common.currency;

import java.util.Random;

public class RequestIdBulider {
	/**
	 * 生成RequestId
	 * 
	 * @param sAppId
	 *            应用程序Id
	 */
	public static String createRequestId(String sAppId) {
		String sRequsetId = "";
		try {
			sRequsetId += sAppId;

			// With appId "A1", the id is "A1" followed by 17 timestamp digits and then 3 random
			// digits, 22 characters in all.
			sRequsetId += DateTime.getNowTime("yyyyMMddHHmmssSSS");

			sRequsetId += getRandom(3);
			return sRequsetId;
		} catch (Exception e) {
			return sRequsetId;
		}
	}

	/**
	 * 生成RequestId,appid默认为空
	 */
	public static String createRequestId() {
		String sRequsetId = "";
		try {

			sRequsetId += DateTime.getNowTime("yyyyMMddHHmmssSSS");

			sRequsetId += getRandom(3);
			return sRequsetId;
		} catch (Exception e) {
			return sRequsetId;
		}
	}

	/**
	 * 获取指定长度的随机数字字符
	 * @param iLong
	 * @return String
	 */
	public static String getRandom(int iLong) {
		String sRandom = "";
		// Each digit is drawn independently from 0 to 9, so leading zeros are kept. A length of
		// zero or less returns an empty string.
		Random oRan = new Random();
		for (int icount = 0; icount < iLong; icount++) {
			int iTemp = oRan.nextInt(10);
			sRandom += String.valueOf(iTemp);
		}
		return sRandom;
	}
}
