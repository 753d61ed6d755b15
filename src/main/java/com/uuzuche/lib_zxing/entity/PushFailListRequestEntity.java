/*
 * Query object for the list of failed free image-sign sends. orgCode and empCode are filled from
 * SPUtils under ORG_CODE and JOB_NUMBER on every construction. Each constructor sets one subset of
 * the other filters: either a push-time range with the union flag and operation type, or a waybill
 * with paging, optionally narrowed by express company, SMS status and waybill type. Fields a
 * constructor does not set stay null, or 0 for the int fields.
 */
package com.uuzuche.lib_zxing.entity;

import com.talnelin.base.utils.SPUtils;

/**
 * 免费图签失败列表 EntityModel
 *
 */
public class PushFailListRequestEntity {

    public String optType;          //操作类型，新增传ADD  修改传UPDATE
    public Integer waybillType;     //运单类型，0：寄件件单，1：派送件单
    public Integer smsStatus;       //短信发送状,1成功，2失败，0待发送
    private String expressCompCode; //快递公司编码

    private String orgCode = SPUtils.getStringValue("ORG_CODE");
    private String empCode = SPUtils.getStringValue("JOB_NUMBER");
    private String startPushTime;
    private String endPushTime;
    private String waybillNo;
    private String deliveryName;
    /**
     * pageNo and limit are primitives, so constructors without paging leave them at 0 rather than
     * absent.
     */
    private int pageNo;
    private int limit;
    /**
     * This stays 0 unless one of the time-range constructors sets it, where 1 means cross-branch
     * access.
     */
    private int isUnion;        //是否跨网点访问，1-是


    public PushFailListRequestEntity() {

    }


    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType) {
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;

    }

    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType, String expressCompCode) {
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;
        this.expressCompCode = expressCompCode;

    }


    /**
     * The express argument becomes expressCompCode here. smsStatus and waybillType are boxed
     * Integers, so null can be passed to leave them unset.
     */
    public PushFailListRequestEntity(int isUnion, String startPushTime, String endPushTime, String waybillNo, String optType, String expressCompCode, Integer smsStatus, Integer waybillType, String express) {
        this.isUnion = isUnion;
        this.startPushTime = startPushTime;
        this.endPushTime = endPushTime;
        this.waybillNo = waybillNo;
        this.optType = optType;
        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
        this.expressCompCode = express;

    }

    /**
     * Only waybillNo is set here, so pageNo, limit and isUnion stay 0.
     */
    public PushFailListRequestEntity(String waybillNo) {
        this.waybillNo = waybillNo;
    }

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
     * The argument order differs from the other constructors: optType comes first, then the
     * company code, then the waybill.
     */
    public PushFailListRequestEntity(String optType, String expressCompCode, String waybillNo) {
        this.optType = optType;
        this.expressCompCode = expressCompCode;
        this.waybillNo = waybillNo;

    }

}
