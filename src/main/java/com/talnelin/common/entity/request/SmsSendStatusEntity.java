/*
 * Carries an operation type and waybill numbers for an SMS status request. empCode and orgCode are
 * read once from stored JOB_NUMBER and ORG_CODE. The setters change only the type and the list, so
 * both codes keep their construction-time values.
 */
package com.talnelin.common.entity.request;

import com.talnelin.base.utils.SPUtils;

import java.util.ArrayList;

public class SmsSendStatusEntity {
    public String empCode;
    public String orgCode;
    public String optType;
    public ArrayList<String> waybillNoList;

    public SmsSendStatusEntity(String optType, ArrayList<String> waybillNoList) {
        empCode = SPUtils.getStringValue("JOB_NUMBER");
        orgCode = SPUtils.getStringValue("ORG_CODE");
        this.optType = optType;
        this.waybillNoList = waybillNoList;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setWaybillNoList(ArrayList<String> waybillNoList) {
        this.waybillNoList = waybillNoList;
    }

}
