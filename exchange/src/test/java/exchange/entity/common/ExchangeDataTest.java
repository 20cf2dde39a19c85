/*
 * Tests ExchangeData and ExchangeDataFactory. It covers the fixed sample printed by
 * ExchangeData.main, parsing from a string and from a file back to identical XML, ordering tables
 * by their index attribute, the factory's main reading a relative path, and DataTable filling
 * itself from an in-memory H2 result set. The out helper captures printed text for comparison with
 * the expected strings.
 */
package exchange.entity.common;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Types;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 数据交换信息：样例输出、由文件和字符串读回、由JDBC结果集填充及按索引排序
 */
public class ExchangeDataTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(new File("target"));

	/**
	 * The table with index 2 comes before the one with index 1, so document order and sorted order
	 * differ. Types 4 and 12 are the java.sql.Types codes for INTEGER and VARCHAR, and the second
	 * record's NAME is empty.
	 */
	private static final String XML = "<ExchangeData><DataBase name=\"前置\" type=\"Oracle\">"
			+ "<DataTable name=\"T_B\" index=\"2\"><TableHead><ColumnName name=\"ID\" type=\"4\"/></TableHead>"
			+ "<DataRecord><ID>7</ID></DataRecord></DataTable>"
			+ "<DataTable name=\"T_A\" index=\"1\"><TableHead><ColumnName name=\"ID\" type=\"4\"/><ColumnName name=\"NAME\" type=\"12\"/></TableHead>"
			+ "<DataRecord><ID>1</ID><NAME>张三</NAME></DataRecord><DataRecord><ID>2</ID><NAME/></DataRecord></DataTable>"
			+ "</DataBase></ExchangeData>";

	/**
	 * Lets a lambda throw checked exceptions, which Runnable does not allow.
	 */
	public interface Main {
		void run() throws Exception;
	}

	/** 运行并返回其打印的内容 */
	public static String out(Main r) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The buffer is written and read as UTF-8, so Chinese text compares equal whatever the
		// platform's default charset is.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		// trim removes surrounding whitespace, such as a trailing line break after the printed
		// XML.
		return buf.toString("UTF-8").trim();
	}

	@Test
	public void mainPrintsTheSampleDataBase() throws Exception {
		assertEquals("<ExchangeData><DataBase name=\"前置\" type=\"Oracle\"><DataTable><TableHead>"
				+ "<ColumnName name=\"colname1\" type=\"12\"/><ColumnName name=\"colname2\" type=\"12\"/>"
				+ "<ColumnName name=\"colname3\" type=\"12\"/></TableHead></DataTable></DataBase></ExchangeData>",
				out(() -> ExchangeData.main(new String[0])));
	}

	@Test
	public void factoryReadsStringAndFileBackSortedByIndex() throws Exception {
		ExchangeData ed = ExchangeDataFactory.activeExchangeDataFromString(XML);
		// asXML must reproduce the input exactly, including attribute order and the empty NAME
		// element.
		assertEquals(XML, ed.asXML());
		DataBase db = ed.getDataBases().get(0);
		assertEquals("前置|Oracle", db.getBaseName() + "|" + db.getBaseType());
		// getDataTables keeps document order, so T_B comes first. getSortDataTables orders by
		// index, so T_A comes first there.
		assertEquals("T_B", ((DataTable) db.getDataTables().get(0)).getTabName());
		DataTable first = (DataTable) db.getSortDataTables().get(0);
		assertEquals("T_A", first.getTabName());
		assertEquals(1, first.getTabIndex());
		ColumnName name = first.getTableHead().getColumnNames().get(1);
		assertEquals("NAME", name.getColName());
		assertEquals(Types.VARCHAR, name.getColType());
		assertEquals("张三", first.getDataRecords().get(0).elementText("NAME"));
		assertEquals(2, first.getDataRecords().size());

		File f = tmp.newFile("exchangedata.xml");
		Files.write(f.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + XML).getBytes("UTF-8"));
		assertEquals(XML, ExchangeDataFactory.activeExchangeDataFromFile(f.getPath()).asXML());
		try {
			// An unclosed root element makes parsing fail with ExchangeDataException.
			ExchangeDataFactory.activeExchangeDataFromString("<ExchangeData>");
			fail();
		} catch (ExchangeDataException expected) {
		}
	}

	@Test
	public void factoryMainPrintsTheFirstRecordOfCTempExchangeData() throws Exception {
		// main读取相对路径C:/TEMP/exchangedata.xml，即工作目录（exchange）下的C:目录，用后删除
		File dir = new File("C:");
		// Fails at once if a C: folder already exists; since this runs before the try, the finally
		// block never deletes files the test did not create.
		assertFalse(dir.exists());
		try {
			new File(dir, "TEMP").mkdirs();
			Files.write(new File(dir, "TEMP/exchangedata.xml").toPath(), XML.getBytes("UTF-8"));
			// Only the first record of the first table in document order, which belongs to T_B, is
			// printed.
			assertEquals("<DataRecord><ID>7</ID></DataRecord>", out(() -> ExchangeDataFactory.main(new String[0])));
		} finally {
			// Deletes the file before its folders, because File.delete removes only empty
			// directories.
			new File(dir, "TEMP/exchangedata.xml").delete();
			new File(dir, "TEMP").delete();
			dir.delete();
		}
	}

	@Test
	public void tableIsFilledFromAResultSet() throws Exception {
		// An H2 in-memory database, which lasts only while this connection is open.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:exchangedata");
		try {
			Statement st = c.createStatement();
			st.execute("create table T_RES(ID int, NAME varchar(20))");
			st.execute("insert into T_RES values (1, '张三'), (2, null)");
			DataTable dt = new DataTable();
			dt.fillData(st.executeQuery("select ID, NAME from T_RES order by ID"));
			// Column types come from the result set, giving 4 for int and 12 for varchar, and the
			// null NAME becomes an empty element.
			assertEquals("<DataTable><TableHead><ColumnName name=\"ID\" type=\"4\"/><ColumnName name=\"NAME\" type=\"12\"/></TableHead>"
					+ "<DataRecord><ID>1</ID><NAME>张三</NAME></DataRecord><DataRecord><ID>2</ID><NAME/></DataRecord></DataTable>", dt.asXML());
			// 填充的表没有index属性，也能读回
			String xml = "<ExchangeData><DataBase name=\"db\" type=\"H2\">" + dt.asXML() + "</DataBase></ExchangeData>";
			assertEquals(xml, ExchangeDataFactory.activeExchangeDataFromString(xml).asXML());
			// 同名的两列各取各的值
			DataTable join = new DataTable();
			// Both columns are labelled ID; the expected record shows that each keeps its own
			// value instead of one overwriting the other.
			join.fillData(st.executeQuery("select t.ID, u.ID from T_RES t join T_RES u on u.ID = t.ID + 1"));
			assertEquals("<ID>1</ID><ID>2</ID>", join.getDataRecords().get(0).asXML().replaceAll("</?DataRecord>", ""));
			try {
				// addData on a new table that was never filled is expected to throw
				// ExchangeDataException.
				new DataTable().addData(st.executeQuery("select ID from T_RES"));
				fail();
			} catch (ExchangeDataException expected) {
			}
		} finally {
			c.close();
		}
	}
}
