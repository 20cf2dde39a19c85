/*
 * Parses a fixed XML envelope carrying a SUBSCRIPTIONSQLEXEC management command with two SQL
 * statements, splits them into one single-statement set per party, and prints an envelope for
 * each. main unmarshals the string, reads the command id, and for the subscription command gives
 * statement index 1 to the provider and index 0 to the applicant. Each set is then wrapped by
 * updateCreateTableCmdEnvelope, which edits a copy so the parsed envelope is the same for both
 * calls. For CREATECATALOGSQLEXEC the input string is passed on unchanged, and createEnvelope
 * builds a routed envelope entirely in code.
 */
package test;

import exchange.common.ExchangeCmdIdEnum;
import exchange.common.ExchangeNodeTypeEnum;
import exchange.common.ExchangeRequestTypeEnum;
import exchange.common.ExchangeResponseTypeEnum;
import exchange.entity.envelope.Body;
import exchange.entity.envelope.Envelope;
import exchange.entity.envelope.ExchangeSponsor;
import exchange.entity.envelope.Header;
import exchange.entity.envelope.NextPartner;
import exchange.entity.envelope.Node;
import exchange.entity.envelope.Partners;
import exchange.entity.envelope.Router;
import exchange.entity.envelope.Target;
import exchange.entity.exchangemanage.CreateTableObject;
import exchange.entity.exchangemanage.ExchangeManage;
import exchange.entity.exchangemanage.Parameters;
import exchange.helper.EnvelopeHelper;

public class testEnvelope {
	
	public testEnvelope() {
		
	}
	
	public static void main(String[] args){
		// The CreateTableObject holds two Sql elements in a fixed order, a delete first and an
		// insert second; the split methods below select them by that position.
		String strEnvelope ="<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header>"
			+"<EnvelpeId>SZ0112596711475421520009018885921321738041059744</EnvelpeId>"
			+"<Router><ExchangeSponsor><Node><NodeName></NodeName><NodeCode>SZ01</NodeCode>"
            +"<NodeType>CatalogManageNodeType</NodeType></Node><RequestType>CMD_CREATETABLE</RequestType>"
            +"<AppId>SZ01</AppId></ExchangeSponsor><Partners><Target><Node><NodeName></NodeName><NodeCode></NodeCode>"
            +"<NodeType>FrontNodeType</NodeType></Node><ServiceEndpoint></ServiceEndpoint>"
			+"<IsPassed>false</IsPassed></Target></Partners></Router></Header><Body xmlns:ns1=\"http://www.powerrich.com.cn/Envelope\">"
			+"<ExchangeManage xmlns=\"\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ExchangeManage\">"
			+"<CommandId>SUBSCRIPTIONSQLEXEC</CommandId><Launch_Time>Tue Dec 01 20:39:07 CST 2009</Launch_Time>"
			+"<ApplicantOrgId>SZ011202</ApplicantOrgId><ProviderOrgId>SZ011203</ProviderOrgId><Destination>172.18.220.101:8080</Destination>"
			+"<Parameters><CreateTableObject xsi:type=\"CreateTableObject\">"
			+"<Sql>delete from tex_res_record where res_id='291056103SZ0120091127000063' and sub_org_id='SZ011202'</Sql>"
			+"<Sql>insert into tex_res_record(tex_res_id,res_id,sub_org_id,cur_seq) values('ef34ec73-6dbf-41f4-acdb-dc98c6f4a69b', '291056103SZ0120091127000063', 'SZ011202', 0)</Sql></CreateTableObject>"
			+"</Parameters></ExchangeManage></Body></Envelope>";
		
		System.out.println("Subscription Dynamic create table .");
		System.out.println(strEnvelope);
		
		// Both strings stay empty if parsing throws or the command matches neither case, so E1 and
		// E2 then print with nothing after the prefix.
		String sSubProviderEnvelope="";
		String sSubApplicantEnvelope="";
		boolean result=false;
		try {
			Envelope envelopeObj = EnvelopeHelper.unMarshalEnvelope(strEnvelope);		
		    
		    ExchangeManage exManageObj=EnvelopeHelper.GetExchangeManage(envelopeObj); 
		    
		    ExchangeCmdIdEnum exchangeCmdEnum = ExchangeCmdIdEnum.fromString(exManageObj.getCommandId());
			// A null enum value would make this switch throw NullPointerException, which the catch
			// below prints before the final output still runs.
			switch(exchangeCmdEnum){
				case SUBSCRIPTIONSQLEXEC:           //创建订阅授权表
				{
					System.out.println("Subscription Create Table.");
		  			
					String sProviderNodeCode=exManageObj.getProviderOrgId();
					CreateTableObject createTbObj=EnvelopeHelper.GetCreateTableObjFromEnvelope(envelopeObj);
					
		  			   System.out.println("xxxxxxxxxxxxx");
					// Both split methods only read from createTbObj and fill fresh objects, so
					// calling them in either order yields the same two sets.
					CreateTableObject subProviderCreateTbObj=createSubProviderCreateTableObj(createTbObj);
					CreateTableObject subApplicantCreateTbObj=createSubApplicantCreateTableObj(createTbObj);
					
					 System.out.println("yyyyyyyyyyyyy");
					// Each call copies envelopeObj first, so the two resulting strings differ only
					// in the Parameters content.
					sSubProviderEnvelope=updateCreateTableCmdEnvelope(envelopeObj,subProviderCreateTbObj);
					sSubApplicantEnvelope=updateCreateTableCmdEnvelope(envelopeObj,subApplicantCreateTbObj);
					
					break;
				  }
				case CREATECATALOGSQLEXEC:      //创建目录授权表
				{
					System.out.println("Create Catalog Create Table.");                   
				    // The catalog command needs no split, so the applicant side receives the
				    // original XML and E1 stays empty.
				    sSubApplicantEnvelope=strEnvelope;                
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}    
		System.out.println("E1:" + sSubProviderEnvelope);
		System.out.println("E2:" + sSubApplicantEnvelope);
	}
	
	/**
	 * 创建资源提供机构要执行的创建表SQl集合，即第二条SQL
	 * @param allSqlObj 所有的SQL集合
	 * @return 返回供提供单位执行的Sql集合
	 */
	private static CreateTableObject createSubProviderCreateTableObj(CreateTableObject allSqlObj)
	{
		CreateTableObject subProviderCreateTbObj=new CreateTableObject();
		// getSql(1) needs at least two statements; with the sample input the insert statement
		// becomes the only entry, at position 0, so the loop prints one line.
		subProviderCreateTbObj.addSql(0,allSqlObj.getSql(1));//添加第二条记录，即在资源提供机构的SQL记录插入,第一条为申请机构的。
		System.out.println("The Subscription Res Provider Execute Sql is:");//改内容为要在资源提供机构执行的SQL
		
		for(int i=0;i<subProviderCreateTbObj.getSqlCount();i++)
			System.out.println(subProviderCreateTbObj.getSql(i));
		
		return subProviderCreateTbObj;	
	}
	/**
	 * 创建资源申请机构要执行的创建表SQl集合，即第一条SQL
	 * @param allSqlObj 所有的SQL集合
	 * @return 返回供申请单位执行的Sql集合
	 */
	private static CreateTableObject createSubApplicantCreateTableObj(CreateTableObject allSqlObj)
	{
		CreateTableObject subApplicantCreateTbObj=new CreateTableObject();
		// Takes the first statement, the delete in the sample input, as the applicant's single
		// entry.
		subApplicantCreateTbObj.addSql(0,allSqlObj.getSql(0));//添加第一条记录，即在资源申请机构的SQL记录插入
		System.out.println("The Subscription Res Applicant Execute Sql is:");
		for(int i=0;i<subApplicantCreateTbObj.getSqlCount();i++)
			System.out.println(subApplicantCreateTbObj.getSql(i));
		return subApplicantCreateTbObj;
	}
	/**
	 * 更新CreateTable的Envelope里的Sql集合
	 * @param oCreateTableCmdEnvelope 需要被更新SQl集合的Envelope
	 * @param oCreateTbObj 被更新的SQl集合
	 * @return 返回更新后的Envelope字符串
	 * @throws Exception
	 */
	private static String updateCreateTableCmdEnvelope(Envelope oCreateTableCmdEnvelope,CreateTableObject oCreateTbObj) throws Exception
	{
		// Marshalling and then unmarshalling gives a separate Envelope, so the caller's envelope
		// is never changed and the second call in main starts from the same original as the
		// first.
		String sNewEnvelopeStr=EnvelopeHelper.MarshalEnvelope(oCreateTableCmdEnvelope);//拷贝一个相同Envelope，作为修改使用
		// Parsing the marshalled text gives an Envelope with no object shared with the caller's,
		// so the edits below leave the original intact.
		Envelope oNewEnvelope=EnvelopeHelper.unMarshalEnvelope(sNewEnvelopeStr);		
		ExchangeManage exManageObj=EnvelopeHelper.GetExchangeManage(oNewEnvelope);
		// A new Parameters replaces the old one wholesale, dropping every statement except those
		// in oCreateTbObj.
		Parameters newParameters=new Parameters();
		newParameters.setAnyObject(oCreateTbObj);
		exManageObj.setParameters(newParameters);
		// Writing the ExchangeManage back into the body makes the marshalled output carry the
		// changed Parameters.
		oNewEnvelope.getBody().setAnyObject(exManageObj);	
		
		sNewEnvelopeStr=EnvelopeHelper.MarshalEnvelope(oNewEnvelope);	
		return sNewEnvelopeStr;
	}
	
	
	/**
	 * Builds an envelope with a front-type sponsor node and a target followed by a chain of seven
	 * NextPartner nodes, all of transfer type, each with its own port and endpoint text.
	 */
	private static Envelope createEnvelope(){
		Envelope envelope = new Envelope();
		Header header = new Header();
		header.setEnvelpeId("envelopeId");
		
		Router router = new Router();
		ExchangeSponsor exSponsor = new ExchangeSponsor();
		Node sponsorNode = new Node();
		sponsorNode.setNodeCode("sponsorNodeCode");
		sponsorNode.setNodeName("sponsorNodeName");
		sponsorNode.setNodeType(ExchangeNodeTypeEnum.FrontNodeType.toString());
		
		exSponsor.setNode(sponsorNode);
		exSponsor.setAppId("sponsorAppId");
		exSponsor.setPort("sponsorNodePort");
		exSponsor.setRequestType(ExchangeRequestTypeEnum.APPREQUEST_CHECKDATA.toString());
		exSponsor.setServiceEndpoint("sponsor'serviceEndpoint");
		
		Partners partners = new Partners();
		Target target1 = new Target();
		target1.setIsPassed(false);
		Node node  = new Node();
		node.setNodeCode("nodecode0");
		node.setNodeName("nodename0");
		node.setNodeType(ExchangeNodeTypeEnum.ExchangeTransferNodeType.toString());
		target1.setNode(node);
		target1.setPort("node0.port");
		target1.setServiceEndpoint("node0.serviceEndpoint");
		target1.setReponseType(ExchangeResponseTypeEnum.FORWARDING_MESSAGE.toString());
		
		Body body = new Body();
		body.setAnyObject("xxxxxx");
		
		// This initial instance is replaced at i == 1 before it is ever used as a link.
		NextPartner beforePartner = new NextPartner();
		for(int i = 1 ; i < 8 ; i++){
			NextPartner nextPtn = new NextPartner();
			nextPtn.setIsPassed(false);
			node = new Node();
			node.setNodeCode("nodecode"+i);
			node.setNodeName("nodename"+i);
			node.setNodeType(ExchangeNodeTypeEnum.ExchangeTransferNodeType.toString());
			nextPtn.setNode(node);
			nextPtn.setPort("node"+i+".port");
			nextPtn.setServiceEndpoint("node"+i+".serviceEndpoint");
			nextPtn.setReponseType(ExchangeResponseTypeEnum.FORWARDING_MESSAGE.toString());
			// Trace: i = 1 hangs node1 off target1 and makes it the tail; i = 2 to 6 append and
			// advance the tail; i = 7 appends node7 and ends it with null, giving target, node1,
			// …, node7.
			if(i==1){
				target1.setNextPartner(nextPtn);
				beforePartner = target1.getNextPartner();
			}else{
				beforePartner.setNextPartner(nextPtn);
				if(i==7)
					nextPtn.setNextPartner(null);
				else
					beforePartner = nextPtn;
			}
		}			
		// Only the head target is stored; the rest of the route is reached through the NextPartner
		// links.
		partners.setTarget(target1);
		
		router.setExchangeSponsor(exSponsor);
		router.setPartners(partners);
		
		header.setRouter(router);
		
		envelope.setBody(body);
		envelope.setHeader(header);
		
		return envelope;
	}
}
