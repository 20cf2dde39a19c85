/*
 * Round-trips envelopes through EnvelopeHelper's marshal and unmarshal methods with three kinds of
 * body: an application request, a result carrying business data, and an error message. The tests
 * then read fields back with EnvelopeHelper getters. Fixture envelopes come from envelope, which
 * fills a fixed header, and roundTrip, which checks the XML is not null before parsing it again.
 * Further tests parse three sample envelopes loaded by test.TestLoadXMLTest, and run
 * test.testEnvelope.main while inspecting its printed output.
 */
package exchange.entity;

import static org.junit.Assert.*;
import static test.TestLoadXMLTest.sample;

import exchange.adapter.currency.BusinessDataHelper;
import exchange.entity.apprequest.AppRequest;
import exchange.entity.apprequest.Condition;
import exchange.entity.apprequest.ConditionObject;
import exchange.entity.apprequest.Conditions;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.businessdata.DataSet;
import exchange.entity.businessdata.DataStructure;
import exchange.entity.businessdata.DataUnit;
import exchange.entity.businessdata.QueryResObj;
import exchange.entity.businessdata.RecordData;
import exchange.entity.businessdata.UnitData;
import exchange.entity.envelope.Body;
import exchange.entity.envelope.Envelope;
import exchange.entity.envelope.ExchangeSponsor;
import exchange.entity.envelope.Header;
import exchange.entity.envelope.Node;
import exchange.entity.envelope.Router;
import exchange.entity.errormessage.ErrorMessage;
import exchange.entity.resresult.Attachment;
import exchange.entity.resresult.BizBody;
import exchange.entity.resresult.BizDataInfo;
import exchange.entity.resresult.FileList;
import exchange.entity.resresult.ResResult;
import exchange.entity.resresult.ResultInfo;
import exchange.helper.EnvelopeHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * 信封及其业务体经Castor描述类的序列化和反序列化
 */
public class EnvelopeBodyTest {

	/**
	 * Builds only the header parts the getters read: the envelope id, and a sponsor with its node,
	 * request type and app id, wrapped in a router. The body type string and body object are
	 * stored as given.
	 */
	private static Envelope envelope(String bodyType, Object body) {
		Node node = new Node();
		node.setNodeCode("N1000100");
		node.setNodeType("FrontNodeType");
		ExchangeSponsor sponsor = new ExchangeSponsor();
		sponsor.setNode(node);
		sponsor.setRequestType("APPREQUEST_FETCHRESDATA");
		sponsor.setAppId("APP01");
		Router router = new Router();
		router.setExchangeSponsor(sponsor);
		Header header = new Header();
		header.setEnvelpeId("E0001");
		header.setRouter(router);
		Body oBody = new Body();
		oBody.setBodyType(bodyType);
		oBody.setAnyObject(body);
		Envelope envelope = new Envelope();
		envelope.setHeader(header);
		envelope.setBody(oBody);
		return envelope;
	}

	/**
	 * Because the marshalled XML is checked for null first, a failed marshal is reported at this
	 * assertion.
	 */
	private static Envelope roundTrip(Envelope envelope) {
		String xml = EnvelopeHelper.MarshalEnvelope(envelope);
		assertNotNull(xml);
		return EnvelopeHelper.unMarshalEnvelope(xml);
	}

	@Test
	public void appRequestBodyRoundTrip() throws Exception {
		Condition condition = new Condition();
		condition.setOperation(">");
		condition.setResIndexName("AGE");
		condition.setRightValue("30");
		Conditions conditions = new Conditions();
		conditions.addCondition(condition);
		ConditionObject co = new ConditionObject();
		co.setResCode("RES01");
		co.setOrgId("ORG01");
		// The false value is asserted after the round trip, while the sample test below checks a
		// true value, so both values of the flag must survive.
		co.setIsAllSelect(false);
		co.setConditions(conditions);
		AppRequest request = new AppRequest();
		request.setRequestID("R1");
		request.setAppId("APP01");
		request.setConditionObject(co);

		Envelope back = roundTrip(envelope("AppRequest", request));
		assertEquals("E0001", EnvelopeHelper.GetEnvelopeId(back));
		assertEquals("APP01", EnvelopeHelper.GetAppIdInEnvelope(back));
		assertEquals("APPREQUEST_FETCHRESDATA", EnvelopeHelper.GetRequestType(back));
		assertEquals("AppRequest", back.getBody().getBodyType());
		// RES01 is set only on the condition object, so for this request type the resource code
		// must be read from the AppRequest body.
		assertEquals("RES01", EnvelopeHelper.GetResCodeInEnvelope(back));
		AppRequest read = EnvelopeHelper.GetAppRequest(back);
		assertEquals("R1", read.getRequestID());
		assertFalse(read.getConditionObject().getIsAllSelect());
		Condition c = read.getConditionObject().getConditions().getCondition(0);
		assertEquals(">|AGE|30", c.getOperation() + "|" + c.getResIndexName() + "|" + c.getRightValue());
		// Also round-trips the AppRequest on its own through its separate marshal and unmarshal
		// pair.
		assertEquals(read.getRequestID(), EnvelopeHelper.unMarshalAppRequest(EnvelopeHelper.MarshalAppRequest(read)).getRequestID());
	}

	@Test
	public void resResultBodyCarriesBusinessData() throws Exception {
		DataUnit unit = new DataUnit();
		unit.setEnglishName("NAME");
		unit.setDatatype("字符串");
		DataStructure structure = new DataStructure();
		structure.setIdentifier("RES01");
		structure.addDataUnit(unit);
		UnitData ud = new UnitData();
		ud.setUnitEnglishName("NAME");
		ud.setUnitValue("张三");
		RecordData record = new RecordData();
		record.addUnitData(ud);
		DataSet ds = new DataSet();
		ds.addRecordData(record);
		BusinessData bd = new BusinessData();
		bd.setDataStructure(structure);
		bd.setDataSet(ds);
		BizBody bizBody = new BizBody();
		// The business data goes into the BizBody's untyped any-object slot rather than a typed
		// field.
		bizBody.setAnyObject(bd);
		BizDataInfo info = new BizDataInfo();
		info.setIsExist("true");
		FileList files = new FileList();
		files.addFileList("RES01.zip");
		Attachment attachment = new Attachment();
		attachment.setIsExist("true");
		attachment.setFileList(files);
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setBizDataInfo(info);
		resultInfo.setAttachment(attachment);
		ResResult result = new ResResult();
		result.setResultInfo(resultInfo);
		result.setBizBody(bizBody);

		ResResult read = EnvelopeHelper.GetResReslut(roundTrip(envelope("ResResult", result)));
		assertEquals("true", read.getResultInfo().getBizDataInfo().getIsExist());
		assertEquals("RES01.zip", read.getResultInfo().getAttachment().getFileList().getFileList(0));
		// After unmarshalling, the any-object is turned into text and parsed by
		// BusinessDataHelper.transform, so the assertions below check the business data through
		// its XML form.
		BusinessData readBd = BusinessDataHelper.transform(read.getBizBody().getAnyObject().toString());
		assertEquals("RES01", EnvelopeHelper.GetDataStructure(readBd).getIdentifier());
		assertEquals("字符串", readBd.getDataStructure().getDataUnit(0).getDatatype());
		UnitData readUd = readBd.getDataSet().getRecordData(0).getUnitData(0);
		assertEquals("NAME", readUd.getUnitEnglishName());
		assertTrue(readUd.getUnitValue().toString().contains("张三"));
		// A count of 1 shows that the BusinessData marshal and unmarshal pair keeps the single
		// record.
		assertEquals(1, EnvelopeHelper.unMarshalBusinessData(EnvelopeHelper.MarshalBusinessData(readBd)).getDataSet().getRecordDataCount());
	}

	@Test
	public void errorMessageBodyRoundTrip() throws Exception {
		ErrorMessage error = new ErrorMessage();
		error.setErrorNum("404");
		error.setErrorInfo("资源不存在");
		// The error body is read back by its own getter; its number and its Chinese text must both
		// survive the round trip.
		ErrorMessage read = EnvelopeHelper.GetErrorMsgInEnvelope(roundTrip(envelope("ErrorMessage", error)));
		assertEquals("404", read.getErrorNum());
		assertEquals("资源不存在", read.getErrorInfo());
		assertEquals("404", EnvelopeHelper.unMarshalErrorMessage(EnvelopeHelper.MarshalErrorMessage(read)).getErrorNum());
	}

	@Test
	public void samplesReadBack() throws Exception {
		// The sample envelopes are parsed directly, so these assertions pin values fixed in the
		// sample files: the sponsor's MQ port, the organisation, the partner chain, the records
		// and the query structure.
		Envelope app = EnvelopeHelper.unMarshalEnvelope(sample("sAppRequestEnvelope"));
		assertEquals("N10001002910561APPSZ01200910280000011257302621496158000", EnvelopeHelper.GetEnvelopeId(app));
		assertEquals("7676", app.getHeader().getRouter().getExchangeSponsor().getMqPort());
		assertEquals("SZ011202", EnvelopeHelper.GetAppRequest(app).getConditionObject().getOrgId());
		assertTrue(EnvelopeHelper.GetAppRequest(app).getConditionObject().getIsAllSelect());

		Envelope biz = EnvelopeHelper.unMarshalEnvelope(sample("sBusinessDataEnvelope"));
		assertEquals("N1000101", biz.getHeader().getRouter().getPartners().getTarget().getNextPartner().getNode().getNodeCode());
		// In this sample the target partner supports front point-to-point, and its next partner is
		// node N1000101.
		assertTrue(biz.getHeader().getRouter().getPartners().getTarget().getIsSupportFrontPToP());
		ResResult rr = EnvelopeHelper.GetResReslut(biz);
		assertEquals("false", rr.getResultInfo().getAttachment().getIsExist());
		BusinessData bd = BusinessDataHelper.transform(rr.getBizBody().getAnyObject().toString());
		assertEquals(2, bd.getDataSet().getRecordDataCount());
		assertEquals("QZJZYDMJ", bd.getDataStructure().getDataUnit(1).getEnglishName());

		Envelope query = EnvelopeHelper.unMarshalEnvelope(sample("sQueryResObjEnvelope"));
		QueryResObj qro = EnvelopeHelper.GetQueryResObj(query);
		assertEquals("291055103SZ0120091029000175", qro.getDataStructure().getIdentifier());
		assertEquals(2, qro.getDataStructure().getDataUnitCount());
		// The table name is taken from the query expression, not from the data structure
		// identifier.
		assertEquals("T_JLQJ_10_20091030095127", EnvelopeHelper.GetTableNameInQueryExpression(query));
		assertEquals("QZJZYDMJ", qro.getQueryExpression().getFields().getField(1).getFieldEnName());
	}

	@Test
	public void testEnvelopeSplitsSqlPerOrganisation() {
		// System.out is swapped for a buffer while main runs and restored in finally, so later
		// output goes back to the console even if main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			test.testEnvelope.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String text = out.toString();
		// The output is split at the labels E1: and E2:, with E1 expected to come first. If a
		// label is missing, indexOf gives -1 and substring throws.
		String e1 = text.substring(text.indexOf("E1:"), text.indexOf("E2:"));
		String e2 = text.substring(text.indexOf("E2:"));
		// The first envelope must carry only insert SQL and the second only delete SQL.
		assertTrue(e1.contains("<Sql>insert into tex_res_record") && !e1.contains("delete from"));
		assertTrue(e2.contains("<Sql>delete from tex_res_record") && !e2.contains("insert into"));
		// Both envelopes share the same envelope id, node code, app id and request type.
		for (String e : new String[] { e1, e2 }) {
			assertTrue(e.contains("<EnvelpeId>SZ0112596711475421520009018885921321738041059744</EnvelpeId>"));
			assertTrue(e.contains("<NodeCode>SZ01</NodeCode>") && e.contains("<AppId>SZ01</AppId>"));
			assertTrue(e.contains("<RequestType>CMD_CREATETABLE</RequestType>"));
		}
	}
}
