/*
 * Runs one resource query per thread. Each Testor carries a thread number, and run builds a single
 * "=" condition and sends it through ResRequest to the address read from the adapter
 * configuration. It then prints the thread number and the record count, or only the thread number
 * if anything throws. DrangTest creates and starts many of these threads together, so each one
 * performs its own independent request.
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

/**
 * 提供服务调用的业务测试对象执行方法的线程实现类
 */
public class Testor extends Thread {
    /**
     * Thread number shown in the output; it stays "0" only if no constructor sets it, and the
     * single shown constructor always does.
     */
    private String sNum = "0";
    /**
     * Right-hand value of the "=" condition; no shown code changes it from the empty string.
     */
    private String sCondition = "";

    /**
     * 构造业务服务实现类
     * @param sNum 线程编号
     */
    public Testor(String sNum) {
        this.sNum = sNum;
    }
    /**
     * 多线程实现方法
     */
    @Override
    public void run() {
        // When start is called, the query runs on this new thread; calling run directly would run
        // it on the caller's thread instead.
        this.invoke();
    }
/**
 * 执行API服务调用
 */
    private void invoke() {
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
        oCondition.setRightValue(this.sCondition);
        oConditions.addCondition(oCondition);
        // The target address is the ipaddress entry of the adapter node, read through an
        // OpNodeConfig built with no path argument.
        ResRequest oRequest = new ResRequest("SAPP200904250000010", new OpNodeConfig().readNodeConfig("adapter", "ipaddress"), "");

        // The conditions go onto the condition object, which must be set on the request before
        // request() is called.
        oConditionObj.setConditions(oConditions);
        oRequest.setCondition(oConditionObj);
        try {
            // Any exception from the call, the cast or a null part of the response is caught
            // below. The thread then ends after printing a short line instead of dying with an
            // uncaught exception.
            ResResponse rsbase = (ResResponse) oRequest.request();
            BusinessData bd = rsbase.getOBusinessData();
            System.out.println("" + sNum +
                               "" + bd.getDataSet().getRecordDataCount() +
                               "" + DateTime.getNowTime());
        } catch (Exception ex) {
                        System.out.println("" + sNum + "");
        }
    }
}
