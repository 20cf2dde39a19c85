/*
 * Reads sample envelopes out of the testLoadXML source file, checks what testLoadXML.main prints,
 * and checks ValueGeter lookups over the sample business data. The public static sample method is
 * also how QueryExpressionHelperTest gets its envelope.
 */
package test;

import static exchange.entity.common.ExchangeDataTest.out;
import static org.junit.Assert.*;

import exchange.adapter.currency.BusinessDataHelper;
import exchange.client.common.currency.ValueGeter;
import exchange.entity.businessdata.DataSet;
import exchange.helper.EnvelopeHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * testLoadXML的样例信封：打印Header，及从样例业务数据取值
 */
public class TestLoadXMLTest {

	/** 读取test/testLoadXML.java中的样例字符串，还原其中的\"和\\uXXXX */
	public static String sample(String name) throws Exception {
		String src = new String(Files.readAllBytes(Paths.get("src/main/java/test/testLoadXML.java")), "UTF-8");
		// i is the first character after the opening quote that follows "name="; j then scans to
		// the first quote not preceded by a backslash.
		int i = src.indexOf('"', src.indexOf(name + "=")) + 1, j = i;
		while (src.charAt(j) != '"' || src.charAt(j - 1) == '\\')
			j++;
		StringBuilder sb = new StringBuilder();
		for (int k = i; k < j; k++) {
			char c = src.charAt(k);
			if (c == '\\' && src.charAt(k + 1) == 'u') {
				sb.append((char) Integer.parseInt(src.substring(k + 2, k + 6), 16));
				k += 5;
			} else if (c == '\\') {
				// Any other backslash keeps the following character literally, so \" yields " and
				// \\ yields \.
				sb.append(src.charAt(++k));
			} else
				sb.append(c);
		}
		return sb.toString();
	}

	@Test
	public void mainPrintsTheHeaderOfTheEmptyEnvelope() throws Exception {
		// out captures what main prints while it runs.
		String text = out(() -> testLoadXML.main(new String[0]));
		assertTrue(text, text.startsWith("<Header xmlns=\"http://www.powerrich.com.cn/Envelope\"><EnvelpeId/>"));
		assertTrue(text, text.endsWith("<MqPort/></ExchangeSponsor></Router></Header>"));
	}

	@Test
	public void valueGeterReadsUnitValuesOfTheSampleRecords() throws Exception {
		String body = EnvelopeHelper.GetResReslut(EnvelopeHelper.unMarshalEnvelope(sample("sBusinessDataEnvelope")))
				.getBizBody().getAnyObject().toString();
		DataSet ds = BusinessDataHelper.transform(body).getDataSet();
		ValueGeter first = new ValueGeter(ds.getRecordData(0));
		assertEquals("1.000", first.getHashMap().get("ZYDMJ"));
		// An absent value comes back as the four-letter string "null", not as Java null.
		assertEquals("null", first.getHashMap().get("QZJZYDMJ"));
		ValueGeter second = new ValueGeter(ds.getRecordData(1));
		assertEquals(2, second.getHashMap().size());
		// Lookup by name ignores case, and an unknown name yields "".
		assertEquals("24.000", second.getUnitValueByName("qzjzydmj"));
		assertEquals("", second.getUnitValueByName("NOSUCH"));
	}
}
