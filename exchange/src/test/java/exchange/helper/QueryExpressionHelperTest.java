/*
 * Builds subscription SQL from the sample query envelope and checks the exact strings that
 * QueryExpressionHelper returns. The private query helper loads the sample XML, rewrites the
 * datatypes of its two data units and splices in Condition elements before unmarshalling. That
 * lets each test pick column types and filters without its own fixture. The positive tests compare
 * whole SELECT statements for the main, union and deleted table scopes. The refused helper runs
 * one generator and asserts the exact exception class it throws.
 */
package exchange.helper;

import static org.junit.Assert.*;
import static test.TestLoadXMLTest.sample;

import exchange.common.ResTableAccessScopeEnum;
import exchange.entity.businessdata.QueryResObj;

import org.junit.Test;

/**
 * 由testLoadXML的订阅样例（表T_JLQJ_10_20091030095127，字段ZYDMJ、QZJZYDMJ）生成订阅SQL
 */
public class QueryExpressionHelperTest {

	/**
	 * Table of the sample; for the deleted-table scope the expected SQL uses this name with _del
	 * appended.
	 */
	private static final String T = "T_JLQJ_10_20091030095127";
	/**
	 * Columns expected from the plain generator: the two sample fields with the b alias, then SEQ,
	 * UPDATESTATUS and UPDATETIME without it.
	 */
	private static final String FIELDS = "b.ZYDMJ,b.QZJZYDMJ,SEQ,UPDATESTATUS,UPDATETIME";
	/**
	 * Columns expected from the file-resource generator; the two sample field names are not among
	 * them.
	 */
	private static final String FILE_FIELDS = "Id, upId, relPath, resType, createTime, resSize, resMD5, resState, fileName, SEQ,UPDATESTATUS,UPDATETIME";

	/**
	 * Operators are spliced raw into the XML, so comparison signs must be passed already escaped,
	 * as &gt;= or &lt;&gt;.
	 */
	private static String condition(String op, String name, String value) {
		return "<ns2:Condition><ns2:Operation>" + op + "</ns2:Operation><ns2:ResIndexName>" + name
				+ "</ns2:ResIndexName><ns2:RightValue>" + value + "</ns2:RightValue></ns2:Condition>";
	}

	/** 样例的两个数据单元改为给定类型，并加入查询条件 */
	private static QueryResObj query(String type6, String type7, String... conditions) throws Exception {
		String xml = sample("sQueryResObjEnvelope");
		// Passing null keeps the sample's own datatypes, which the last test relies on;
		// replaceFirst with [^<]* swaps only the text of the first ns6 and ns7 Datatype elements.
		if (type6 != null)
			xml = xml.replaceFirst("<ns6:Datatype>[^<]*", "<ns6:Datatype>" + type6).replaceFirst("<ns7:Datatype>[^<]*",
					"<ns7:Datatype>" + type7);
		// The Conditions element goes right after the closing Table tag; with no conditions none
		// is added, and the WHERE clause is left with only 1=1.
		if (conditions.length > 0)
			xml = xml.replace("</ns2:Table>", "</ns2:Table><ns2:Conditions>" + String.join("", conditions) + "</ns2:Conditions>");
		return EnvelopeHelper.GetQueryResObj(EnvelopeHelper.unMarshalEnvelope(xml));
	}

	@Test
	public void subscriptionSqlForEachScope() throws Exception {
		// Traced: on the numeric column the value 10 stays unquoted and the name keeps the case
		// given (zydmj); like on a string column becomes '%a''b%', with wildcards on both sides
		// and the quote doubled.
		QueryResObj q = query("数字", "字符串", condition("&gt;=", "zydmj", "10"), condition("like", "QZJZYDMJ", "a'b"),
				condition("&lt;&gt;", "QZJZYDMJ", "c"));
		// Conditions are joined with " And " (two spaces follow each And), and the chain always
		// ends in 1=1.
		String where = " Where b.zydmj >= 10 And  b.QZJZYDMJ like '%a''b%' And  b.QZJZYDMJ <> 'c' And 1=1";
		assertEquals("Select " + FIELDS + " From " + T + " b" + where,
				QueryExpressionHelper.generateSubscriptionSql(q, ResTableAccessScopeEnum.ACCESSRESMAINTB));
		// The union scope wraps both tables in one subquery aliased b, so the same WHERE clause
		// applies unchanged.
		assertEquals("Select " + FIELDS + " From (Select *  From " + T + " Union All Select *  From " + T + "_del) b" + where,
				QueryExpressionHelper.generateSubscriptionSql(q, ResTableAccessScopeEnum.ACCESSRESUNIONTB));
		assertEquals("Select " + FIELDS + " From " + T + "_del b" + where,
				QueryExpressionHelper.generateSubscriptionSql(q, ResTableAccessScopeEnum.ACCESSRESDELTB));
	}

	@Test
	public void fileResSqlMatchesEveryConditionByPrefix() throws Exception {
		// For file resources every operator becomes a prefix like: "= 2009/10" turns into like
		// '2009/10%' and "> x'y" into like 'x''y%', joined with lowercase "and".
		QueryResObj q = query("文件", "日期", condition("=", "ZYDMJ", "2009/10"), condition("&gt;", "QZJZYDMJ", "x'y"));
		String where = " Where b.ZYDMJ like '2009/10%' and  b.QZJZYDMJ like 'x''y%' and 1=1";
		assertEquals("Select " + FILE_FIELDS + " From " + T + " b" + where,
				QueryExpressionHelper.generateSubscriptionSqlForFileRes(q, ResTableAccessScopeEnum.ACCESSRESMAINTB));
		assertEquals("Select " + FILE_FIELDS + " From (Select *  From " + T + " Union All Select *  From " + T + "_del) b" + where,
				QueryExpressionHelper.generateSubscriptionSqlForFileRes(q, ResTableAccessScopeEnum.ACCESSRESUNIONTB));
		// With no conditions only 1=1 remains; this also covers the deleted-table scope.
		assertEquals("Select " + FILE_FIELDS + " From " + T + "_del b Where 1=1",
				QueryExpressionHelper.generateSubscriptionSqlForFileRes(query("文件", "日期"), ResTableAccessScopeEnum.ACCESSRESDELTB));
	}

	@Test
	public void booleanAndDateValues() throws Exception {
		// A boolean value is written bare (TRUE), while a datetime value is quoted.
		QueryResObj q = query("布尔值", "日期时间", condition("=", "ZYDMJ", "TRUE"), condition("&lt;", "QZJZYDMJ", "2009-10-30 09:51"));
		assertEquals("Select " + FIELDS + " From " + T + " b Where b.ZYDMJ = TRUE And  b.QZJZYDMJ < '2009-10-30 09:51' And 1=1",
				QueryExpressionHelper.generateSubscriptionSql(q, ResTableAccessScopeEnum.ACCESSRESMAINTB));
	}

	/**
	 * fail throws AssertionError, which is an Error and not an Exception, so a missing exception
	 * escapes this catch and fails the test. The equality check is on the exact class, so a
	 * subclass does not match.
	 */
	private static void refused(Class<? extends Exception> type, QueryResObj q, boolean fileRes) throws Exception {
		try {
			if (fileRes)
				QueryExpressionHelper.generateSubscriptionSqlForFileRes(q, ResTableAccessScopeEnum.ACCESSRESMAINTB);
			else
				QueryExpressionHelper.generateSubscriptionSql(q, ResTableAccessScopeEnum.ACCESSRESMAINTB);
			fail("refused expected");
		} catch (Exception e) {
			assertEquals(type, e.getClass());
		}
	}

	@Test
	public void badNamesOperatorsValuesAndTypesAreRefused() throws Exception {
		QueryResObj badField = query("数字", "字符串");
		// A field name containing a comma and parentheses must be refused before any SQL is built.
		badField.getQueryExpression().getFields().getField(0).setFieldEnName("ZYDMJ,(select 1)");
		refused(IllegalArgumentException.class, badField, false);
		// A condition name with a space is refused on the file-resource path.
		refused(IllegalArgumentException.class, query("数字", "字符串", condition("=", "ZYDMJ or 1", "1")), true);
		refused(IllegalArgumentException.class, query("数字", "字符串", condition("; drop", "ZYDMJ", "1")), false);
		// A non-numeric value for the numeric column surfaces as NumberFormatException; the
		// exact-class check tells it apart from IllegalArgumentException.
		refused(NumberFormatException.class, query("数字", "字符串", condition("=", "ZYDMJ", "1 or 1=1")), false);
		QueryResObj badTable = query("数字", "字符串");
		// A table name containing a space is refused by both generators.
		badTable.getQueryExpression().getTable().setTableEnName("T_JLQJ 10");
		refused(IllegalArgumentException.class, badTable, false);
		refused(IllegalArgumentException.class, badTable, true);
		// 样例中的数据类型不可识别
		refused(Exception.class, query(null, null), false);
		// Exactly java.lang.Exception is expected for the unrecognised sample datatypes, from both
		// generators.
		refused(Exception.class, query(null, null), true);
	}
}
