/*
 * 前置机Web服务替身（stand-in for the exchange front-end machine's web services）。
 * 各操作的应答都由请求和数据目录算出：<ResCode>.xml 为资源的BusinessData，download/ 为待取文件。
 */
package exchange.stubs;

import exchange.entity.FileCheckRequest.FileCheckRequest;
import exchange.entity.apprequest.AppRequest;
import exchange.entity.apprequest.Condition;
import exchange.entity.apprequest.ConditionObject;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.businessdata.RecordData;
import exchange.entity.businessdata.UnitData;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.datacheckrequest.DataCol;
import exchange.entity.datacheckrequest.DataRow;
import exchange.entity.datacheckrequest.DataSet;
import exchange.entity.envelope.Body;
import exchange.entity.envelope.Envelope;
import exchange.entity.envelope.ExchangeSponsor;
import exchange.entity.envelope.Header;
import exchange.entity.envelope.Router;
import exchange.entity.errormessage.ErrorMessage;
import exchange.entity.resresult.Attachment;
import exchange.entity.resresult.BizBody;
import exchange.entity.resresult.BizDataInfo;
import exchange.entity.resresult.FileList;
import exchange.entity.resresult.ResResult;
import exchange.entity.resresult.ResultInfo;
import exchange.helper.EnvelopeHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicLong;

import org.exolab.castor.types.AnyNode;

/**
 * 前置机替身的各项服务
 */
public class FrontServices {

	private final File dataDir;

	private final File downloadDir;

	private static final AtomicLong ENVELOPE_NO = new AtomicLong();

	public FrontServices(File dataDir) {
		this.dataDir = dataDir;
		this.downloadDir = new File(dataDir, "download");
	}

	public File getDataDir() {
		return dataDir;
	}

	public File getDownloadDir() {
		return downloadDir;
	}

	/**
	 * 按操作名调用，返回 out 的文本（布尔值为 "true"/"false"）
	 */
	public String invoke(String op, String in0) throws Exception {
		if ("queryData".equals(op))
			return queryData(in0);
		if ("compareData".equals(op))
			return compareData(in0);
		if ("compareFile".equals(op) || "CompareFile".equals(op))
			return compareFile(in0);
		// 文件URL（ftp://<ftpip>/download/<name>）对应download目录下的<name>
		String name = in0.substring(in0.lastIndexOf('/') + 1);
		File file = new File(downloadDir, name);
		if ("isFinishTransfer".equals(op))
			return String.valueOf(file.isFile());
		if ("queryFechedFile".equals(op) || "queryFile".equals(op))
			return file.isFile() ? name : "";
		if ("getTransferStep".equals(op))
			return (file.isFile() ? "文件已传到前置机：" : "文件尚未传到前置机：") + name;
		if ("delFechedFile".equals(op))
			return String.valueOf(file.isFile() && file.delete());
		throw new IllegalArgumentException("不支持的操作：" + op);
	}

	/**
	 * 资源查询：按ResCode取资源，保留满足全部Conditions的记录
	 */
	public String queryData(String in0) throws Exception {
		AppRequest req = EnvelopeHelper.unMarshalAppRequest(in0);
		ConditionObject co = req == null ? null : req.getConditionObject();
		String resCode = co == null ? null : co.getResCode();
		BusinessData bd = loadResource(resCode);
		String type = req == null ? null : req.getAppRequestType();
		String appId = req == null ? null : req.getAppId();
		if (bd == null)
			return errorEnvelope(type, appId, resCode);
		if (co.getConditions() != null && bd.getDataSet() != null) {
			RecordData[] records = bd.getDataSet().getRecordData();
			bd.getDataSet().removeAllRecordData();
			for (RecordData rd : records) {
				boolean keep = true;
				for (Condition c : co.getConditions().getCondition())
					keep = keep && meets(unitValue(rd, c.getResIndexName()), c.getOperation(), c.getRightValue());
				if (keep)
					bd.getDataSet().addRecordData(rd);
			}
		}
		ResultInfo info = new ResultInfo();
		BizDataInfo bizInfo = new BizDataInfo();
		bizInfo.setIsExist(String.valueOf(bd.getDataSet() != null && bd.getDataSet().getRecordDataCount() > 0));
		info.setBizDataInfo(bizInfo);
		Attachment att = new Attachment();
		File zip = new File(downloadDir, resCode + ".zip");
		att.setIsExist(String.valueOf(zip.isFile()));
		if (zip.isFile()) {
			FileList list = new FileList();
			list.addFileList(zip.getName());
			att.setFileList(list);
		}
		info.setAttachment(att);
		ResResult result = new ResResult();
		result.setResultInfo(info);
		BizBody biz = new BizBody();
		biz.setAnyObject(bd);
		result.setBizBody(biz);
		return envelope(type, appId, "ResResult", result);
	}

	/**
	 * 数据比对：按ResId取资源，应答中的DataSet只留没有任何记录相符的提交行
	 */
	public String compareData(String in0) throws Exception {
		DataCheckRequest req = EnvelopeHelper.unMarshalDataCheckRequest(in0);
		String resId = null;
		if (req != null && req.getSubmittedData() != null && req.getSubmittedData().getResInfo() != null)
			resId = req.getSubmittedData().getResInfo().getResId();
		BusinessData bd = loadResource(resId);
		if (bd == null)
			return errorEnvelope(req == null ? null : req.getAppRequestType(), req == null ? null : req.getAppId(), resId);
		DataSet unmatched = new DataSet();
		DataSet submitted = req.getSubmittedData().getDataSet();
		RecordData[] records = bd.getDataSet() == null ? new RecordData[0] : bd.getDataSet().getRecordData();
		for (int i = 0; submitted != null && i < submitted.getDataRowCount(); i++) {
			DataRow row = submitted.getDataRow(i);
			boolean matched = false;
			for (int r = 0; r < records.length && !matched; r++) {
				matched = true;
				for (DataCol col : row.getDataCol())
					matched = matched && col.getValue() != null && col.getValue().equals(unitValue(records[r], col.getResIndex()));
			}
			if (!matched)
				unmatched.addDataRow(row);
		}
		req.getSubmittedData().setDataSet(unmatched);
		return envelope(req.getAppRequestType(), req.getAppId(), "DataCheckRequest", req);
	}

	/**
	 * 文件比对：按SubmittedFiles的ResId取资源，应答带回FileCheckRequest
	 */
	public String compareFile(String in0) throws Exception {
		FileCheckRequest req = EnvelopeHelper.unMarshalFileCheckRequest(in0);
		String resId = null;
		if (req != null && req.getSubmittedFiles() != null && req.getSubmittedFiles().getResInfo() != null)
			resId = req.getSubmittedFiles().getResInfo().getResId();
		if (loadResource(resId) == null)
			return errorEnvelope(req == null ? null : req.getAppRequestType(), req == null ? null : req.getAppId(), resId);
		return envelope(req.getAppRequestType(), req.getAppId(), "FileCheckRequest", req);
	}

	/**
	 * 读取资源，不存在时返回null
	 */
	public BusinessData loadResource(String resCode) throws Exception {
		File f = new File(dataDir, resCode + ".xml");
		if (resCode == null || resCode.length() == 0 || !f.isFile())
			return null;
		Reader reader = new InputStreamReader(new FileInputStream(f), "UTF-8");
		try {
			return BusinessData.unmarshal(reader);
		} finally {
			reader.close();
		}
	}

	/**
	 * 记录中UnitEnglishName为sName的数据单元的值，没有时返回null
	 */
	private static String unitValue(RecordData rd, String sName) {
		for (UnitData ud : rd.getUnitData()) {
			if (ud.getUnitEnglishName() != null && ud.getUnitEnglishName().equalsIgnoreCase(sName)) {
				Object v = ud.getUnitValue();
				return v instanceof AnyNode ? ((AnyNode) v).getStringValue() : v == null ? null : v.toString();
			}
		}
		return null;
	}

	/**
	 * 条件运算：=、!=、<>、>、>=、<、<=（两边都是数值时按数值比较），like（%为通配符）
	 */
	private static boolean meets(String left, String op, String right) {
		if (left == null || right == null || op == null)
			return false;
		op = op.trim().toLowerCase();
		if ("like".equals(op))
			return left.matches(("\\Q" + right + "\\E").replace("%", "\\E.*\\Q"));
		int cmp;
		try {
			cmp = new BigDecimal(left.trim()).compareTo(new BigDecimal(right.trim()));
		} catch (NumberFormatException e) {
			cmp = left.compareTo(right);
		}
		if ("=".equals(op))
			return cmp == 0;
		if ("!=".equals(op) || "<>".equals(op))
			return cmp != 0;
		if (">".equals(op))
			return cmp > 0;
		if (">=".equals(op))
			return cmp >= 0;
		if ("<".equals(op))
			return cmp < 0;
		if ("<=".equals(op))
			return cmp <= 0;
		return false;
	}

	/**
	 * 资源不存在时的应答：Body为ErrorMessage
	 */
	private String errorEnvelope(String type, String appId, String resCode) {
		ErrorMessage err = new ErrorMessage();
		err.setErrorNum("1001");
		err.setErrorInfo("前置机上没有该资源：" + resCode);
		return envelope(type, appId, "ErrorMessage", err);
	}

	/**
	 * 把应答对象放进Envelope的Body并序列化
	 */
	private String envelope(String type, String appId, String bodyType, Object body) {
		ExchangeSponsor sponsor = new ExchangeSponsor();
		sponsor.setRequestType(type);
		sponsor.setAppId(appId);
		Router router = new Router();
		router.setExchangeSponsor(sponsor);
		Header header = new Header();
		header.setEnvelpeId("STUB" + System.currentTimeMillis() + ENVELOPE_NO.incrementAndGet());
		header.setRouter(router);
		Body oBody = new Body();
		oBody.setBodyType(bodyType);
		oBody.setAnyObject(body);
		Envelope env = new Envelope();
		env.setHeader(header);
		env.setBody(oBody);
		return EnvelopeHelper.MarshalEnvelope(env);
	}
}
