/*
 * Builds request IDs by joining an optional front-node code, the app code, the current
 * System.nanoTime() value and five random integers, all as text. main measures how soon the random
 * part alone repeats.
 */
package exchange.helper;

import java.util.HashMap;
import java.util.Random;

/**
 * 生成请求号的业务类
 */
public class RequestIdBulider {
    /**
     * 生成请求ID
     * @param frontNodeCode 前置节点编码
     * @param sAppId APP应用号
     * @return 请求ID
     */
    public static String createRequestId(String frontNodeCode, String sAppId) {
        // If frontNodeCode or sAppId is null, string concatenation appends the text "null" rather
        // than throwing, so the time and random parts are still added.
        String sId = "";
        try {
        	try {
        		sId += frontNodeCode;
            } catch (Exception ex) {
            }
            sId += sAppId;
            // nanoTime counts nanoseconds from an arbitrary origin, not wall-clock time, so these
            // digits only order IDs made within one JVM run.
            long lTime = System.nanoTime();
            sId += String.valueOf(lTime);
            sId += getRandom(5);
        } catch (Exception e) {
        }
        return sId;
    }
    public static String createRequestId(String sAppId) {
        String sRequsetId = "";
        try {
            sRequsetId += sAppId;
            long lTime = System.nanoTime();
            sRequsetId += String.valueOf(lTime);
            sRequsetId += getRandom(5);
        } catch (Exception e) {}
        return sRequsetId;
    }
    /**
     * Appends iLong values from nextInt(99999), each between 0 and 99998 and written without
     * padding, so the length varies. For example, 12, 7, 40000, 3 and 5 give "1274000035". A zero
     * or negative iLong returns "".
     */
    public static String getRandom(int iLong) {
        String sRandom = "";
        Random oRan = new Random();
        for (int icount = 0;icount < iLong; icount++) {
            int iTemp = oRan.nextInt(99999);
            sRandom += String.valueOf(iTemp);
        }
        return sRandom;
    }
    public static void main(String[] args) {
        HashMap map = new HashMap();
        // Generates up to 5,000,000 random strings and stops at the first one already in the map,
        // after printing a message.
        for (int i = 0;i < 5000000; i++) {
            String sKey = getRandom(5);
            if (map.containsKey(sKey)) {
                System.out.println("Error.");
                break;
            }
            map.put(sKey,sKey);
        }
    }
}
