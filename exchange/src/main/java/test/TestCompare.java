/*
 * Assembles a sample data-check request and prints its marshalled XML. main creates an
 * AdapterComposite with a ResFactory and calls createRequest on it. It then builds SubmittedData
 * from a ResInfo with five index entries and a DataSet of two rows. Finally it wraps that data in
 * a DataCheckRequest, passes it to EnvelopeHelper.MarshalDataCheckRequest and prints the returned
 * text.
 */
package test;

import exchange.adapter.base.ResFactory;
import exchange.adapter.currency.AdapterComposite;
import exchange.client.common.currency.DateTime;
import exchange.entity.datacheckrequest.DataCheckRequest;
import exchange.entity.datacheckrequest.DataCol;
import exchange.entity.datacheckrequest.DataRow;
import exchange.entity.datacheckrequest.DataSet;
import exchange.entity.datacheckrequest.ResIndexInfo;
import exchange.entity.datacheckrequest.ResInfo;
import exchange.entity.datacheckrequest.SubmittedData;
import exchange.helper.EnvelopeHelper;

import org.apache.log4j.Logger;

public class TestCompare {
    private static final Logger LOG = Logger.getLogger(TestCompare.class.getName());
	public static void main(String[] args) {
        LOG.info("测试比对环节开始"+DateTime.getNowTime()+"###################");
	    
	    AdapterComposite composite = new AdapterComposite("APPREQUEST_CHECKDATA");
	    // The object factory is attached to the composite before createRequest is called on it.
	    composite.setObjectFactory(new ResFactory("APPREQUEST_CHECKRESBIZDATA"));
	    composite.createRequest();
	    SubmittedData oSubmittedData = new SubmittedData();
        ResInfo oResInfo = new ResInfo();
        // The resource id and primary-key list are left as empty strings, while the org id and
        // service URI get fixed sample values.
        oResInfo.setResId("");
        oResInfo.setOrgId("asdad");
        oResInfo.setPkList("");
        oResInfo.setResUri("http://localhost:8080/exweb/services/TestCompareData?wsdl");
        // Five index entries are added. The last two are named updatestatus and updatetime,
        // matching the resIndex of the last two columns in the second data row.
        ResIndexInfo oResIndexInfo = new ResIndexInfo();
        oResIndexInfo.setResIndex("");
        oResInfo.addResIndexInfo(oResIndexInfo);
        oResIndexInfo = new ResIndexInfo();
        oResIndexInfo.setResIndex("");
        oResInfo.addResIndexInfo(oResIndexInfo);
        oResIndexInfo = new ResIndexInfo();
        oResIndexInfo.setResIndex("");
        oResInfo.addResIndexInfo(oResIndexInfo);
        oResIndexInfo = new ResIndexInfo();
        oResIndexInfo.setResIndex("updatestatus");
        oResInfo.addResIndexInfo(oResIndexInfo);
        oResIndexInfo = new ResIndexInfo();
        oResIndexInfo.setResIndex("updatetime");
        oResInfo.addResIndexInfo(oResIndexInfo);
        oResInfo.setServiceType("SPECIFYSERVICES");
        oSubmittedData.setResInfo(oResInfo);
        // The DataSet gets two rows. The first has two columns, both valued "aaaa". The second has
        // "cccc", "1111" and "dddd", with the last two tagged updatestatus and updatetime.
        DataSet oDataSet = new DataSet();
        DataRow oDataRow = new DataRow();
        DataCol oDataCol = new DataCol();
        oDataCol.setResIndex("");
        oDataCol.setValue("aaaa");
        oDataRow.addDataCol(oDataCol);
        oDataCol = new DataCol();
        oDataCol.setResIndex("");
        oDataCol.setValue("aaaa");
        oDataRow.addDataCol(oDataCol);
        oDataSet.addDataRow(oDataRow);
        // Each row and column is a new object; the variables are reassigned after every add rather
        // than being filled again.
        oDataRow = new DataRow();
        oDataCol = new DataCol();
        oDataCol.setResIndex("");
        oDataCol.setValue("cccc");
        oDataRow.addDataCol(oDataCol);
        oDataCol = new DataCol();
        oDataCol.setResIndex("updatestatus");
        oDataCol.setValue("1111");
        oDataRow.addDataCol(oDataCol);
        oDataCol = new DataCol();
        oDataCol.setResIndex("updatetime");
        oDataCol.setValue("dddd");
        oDataRow.addDataCol(oDataCol);
        oDataSet.addDataRow(oDataRow);
        oSubmittedData.setDataSet(oDataSet);
        // The submitted data is wrapped in a DataCheckRequest with an empty app id, and that
        // wrapper is what gets marshalled.
        DataCheckRequest comp = new DataCheckRequest();
        comp.setAppId("");
        comp.setSubmittedData(oSubmittedData);
        String str = EnvelopeHelper.MarshalDataCheckRequest(comp);
        System.out.println(str);
        LOG.info("");
	}
}
