/*
 * Describes one data field by its name, a numeric type code, its length as text and whether it is
 * part of the key. The constructor sets all four values, replacing the initial defaults, and each
 * setter can change one afterwards.
 */
package exchange.common;

public class FieldDesc {
	
	private String field_name = "";
	private int field_type = 0;
	/**
	 * The length is text rather than a number, so this class does no parsing or range check on it.
	 */
	private String field_length = "";
	
	private boolean isKey = false; 
	
	public FieldDesc(String fieldname,int fieldtype,String fieldlength,boolean iskey) {
		this.field_name = fieldname;
		this.field_type = fieldtype;
		this.field_length = fieldlength;
		this.isKey = iskey;
	}
	
	public void setFieldName(String value) {
		this.field_name = value;
	}
	public String getFieldName() {
		return this.field_name;
	}
	
	public void setFieldType(int value) {
		this.field_type = value;
	}
	public int getFieldType() {
		return this.field_type;
	}
	
	public void setFieldLength(String value) {
		this.field_length = value;
	}
	public String getFieldLength() {
		return this.field_length;
	}
	
	public void setIsKey(boolean value) {
		this.isKey = value;
	}
	public boolean getIsKey() {
		return this.isKey;
	}
}
