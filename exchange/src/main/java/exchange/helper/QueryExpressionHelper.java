/*
 * Builds SQL query text for a subscription from a QueryResObj. EnvelopeHelper pulls out the query
 * expression and the data structure. A select clause is then built from the requested fields and
 * the access scope, and a where clause is added from the conditions. Units of the data structure
 * become FieldDesc entries, and each entry's type code decides how a condition value is written:
 * quoted and escaped, checked as a number, or checked as a boolean. Field names, table names and
 * operators pass whitelist checks that throw IllegalArgumentException before anything reaches the
 * SQL, and a separate file-resource path uses a fixed column list and prefix matching.
 */
package exchange.helper;

import exchange.common.FieldDesc;
import exchange.common.ResTableAccessScopeEnum;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.businessdata.Condition;
import exchange.entity.businessdata.Conditions;
import exchange.entity.businessdata.DataStructure;
import exchange.entity.businessdata.DataUnit;
import exchange.entity.businessdata.Field;
import exchange.entity.businessdata.Fields;
import exchange.entity.businessdata.QueryExpression;
import exchange.entity.businessdata.QueryResObj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class QueryExpressionHelper {

	/**
	 * Alias given to the source table or to the union subquery; every requested field and every
	 * condition column is prefixed with it.
	 */
	private final static String sTablesAliasName = "b";
	
	/**
	 * Bookkeeping columns that both select builders append, unqualified, after the other fields.
	 */
	private static String sFieldSEQ	= "SEQ";
	private static String sFieldUPDATESTATUS = "UPDATESTATUS";
	private static String sFieldUPDATETIME		= "UPDATETIME";
	
	/**
	 * Allowed operators, compared after trimming and lowercasing, so "LIKE" and " Not Like " pass
	 * while "in" or "between" throw.
	 */
	private final static Set<String> sComparisonOperators = new HashSet<String>(Arrays.asList(
			"=", "<>", "!=", "<", ">", "<=", ">=", "like", "not like"));
	
	/**
	 * Joins the select and where clauses with one space, giving for example "Select
	 * b.age,SEQ,UPDATESTATUS,UPDATETIME From people b Where b.age > 30 And 1=1". Any exception,
	 * including the whitelist checks, is printed and rethrown unchanged.
	 */
	public static String generateSubscriptionSql(QueryResObj oQueryResObj,
			ResTableAccessScopeEnum scopeEnum) throws Exception {
		String sql = "";
		QueryExpression oQueryExpression = null;
		DataStructure oDataStructure = null;
		
		try {
			oQueryExpression = EnvelopeHelper.GetQueryExpression(oQueryResObj);
			oDataStructure = EnvelopeHelper.GetDataStructure(oQueryResObj);
			
			sql += generateSelectClause(oQueryExpression, scopeEnum);
			sql += " ";
			sql += generateWhereClause(oDataStructure, oQueryExpression);
			
			return sql;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same shape as generateSubscriptionSql, but it uses the fixed file-resource column list and
	 * prefix matching on every condition.
	 */
	public static String generateSubscriptionSqlForFileRes(QueryResObj oQueryResObj,
			ResTableAccessScopeEnum scopeEnum) throws Exception {
		String sql = "";
		QueryExpression oQueryExpression = null;
		DataStructure oDataStructure = null;
		
		try {
			oQueryExpression = EnvelopeHelper.GetQueryExpression(oQueryResObj);
			oDataStructure = EnvelopeHelper.GetDataStructure(oQueryResObj);
			
			sql += generateSelectClauseForFileRes(oQueryExpression, scopeEnum);
			sql += " ";
			sql += generateWhereClauseForFileRes(oDataStructure, oQueryExpression);
			
			return sql;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	public static String generateSql(BusinessData oBusinessData) {
		return "";
	}
	
	/**
	 * The scope picks the source: the table itself, the table with a "_del" suffix, or a union of
	 * both wrapped as a subquery. For the union scope and table "orders" the clause is "Select ...
	 * From (Select *  From orders Union All Select *  From orders_del) b". A null scope throws
	 * NullPointerException at the switch, and a scope with no case leaves the clause empty.
	 */
	public static String generateSelectClause(QueryExpression oQueryExpression, 
			ResTableAccessScopeEnum scopeEnum) {
		String sSelectClause = "";
		String sFields = generateFieldsInSelectClause(oQueryExpression);
		// The table name is checked like the field names, so only a plain identifier reaches FROM.
		String sTableName = checkIdentifier(EnvelopeHelper.GetTableNameInQueryExpression(oQueryExpression));
		String sDelTableName = sTableName + "_del";
		
		switch(scopeEnum) {
		case ACCESSRESMAINTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += sTableName;
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		case ACCESSRESUNIONTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += "(";
			sSelectClause += generateUnionDelAndUnDelSelectClause(sFields, sTableName);
			sSelectClause += ")";
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		case ACCESSRESDELTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += sDelTableName;
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		}
		
		return sSelectClause;
	}

	/**
	 * Differs from generateSelectClause only in the field list, which is fixed here rather than
	 * taken from the query expression.
	 */
	public static String generateSelectClauseForFileRes(QueryExpression oQueryExpression, 
			ResTableAccessScopeEnum scopeEnum) {
		String sSelectClause = "";
		String sFields = generateFieldsInSelectClauseForFileRes(oQueryExpression);
		// The table name is checked like the field names, so only a plain identifier reaches FROM.
		String sTableName = checkIdentifier(EnvelopeHelper.GetTableNameInQueryExpression(oQueryExpression));
		String sDelTableName = sTableName + "_del";
		
		switch(scopeEnum) {
		case ACCESSRESMAINTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += sTableName;
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		case ACCESSRESUNIONTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += "(";
			sSelectClause += generateUnionDelAndUnDelSelectClause(sFields, sTableName);
			sSelectClause += ")";
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		case ACCESSRESDELTB:
			sSelectClause += "Select";
			sSelectClause += " ";
			sSelectClause += sFields;
			sSelectClause += " ";
			sSelectClause += "From";
			sSelectClause += " ";
			sSelectClause += sDelTableName;
			sSelectClause += " ";
			sSelectClause += sTablesAliasName;
			break;
		}
		
		return sSelectClause;
	}
	
	/**
	 * Both sides select all columns, so Union All needs the main table and the "_del" table to
	 * have the same column count; duplicate rows are kept.
	 */
	private static String generateUnionDelAndUnDelSelectClause(String sFields, String sUnDelTbName) {
		String sUnionSelectClause = "";
		String sDelTbName = sUnDelTbName + "_del";
		
		sUnionSelectClause += "Select";
		sUnionSelectClause += " * ";
		sUnionSelectClause += " ";
		sUnionSelectClause += "From";
		sUnionSelectClause += " ";
		sUnionSelectClause += sUnDelTbName;
		sUnionSelectClause += " ";
		sUnionSelectClause += "Union All";
		sUnionSelectClause += " ";
		sUnionSelectClause += "Select";
		sUnionSelectClause += " * ";
		sUnionSelectClause += " ";
		sUnionSelectClause += "From";
		sUnionSelectClause += " ";
		sUnionSelectClause += sDelTbName;
		
		return sUnionSelectClause;
	}
	
	/**
	 * True only when the conditions object exists and holds at least one condition; a null list
	 * and an empty list both count as no condition.
	 */
	public static boolean isContainCondition(QueryExpression oQueryExpression) {
		boolean containCondition = false;
		Conditions conditionList = oQueryExpression.getConditions();
		
		if (conditionList != null) {
			if (conditionList.getConditionCount() > 0) {
				containCondition = true;
			}
		}
		
		return containCondition;
	}
	
	public static String generateWhereClause(DataStructure oDataStructure, 
			QueryExpression oQueryExpression) throws Exception {
		// Converted before the conditions are checked, so an unrecognized data type in the
		// structure throws even when there are no conditions.
		ArrayList<FieldDesc> fieldsInfoList = collectFieldsInfo(oDataStructure);
		String sWhereClause = "Where";
		Conditions conditionList = oQueryExpression.getConditions();
		
		// With no conditions the clause is "Where 1=1", which keeps the result valid SQL.
		if (!isContainCondition(oQueryExpression)) {
			sWhereClause += " ";
			sWhereClause += "1=1";
			return sWhereClause;
		}
		
		// Each condition adds "b.name op value And", and the closing "1=1" absorbs the last "And".
		for(int i = 0; i < conditionList.getConditionCount(); i++) {
			Condition condition = conditionList.getCondition(i);
			String sResIdxName          = condition.getResIndexName();
			String sOp                 = condition.getOperation();
			// Throws when the condition names a column that is not in the data structure; the
			// match ignores case.
			FieldDesc foundField               = findFieldDesc(fieldsInfoList, sResIdxName);
			
			sWhereClause += " ";
			sWhereClause += sTablesAliasName + "." + checkIdentifier(sResIdxName);
			sWhereClause += " ";
			sWhereClause += checkOperator(sOp);
			sWhereClause += " ";
			// The field's type code decides whether the value is quoted or checked as a number.
			sWhereClause += generateFieldsValue(sOp, condition.getRightValue(), foundField);
			sWhereClause += " ";
			sWhereClause += "And";
			sWhereClause += " ";
		}
		sWhereClause += "1=1";
		
		return sWhereClause;
	}

	public static String generateWhereClauseForFileRes(DataStructure oDataStructure, 
			QueryExpression oQueryExpression) throws Exception {
		// validates the data types of the structure; the field list itself is not needed here
		collectFieldsInfo(oDataStructure);
		String sWhereClause = "Where";
		Conditions conditionList = oQueryExpression.getConditions();
		
		if (!isContainCondition(oQueryExpression)) {
			sWhereClause += " ";
			sWhereClause += "1=1";
			return sWhereClause;
		}
		
		// Every condition becomes a prefix match, whatever its operator or field type. For
		// example, name "relPath" with value "a/b" adds "b.relPath like 'a/b%' and ".
		for(int i = 0; i < conditionList.getConditionCount(); i++) {
			Condition condition = conditionList.getCondition(i);
			String sResIdxName          = condition.getResIndexName();
			String sResIdxValue         = condition.getRightValue();
			
			sWhereClause += " ";
			sWhereClause += sTablesAliasName + "." + checkIdentifier(sResIdxName);
			sWhereClause += " ";
			sWhereClause += "like";
			sWhereClause += " '";
			sWhereClause += escapeSqlLiteral(sResIdxValue) + "%' and ";
		}
		sWhereClause += "1=1";
		
		return sWhereClause;
	}
	
	// doubles single quotes so a value cannot end the quoted SQL literal
	private static String escapeSqlLiteral(String sValue) {
		if (sValue == null) {
			return null;
		}
		// For example, "O'Neil" becomes "O''Neil".
		return sValue.replace("'", "''");
	}
	
	private static String checkIdentifier(String sName) {
		// \w+ allows only letters, digits and underscore, so field or table names with spaces, dots,
		// quotes or an empty name throw before reaching the SQL.
		if (sName == null || !sName.matches("\\w+")) {
			throw new IllegalArgumentException("Invalid field name: " + sName);
		}
		return sName;
	}
	
	private static String checkOperator(String sOperation) {
		if (sOperation == null || !sComparisonOperators.contains(sOperation.trim().toLowerCase())) {
			throw new IllegalArgumentException("Unsupported operation: " + sOperation);
		}
		// Returns the caller's text unchanged and untrimmed, so the emitted operator keeps its
		// original case and spacing.
		return sOperation;
	}
	
	private static String toNumericLiteral(String sValue) {
		if (sValue == null) {
			return null;
		}
		// Parsed only as a check: a non-numeric value throws NumberFormatException. The original
		// text, not the parsed number, goes into the SQL, so "1e3" passes and is written as given.
		new BigDecimal(sValue.trim());
		return sValue;
	}
	
	private static String toBooleanLiteral(String sValue) {
		// "true" or "FALSE" in any case pass as written; anything else must parse as a number, so
		// "1" passes and "yes" throws.
		if (sValue != null && (sValue.trim().equalsIgnoreCase("true") || sValue.trim().equalsIgnoreCase("false"))) {
			return sValue;
		}
		return toNumericLiteral(sValue);
	}
	
	/**
	 * Only an operator equal to "like", ignoring case, gets wildcards on both sides; "not like"
	 * and every other operator get the plain quoted value.
	 */
	private static String generateFieldsValue(String sOperation, String sValue, FieldDesc fieldInfo) {
		String sLIKEOP = "LIKE";
		String result = "";
		
		// The cases fall through on purpose: 1 and 9 (file) join 5 (quoted text), 2 and 3 join 4
		// (numeric check), and 7 joins 8 (quoted date text).
		switch(fieldInfo.getFieldType()) {
		case 1: {
		}
		case 9: {
		}
		case 5: {
			if (sOperation.toLowerCase().equals(sLIKEOP.toLowerCase())) {
				result += "\'%";
				result += escapeSqlLiteral(sValue);
				result += "%\'";
			} else {
				result += "\'";
				result += escapeSqlLiteral(sValue);
				result += "\'";
			}
			break;
		}		
		case 2: {
		}
		case 3: {
		}		
		case 4: {
			result += toNumericLiteral(sValue);
			break;
		}
		case 6: {
			result += toBooleanLiteral(sValue);
			break;
		}		
		case 7: {
		}
		case 8: {
			result += "\'";
			result += escapeSqlLiteral(sValue);
			result += "\'";
			break;
		}		
		// Not reached for descriptors built here, since getFieldType returns only 1 to 9; any
		// other code would add an empty value.
		default: {
			break;
		}		
		}
		
		return result;
	}
	
	/**
	 * Requested fields come first, each prefixed with the alias and checked, followed by the three
	 * bookkeeping columns. Fields name and code give "b.name,b.code,SEQ,UPDATESTATUS,UPDATETIME";
	 * an empty field list leaves just the three.
	 */
	private static String generateFieldsInSelectClause(QueryExpression oQueryExpression) {
		String sFields = "";
		Fields fieldsList = oQueryExpression.getFields();
		
		for(int i = 0; i < fieldsList.getFieldCount(); i++) {
			Field field = fieldsList.getField(i);
			sFields += sTablesAliasName + ".";
			sFields += checkIdentifier(field.getFieldEnName());
			sFields += ",";
		}
		sFields += sFieldSEQ;
		sFields += ",";
		sFields += sFieldUPDATESTATUS;
		sFields += ",";
		sFields += sFieldUPDATETIME;
		
		return sFields;
	}

	private static String generateFieldsInSelectClauseForFileRes(QueryExpression oQueryExpression) {
		String sFields = "";
		
		// Fixed file-resource columns, unqualified; the trailing comma and space lead into the
		// bookkeeping columns.
		sFields = "Id, upId, relPath, resType, createTime, resSize, resMD5, resState, fileName, ";
		sFields += sFieldSEQ;
		sFields += ",";
		sFields += sFieldUPDATESTATUS;
		sFields += ",";
		sFields += sFieldUPDATETIME;
		
		return sFields;
	}
	
	/**
	 * Keeps the order of the data units; each unit must carry a recognized data type, or the whole
	 * call throws.
	 */
	private static ArrayList<FieldDesc> collectFieldsInfo(DataStructure oDataStructure) throws Exception {
		ArrayList<FieldDesc> fieldsInfoList = new ArrayList<FieldDesc>();
		DataUnit[] unitList = oDataStructure.getDataUnit();
		
		for(int i = 0; i < unitList.length; i++) {
			DataUnit dataUnit = unitList[i];
			
			FieldDesc fieldInfo = createFieldDescByDataUnit(dataUnit);
			fieldsInfoList.add(fieldInfo);
		}
		
		return fieldsInfoList;
	}
	
	private static FieldDesc createFieldDescByDataUnit(DataUnit oDataUnit) throws Exception {
		return new FieldDesc(oDataUnit.getEnglishName(), 
											getFieldType(oDataUnit.getDatatype()),
											String.valueOf(oDataUnit.getMaximumSize()),
											Boolean.valueOf(oDataUnit.getIsPK()));
	}
	
	/**
	 * Maps each of nine exact type labels to a code from 1 to 9, in the order checked. Matching is
	 * exact and case-sensitive, a null label throws NullPointerException, and any other label
	 * throws a plain Exception.
	 */
	private static int getFieldType(String sFieldType) throws Exception {
		if (sFieldType.equals("字符串")) {
			return 1;
		}
		if (sFieldType.equals("整数")) {
			return 2;
		}
		if (sFieldType.equals("实数")) {
			return 3;
		}
		if (sFieldType.equals("数字")) {
			return 4;
		}
		if (sFieldType.equals("字符")) {
			return 5;
		}
		if (sFieldType.equals("布尔值")) {
			return 6;
		}
		if (sFieldType.equals("日期")) {
			return 7;
		}
		if (sFieldType.equals("日期时间")) {
			return 8;
		}
		if (sFieldType.equals("文件")) {
			return 9;
		}
		
		throw new Exception("the data type can not be identified.");
	}
	
	/**
	 * Case-insensitive lookup that returns the first unit whose English name matches, or null when
	 * none does.
	 */
	private static DataUnit findUnitByFieldEnName(String sFieldEnName, DataUnit[] unitList) {
		DataUnit foundUnit = null;
		
		for(int i = 0; i < unitList.length; i++) {
			if (sFieldEnName.toLowerCase().equals(unitList[i].getEnglishName().toLowerCase())) {
				foundUnit = unitList[i];
				break;
			}
		}
		
		return foundUnit;
	}
	
	/**
	 * Returns the first descriptor whose name matches ignoring case, so with duplicate names the
	 * earlier unit wins; no match throws.
	 */
	private static FieldDesc findFieldDesc(ArrayList<FieldDesc> fieldDescList, String sResIdxName) throws Exception {
		FieldDesc foundField = null;
		
		for(int i = 0; i < fieldDescList.size(); i++) {
			if (sResIdxName.toLowerCase().equals(fieldDescList.get(i).getFieldName().toLowerCase())) {
				foundField = fieldDescList.get(i);
				break;
			}
		}
		if (foundField == null) {
			throw new Exception("Can not find " + sResIdxName + " in the ArrayList of FieldDesc.");
		} else {
			return foundField;
		}
	}
	
}
