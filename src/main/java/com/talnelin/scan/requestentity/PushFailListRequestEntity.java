/*
 * Query body for listing failed pushes and scan records. Its many constructor overloads each fill
 * a different subset of filters: push time range, scan time range, waybill number, express
 * company, SMS status, waybill type and paging. Every overload reads empCode and orgCode from
 * SPUtils and starts pageFlag as true. Any field an overload does not set keeps its default, which
 * is zero for the int fields and null for the rest.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.SPUtils;

public class PushFailListRequestEntity {

    /**
     * Takes isUnion and a push time window. Express company, scan times and paging stay at their
     * defaults.
     */
    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType) {
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;
    }

    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType, String expressCompCode) {
        this.expressCompCode = expressCompCode;
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;
    }

    /**
     * Sets the push time window together with SMS status, waybill type and express company.
     */
    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType, String pageNo, Integer smsStatus, Integer waybillType, String expressCompCode) {
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;
        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
        this.expressCompCode = expressCompCode;
    }

    /**
     * Paging values arrive as strings and pass through toInt, so "2" gives 2, while null or "abc"
     * gives 0.
     */
    public PushFailListRequestEntity(String optType, String pageNo, String limit) {
        this.optType = optType;
        this.pageNo = toInt(pageNo);
        this.limit = toInt(limit);


    }

    public PushFailListRequestEntity(String waybillNo, String expressCompCode, String scanStartTime, String scanEndTime, Integer waybillType) {
        this.waybillNo = waybillNo;
        this.expressCompCode = expressCompCode;
        this.scanStartTime = scanStartTime;
        this.scanEndTime = scanEndTime;
        this.waybillType = waybillType;


    }

    /**
     * This is the only constructor that takes pageFlag; otherwise the field stays true unless it
     * is assigned directly.
     */
    public PushFailListRequestEntity(boolean pageFlag, String expressCompCode, String scanStartTime, String scanEndTime, Integer waybillType, String waybillNo) {
        this.pageFlag = pageFlag;
        this.expressCompCode = expressCompCode;
        this.scanStartTime = scanStartTime;
        this.scanEndTime = scanEndTime;
        this.waybillType = waybillType;
        this.waybillNo = waybillNo;
    }

    /**
     * Sets only the waybill number; every other filter keeps its default.
     */
    public PushFailListRequestEntity(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public boolean pageFlag = true;
    private int isUnion;
    private String startPushTime;
    private String endPushTime;
    private String waybillNo;
    public String poststationCode;
    public Integer waybillType;
    public String scanEndTime;
    public String scanStartTime;
    private String expressCompCode;

    private int pageNo;
    private int limit;
    private String deliveryName;

    private String empCode = SPUtils.getStringValue("JOB_NUMBER");
    private String orgCode = SPUtils.getStringValue("ORG_CODE");
    public Integer smsStatus;
    public String optType;


    public PushFailListRequestEntity() {
    }

    /**
     * These integer paging overloads build on each other: the next adds express company, then SMS
     * status and waybill type, then a scan time range.
     */
    public PushFailListRequestEntity(String waybillNo, int pageNo, int limit) {
        this.waybillNo = waybillNo;
        this.pageNo = pageNo;
        this.limit = limit;
    }

    public PushFailListRequestEntity(String waybillNo, int pageNo, int limit, String expressCompCode) {
        this.waybillNo = waybillNo;
        this.pageNo = pageNo;
        this.limit = limit;
        this.expressCompCode = expressCompCode;
    }


    public PushFailListRequestEntity(String waybillNo, int pageNo, int limit, String expressCompCode, Integer smsStatus, Integer waybillType) {
        this.waybillNo = waybillNo;
        this.pageNo = pageNo;
        this.limit = limit;
        this.expressCompCode = expressCompCode;

        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
    }


    /**
     * Here start and end fill scanStartTime and scanEndTime, not the push time fields.
     */
    public PushFailListRequestEntity(String waybillNo, int pageNo, int limit, String expressCompCode, Integer smsStatus, Integer waybillType, String start, String end) {
        this.waybillNo = waybillNo;
        this.pageNo = pageNo;
        this.limit = limit;
        this.expressCompCode = expressCompCode;

        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
        this.scanEndTime = end;
        this.scanStartTime = start;
    }

    /**
     * Parses a paging string leniently. Null gives 0, and surrounding whitespace is trimmed, so "
     * 5 " gives 5. Anything Integer.parseInt rejects, such as "", "5.0" or a value past int range,
     * also gives 0 instead of throwing.
     */
    private static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
