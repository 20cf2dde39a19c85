/*
 * Tests EnvelopeHelper's routing. It covers building a partner chain from exchange server nodes,
 * walking, marking and extending that chain, deriving the file-transfer route of MQ nodes back to
 * the sponsor, and choosing resource, organisation and destination catalog codes by request type.
 * Envelopes come from envelope, which sets sponsor node F0 with an MQ address, and most pass
 * through roundTrip so the assertions also hold after marshalling. chain and route render a
 * partner chain and a node route as strings that are easy to compare.
 */
package exchange.helper;

import static org.junit.Assert.*;
import static test.TestLoadXMLTest.sample;

import com.solsalio.mq.base.NodeInfo;

import exchange.common.CheckDataTypeEnum;
import exchange.common.ExchangeNodeTypeEnum;
import exchange.common.ExchangeResponseTypeEnum;
import exchange.common.ExchangeServerNode;
import exchange.entity.FileCheckRequest.FileCheckRequest;
import exchange.entity.FileCheckRequest.SubmittedFiles;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.datacheckrequest.SubmittedData;
import exchange.entity.envelope.Body;
import exchange.entity.envelope.Envelope;
import exchange.entity.envelope.ExchangeSponsor;
import exchange.entity.envelope.Header;
import exchange.entity.envelope.NextPartner;
import exchange.entity.envelope.Node;
import exchange.entity.envelope.PartnerObjType;
import exchange.entity.envelope.Router;
import exchange.entity.exchangemanage.ExchangeManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * 信封路由：合作方链的生成、遍历和文件传输路径，及按请求类型取资源代码、机构代码和目录服务器编码
 */
public class EnvelopeHelperRoutingTest {

	/**
	 * Sets the sponsor's organisation id and MQ host and port, which the file route uses for its
	 * last node. It sets no envelope id or body type.
	 */
	private static Envelope envelope(String requestType, Object body) {
		Node node = new Node();
		node.setNodeCode("F0");
		node.setNodeType("FrontNodeType");
		ExchangeSponsor sponsor = new ExchangeSponsor();
		sponsor.setNode(node);
		sponsor.setRequestType(requestType);
		sponsor.setOrgId("SZ021001");
		sponsor.setMqHost("10.0.0.1");
		sponsor.setMqPort("7676");
		Router router = new Router();
		router.setExchangeSponsor(sponsor);
		Header header = new Header();
		header.setRouter(router);
		Body oBody = new Body();
		oBody.setAnyObject(body);
		Envelope envelope = new Envelope();
		envelope.setHeader(header);
		envelope.setBody(oBody);
		return envelope;
	}

	/**
	 * Every field is built from the id with a distinct prefix, so an assertion shows which field a
	 * partner took: exchange fields, M-prefixed manage fields or C-prefixed catalog fields. For
	 * example, id 01 gives MQ port 7601.
	 */
	private static ExchangeServerNode srvNode(String id, boolean pToP) {
		ExchangeServerNode n = new ExchangeServerNode();
		n.setExchangeServerId(id);
		n.setExchangeServerName("交换" + id);
		n.setExchageServerIp("ip-" + id);
		n.setMqip("mq-" + id);
		n.setMqport("76" + id);
		n.setExchangeManageServerId("M" + id);
		n.setExchangeManageServerName("管理" + id);
		n.setExchageManageWebUrl("http://m/" + id);
		n.setCatalogServerId("C" + id);
		n.setCatalogServerName("目录" + id);
		n.setCatalogWebUrl("http://c/" + id);
		n.setSupportFrontPToP(pToP);
		return n;
	}

	private static Envelope roundTrip(Envelope e) {
		return EnvelopeHelper.unMarshalEnvelope(EnvelopeHelper.MarshalEnvelope(e));
	}

	/**
	 * The nodes are passed in order, and the node type decides which server fields fill each
	 * partner. The envelope is then round-tripped.
	 */
	private static Envelope routed(ExchangeNodeTypeEnum type, ExchangeServerNode... nodes) {
		return roundTrip(EnvelopeHelper.BuildRouterInfoToEnvelope(envelope("APPREQUEST_FETCHRESDATA", null),
				new ArrayList<ExchangeServerNode>(Arrays.asList(nodes)), type));
	}

	private static NextPartner partner(String code, String type) {
		NextPartner p = new NextPartner();
		p.setNode(new Node());
		p.getNode().setNodeCode(code);
		p.getNode().setNodeType(type);
		return p;
	}

	/**
	 * Follows next-partner links from the target until null, writing each node code plus a + for
	 * passed partners, for example "01 02+ 03 04".
	 */
	private static String chain(Envelope e) {
		String s = "";
		for (PartnerObjType p = e.getHeader().getRouter().getPartners().getTarget(); p != null; p = p.getNextPartner())
			s += p.getNode().getNodeCode() + (p.getIsPassed() ? "+" : "") + " ";
		return s.trim();
	}

	/**
	 * Besides rendering each node as name@host:port, checks by identity that the vector is doubly
	 * linked. The first node has no parent, the last has no next node, and every other node links
	 * to its neighbours.
	 */
	private static String route(Vector<NodeInfo> nodes) {
		String s = "";
		for (int i = 0; i < nodes.size(); i++) {
			NodeInfo n = nodes.get(i);
			assertSame(i == 0 ? null : nodes.get(i - 1), n.getParentNode());
			assertSame(i == nodes.size() - 1 ? null : nodes.get(i + 1), n.getNextNode());
			s += n.getNodeName() + "@" + n.getMqHost() + ":" + n.getMqPort() + " ";
		}
		return s.trim();
	}

	@Test
	public void partnerChainIsBuiltWalkedAndExtended() {
		Envelope e = routed(ExchangeNodeTypeEnum.ExchangeTransferNodeType, srvNode("01", true), srvNode("02", true),
				srvNode("03", false), srvNode("04", true));
		assertTrue(EnvelopeHelper.IsIncludeRouterInfo(e));
		// Chain order follows the order of the nodes passed in.
		assertEquals("01 02 03 04", chain(e));
		PartnerObjType t = e.getHeader().getRouter().getPartners().getTarget();
		// A transfer partner takes the exchange server name, its IP as service endpoint, the MQ
		// host and port, and response type FORWARDING_MESSAGE.
		assertEquals("交换01|ExchangeTransferNodeType|ip-01|mq-01|7601|FORWARDING_MESSAGE", t.getNode().getNodeName() + "|"
				+ t.getNode().getNodeType() + "|" + t.getServiceEndpoint() + "|" + t.getMqHost() + "|" + t.getMqPort() + "|" + t.getReponseType());
		// The third partner keeps node 03's false point-to-point flag.
		assertFalse(t.getNextPartner().getNextPartner().getIsSupportFrontPToP());

		assertTrue(EnvelopeHelper.IsOneOfPartners(e, "03"));
		assertFalse(EnvelopeHelper.IsOneOfPartners(e, "05"));
		// Marks only partner 02; the others stay unpassed.
		EnvelopeHelper.SetPartnerIsPassed(e, "02");
		assertEquals("01 02+ 03 04", chain(e));
		assertEquals("03", EnvelopeHelper.GetNextPartnerInEnvelope(e, "02").getNode().getNodeCode());
		// The last partner has no next partner, so the result is null.
		assertNull(EnvelopeHelper.GetNextPartnerInEnvelope(e, "04"));

		// The new partner is appended after the current last partner.
		EnvelopeHelper.AddNewExchangePartnerIntoEnvelope(partner("05", "FrontNodeType"), e);
		assertEquals("05", EnvelopeHelper.GetLastPartnerInEnvelope(e).getNode().getNodeCode());
		assertEquals("01 02+ 03 04 05", chain(e));
	}

	@Test
	public void manageAndCatalogPartnersTakeTheirOwnServerFields() {
		PartnerObjType m = routed(ExchangeNodeTypeEnum.ExchangeManageNodeType, srvNode("01", true)).getHeader().getRouter()
				.getPartners().getTarget();
		// A manage partner takes the M-prefixed code, name and URL and has no MQ host, which the
		// concatenation prints as "null".
		assertEquals("M01|管理01|http://m/01|null", m.getNode().getNodeCode() + "|" + m.getNode().getNodeName() + "|"
				+ m.getServiceEndpoint() + "|" + m.getMqHost());
		Envelope c = routed(ExchangeNodeTypeEnum.CatalogManageNodeType, srvNode("01", true), srvNode("02", true));
		PartnerObjType last = EnvelopeHelper.GetLastPartnerInEnvelope(c);
		assertEquals("C02|目录02|http://c/02|CatalogManageNodeType", last.getNode().getNodeCode() + "|"
				+ last.getNode().getNodeName() + "|" + last.getServiceEndpoint() + "|" + last.getNode().getNodeType());
		// An envelope without partners reports no router info and has no last partner.
		assertFalse(EnvelopeHelper.IsIncludeRouterInfo(envelope("APPREQUEST_FETCHRESDATA", null)));
		assertNull(EnvelopeHelper.GetLastPartnerInEnvelope(envelope("APPREQUEST_FETCHRESDATA", null)));
	}

	@Test
	public void fileTransferRouteRunsBackToTheSponsor() throws Exception {
		// 样例：发起前置N1000100 → 交换sz03 → 前置N1000101，只有一个交换节点，点对点
		Header sample = EnvelopeHelper.unMarshalEnvelope(sample("sBusinessDataEnvelope")).getHeader();
		// The route runs from the far end back to the sponsor: the destination front node first,
		// then the sponsor. The single point-to-point exchange node between them is left out.
		assertEquals("N1000101@172.18.220.101:7676 N1000100@172.18.220.100:7676",
				route(EnvelopeHelper.CreateFileTransferRouter(sample)));

		// 跨域：两个交换节点中有一个不支持点对点时保留全部传输节点，管理节点不参与
		Envelope e = routed(ExchangeNodeTypeEnum.ExchangeTransferNodeType, srvNode("01", false), srvNode("02", true));
		EnvelopeHelper.AddNewExchangePartnerIntoEnvelope(partner("M09", "ExchangeManageNodeType"), e);
		assertEquals("01 02 M09", chain(e));
		// Because node 01 is not point-to-point, both transfer nodes appear in reverse chain order
		// before sponsor F0, whose host and port come from the sponsor fields. The manage partner
		// M09 is skipped.
		assertEquals("02@mq-02:7602 01@mq-01:7601 F0@10.0.0.1:7676", route(EnvelopeHelper.CreateFileTransferRouter(e.getHeader())));
		e.getHeader().getRouter().getPartners().getTarget().setIsSupportFrontPToP(true);
		// Once node 01 also supports point-to-point, only node 02 remains between the far end and
		// the sponsor.
		assertEquals("02@mq-02:7602 F0@10.0.0.1:7676", route(EnvelopeHelper.CreateFileTransferRouter(e.getHeader())));
	}

	@Test
	public void codesAreTakenPerRequestType() throws Exception {
		Envelope app = EnvelopeHelper.unMarshalEnvelope(sample("sAppRequestEnvelope"));
		// In each case below, the expected catalog code equals the first four characters of the
		// organisation id; for example, SZ011202 gives SZ01.
		assertEquals("SZ011202", EnvelopeHelper.GetOrgIdInEnvelope(app));
		assertEquals("SZ01", EnvelopeHelper.GetDestCatalogCodeInEnvelope(app));

		Envelope sub = EnvelopeHelper.unMarshalEnvelope(sample("sQueryResObjEnvelope"));
		// For a subscription, the resource code comes from the query structure's identifier, while
		// the organisation is the sponsor's, changed here to GZ031001.
		sub.getHeader().getRouter().getExchangeSponsor().setRequestType("RES_SUBSCRIPTION");
		sub.getHeader().getRouter().getExchangeSponsor().setOrgId("GZ031001");
		assertEquals("291055103SZ0120091029000175", EnvelopeHelper.GetResCodeInEnvelope(sub));
		assertEquals("GZ031001", EnvelopeHelper.GetOrgIdInEnvelope(sub));

		ExchangeManage manage = new ExchangeManage();
		manage.setResCode("R0001");
		manage.setApplicantOrgId("GD051001");
		Envelope create = roundTrip(envelope("CMD_CREATETABLE", manage));
		// For CMD_CREATETABLE, both the resource code and the applicant organisation come from the
		// ExchangeManage body.
		assertEquals("R0001", EnvelopeHelper.GetResCodeInEnvelope(create));
		assertEquals("GD05", EnvelopeHelper.GetDestCatalogCodeInEnvelope(create));

		DataCheckRequest check = new DataCheckRequest();
		check.setSubmittedData(new SubmittedData());
		check.getSubmittedData().setResInfo(new exchange.entity.datacheckrequest.ResInfo());
		check.getSubmittedData().getResInfo().setResId("001GX02R");
		check.getSubmittedData().getResInfo().setOrgId("GX021001");
		// Data check requests read both codes from the ResInfo of their submitted data, and file
		// check requests do the same below.
		Envelope data = roundTrip(envelope("APPREQUEST_CHECKDATA", check));
		assertEquals("001GX02R|GX021001|GX02", EnvelopeHelper.GetResCodeInEnvelope(data) + "|"
				+ EnvelopeHelper.GetOrgIdInEnvelope(data) + "|" + EnvelopeHelper.GetDestCatalogCodeInEnvelope(data));

		FileCheckRequest files = new FileCheckRequest();
		files.setSubmittedFiles(new SubmittedFiles());
		files.getSubmittedFiles().setResInfo(new exchange.entity.FileCheckRequest.ResInfo());
		files.getSubmittedFiles().getResInfo().setResId("002HB03R");
		files.getSubmittedFiles().getResInfo().setOrgId("HB031001");
		Envelope file = roundTrip(envelope("APPREQUEST_CHECKRESFILEDATA", files));
		assertEquals("002HB03R|HB031001|HB03", EnvelopeHelper.GetResCodeInEnvelope(file) + "|"
				+ EnvelopeHelper.GetOrgIdInEnvelope(file) + "|" + EnvelopeHelper.GetDestCatalogCodeInEnvelope(file));

		// 服务消费和不支持的类型没有代码
		Envelope consume = envelope("APPREQUEST_SERVICECONSUME", null);
		assertNull(EnvelopeHelper.GetResCodeInEnvelope(consume));
		assertNull(EnvelopeHelper.GetOrgIdInEnvelope(consume));
		assertNull(EnvelopeHelper.GetDestCatalogCodeInEnvelope(consume));
		// A document transfer request also has no catalog code.
		assertNull(EnvelopeHelper.GetDestCatalogCodeInEnvelope(envelope("APPREQUEST_DOCUMENTTRANSFER", null)));
	}

	@Test
	public void responseAndCheckTypesDecodeWhatTheyEncode() {
		// Each enum value must survive a round trip through its string and integer encodings.
		for (ExchangeResponseTypeEnum t : ExchangeResponseTypeEnum.values()) {
			assertEquals(t, ExchangeResponseTypeEnum.fromString(ExchangeResponseTypeEnum.toString(t)));
			assertEquals(t, ExchangeResponseTypeEnum.fromInt(ExchangeResponseTypeEnum.toInt(t)));
		}
		for (CheckDataTypeEnum t : CheckDataTypeEnum.values())
			assertEquals(t, CheckDataTypeEnum.fromInt(CheckDataTypeEnum.toInt(t)));
	}

	@Test
	public void routerNoIsTheFirstCatalogCodeInTheId() {
		assertEquals("CO70", EnvelopeHelper.GetRouterNoById("CO70ORG42BIZ00001"));
		// A lowercase id yields an empty string rather than a prefix.
		assertEquals("", EnvelopeHelper.GetRouterNoById("co70org42"));
	}
}
