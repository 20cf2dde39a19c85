/*
 * Covers two request-id builders, the current-time string and its fallback format, and round trips
 * between GBK, ISO-8859-1 and UTF-8 strings.
 */
package exchange.client.common.currency;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * 请求号、时间串和编码转换
 */
public class RequestIdAndEncodingTest {

	@Test
	public void requestIdsStartWithTheirCodes() {
		assertTrue(RequestIdBulider.createRequestId("APP01").matches("APP01\\d{20}"));
		// Without a code, the id is only the twenty digits that follow the code in the line above.
		assertTrue(RequestIdBulider.createRequestId().matches("\\d{20}"));
		assertTrue(exchange.helper.RequestIdBulider.createRequestId("N01", "APP01").matches("N01APP01\\d+"));
		assertTrue(exchange.helper.RequestIdBulider.createRequestId("APP01").matches("APP01\\d+"));
	}

	@Test
	public void nowTimeFallsBackToTheDefaultFormat() {
		String deflt = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}:\\d{3}";
		assertTrue(DateTime.getNowTime().matches(deflt));
		assertTrue(DateTime.getNowTime("yyyyMMdd").matches("\\d{8}"));
		assertTrue(DateTime.getNowTime("").matches(deflt));
		// Both an empty pattern and one containing an unknown letter fall back to the default
		// millisecond format.
		assertTrue(DateTime.getNowTime("bad format q").matches(deflt));
	}

	@Test
	public void encodingsConvertBackAndForth() throws Exception {
		String text = "交换数据";
		assertEquals(text, StringEncoding.isoToGBK(StringEncoding.GBKToIso(text)));
		// iso holds each UTF-8 byte of the text as one Latin-1 character. ISOToUTF8 is expected to
		// decode this form, and Utf8ToIso to leave it unchanged.
		String iso = new String(text.getBytes("UTF-8"), "ISO8859_1");
		assertEquals(text, StringEncoding.ISOToUTF8(iso));
		assertEquals(iso, StringEncoding.Utf8ToIso(iso));
		assertEquals(new String(text.getBytes("UTF-8"), "GBK"), StringEncoding.UTF8ToGBK(text));
	}
}
