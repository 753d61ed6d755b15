/*
 * Describes one waybill to repush after a failed scan. Both constructors set the number and the
 * express company code, but only the four-argument form sets the courier name and code, so they
 * stay null otherwise.
 */
package com.talnelin.common.entity.request;

public class FailedRepushUploadItem {
    public String waybillNo;
    /**
     * 快递公司编码
     */
    private String expressCompCode;
    /**
     * 派件员姓名
     */
    private String courierName;
    /**
     * 派件员工号
     */
    private String courierCode;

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
}
