/*
 * Holds the filters for a scan history query: date range, express company, scan type, response
 * code, waybill, and employee or route codes. empCode is filled from the stored JOB_NUMBER at
 * construction, so it defaults to the logged-in employee. Each overloaded constructor fills a
 * different subset of the other filters and leaves the rest null. Because waybillType and
 * smsStatus are Integer, an unused one stays null rather than 0.
 */
package com.talnelin.common.entity.request;

import com.talnelin.base.utils.SPUtils;

public class ScanHistoryRequestEntity {
    public String startDate;
    public String endDate;
    /**
     * 快递公司编码
     */
    public String expressCmpCode;
    /**
     * 运单类型
     */
    public Integer waybillType;
    /**
     * 短信发送状态
     */
    public Integer smsStatus;
    /**
     * 扫描类型 0 中转扫描 1 派件扫描 2 到站扫描 3 发站扫描 50 拦截扫描
     */
    public String scanType;
    /**
     * 客户响应状态
     */
    public String responseCode;
    /**
     * 运单号
     */
    public String waybillNo;
    /**
     * 用户工号（默认本人）登录员工号
     */
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 派件员工号
     */
    public String deliveryEmpCode;
    /**
     * 下一派件场地组织编码
     */
    public String nextExpressOrgCode;
    /**
     * 实时直达线路编码
     */
    public String poststationCode;

    /**
     * Filters by waybill type and SMS status; nextExpressOrgCode, deliveryEmpCode and
     * poststationCode stay null.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, Integer waybillType, Integer smsStatus, String scanType, String responseCode, String waybillNo) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.waybillType = waybillType;
        this.scanType = scanType;
        this.responseCode = responseCode;
        this.smsStatus = smsStatus;
        this.waybillNo = waybillNo;
    }
    /**
     * Same as the eight-argument form, plus a direct-line code stored in poststationCode.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, Integer waybillType, Integer smsStatus, String scanType, String responseCode, String waybillNo, String poststationCode) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.waybillType = waybillType;
        this.scanType = scanType;
        this.responseCode = responseCode;
        this.smsStatus = smsStatus;
        this.waybillNo = waybillNo;
        this.poststationCode = poststationCode;
    }

    /**
     * Filters by next organisation instead; waybillType, smsStatus and responseCode stay null.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, String nextExpressOrgCode, String scanType, String waybillNo) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.nextExpressOrgCode = nextExpressOrgCode;
        this.scanType = scanType;
        this.waybillNo = waybillNo;
    }
    /**
     * Sets every filter except poststationCode. The argument order differs from the first
     * constructor: nextExpressOrgCode comes fourth, and smsStatus comes before waybillType at the
     * end.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, String nextExpressOrgCode, String scanType, String waybillNo, String responseCode,String deliveryEmpCode,Integer smsStatus,Integer waybillType) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.nextExpressOrgCode = nextExpressOrgCode;
        this.scanType = scanType;
        this.waybillNo = waybillNo;
        this.responseCode = responseCode;
        this.deliveryEmpCode = deliveryEmpCode;
        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
    }
    /**
     * Like the previous ten-argument form, but its last parameter is a String poststationCode,
     * which tells the two overloads apart; smsStatus stays null here.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, String nextExpressOrgCode, String scanType, String waybillNo, String responseCode,String deliveryEmpCode,Integer waybillType,String poststationCode) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.nextExpressOrgCode = nextExpressOrgCode;
        this.scanType = scanType;
        this.waybillNo = waybillNo;
        this.responseCode = responseCode;
        this.deliveryEmpCode = deliveryEmpCode;
        this.waybillType = waybillType;
        this.poststationCode = poststationCode;
    }

    /**
     * Leaves every filter null except empCode.
     */
    public ScanHistoryRequestEntity() {
    }
}
