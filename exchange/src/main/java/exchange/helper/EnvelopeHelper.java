/*
 * Converts between Castor-bound exchange entities and their XML text, and reads or builds routing
 * data on an Envelope. The body readers take the envelope body's any-object as XML text through
 * getEnvelopeBody and unmarshal it into the entity that matches the request type. GetRequestType
 * reads that type from the header's router sponsor, and the code lookups switch on it to choose
 * which entity and field to read. The routing methods walk or build the singly linked partner
 * chain that starts at Partners.getTarget() and continues through getNextPartner().
 * CreateFileTransferRouter turns that chain plus the sponsor into a doubly linked list of
 * NodeInfo. Every method is static and the class keeps no state.
 */
package exchange.helper;

import com.solsalio.mq.base.NodeInfo;

import exchange.common.ExchangeNodeTypeEnum;
import exchange.common.ExchangeRequestTypeEnum;
import exchange.common.ExchangeResponseTypeEnum;
import exchange.common.ExchangeServerNode;
import exchange.entity.FileCheckRequest.FileCheckRequest;
import exchange.entity.apprequest.AppRequest;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.businessdata.DataStructure;
import exchange.entity.businessdata.QueryExpression;
import exchange.entity.businessdata.QueryResObj;
import exchange.entity.cataloginfoset.CatalogInfoSet;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.envelope.Envelope;
import exchange.entity.envelope.ExchangeSponsor;
import exchange.entity.envelope.Header;
import exchange.entity.envelope.NextPartner;
import exchange.entity.envelope.Node;
import exchange.entity.envelope.PartnerObjType;
import exchange.entity.envelope.Partners;
import exchange.entity.envelope.Router;
import exchange.entity.envelope.Target;
import exchange.entity.errormessage.ErrorMessage;
import exchange.entity.exchangemanage.CreateTableObject;
import exchange.entity.exchangemanage.ExchangeManage;
import exchange.entity.paramsset.ParamsSet;
import exchange.entity.resresult.ResResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/*
 *类的用途：提供从envelope中获取entity对象、编列化和反编列化xml信息对象
 */
public class EnvelopeHelper {

	/**
	 * 根据请求类型取得资源代码或机构代码，并得到对应的目录服务器编码
	 * 
	 * @param oEnvelope
	 * @return 目录服务器编码，不支持的请求类型返回null
	 */
	public static String GetDestCatalogCodeInEnvelope(Envelope oEnvelope)
			throws Exception {
		System.out.println(oEnvelope);
		String reqType = "";
		String catalogSrvCode = null;

		String sCode = null;
		try {

			// Throws with a message naming the first missing header link when the envelope has no
			// request type; the catch below prints it and rethrows it wrapped in a new Exception.
			reqType = GetRequestType(oEnvelope);

			ExchangeRequestTypeEnum requestTypeEnum = ExchangeRequestTypeEnum
					.fromString(reqType);

			// Resource-oriented request types resolve through the resource code and table creation
			// resolves through the org id. Every other type returns null at once, without a
			// lookup. APPREQUEST_SERVICECONSUME reaches GetResCodeInEnvelope, which returns null
			// for it, so that type also ends with a null result.
			switch (requestTypeEnum) {

			case APPREQUEST_FETCHRESDATA:
			case APPREQUEST_CHECKDATA:
			case APPREQUEST_SERVICECONSUME:
			case RES_SUBSCRIPTION:
			case APPREQUEST_FETCHRESFILEDATA:
			case APPREQUEST_CHECKRESFILEDATA:
			case APPREQUEST_FETCHRESBIZDATA:
			case APPREQUEST_CHECKRESBIZDATA:
				sCode = EnvelopeHelper.GetResCodeInEnvelope(oEnvelope);
				break;
			case CMD_CREATETABLE:
				sCode = EnvelopeHelper.GetOrgIdInEnvelope(oEnvelope);
				break;
			default:
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		// A null or empty code leaves catalogSrvCode null. Otherwise the first group of two
		// capitals followed by two digits becomes the server code, and a code without such a group
		// yields the empty string rather than null.
		if (sCode == null || "".equals(sCode)) {

		} else
			// 获取CO2对应的目录服务器编码 机构代码或资源代码
			catalogSrvCode = GetRouterNoById(sCode);
		return catalogSrvCode;

	}

	/**
	 * 从Envelope对象中获得资源代码
	 */
	public static String GetResCodeInEnvelope(Envelope oEnvelope) {
		String resCode = null;
		try {
			// Every failure inside, including a missing header link or body, is printed and turns
			// into a null result rather than an exception.
			String reqType = GetRequestType(oEnvelope);
			ExchangeRequestTypeEnum requestTypeEnum = ExchangeRequestTypeEnum
					.fromString(reqType);

			// Each branch unmarshals the body as the entity that carries the resource code for
			// that type. Fetch requests use the AppRequest condition, data checks the submitted
			// data's resource info, subscriptions the data structure identifier, table creation
			// the ExchangeManage record, and resource-file or business-data checks the submitted
			// files' resource info.
			switch (requestTypeEnum) {

			case APPREQUEST_FETCHRESDATA:
			case APPREQUEST_FETCHRESFILEDATA:
			case APPREQUEST_FETCHRESBIZDATA:
				AppRequest oAppRequest = GetAppRequest(oEnvelope);
				// A body that fails to unmarshal gives null here and leaves resCode null. A parsed
				// request whose nested condition is missing throws NullPointerException, which the
				// outer catch turns into a null result.
				if (null != oAppRequest && !oAppRequest.equals(""))
					resCode = oAppRequest.getConditionObject().getResCode();
				return resCode;
			case APPREQUEST_CHECKDATA:
				DataCheckRequest oDataCheckReq = GetDataCheckRequest(oEnvelope);
				if (null != oDataCheckReq && !oDataCheckReq.equals(""))
					resCode = oDataCheckReq.getSubmittedData().getResInfo()
							.getResId();
				return resCode;
			// Service consumption reads no resource code and falls through to the null return
			// after the switch.
			case APPREQUEST_SERVICECONSUME:
				break;
			case RES_SUBSCRIPTION:
				QueryResObj oQueryResObj = GetQueryResObj(oEnvelope);
				if (null != oQueryResObj && !oQueryResObj.equals(""))
					resCode = oQueryResObj.getDataStructure().getIdentifier();
				return resCode;
			case CMD_CREATETABLE:
				ExchangeManage oExchangeManage = EnvelopeHelper
						.GetExchangeManage(oEnvelope);
				if (null != oExchangeManage && !oExchangeManage.equals(""))
					resCode = oExchangeManage.getResCode();
				return resCode;
			case APPREQUEST_CHECKRESFILEDATA:
			case APPREQUEST_CHECKRESBIZDATA:
				FileCheckRequest oFileCheckReq = EnvelopeHelper
						.GetFileCheckRequest(oEnvelope);
				if (null != oFileCheckReq && !oFileCheckReq.equals(""))
					resCode = oFileCheckReq.getSubmittedFiles().getResInfo()
							.getResId();
				return resCode;
			default:
				break;

			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 从Envelope对象中获得机构代码ORGID
	 * 
	 * @param oEnvelope
	 * @return
	 */
	public static String GetOrgIdInEnvelope(Envelope oEnvelope) {
		String orgId = null;
		try {
			// Same dispatch as GetResCodeInEnvelope, but it reads the org id; errors are printed
			// and end in a null result.
			String reqType = GetRequestType(oEnvelope);
			ExchangeRequestTypeEnum requestTypeEnum = ExchangeRequestTypeEnum
					.fromString(reqType);
			AppRequest appReq;
			DataCheckRequest dataCheckReq;
			FileCheckRequest fileCheckReq;
			ExchangeManage oExManage;
			switch (requestTypeEnum) {
			case APPREQUEST_FETCHRESDATA:
			case APPREQUEST_FETCHRESFILEDATA:
			case APPREQUEST_FETCHRESBIZDATA:
				appReq = GetAppRequest(oEnvelope);
				if (null != appReq && !appReq.equals(""))
					orgId = appReq.getConditionObject().getOrgId();
				return orgId;
			case APPREQUEST_CHECKDATA:
				dataCheckReq = GetDataCheckRequest(oEnvelope);
				if (null != dataCheckReq && !dataCheckReq.equals(""))
					orgId = dataCheckReq.getSubmittedData().getResInfo()
							.getOrgId();
				return orgId;
			// These two types break out to the null return. APPREQUEST_CHECKRESBIZDATA is read for
			// a resource code in GetResCodeInEnvelope, but it yields no org id here.
			case APPREQUEST_SERVICECONSUME:
			case APPREQUEST_CHECKRESBIZDATA:
				break;
			case RES_SUBSCRIPTION:
				// Subscriptions take the org id from the header's exchange sponsor, so no body is
				// parsed for this type.
				orgId = oEnvelope.getHeader().getRouter().getExchangeSponsor()
						.getOrgId();
				return orgId;
			case CMD_CREATETABLE:
				oExManage = EnvelopeHelper.GetExchangeManage(oEnvelope);
				if (null != oExManage && !oExManage.equals(""))
					orgId = oExManage.getApplicantOrgId();
				return orgId;
			case APPREQUEST_CHECKRESFILEDATA:
				fileCheckReq = EnvelopeHelper.GetFileCheckRequest(oEnvelope);
				if (null != fileCheckReq && !fileCheckReq.equals(""))
					orgId = fileCheckReq.getSubmittedFiles().getResInfo()
							.getOrgId();
				return orgId;
			default:
				break;

			}
			return null;
		} catch (Exception e) {
			// orgId is always null here: every branch that assigns it returns at once.
			e.printStackTrace();
		}

		return orgId;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从抽象信息实体对象中获取错误消息对象</li>
	 * </ul>
	 * 
	 * @param oEnvelope
	 *            抽象信息实体对象
	 * @return 错误消息对象，反序列化失败时返回null
	 * @throws Exception
	 */
	public static ErrorMessage GetErrorMsgInEnvelope(Envelope oEnvelope)
			throws Exception {
		ErrorMessage oErrorMsg = null;

		// A missing body or body object is reported as an exception, while XML that does not parse
		// yields null from unMarshalErrorMessage.
		String sBody = EnvelopeHelper.getEnvelopeBody(oEnvelope);
		if (sBody == null) {
			throw new Exception("Body is null.");
		}

		// 将INFO-BODY信息反编列成ErrorMessage对象
		oErrorMsg = EnvelopeHelper.unMarshalErrorMessage(sBody);

		return oErrorMsg;
	}

	/**
	 * 从envelope中获取AppId
	 * 
	 * @return AppId
	 */
	public static String GetAppIdInEnvelope(Envelope oEnvelope) {
		// Any missing link from the header down to the sponsor throws NullPointerException; unlike
		// GetRequestType, there are no explicit checks with messages.
		return oEnvelope.getHeader().getRouter()
				.getExchangeSponsor().getAppId();
	}

	/**
	 * 从Envelope的Header中获取EnvelopeID
	 * 
	 * @param oEnvelope
	 * @return
	 */
	public static String GetEnvelopeId(Envelope oEnvelope) {
		return oEnvelope.getHeader().getEnvelpeId();

	}

	public static String GetTableNameInQueryExpression(Envelope oEnvelope) {
		// Any failure is printed and the empty string is returned, including a missing body or a
		// QueryResObj that cannot be read. A present table whose English name is null returns
		// null.
		String sTbName = "";
		QueryExpression oQE;
		try {
			// GetQueryExpression(Envelope) swallows body errors and then throws for the null
			// QueryResObj, so those errors still reach the catch below.
			oQE = GetQueryExpression(oEnvelope);
			sTbName = oQE.getTable().getTableEnName();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sTbName;

	}

	public static String GetTableNameInQueryExpression(
			QueryExpression oQueryExpression) {
		String sTbName = "";
		try {
			// A null argument or a missing table throws NullPointerException, which is printed and
			// gives the empty string.
			sTbName = oQueryExpression.getTable().getTableEnName();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sTbName;

	}

	public static DataStructure GetDataStructure(QueryResObj oQueryResObj)
			throws Exception {
		DataStructure oDataStructure = null;
		// A null argument is an error, but a present object without a data structure returns null.
		if (oQueryResObj != null) {
			oDataStructure = oQueryResObj.getDataStructure();

			return oDataStructure;
		} else {
			throw new Exception(
					"Error.When read DataStructure in QueryResObj.");
		}

	}

	public static DataStructure GetDataStructure(BusinessData oBusinessData)
			throws Exception {
		DataStructure oDataStructure = null;
		// Mirrors the QueryResObj overload: a null argument throws, and a missing data structure
		// returns null.
		if (oBusinessData != null) {
			oDataStructure = oBusinessData.getDataStructure();

			return oDataStructure;
		} else {
			throw new Exception("Error.When read DataStructure in BusinessData.");
		}

	}

	public static QueryExpression GetQueryExpression(Envelope envelope)
			throws Exception {
		QueryResObj oQueryRes = null;
		try {
			// Errors reading the body are printed and leave oQueryRes null. The overload below
			// reports that null as an exception, so callers still see a failure.
			oQueryRes = GetQueryResObj(envelope);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return EnvelopeHelper.GetQueryExpression(oQueryRes);
	}

	public static QueryExpression GetQueryExpression(QueryResObj oQueryResObj)
			throws Exception {
		QueryExpression oQueryExpression = null;
		if (oQueryResObj != null) {
			oQueryExpression = oQueryResObj.getQueryExpression();

			return oQueryExpression;
		} else {
			throw new Exception(
					"Error.When read QueryExpression in QueryResObj.");
		}

	}

	/*
	 * 方法说明：从envelope中获取requestType
	 * 
	 * @return requestType
	 */

	public static String GetRequestType(Envelope envelope) throws Exception {
		// Each level is checked in order from the envelope down, so the message names the first
		// missing link. For example, an envelope whose router has no sponsor fails with the
		// ExchangeSponsor message, even if a request type would have been present.
		if (envelope == null) {
			throw new Exception("Envelope is null.");
		} else if (envelope.getHeader() == null) {
			throw new Exception("Envelope-Header is null.");
		} else if (envelope.getHeader().getRouter() == null) {
			throw new Exception("Envelope-Header-Router is null.");
		} else if (envelope.getHeader().getRouter().getExchangeSponsor()
				== null) {
			throw new Exception(
					"Envelope-Header-Router-ExchangeSponsor is null.");
		} else if (envelope.getHeader().getRouter().getExchangeSponsor()
				.getRequestType() == null) {
			throw new Exception(
					"Envelope-Header-Router-ExchangeSponsor-RequestType is null.");
		} else {
			return envelope.getHeader().getRouter().getExchangeSponsor()
					.getRequestType();
		}
	}

	public static String GetRequestType(Header oHeader) throws Exception {
		// Same checks as the Envelope overload, starting one level lower at the header.
		if (oHeader == null) {
			throw new Exception("Header is null.");
		} else if (oHeader.getRouter() == null) {
			throw new Exception("Envelope-Header-Router is null.");
		} else if (oHeader.getRouter().getExchangeSponsor() == null) {
			throw new Exception(
					"Envelope-Header-Router-ExchangeSponsor is null.");
		} else if (oHeader.getRouter().getExchangeSponsor().getRequestType()
				== null) {
			throw new Exception(
					"Envelope-Header-Router-ExchangeSponsor-RequestType is null.");
		} else {
			return oHeader.getRouter().getExchangeSponsor().getRequestType();
		}
	}

	private static String getEnvelopeBody(Envelope envelope) {
		// The body's any-object is turned into text with toString, and that text is what the
		// unMarshal methods parse. Null means there is no body or no object in it, and the public
		// readers turn that into a "Body is null." exception. A null envelope throws
		// NullPointerException.
		if (envelope.getBody() == null) {
			return null;
		} else if (envelope.getBody().getAnyObject() == null) {
			return null;
		} else {
			return envelope.getBody().getAnyObject().toString();
		}
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从抽象信息实体对象中获取信息请求对象</li>
	 * </ul>
	 * 
	 * @param envelope
	 *            抽象信息实体对象
	 * @return 信息请求对象，反序列化失败时返回null
	 * @throws Exception
	 */
	public static AppRequest GetAppRequest(Envelope envelope) throws Exception {
		String sBody = EnvelopeHelper.getEnvelopeBody(envelope);

		// Only an absent body throws; text that does not parse as an AppRequest gives null from
		// unMarshalAppRequest.
		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			return unMarshalAppRequest(sBody);
		}
	}

	/**
	 * 
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从抽象信息实体对象中获取资源文件比对请求对象</li>
	 * </ul>
	 * 
	 * @param envelope
	 *            抽象信息实体对象
	 * @return 文件比对请求对象，反序列化失败时返回null
	 * @throws Exception
	 */
	public static FileCheckRequest GetFileCheckRequest(Envelope envelope)
			throws Exception {
		// Same contract as GetAppRequest, parsing the body as a FileCheckRequest.
		String sBody = EnvelopeHelper.getEnvelopeBody(envelope);

		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			return unMarshalFileCheckRequest(sBody);
		}
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从XML信息实体中获取文件比对请求实体</li>
	 * </ul>
	 * 
	 * @param sBody
	 *            XML信息实体
	 * @return 文件比对请求对象
	 */
	public static FileCheckRequest unMarshalFileCheckRequest(String sBody) {

		// This default instance is replaced by the unmarshal result; either caught exception
		// returns null instead, so it is never returned.
		FileCheckRequest oFileCheckRequest = new FileCheckRequest();

		// A null sBody throws NullPointerException from the StringReader constructor, before the
		// try is entered.
		Reader oReader = new StringReader(sBody);
		try {
			// 将字符串sBody转化为FileCheckRequest对象
			oFileCheckRequest = FileCheckRequest.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化业务系统文件比对请求对象FileCheckRequest出现MarshalException异常：unMarshalFileCheckRequest方法");
			e.printStackTrace();
			// Returning from a catch still runs the finally block, so the reader is closed once it
			// has been created.
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统文件比对请求对象FileCheckRequest出现ValidationException异常：unMarshalFileCheckRequest方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oFileCheckRequest;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从抽象信息实体对象中获取数据比对请求对象</li>
	 * </ul>
	 * 
	 * @param envelope
	 *            抽象信息实体对象
	 * @return 数据比对请求对象，反序列化失败时返回null
	 * @throws Exception
	 */
	public static DataCheckRequest GetDataCheckRequest(Envelope envelope)
			throws Exception {
		// Same contract as GetAppRequest, parsing the body as a DataCheckRequest.
		String sBody = EnvelopeHelper.getEnvelopeBody(envelope);

		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			return unMarshalDataCheckRequest(sBody);
		}
	}

	/**
	 * 从envelope中获取交换管理对象
	 * 
	 * @param envelope
	 * @return
	 * @throws Exception
	 */
	public static ExchangeManage GetExchangeManage(Envelope envelope)
			throws Exception {
		// A null result here, from unparsable XML, makes GetCreateTableObjFromEnvelope throw
		// NullPointerException when it reads the parameters.
		String sBody = EnvelopeHelper.getEnvelopeBody(envelope);
		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			return unMarshalExchangeManageObj(sBody);
		}

	}

	public static CreateTableObject GetCreateTableObjFromEnvelope(
			Envelope envelope) throws Exception {
		ExchangeManage exManageObj = GetExchangeManage(envelope);
		// The parameters' any-object must already be a CreateTableObject. Any other type throws
		// ClassCastException, and missing parameters throw NullPointerException.
		return (CreateTableObject) exManageObj
				.getParameters().getAnyObject();
	}

	public static QueryResObj GetQueryResObj(Envelope envelope)
			throws Exception {
		String sBody = EnvelopeHelper.getEnvelopeBody(envelope);

		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			// Unlike the other readers, unMarshalQueryResObj starts from null rather than a
			// default instance, but parse failures still return null.
			return unMarshalQueryResObj(sBody);
		}
	}

	public static ResResult GetResReslut(Envelope oEnvelope) throws Exception {
		String sBody = EnvelopeHelper.getEnvelopeBody(oEnvelope);

		if (sBody == null) {
			throw new Exception("Body is null.");
		} else {
			// A MarshalException returns null, but a ValidationException returns this fresh, empty
			// ResResult instead.
			ResResult oResResult = new ResResult();
			Reader oReader = new StringReader(sBody);

			try {
				oResResult = ResResult.unmarshal(oReader);
			} catch (MarshalException e) {
				System.out
						.println("undoResResult对象ResResult出错：unMarshalResResult");
				e.printStackTrace();
				return null;
			} catch (ValidationException e) {
				System.out
						.println("undo序列化ResResult对象ResResult出错：unMarshalResResults");
				e.printStackTrace();
				return oResResult;
			} finally {
				// The method's throws clause covers the IOException that Reader.close declares, so
				// no inner try is needed here, unlike the unMarshal helpers.
				oReader.close();
				oReader = null;
			}

			return oResResult;

		}
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从XML信息实体中获取数据比对请求实体</li>
	 * </ul>
	 * 
	 * @param sInfoBody
	 *            XML信息实体
	 * @return 数据比对请求对象
	 */
	public static DataCheckRequest unMarshalDataCheckRequest(String sInfoBody) {

		DataCheckRequest oDataCheckRequest = new DataCheckRequest();

		// A null sInfoBody throws NullPointerException here, outside the try, so the catch blocks
		// below do not see it.
		Reader oReader = new StringReader(sInfoBody);
		try {
			// 将字符串sInfoBody转化为DataCheckRequest对象
			oDataCheckRequest = DataCheckRequest.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化业务系统数据比对请求对象DataCheckRequest出现MarshalException异常：unMarshalDataCheckRequest方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统数据比对请求对象DataCheckRequest出现ValidationException异常：unMarshalDataCheckRequest方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		// Reached only when unmarshal succeeds, since both catch blocks return null first.
		return oDataCheckRequest;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从XML信息实体中获取信息请求实体</li>
	 * </ul>
	 * 
	 * @param sInfoBody
	 *            XML信息实体
	 * @return 信息请求实体对象
	 */
	public static AppRequest unMarshalAppRequest(String sInfoBody) {
		AppRequest oAppRequest = new AppRequest();

		// GetResCodeInEnvelope and GetOrgIdInEnvelope treat a null result from this method as "no
		// code" and return null.
		Reader oReader = new StringReader(sInfoBody);
		try {
			// 将字符串sInfoBody转化为AppRequest对象
			oAppRequest = AppRequest.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化业务系统请求对象AppRequest出现MarshalException异常：unMarshalAppRequest方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统请求对象AppRequest出现ValidationException异常：unMarshalAppRequest方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oAppRequest;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>从XML信息实体中获取错误消息实体</li>
	 * </ul>
	 * 
	 * @param sInfoBody
	 *            XML信息实体
	 * @return 错误消息实体对象
	 */
	public static ErrorMessage unMarshalErrorMessage(String sInfoBody) {

		// Parse failures return null, which GetErrorMsgInEnvelope passes straight on to its
		// caller.
		ErrorMessage oErrorMessage = new ErrorMessage();

		Reader oReader = new StringReader(sInfoBody);
		try {
			// 将字符串sInfoBody转化为ErrorMessage对象
			oErrorMessage = ErrorMessage.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化业务系统请求对象ErrorMessage出现MarshalException异常：unMarshalErrorMessage方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统请求对象ErrorMessage出现ValidationException异常：unMarshalErrorMessage方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oErrorMessage;
	}

	/**
	 * Parses a standalone ParamsSet string rather than an envelope body; MarshalParamsSet produces
	 * the matching text.
	 */
	public static ParamsSet unMarshalParamsSet(String sParamsSet) {
		ParamsSet oParams = new ParamsSet();
		Reader oReader = new StringReader(sParamsSet);
		try {
			oParams = ParamsSet.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化参数对象ParamsSet出现MarshalException异常：unMarshalParamsSet方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化参数对象ParamsSet出现ValidationException异常：unMarshalParamsSet方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}
		return oParams;

	}

	public static String MarshalParamsSet(ParamsSet oParams) {
		String sParams = null;
		// The StringWriter collects the XML in memory, and toString reads it back once marshal has
		// finished.
		Writer oWriter = new StringWriter();
		try {
			// A null oParams throws NullPointerException here, which is not caught; only Castor's
			// marshal and validation failures become null.
			oParams.marshal(oWriter);
			sParams = oWriter.toString();
		} catch (MarshalException e) {
			System.out.println("序列化ParamsSet对象出错：MarshalParamsSet方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化ParamsSet对象出错：MarshalParamsSet方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}
		// Reached only on success, since both catch blocks return before this point.
		System.out.println("序列化ParamsSet完成");
		return sParams;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * MarshalCatalogInfoSet 序列化CatalogInfoSet对象
	 * </ul>
	 * 
	 * @param cataInfoSet
	 *            CatalogInfoSet 对象
	 * @return sCataInfoSet 对象字符串
	 */
	public static String MarshalCatalogInfoSet(CatalogInfoSet cataInfoSet) {
		String sCataInfoSet = null;
		Writer oWriter = new StringWriter();
		try {
			// A null cataInfoSet throws NullPointerException, which is not caught by the two catch
			// blocks below.
			cataInfoSet.marshal(oWriter);
			sCataInfoSet = oWriter.toString();

		} catch (MarshalException e) {
			System.out.println("序列化CatalogInfoSet对象出错：MarshalCatalogInfoSet方法");
			e.printStackTrace();
			return null;

		} catch (ValidationException e) {
			System.out.println("序列化CatalogInfoSet对象出错：MarshalCatalogInfoSet方法");
			e.printStackTrace();
			return null;
		} finally {

			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;

		}

		System.out.println("序列化CatalogInfoSet完成");
		return sCataInfoSet;
	}

	/**
	 * <ul>
	 * <li>【功能说明】</li>
	 * <li>反序列化CatalogInfoSet信息对象</li>
	 * </ul>
	 * 
	 * @param sCataInfoSet
	 *            资源信息集合对象字符串
	 * @return CatalogInfoSet 信息集合对象
	 */
	public static CatalogInfoSet unMarshalCatalogInfoSetObj(String sCataInfoSet) {

		CatalogInfoSet oCatalogInfoSet = new CatalogInfoSet();
		// A null sCataInfoSet throws NullPointerException from the StringReader constructor before
		// the try.
		Reader oReader = new StringReader(sCataInfoSet);

		try {
			oCatalogInfoSet = CatalogInfoSet.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化CatalogInfoSet出现MarshalException异常：unMarshalCatalogInfoSetObj方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化CatalogInfoSet出现ValidationException异常：unMarshalCatalogInfoSetObj方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;

		}
		return oCatalogInfoSet;
	}

	/**
	 * 反序列化ExchangeManage对象
	 * 
	 * @param sInfoBody
	 * @return
	 */
	public static ExchangeManage unMarshalExchangeManageObj(String sInfoBody) {
		ExchangeManage oExManageObj = new ExchangeManage();

		Reader oReader = new StringReader(sInfoBody);
		try {
			// GetExchangeManage passes a null result on to its callers; GetOrgIdInEnvelope then
			// returns a null org id for table creation.
			oExManageObj = ExchangeManage.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化交换管理对象ExchangeManage出现MarshalException异常：unMarshalExchangeManageObj方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统请求对象ExchangeManage出现ValidationException异常：unMarshalAppRequest方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oExManageObj;
	}

	public static QueryResObj unMarshalQueryResObj(String sInfoBody) {
		// Starts as null instead of a default instance, but either failure still returns null, so
		// callers see the same contract as the other readers.
		QueryResObj oQueryResObj = null;

		Reader oReader = new StringReader(sInfoBody);
		try {
			oQueryResObj = QueryResObj.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化业务系统请求对象QueryResObj出现MarshalException异常：unMarshalQueryResObj方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化业务系统请求对象QueryResObj出现ValidationException异常：unMarshalQueryResObj方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oQueryResObj;
	}

	/**
	 * unMarshalHeader 反序列化Header对象
	 * 
	 * @return oHeader Header对象
	 */
	public static Header unMarshalHeader(String sHeader) {

		Header oHeader = new Header();

		// Parses a Header on its own, so the header-only GetRequestType overload can be used on
		// the result.
		Reader oReader = new StringReader(sHeader);

		try {
			oHeader = Header.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out
					.println("反序列化对象Header出现MarshalException异常：unMarshalHeader方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out
					.println("反序列化对象Header出现ValidationException异常：unMarshalHeader方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}
		return oHeader;
	}

	/**
	 * MarshalEnvelope 序列化Envelope对象
	 * 
	 * @return sEnvelope Envelope的XML
	 */
	public static String MarshalEnvelope(Envelope oEnvelope) {
		String sEnvelope = null;
		Writer oWriter = new StringWriter();
		try {
			oEnvelope.marshal(oWriter);
			sEnvelope = oWriter.toString();
			// Every newline becomes a space, so the XML comes back on a single line. Carriage
			// returns are left in place, so text with CR-LF line ends keeps its CR characters.
			sEnvelope = sEnvelope.replace('\n', ' ');
		} catch (MarshalException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}
		// Only successful marshals print this and return text; both failure paths return null
		// before it.
		System.out.println("序列化Envelope完成");
		return sEnvelope;
	}

	/**
	 * MarshalQueryExpression 序列化QueryExpression对象 将QueryExpression对象转为XML
	 * 
	 * @return sQueryExpression QueryExpression的XML / null
	 */
	public static String MarshalQueryExpression(QueryExpression oQueryExpression) {
		String sQueryExpression = null;
		Writer oWriter = new StringWriter();
		try {
			// A null oQueryExpression throws NullPointerException, which is not caught; unlike
			// most marshal helpers here, no completion message is printed on success.
			oQueryExpression.marshal(oWriter);
			sQueryExpression = oWriter.toString();

		} catch (MarshalException e) {
			System.out.println("序列化QueryExpression对象出错：MarshalQueryExpression方法");
			e.printStackTrace();
			return null;

		} catch (ValidationException e) {
			System.out.println("序列化QueryExpression对象出错：MarshalQueryExpression方法");
			e.printStackTrace();
			return null;
		} finally {

			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;

		}

		return sQueryExpression;
	}

	/**
	 * 序列BusinessData类型对象为xml文件
	 * 
	 * @param oBusinessData
	 * @param xmlFileFullName
	 * @return
	 * @throws Exception
	 */
	public static boolean MarshalBusinessData2XmlFile(
			BusinessData oBusinessData, String xmlFileFullName)
			throws Exception {
		boolean result = false;

		Writer oWriter = null;
		FileOutputStream fileOutStream = null;

		try {

			// FileOutputStream truncates an existing file of that name, or throws if the path
			// cannot be opened for writing.
			fileOutStream = new FileOutputStream(xmlFileFullName);
			// The output is encoded as UTF-8 whatever the platform default charset is.
			oWriter = new OutputStreamWriter(fileOutStream, "UTF-8");
			// A null oBusinessData leaves an empty file behind and still returns true.
			if (oBusinessData != null) {
				oBusinessData.marshal(oWriter);
			}
			result = true;

		} catch (Exception e) {
			// Any failure is printed and rethrown after the finally block closes what was opened,
			// so the method never returns false.
			System.out
					.println("序列化BusinessData对象出错：MarshalBusinessData2XmlFile方法");
			e.printStackTrace();
			throw e;
		} finally {

			try {
				// Closing the writer also closes the stream under it. The stream close below
				// covers a stream that was opened when the writer was not created.
				if (null != oWriter) {
					oWriter.close();
					oWriter = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (fileOutStream != null) {
				// This close sits outside the inner try, so its IOException leaves the finally
				// block through the method's throws clause.
				fileOutStream.close();
				fileOutStream = null;
			}

		}

		System.out.println("序列化Envelope完成");
		return result;
	}

	/**
	 * MarshalDataCheckRequest 序列化DataCheckRequest对象 将DataCheckRequest对象转为XML
	 * 
	 * @return sDataCheckRequest DataCheckRequest的XML / null
	 */
	public static String MarshalDataCheckRequest(
			DataCheckRequest oDataCheckRequest) {
		String sDataCheckRequest = null;
		Writer oWriter = new StringWriter();
		try {
			// A null oDataCheckRequest throws NullPointerException, which is not caught; Castor
			// failures return null.
			oDataCheckRequest.marshal(oWriter);
			sDataCheckRequest = oWriter.toString();

		} catch (MarshalException e) {
			System.out
					.println("序列化DataCheckRequest对象出错：MarshalDataCheckRequest方法");
			e.printStackTrace();
			return null;

		} catch (ValidationException e) {
			System.out
					.println("序列化DataCheckRequest对象出错：MarshalDataCheckRequest方法");
			e.printStackTrace();
			return null;
		} finally {

			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;

		}

		System.out.println("序列化DataCheckRequest完成");
		return sDataCheckRequest;
	}

	/**
	 * MarshalFileCheckRequest 序列化FileCheckRequest对象 将FileCheckRequest对象转为XML
	 * 
	 * @return sFileCheckRequest FileCheckRequest的XML / null
	 */
	public static String MarshalFileCheckRequest(
			FileCheckRequest oFileCheckRequest) {
		String sFileCheckRequest = null;
		Writer oWriter = new StringWriter();
		try {
			// A null oFileCheckRequest throws NullPointerException, which is not caught; Castor
			// failures return null.
			oFileCheckRequest.marshal(oWriter);
			sFileCheckRequest = oWriter.toString();

		} catch (MarshalException e) {
			System.out
					.println("序列化FileCheckRequest对象出错：MarshalFileCheckRequest方法");
			e.printStackTrace();
			return null;

		} catch (ValidationException e) {
			System.out
					.println("序列化FileCheckRequest对象出错：MarshalFileCheckRequest方法");
			e.printStackTrace();
			return null;
		} finally {

			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;

		}

		System.out.println("序列化DataCheckRequest完成");
		return sFileCheckRequest;
	}

	/**
	 * MarshalHeader 序列化Header对象 将Header对象转为XML
	 * 
	 * @return sHeader Header的XML / null
	 */
	public static String MarshalHeader(Header oHeader) {
		String sHeader = null;
		Writer oWriter = new StringWriter();
		try {
			// A null oHeader throws NullPointerException, which is not caught; unlike
			// MarshalEnvelope, newlines are kept in the output.
			oHeader.marshal(oWriter);
			sHeader = oWriter.toString();

		} catch (MarshalException e) {
			System.out.println("序列化Header对象出错：MarshalHeader方法");
			e.printStackTrace();
			return null;

		} catch (ValidationException e) {
			System.out.println("序列化Header对象出错：MarshalHeader方法");
			e.printStackTrace();
			return null;
		} finally {

			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;

		}

		System.out.println("序列化Header完成");
		return sHeader;
	}

	/**
	 * MarshalAppRequest
	 * 
	 * @param appRequest
	 * @return
	 */
	public static String MarshalAppRequest(AppRequest appRequest) {
		String sAppRequest = null;
		Writer oWriter = new StringWriter();
		try {
			// A null appRequest throws NullPointerException, which is not caught; Castor failures
			// return null.
			appRequest.marshal(oWriter);
			sAppRequest = oWriter.toString();

		} catch (MarshalException e) {
			System.out.println("序列化AppRequest对象出错：MarshalAppRequest方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化AppRequest对象出错：MarshalAppRequest方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}
		System.out.println("序列化AppRequest完成");
		return sAppRequest;
	}

	/**
	 * MarshalErrorMessage
	 * 
	 * @param errorMsg
	 * @return
	 */
	public static String MarshalErrorMessage(ErrorMessage errorMsg) {
		String sErrorMessage = null;
		Writer oWriter = new StringWriter();
		try {
			// A null errorMsg throws NullPointerException, which is not caught; Castor failures
			// return null.
			errorMsg.marshal(oWriter);
			sErrorMessage = oWriter.toString();

		} catch (MarshalException e) {
			System.out.println("序列化ErrorMessage对象出错：MarshalErrorMessage方法");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化ErrorMessage对象出错：MarshalErrorMessage方法");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}
		System.out.println("序列化ErrorMessage完成");
		return sErrorMessage;
	}

	/**
	 * unMarshal Envelope对象
	 * 
	 * @param sEnvelope
	 * @return
	 */
	public static Envelope unMarshalEnvelope(String sEnvelope) {

		// Malformed or invalid envelope XML yields null. Callers need to check the result before
		// calling GetRequestType, which would otherwise throw "Envelope is null.".
		Envelope oEnvelope = null;

		Reader oReader = new StringReader(sEnvelope);
		try {

			oEnvelope = Envelope.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out.println("undoEnvelope对象出错：unMarshalEnvelope");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("undo序列化Envelope对象出错：unMarshalEnvelope");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oEnvelope;
	}

	public static String MarshalBusinessData(BusinessData oBusinessData) {
		String sBusinessData = null;
		Writer oWriter = new StringWriter();
		try {

			// String counterpart of MarshalBusinessData2XmlFile: Castor failures return null
			// instead of being rethrown, and a null argument throws NullPointerException.
			oBusinessData.marshal(oWriter);
			sBusinessData = oWriter.toString();
		} catch (MarshalException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法\n");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法\n");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}

		return sBusinessData;

	}

	public static BusinessData unMarshalBusinessData(String sBusinessData) {

		BusinessData oBusinessData = null;
		Reader oReader = new StringReader(sBusinessData);

		try {
			// Inverse of MarshalBusinessData; malformed or invalid XML yields null.
			oBusinessData = BusinessData.unmarshal(oReader);
		} catch (MarshalException e) {
			System.out.println("undoEnvelope对象出错：unMarshalEnvelope");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("undo序列化Envelope对象出错：unMarshalEnvelope");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oReader) {
					oReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oReader = null;
		}

		return oBusinessData;
	}

	public static String MarshalResReslut(ResResult oResResult) {
		String sResResult = null;
		Writer oWriter = new StringWriter();
		try {

			// Produces text in the form that GetResReslut parses back from an envelope body; a
			// null argument throws NullPointerException.
			oResResult.marshal(oWriter);
			sResResult = oWriter.toString();
		} catch (MarshalException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法\n");
			e.printStackTrace();
			return null;
		} catch (ValidationException e) {
			System.out.println("序列化Envelope对象出错：MarshalEnvelope方法\n");
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (null != oWriter) {
					oWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			oWriter = null;
		}

		return sResResult;

	}

	/**
	 * 判断该交换节点是否在envelope上属于Partners节点--作为后续合作机构是否需要等待应答
	 * 
	 * @param oEnvelope
	 *            (包含路由信息Partners
	 * @param partnerNodeCode
	 *            节点代码
	 * @return
	 */
	public static boolean IsOneOfPartners(Envelope oEnvelope,
			String partnerNodeCode) {
		boolean found = false;
		// Router-Partners-Target|NextPartner[NodeCode | ServiceEndpoint]
		Header header = oEnvelope.getHeader();

		Router router = header.getRouter();
		Partners partners = router.getPartners();
		if (partners == null)
			return false;
		PartnerObjType curPartnerObj = partners.getTarget();
		// Walks from the Target through each NextPartner and compares node codes
		// case-insensitively, so "ab01" matches "AB01". A Partners element with no Target gives
		// false. A partner without a node, a node without a code, or a null partnerNodeCode throws
		// NullPointerException.
		while (curPartnerObj != null) {
			if ((curPartnerObj.getNode().getNodeCode()).toLowerCase().equals(
					partnerNodeCode.toLowerCase()) == true) {
				found = true;
				break;
			}
			curPartnerObj = curPartnerObj.getNextPartner();
		}
		return found;
	}

	public static void SetPartnerIsPassed(Envelope oEnvelope,
			String partnerNodeCode) {

		Header header = oEnvelope.getHeader();

		Router router = header.getRouter();
		Partners partners = router.getPartners();
		if (partners == null)
			return;
		PartnerObjType curPartnerObj = partners.getTarget();
		while (curPartnerObj != null) {
			if ((curPartnerObj.getNode().getNodeCode()).toLowerCase().equals(
					partnerNodeCode.toLowerCase()) == true) {
				// Only the first partner whose code matches is marked, and the change is made on
				// the envelope passed in.
				curPartnerObj.setIsPassed(true);
				break;
			}
			curPartnerObj = curPartnerObj.getNextPartner();
		}
	}

	/**
	 * 返回下级合作方
	 * 
	 * @param oEnvelope
	 *            (包含路由信息
	 * @param lastPartnerNodeCode
	 *            节点代码
	 * @return
	 */
	public static PartnerObjType GetNextPartnerInEnvelope(Envelope oEnvelope,
			String lastPartnerNodeCode) {

		Header header = oEnvelope.getHeader();

		Router router = header.getRouter();
		Partners partners = router.getPartners();

		PartnerObjType curPartnerObj = null;

		// Unlike IsOneOfPartners, a missing Partners element is not checked and throws
		// NullPointerException.
		curPartnerObj = partners.getTarget();
		PartnerObjType foundPartner = null;
		PartnerObjType resultPartner = null;
		while (curPartnerObj != null) {
			if ((curPartnerObj.getNode().getNodeCode()).toLowerCase().equals(
					lastPartnerNodeCode.toLowerCase()) == true) {
				foundPartner = curPartnerObj;
				break;
			}
			curPartnerObj = curPartnerObj.getNextPartner();
		}

		// For a chain A -> B -> C, the code "b" returns C. The code "c", or a code not in the
		// chain, returns null.
		if (foundPartner != null && foundPartner.getNextPartner() != null)
			resultPartner = foundPartner.getNextPartner();
		return resultPartner;
	}

	// 得到最后一个合作方节点

	public static PartnerObjType GetLastPartnerInEnvelope(Envelope oEnvelope) {
		Header header = oEnvelope.getHeader();

		Router router = header.getRouter();
		Partners partners = router.getPartners();

		if (partners == null)
			return null;

		PartnerObjType lastPartner = null;
		PartnerObjType curPartnerObj = partners.getTarget();
		// Follows getNextPartner until it is null; with no Target the result stays null.
		if (curPartnerObj != null) {
			while (true) {
				if (curPartnerObj.getNextPartner() == null) {
					lastPartner = curPartnerObj;
					break;
				} else {
					curPartnerObj = curPartnerObj.getNextPartner();
				}
			}
		}

		return lastPartner;
	}

	/**
	 * 构建合法的合作方信息对象
	 * 
	 * @param srvNode
	 *            合作方基本信息对象
	 * @param nodeType
	 *            合作方节点类型
	 * @return 创建的合作方对象
	 */
	private static PartnerObjType CreatePartnerObj(
			ExchangeServerNode srvNode,
			ExchangeNodeTypeEnum nodeType) {

		PartnerObjType partnerObj = new PartnerObjType();

		Node node = null;

		// Only the three node types below create a node, so callers pass one of them, because
		// setNodeType below needs a node.
		switch (nodeType) {
		// 交换管理
		case ExchangeManageNodeType:
			node = new Node();
			node.setNodeCode(srvNode.getExchangeManageServerId());
			node.setNodeName(srvNode.getExchangeManageServerName());
			partnerObj.setServiceEndpoint(srvNode.getExchageManageWebUrl());
			break;
		// 交换服务
		case ExchangeTransferNodeType:
			node = new Node();
			// This branch alone also sets the MQ host and port. Those are the values that
			// createTransferNodeForPartnerObj later copies into each NodeInfo, and the other two
			// branches leave them unset.
			node.setNodeCode(srvNode.getExchangeServerId());
			node.setNodeName(srvNode.getExchangeServerName());
			partnerObj.setServiceEndpoint(srvNode.getExchageServerIp());
			// 点对点传输，设置MQ地址和端口
			partnerObj.setMqHost(srvNode.getMqip());
			partnerObj.setMqPort(srvNode.getMqport());
			break;
		// 目录管理信息
		case CatalogManageNodeType:
			node = new Node();
			node.setNodeCode(srvNode.getCatalogServerId());
			node.setNodeName(srvNode.getCatalogServerName());
			partnerObj.setServiceEndpoint(srvNode.getCatalogWebUrl());
			break;
		default:
			break;
		}

		// The enum's string form is stored as the node type, and getPartnerNodeType and
		// isSupportPToP parse it back with fromString.
		node.setNodeType(nodeType.toString());

		// Every new partner starts unpassed, with an empty port, the forwarding-message response
		// type and no successor; BuildRouterInfoToEnvelope links them afterwards.
		partnerObj.setIsSupportFrontPToP(srvNode.isSupportFrontPToP());
		partnerObj.setNode(node);
		partnerObj.setIsPassed(false);
		partnerObj.setPort("");
		partnerObj.setReponseType(ExchangeResponseTypeEnum.FORWARDING_MESSAGE
				.toString());
		partnerObj.setNextPartner(null);
		return partnerObj;
	}

	/**
	 * 封装方法，将PartnerObjType的对象复制到Target对象
	 * 
	 * @param partnerObj
	 * @return
	 */
	private static Target convert2Target(PartnerObjType partnerObj) {
		// Copies every field except the successor link, which is cleared so that
		// BuildRouterInfoToEnvelope can set it.
		Target target = new Target();
		target.setIsPassed(partnerObj.getIsPassed());
		target.setNextPartner(null);
		target.setNode(partnerObj.getNode());
		target.setPort(partnerObj.getPort());
		target.setReponseType(partnerObj.getReponseType());
		target.setIsSupportFrontPToP(partnerObj.isIsSupportFrontPToP());
		target.setServiceEndpoint(partnerObj.getServiceEndpoint());

		target.setMqHost(partnerObj.getMqHost());
		target.setMqPort(partnerObj.getMqPort());
		return target;
	}

	/**
	 * 封装方法，将PartnerObjType的对象复制到NextPartner对象
	 * 
	 * @param partnerObj
	 * @return
	 */
	private static NextPartner convert2NextPartner(PartnerObjType partnerObj) {
		// Same copy as convert2Target, but into the NextPartner type used for every chain element
		// after the Target.
		NextPartner nextPtn = new NextPartner();

		nextPtn.setIsPassed(partnerObj.getIsPassed());
		nextPtn.setNextPartner(null);
		nextPtn.setNode(partnerObj.getNode());
		nextPtn.setPort(partnerObj.getPort());
		nextPtn.setReponseType(partnerObj.getReponseType());
		nextPtn.setIsSupportFrontPToP(partnerObj.isIsSupportFrontPToP());
		nextPtn.setServiceEndpoint(partnerObj.getServiceEndpoint());

		nextPtn.setMqHost(partnerObj.getMqHost());
		nextPtn.setMqPort(partnerObj.getMqPort());
		return nextPtn;
	}

	/**
	 * 根据服务节点列表生成合作方路由链并写入envelope
	 * 
	 * @param envelope
	 * @param srvNodeList
	 * @param nodeType
	 */
	public static Envelope BuildRouterInfoToEnvelope(Envelope envelope,
			ArrayList<ExchangeServerNode> srvNodeList,
			ExchangeNodeTypeEnum nodeType) {
		// 上一个合作方
		NextPartner beforePartner = new NextPartner();

		Partners partners = new Partners();

		// 首个节点的合作方
		Target target = convert2Target(CreatePartnerObj(srvNodeList.get(0),
				nodeType));
		partners.setTarget(target);

		// For nodes n0..n3, n0 becomes the Target. i=1 links Target -> n1 and remembers n1. i=2
		// links n1 -> n2 and remembers n2. i=3 links n2 -> n3 and, being last, leaves n3 without a
		// successor.
		for (int i = 1; i < srvNodeList.size(); i++) {
			// 系列NextPartner至路由节点后
			NextPartner nextPtn = convert2NextPartner(CreatePartnerObj(
					srvNodeList.get(i), nodeType));

			if (i == 1) {
				target.setNextPartner(nextPtn);
				beforePartner = target.getNextPartner();
			} else {
				beforePartner.setNextPartner(nextPtn);
				if (i != srvNodeList.size() - 1) {
					beforePartner = nextPtn;
				} else {
					nextPtn.setNextPartner(null);
				}
			}

		}

		// Replaces any Partners already on the router, and the same envelope object is both
		// changed and returned. A missing header or router throws NullPointerException.
		envelope.getHeader().getRouter().setPartners(partners);
		return envelope;
	}

	/**
	 * 增加新的交换节点至Partners节点中
	 * 
	 * @param newPartner
	 *            新增交换节点
	 * @param oEnvelope
	 *            Envelope对象
	 * @return 新的Envelope对象
	 */
	public static Envelope AddNewExchangePartnerIntoEnvelope(
			NextPartner newPartner, Envelope oEnvelope) {
		// Appends after the current tail. An envelope with no Partners or no Target gives a null
		// tail and throws NullPointerException. The new partner keeps its own successor, so a
		// whole chain can be appended at once.
		PartnerObjType lastPartner = GetLastPartnerInEnvelope(oEnvelope);
		lastPartner.setNextPartner(newPartner);
		return oEnvelope;
	}
	
	/**
	 * Counts exchange transfer partners across the chain. With at most one, the route is
	 * point-to-point; with more, it is point-to-point only when every transfer partner reports
	 * front point-to-point support. For example, two transfer partners with the second lacking
	 * support give false. The do-while needs a Target, and a missing Partners element throws
	 * NullPointerException.
	 */
	private static boolean isSupportPToP(Header oHeader) {
		boolean isPToP = true;
		boolean isMultiDomain = false;
		int idomainNum = 0;

		Router router = oHeader.getRouter();
		Partners partners = router.getPartners();
		PartnerObjType curPartnerObj = partners.getTarget();
		do{
			ExchangeNodeTypeEnum nodeTypeEnum = ExchangeNodeTypeEnum.fromString(curPartnerObj.getNode().getNodeType());
			if(nodeTypeEnum.equals(ExchangeNodeTypeEnum.ExchangeTransferNodeType)){
				idomainNum++;
			}
			curPartnerObj = curPartnerObj.getNextPartner();
		}
		while(curPartnerObj != null);
		
		//跨域
		if(idomainNum > 1){
			isMultiDomain = true;
		}
		
		if(isMultiDomain){
			
			curPartnerObj = partners.getTarget();
			do{
				ExchangeNodeTypeEnum nodeTypeEnum = ExchangeNodeTypeEnum.fromString(curPartnerObj.getNode().getNodeType());
				if(nodeTypeEnum.equals(ExchangeNodeTypeEnum.ExchangeTransferNodeType) && !curPartnerObj.isIsSupportFrontPToP()){
					isPToP = false;
					break;
				}
				curPartnerObj = curPartnerObj.getNextPartner();
			}
			while(curPartnerObj != null);
		}
		else {
			isPToP = true;
		}
	
		return isPToP;
	}

	/**
	 * 创建文件传输节点路由串列
	 * 
	 * @param oHeader
	 *            包含路由节点的Header对象
	 * @return
	 */
	public static Vector<NodeInfo> CreateFileTransferRouter(Header oHeader) {

		// Collects the sponsor and then each front or exchange transfer partner in chain order,
		// then reverses the list so the last partner comes first and the sponsor last.
		// Point-to-point routes are cut down to the two ends, and neighbours are then linked both
		// ways. Example: sponsor S with Front F, catalog C and Transfer T gives [S, F, T],
		// reversed to [T, F, S]. With one transfer partner isSupportPToP is true, leaving [T, S].
		Vector<NodeInfo> nodes = new Vector<NodeInfo>();

		// 增加发起节点至路由中
		NodeInfo sponsorNode = createTransferNodeForExchangeSponsor(oHeader);
		nodes.add(sponsorNode);

		Router router = oHeader.getRouter();
		Partners partners = router.getPartners();
		PartnerObjType lastPartner = null;
		// Partners and a Target are required; if either is missing, the loop throws
		// NullPointerException.
		PartnerObjType curPartnerObj = partners.getTarget();

		// 遍历所有合作方节点路由
		while (true) {
			// The tail is handled in this branch so that reversal, trimming and linking run only
			// once, after every partner has been seen.
			if (curPartnerObj.getNextPartner() == null) {
				lastPartner = curPartnerObj;

				// 判断是否支持文件传输
				if (isFileTransferNode(curPartnerObj)) {
					// 增加合作方节点至路由中
					NodeInfo lastPartnerNode = createTransferNodeForPartnerObj(lastPartner);
					nodes.add(lastPartnerNode);
				}

				// 逆转为传输路径中正确顺序
				Collections.reverse(nodes);

				// 是否是点对点传输
				if (isSupportPToP(oHeader)) {
					// GetPToPNodes returns a new Vector, so the links below are set on the trimmed
					// list and the dropped middle nodes keep no links.
					nodes = GetPToPNodes(nodes);
				}
				
				// 调整前后引用关系
				for (int i = 0; i < nodes.size(); i++) {

					// Each node's parent is its predecessor and its next is its successor. The
					// last node's next is set to null, while the first node's parent is left as it
					// was created.
					NodeInfo nodeInfo = nodes.get(i);
					if (i > 0)
						nodeInfo.setParentNode(nodes.get(i - 1));
					if (i < (nodes.size() - 1))
						nodeInfo.setNextNode(nodes.get(i + 1));
					else
						nodeInfo.setNextNode(null);
				}

				break;
			} else {
				// 判断是否支持文件传输
				if (isFileTransferNode(curPartnerObj)) {
					// 增加合作方节点至路由中
					NodeInfo partnerNode = createTransferNodeForPartnerObj(curPartnerObj);
					nodes.add(partnerNode);
				}
				curPartnerObj = curPartnerObj.getNextPartner();
			}
		}

		return nodes;
	}
	
	/**
	 * 点对点传输时只保留首尾两个节点
	 * 
	 * @param nodes
	 * @return
	 */
	private static Vector<NodeInfo> GetPToPNodes(Vector<NodeInfo> nodes) {
		// nodes always holds at least the sponsor, so both gets find an element; with a single
		// element, the same node is added twice.
		Vector<NodeInfo> p2pNodes = new Vector<NodeInfo>();

		p2pNodes.add(nodes.get(0));
		p2pNodes.add(nodes.get(nodes.size() - 1));
		return p2pNodes;
	}

	/**
	 * 前置节点和交换服务节点参与文件传输
	 * 
	 * @param partnerObj
	 * @return
	 */
	private static boolean isFileTransferNode(
			PartnerObjType partnerObj) {
		boolean isTransfer = false;

		ExchangeNodeTypeEnum nodeTypeEnum = getPartnerNodeType(partnerObj);

		// Only front and exchange transfer nodes take part; management and catalog partners are
		// left out of the transfer route.
		switch (nodeTypeEnum) {
		case FrontNodeType:
		case ExchangeTransferNodeType:
			isTransfer = true;
			break;
		default:
			break;
		}
		return isTransfer;
	}

	private static ExchangeNodeTypeEnum getPartnerNodeType(
			PartnerObjType partnerObj) {

		Node node = partnerObj.getNode();
		return ExchangeNodeTypeEnum
				.fromString(node.getNodeType());
	}

	/**
	 * 创建路由节点类型对象
	 * 
	 * @param partnerObj
	 * @return
	 */
	private static NodeInfo createTransferNodeForPartnerObj(
			PartnerObjType partnerObj) {
		// Takes the MQ host, port and node code from the partner and passes the remaining two
		// arguments as null. CreateFileTransferRouter sets the neighbour links later through
		// setParentNode and setNextNode.
		return new NodeInfo(partnerObj.getMqHost(),
				partnerObj.getMqPort(), partnerObj.getNode().getNodeCode(),
				null, null);
	}

	/**
	 * 增加发起交换节点至路由串中
	 * 
	 * @param oHeader
	 * @return
	 */
	private static NodeInfo createTransferNodeForExchangeSponsor(Header oHeader) {

		ExchangeSponsor exSponsor = oHeader.getRouter().getExchangeSponsor();

		// Same layout as createTransferNodeForPartnerObj, but read from the router's exchange
		// sponsor, which must carry a node.
		return new NodeInfo(exSponsor.getMqHost(),
				exSponsor.getMqPort(), exSponsor.getNode().getNodeCode(), null,
				null);
	}


	public static boolean IsIncludeRouterInfo(Envelope oEnvelope) {
		boolean isInclude = true;
		// Router-Partners-Target|NextPartner[NodeCode | ServiceEndpoint]
		Header header = oEnvelope.getHeader();

		Router router = header.getRouter();
		Partners partners = router.getPartners();
		if (partners == null)
			return false;
		PartnerObjType curPartnerObj = partners.getTarget();
		if (curPartnerObj == null)
			return false;
		// After the null checks above, the loop always counts at least one partner, so a Partners
		// element with a Target always gives true.
		int partnerNum = 0;
		if (curPartnerObj != null) {
			while (true) {
				partnerNum++;
				if (curPartnerObj.getNextPartner() == null) {
					break;
				} else {
					curPartnerObj = curPartnerObj.getNextPartner();
				}
			}
		}

		if (partnerNum > 0)
			isInclude = true;
		else
			isInclude = false;
		System.out.println("Test IsIncludeRouterInfo result.............");
		return isInclude;
	}

	// 根据业务ID==>CO70ORG42BIZ00001得到资源目录管理机构代码
	public static String GetRouterNoById(String sBizId) {
		// Returns the first substring of two capital letters followed by two digits, or "" if there
		// is none, so "CO70ORG42BIZ00001" gives "CO70". A null sBizId throws
		// NullPointerException from matcher().
		String result = "";
		Pattern pattern = Pattern.compile("([A-Z]{2}[0-9]{2})");
		Matcher matcher = pattern.matcher(sBizId);
		if (matcher.find())
			result = matcher.group(0);
		return result;
	}

	public static void main(String[] args) {

	}

}
