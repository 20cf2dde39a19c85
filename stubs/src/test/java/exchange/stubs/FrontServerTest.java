/*
 * 通过前置机Web服务替身（stand-in for the exchange front-end machine's web services）检验适配器的请求
 */
package exchange.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import exchange.adapter.base.IRequest;
import exchange.adapter.currency.AdapterComposite;
import exchange.adapter.currency.ComRequest;
import exchange.adapter.currency.ComResponse;
import exchange.adapter.currency.ConnectServices;
import exchange.adapter.currency.FileComRequest;
import exchange.adapter.currency.FileComResponse;
import exchange.adapter.currency.ResRequest;
import exchange.adapter.currency.ResResponse;
import exchange.client.common.currency.OpNodeConfig;
import exchange.client.common.currency.ValueGeter;
import exchange.client.fwebservicesQuery.FileQueryResClient;
import exchange.client.fwebservicesQuery.FileQueryResPortType;
import exchange.client.webserviceclient.FileCompareResServiceClient;
import exchange.entity.FileCheckRequest.FileSet;
import exchange.entity.FileCheckRequest.SubmittedFiles;
import exchange.entity.apprequest.Condition;
import exchange.entity.apprequest.ConditionObject;
import exchange.entity.apprequest.Conditions;
import exchange.entity.businessdata.RecordData;
import exchange.entity.datacheckrequest.DataCol;
import exchange.entity.datacheckrequest.DataRow;
import exchange.entity.datacheckrequest.DataSet;
import exchange.entity.datacheckrequest.ResInfo;
import exchange.entity.datacheckrequest.SubmittedData;
import exchange.entity.envelope.Envelope;
import exchange.helper.EnvelopeHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FrontServerTest {

	/** 有附件的资源 */
	static final String LAND = "291055103SZ0120091029000175";

	/** 无附件的资源 */
	static final String FIRM = "291055103SZ0120091029000176";

	static FrontServer server;

	static String appCode;

	static String ip;

	@BeforeClass
	public static void startStub() throws Exception {
		server = FrontServer.fromSettings();
		server.start(Integer.parseInt(FrontServer.settings().getProperty("stub.port")));
		OpNodeConfig config = new OpNodeConfig();
		appCode = config.readNodeConfig("adapter", "appcode");
		ip = config.readNodeConfig("adapter", "ipaddress");
	}

	@AfterClass
	public static void stopStub() {
		server.stop();
	}

	static ConditionObject condition(String resCode, String... opNameValue) {
		ConditionObject co = new ConditionObject();
		co.setResCode(resCode);
		if (opNameValue.length > 0) {
			Conditions cs = new Conditions();
			for (int i = 0; i < opNameValue.length; i += 3) {
				Condition c = new Condition();
				c.setOperation(opNameValue[i]);
				c.setResIndexName(opNameValue[i + 1]);
				c.setRightValue(opNameValue[i + 2]);
				cs.addCondition(c);
			}
			co.setConditions(cs);
		}
		return co;
	}

	static ResResponse query(ConditionObject co) {
		IRequest req = new AdapterComposite("APPREQUEST_FETCHRESDATA").createRequest(appCode, ip);
		assertTrue(req.setCondition(co));
		return (ResResponse) req.request();
	}

	static String value(ResResponse resp, int record, String name) {
		return new ValueGeter(resp.getOBusinessData().getDataSet().getRecordData(record)).getUnitValueByName(name);
	}

	@Test
	public void adapterXmlNamesTheStub() throws Exception {
		assertEquals("127.0.0.1:" + FrontServer.settings().getProperty("stub.port"), ip);
	}

	@Test
	public void resRequestWithConditions() {
		ResRequest req = new ResRequest(appCode, ip, "APPREQUEST_FETCHRESDATA");
		req.setCondition(condition(LAND, ">", "ZYDMJ", "5", "<", "qzjzydmj", "50"));
		ResResponse resp = (ResResponse) req.request();
		assertEquals("ResResult", resp.getOBodyType());
		assertEquals(1, resp.getOBusinessData().getDataSet().getRecordDataCount());
		assertEquals("DK002", value(resp, 0, "DKBH"));
		assertEquals("24.000", value(resp, 0, "QZJZYDMJ"));
		assertEquals("true", resp.getResResult().getResultInfo().getBizDataInfo().getIsExist());
		assertEquals("ftp://127.0.0.1/download/" + LAND + ".zip", resp.getFileUrl());
	}

	@Test
	public void resRequestWithoutConditions() {
		ResResponse resp = query(condition(FIRM));
		RecordData[] records = resp.getOBusinessData().getDataSet().getRecordData();
		assertEquals(2, records.length);
		assertEquals("深圳甲公司", new ValueGeter(records[0]).getHashMap().get("QYMC"));
		assertEquals("1200", value(resp, 1, "zczb"));
		assertNull(resp.getFileUrl());
		assertEquals(3, query(condition(LAND)).getOBusinessData().getDataSet().getRecordDataCount());
	}

	@Test
	public void resRequestLikeAndNoMatch() {
		assertEquals("深圳乙公司", value(query(condition(FIRM, "like", "QYMC", "%乙%")), 0, "QYMC"));
		ResResponse none = query(condition(FIRM, "=", "QYMC", "不存在"));
		assertEquals(0, none.getOBusinessData().getDataSet().getRecordDataCount());
		assertEquals("false", none.getResResult().getResultInfo().getBizDataInfo().getIsExist());
	}

	@Test
	public void resRequestUnknownResource() {
		ResResponse resp = query(condition("NOSUCHRES"));
		assertEquals("ErrorMessage", resp.getOBodyType());
		assertEquals("1001", resp.getErrorNum());
		assertTrue(resp.getErrorInfo().contains("NOSUCHRES"));
		assertTrue(resp.getError().startsWith("错误编号：1001\n错误信息："));
		assertNull(resp.getOBusinessData());
	}

	static SubmittedData submitted(String resId, String[]... rows) {
		ResInfo info = new ResInfo();
		info.setResId(resId);
		SubmittedData data = new SubmittedData();
		data.setResInfo(info);
		DataSet ds = new DataSet();
		for (String[] row : rows) {
			DataRow dr = new DataRow();
			for (int i = 0; i < row.length; i += 2) {
				DataCol col = new DataCol();
				col.setResIndex(row[i]);
				col.setValue(row[i + 1]);
				dr.addDataCol(col);
			}
			ds.addDataRow(dr);
		}
		data.setDataSet(ds);
		return data;
	}

	@Test
	public void comRequestGivesUnmatchedRows() {
		IRequest req = new AdapterComposite("APPREQUEST_CHECKDATA").createRequest(appCode, ip);
		assertTrue(req instanceof ComRequest);
		req.setCondition(submitted(LAND, new String[] { "DKBH", "DK001", "ZYDMJ", "1.000" },
				new String[] { "DKBH", "DK009", "ZYDMJ", "1.000" }, new String[] { "DKBH", "DK002", "ZYDMJ", "99" }));
		ComResponse resp = (ComResponse) req.request();
		assertEquals("DataCheckRequest", resp.getOBodyType());
		DataSet unmatched = resp.getComResponse();
		assertEquals(2, unmatched.getDataRowCount());
		assertEquals("DK009", unmatched.getDataRow(0).getDataCol(0).getValue());
		assertEquals("99", unmatched.getDataRow(1).getDataCol(1).getValue());
		assertEquals(LAND, resp.getDataCheckRequest().getSubmittedData().getResInfo().getResId());

		IRequest bad = new AdapterComposite("APPREQUEST_CHECKDATA").createRequest(appCode, ip);
		bad.setCondition(submitted("NOSUCHRES", new String[] { "DKBH", "DK001" }));
		assertEquals("1001", bad.request().getErrorNum());
	}

	static SubmittedFiles files(String resId) {
		exchange.entity.FileCheckRequest.ResInfo info = new exchange.entity.FileCheckRequest.ResInfo();
		info.setResId(resId);
		SubmittedFiles files = new SubmittedFiles();
		files.setResInfo(info);
		files.addFileSet(new FileSet());
		return files;
	}

	@Test
	public void fileComRequest() {
		IRequest req = new AdapterComposite("APPREQUEST_CHECKRESFILEDATA").createRequest(appCode, ip);
		assertTrue(req instanceof FileComRequest);
		req.setCondition(files(FIRM));
		FileComResponse resp = (FileComResponse) req.request();
		assertEquals("FileCheckRequest", resp.getOBodyType());
		assertEquals(FIRM, resp.getFileCheckRequest().getSubmittedFiles().getResInfo().getResId());
		assertEquals("APPREQUEST_CHECKRESFILEDATA", resp.getFileCheckRequest().getAppRequestType());
		assertEquals(1, resp.getFileComResponse().length);

		IRequest bad = new AdapterComposite("APPREQUEST_CHECKRESFILEDATA").createRequest(appCode, ip);
		bad.setCondition(files("NOSUCHRES"));
		FileComResponse err = (FileComResponse) bad.request();
		assertEquals("ErrorMessage", err.getOBodyType());
		assertNull(err.getFileCheckRequest());
	}

	@Test
	public void connectServicesWithCallersXml() {
		ConnectServices cs = new ConnectServices();
		ResResponse res = cs.callAppRequest("<AppRequest><AppId>" + appCode + "</AppId><ConditionObject><ResCode>" + LAND
				+ "</ResCode><Conditions><Condition><Operation>=</Operation><ResIndexName>DKBH</ResIndexName>"
				+ "<RightValue>DK003</RightValue></Condition></Conditions></ConditionObject></AppRequest>", ip);
		assertEquals(1, res.getOBusinessData().getDataSet().getRecordDataCount());
		assertEquals("120.500", value(res, 0, "ZYDMJ"));
		assertNotNull(res.getFileUrl());
		ComResponse com = cs.callCompareRequest("<DataCheckRequest><AppId>" + appCode + "</AppId><SubmittedData><ResInfo><ResId>"
				+ FIRM + "</ResId></ResInfo><DataSet><DataRow><DataCol><ResIndex>QYMC</ResIndex><Value>深圳甲公司</Value></DataCol>"
				+ "</DataRow><DataRow><DataCol><ResIndex>QYMC</ResIndex><Value>深圳丙公司</Value></DataCol></DataRow>"
				+ "</DataSet></SubmittedData></DataCheckRequest>");
		assertEquals(1, com.getComResponse().getDataRowCount());
		assertEquals("深圳丙公司", com.getComResponse().getDataRow(0).getDataCol(0).getValue());
	}

	@Test
	public void transferOperationsOnReturnedFile() throws Exception {
		ResResponse resp = query(condition(LAND));
		assertTrue(resp.isFinishTransfer());
		assertEquals("文件已传到前置机：" + LAND + ".zip", resp.getTransferStep());
		assertEquals(LAND + ".zip", resp.queryFechedFile(resp.getFileUrl()));
		// 删除用复制出来的文件，不动随附的zip
		File copy = new File(server.getServices().getDownloadDir(), "copy-" + System.nanoTime() + ".zip");
		Files.copy(new File(server.getServices().getDownloadDir(), LAND + ".zip").toPath(), copy.toPath());
		String copyUrl = resp.getFilePath() + copy.getName();
		try {
			assertTrue(resp.isFinishTransfer(copyUrl));
			assertTrue(resp.delFechedFile(copyUrl));
			assertFalse(copy.exists());
			assertFalse(resp.isFinishTransfer(copyUrl));
			assertEquals("", resp.queryFechedFile(copyUrl));
			assertEquals("文件尚未传到前置机：" + copy.getName(), resp.getTransferStep(copyUrl));
			assertFalse(resp.delFechedFile(copyUrl));
		} finally {
			copy.delete();
		}
		assertFalse(query(condition(FIRM)).isFinishTransfer());
	}

	@Test
	public void fileCompareResServiceCompareFile() {
		FileCompareResServiceClient client = new FileCompareResServiceClient(ip);
		String xml = "<FileCheckRequest><AppId>" + appCode + "</AppId><SubmittedFiles><ResInfo><ResId>" + LAND
				+ "</ResId></ResInfo></SubmittedFiles></FileCheckRequest>";
		Envelope env = EnvelopeHelper.unMarshalEnvelope(client.getFileCompareResServiceHttpPort().CompareFile(xml));
		assertEquals("FileCheckRequest", env.getBody().getBodyType());
		Envelope err = EnvelopeHelper.unMarshalEnvelope(client.getFileCompareResServiceHttpPort().CompareFile(xml.replace(LAND, "X")));
		assertEquals("ErrorMessage", err.getBody().getBodyType());
	}

	@Test
	public void fileQueryResQueryFile() {
		FileQueryResPortType port = new FileQueryResClient().getFileQueryResHttpPort();
		assertEquals(LAND + ".zip", port.queryFile(LAND + ".zip"));
		assertEquals("", port.queryFile("123"));
	}
}
