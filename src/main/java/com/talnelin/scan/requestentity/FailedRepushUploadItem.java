/*
 * One waybill entry in a re-push request. Creation fills orgCode and empCode from SPUtils and
 * optSys from BaseApplication.brand. Each constructor then sets the waybill number and express
 * company, plus either the courier name and code or the operation type, signer and employee name,
 * depending on the overload.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;

import java.util.ArrayList;

public class FailedRepushUploadItem {

    public String waybillNo;
    public String expressCompCode;
    public String courierName;
    public String courierCode;


    public String orgCode = SPUtils.getStringValue("ORG_CODE");
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    public String empName;
    public String optType;
    public String signBy;

    /**
     * Starts as an empty list rather than null, so ids can be added to it directly.
     */
    public ArrayList<Long> ids = new ArrayList<>();
    /**
     * These fixed values are set at creation, and no constructor or setter changes them.
     */
    private String opOrgType = "BRANCH";
    private String inOutFlag = "0";
    private String expType = "10";
    private String expressContentCode = "PKG";

    public String optSys = BaseApplication.brand;

    public FailedRepushUploadItem() {
    }

    public FailedRepushUploadItem(String waybillNo, String expressCompCode) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCompCode;
    }

    public FailedRepushUploadItem(String waybillNo, String expressCompCode, String courierName, String courierCode) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCompCode;
        this.courierName = courierName;
        this.courierCode = courierCode;
    }

    public FailedRepushUploadItem(String waybillNo, String expressCompCode, String optType, String signBy, String empName) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCompCode;
        this.optType = optType;
        this.signBy = signBy;
        this.empName = empName;
    }
}
