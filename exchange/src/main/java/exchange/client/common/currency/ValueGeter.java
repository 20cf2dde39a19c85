/*
 * Reads the units of one RecordData as name and text pairs. The constructor fills a map from each
 * unit's English name to the text extracted by getUnitValue. getUnitValueByName searches the
 * record again instead of using the map. The static helpers pull the text out of a simple tag
 * string and the last segment out of a path.
 */
package exchange.client.common.currency;

import exchange.entity.businessdata.RecordData;
import exchange.entity.businessdata.UnitData;

import java.util.HashMap;

public class ValueGeter {

	private RecordData oRecordData;
	/**
	 * Filled once in the constructor, and a later unit with the same name overwrites an earlier
	 * one. getHashMap hands out this same map.
	 */
	private HashMap<String,String> hMap = new HashMap<String, String>();

	public ValueGeter(RecordData oRecordData) {
		this.oRecordData = oRecordData;
		conver();
	}

	public HashMap<String,String> getHashMap(){
		return hMap;
	}
	
	private void conver() {
		int iRSize = oRecordData.getUnitDataCount();

		for (int icount = 0; icount < iRSize; icount++) {
			UnitData[] oUnitData = oRecordData.getUnitData();
			try {
				String sName = oUnitData[icount].getUnitEnglishName();
				// A unit that fails is logged and skipped, and the remaining units are still
				// added.
				String sValue = getUnitValue(oUnitData[icount].getUnitValue().toString());
				hMap.put(sName, sValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getUnitValueByName(String sQueryName) {
		String returnValue = "";
		int iRSize = oRecordData.getUnitDataCount();

		for (int icount = 0; icount < iRSize; icount++) {
			UnitData[] oUnitData = oRecordData.getUnitData();
			try {
				String sName = oUnitData[icount].getUnitEnglishName().toUpperCase();
				// Both sides are upper-cased, so the match ignores case. The first matching unit
				// wins, and an empty string means no match.
				sQueryName = sQueryName.toUpperCase();
				
				if (sQueryName.equals(sName)) {
					return getUnitValue(oUnitData[icount].getUnitValue().toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return returnValue;
	}

	/**
	 * 获取标签文本
	 * 
	 * @param sUnitValue
	 * @return
	 */
	public static String getUnitValue(String sUnitValue) {
		String returnValue = "";
		try {
			// Splitting "<a><b>text</b></a>" on '>' gives "<a", "<b", "text</b" and "</a", and the
			// third piece up to '<' is "text". Fewer than three pieces, or no '<' in the third,
			// gives an empty string.
			String[] sValue = sUnitValue.split("\\>");
			if (sValue.length > 2) {
				int endIndex = sValue[2].indexOf("<");
				returnValue = sValue[2].substring(0, endIndex);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * 获取文件名
	 * 
	 * @param sUrl
	 * @return
	 */
	public static String getFileUrl(String sUrl) {
		String returnValue = "";
		try {
			// Without a slash, lastIndexOf gives -1, so the whole string is returned.
			int startIndex = sUrl.lastIndexOf("/") + 1;
			int endIndex = sUrl.length();
			returnValue = sUrl.substring(startIndex, endIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * 获取文件名
	 * 
	 * @param sUnitValue
	 * @return
	 */
	public static String getFileName(String sUnitValue) {
		String returnValue = sUnitValue;
		try {
			int startIndex = returnValue.lastIndexOf("/") + 1;
			int endIndex = returnValue.length();
			returnValue = returnValue.substring(startIndex, endIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Prefixes the last path segment, so "/x/y/a.pdf" becomes "Attachment/a.pdf".
		return new StringBuilder("Attachment/").append(returnValue).toString();
	}
}
