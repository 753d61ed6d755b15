/*
 * Request for the SMS send status of a batch of waybill numbers under one operation type, with
 * employee and organization codes read from SPUtils at creation. The setters can replace either
 * value given to the constructor.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.SPUtils;

import java.util.ArrayList;

public class SmsSendStatusEntity {

    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    public String orgCode = SPUtils.getStringValue("ORG_CODE");

    public SmsSendStatusEntity(String optType, ArrayList<String> waybillNoList) {
        this.optType = optType;
        this.waybillNoList = waybillNoList;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setWaybillNoList(ArrayList<String> waybillNoList) {
        this.waybillNoList = waybillNoList;
    }

    public String optType;

    public ArrayList<String> waybillNoList;
}
