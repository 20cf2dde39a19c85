/*
 * Sends one resource query and prints the returned data with timing marks. main builds a
 * ConditionObject with one "=" condition and creates a ResRequest to the address held in the
 * adapter configuration. It then calls request and prints the response file path, every unit value
 * of every record, and the response itself. call separately asks a fresh ResResponse whether the
 * transfer for a given request id has finished.
 */
package test;

import exchange.adapter.currency.ResRequest;
import exchange.adapter.currency.ResResponse;
import exchange.client.common.currency.DateTime;
import exchange.client.common.currency.OpNodeConfig;
import exchange.entity.apprequest.Condition;
import exchange.entity.apprequest.ConditionObject;
import exchange.entity.apprequest.Conditions;
import exchange.entity.apprequest.ResIndex;
import exchange.entity.apprequest.ResIndexs;
import exchange.entity.businessdata.BusinessData;
import exchange.entity.businessdata.DataSet;
import exchange.entity.businessdata.RecordData;
import exchange.entity.businessdata.UnitData;

public class newService
{

    public newService()
    {
    }

    public static void main(String args[])
    {
    	// Each timing line carries the same prefix and the current time, so the gaps between
    	// assembly steps can be read from the console.
    	System.out.print( "性能测试_开始组装请求对象" + DateTime.getNowTime() + "");
        ConditionObject oConditionObj = new ConditionObject();
        oConditionObj.setIsAllSelect(true);
        oConditionObj.setResCode("");
        oConditionObj.setResComment("setResComment");
        oConditionObj.setResName("setResName");
        ResIndexs oResIndexs = new ResIndexs();
        ResIndex oResIndex = new ResIndex();
        oResIndex.setResIndexName("");
        oResIndex.setResInexCode("");
        oResIndexs.addResIndex(oResIndex);
        oResIndex = new ResIndex();
        oResIndex.setResIndexName("");
        oResIndex.setResInexCode("");
        oResIndexs.addResIndex(oResIndex);
        Conditions oConditions = new Conditions();
        Condition oCondition = new Condition();
        oCondition.setOperation("=");
        oCondition.setResIndexName("");
        oCondition.setRightValue("");
        oConditions.addCondition(oCondition);
        System.out.println("");
        System.out.print( "性能测试_开始组装请求对象" + DateTime.getNowTime() + "");
        // Uses the same app code string and ipaddress lookup as Testor; the third constructor
        // argument is empty.
        ResRequest oRequest = new ResRequest("SAPP200904250000010", new OpNodeConfig().readNodeConfig("adapter", "ipaddress"), "");
        System.out.print( "性能测试_开始组装请求对象" + DateTime.getNowTime() + "####ResRequest实例化###\n");
        oConditionObj.setConditions(oConditions);
        System.out.print( "性能测试_开始组装请求对象" + DateTime.getNowTime() + "####oConditionObj.setConditions###\n");
        oRequest.setCondition(oConditionObj);
        
        try
        {
            ResResponse rsbase = (ResResponse) oRequest.request();
            BusinessData bd = rsbase.getOBusinessData();
            System.out.print( "性能测试_API得到数据对象，结束API工作" + DateTime.getNowTime() + "");
            System.out.println(""+rsbase.getFilePath());
            // Prints each unit value on its own line, record by record and then unit by unit. A
            // null array from getRecordData or getUnitData would throw NullPointerException, and
            // the catch below would print it.
            DataSet ds = bd.getDataSet();
            RecordData[] rds = ds.getRecordData();
            for(int i=0;i<rds.length;i++)
            {
                UnitData[] uds = rds[i].getUnitData();
                for(int j=0;j<uds.length;j++)
                {
                    System.out.println(uds[j].getUnitValue());
                }
            }
            System.out.println(rsbase.toString());
            
        }
        catch(Exception ex)
        {
        	// Any failure in the request or in reading the response is printed as its toString
        	// text only, without a stack trace.
        	System.out.print(ex.toString());
        }
        System.out.print("");
       
    }

    /**
     * Uses a new ResResponse only to call isFinishTransfer with the given request id and prints
     * the boolean; main does not call this method.
     */
    public static void call(String sRequestId)
    {
        System.out.println("");
        ResResponse op=new ResResponse();
        boolean finished=op.isFinishTransfer(sRequestId);
        System.out.println("-----------"+finished);
    }
}
