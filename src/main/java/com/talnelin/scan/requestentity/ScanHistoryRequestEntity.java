/*
 * Filter body for scan history queries. Every field is public, and each constructor overload fills
 * a different mix of date range, express company, scan type, waybill number, response code, next
 * organization, delivery employee, SMS status, waybill type and station code. Creation reads
 * empCode from SPUtils, and any field an overload omits stays null.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.SPUtils;

public class ScanHistoryRequestEntity {

    public String startDate;
    public String endDate;
    public String expressCmpCode;
    public Integer smsStatus;
    public Integer waybillType;
    public String scanType;
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    public String responseCode;
    public String waybillNo;
    public String poststationCode;
    public String nextExpressOrgCode;
    public String deliveryEmpCode;

    public ScanHistoryRequestEntity() {
    }


    /**
     * Here waybillType comes before smsStatus, while the ten-argument overload taking
     * deliveryEmpCode puts smsStatus first. Swapping the two Integer arguments still compiles but
     * sets the wrong filters.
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
     * Six-argument form for queries by next organization; it sets no SMS status or waybill type
     * filter.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode,String nextExpressOrgCode, String scanType, String waybillNo) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.expressCmpCode = expressCmpCode;
        this.nextExpressOrgCode = nextExpressOrgCode;
        this.scanType = scanType;
        this.waybillNo = waybillNo;
    }

    /**
     * Ends with smsStatus then waybillType, while the other ten-argument overload ends with
     * waybillType then poststationCode. The two differ only in the type of the last parameter, so
     * a bare null there is ambiguous and will not compile.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, String nextExpressOrgCode, String scanType, String waybillNo, String responseCode, String deliveryEmpCode, Integer smsStatus, Integer waybillType) {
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
     * Same as the eight-argument form, plus poststationCode.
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
     * Sets no smsStatus.
     */
    public ScanHistoryRequestEntity(String startDate, String endDate, String expressCmpCode, String nextExpressOrgCode, String scanType, String waybillNo, String responseCode, String deliveryEmpCode, Integer waybillType, String poststationCode) {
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
}
