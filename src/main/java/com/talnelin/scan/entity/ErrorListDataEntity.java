/*
 * Carries the query for listing problem parcels: a waybill number, express company code, start and
 * end time, and optional SMS status and waybill type. It is filled either from explicit values or
 * from an error page entity.
 */
package com.talnelin.scan.entity;

public class ErrorListDataEntity {
    /**
     * 查询的起止时间
     */
    public String endTime;
    public String startTime;

    /**
     * 运单号
     */
    public String waybillNo;
    /**
     * 快递公司的编码
     */
    public String expressCompCode;


    /**
     * Boxed Integers so they can stay null; only the six-argument constructor sets them.
     */
    public Integer smsStatus;
    public Integer waybillType;


    public ErrorListDataEntity() {

    }

    public ErrorListDataEntity(String waybillNo,String expressCompCode,String startTime,String endTime){
        this.endTime = endTime;
        this.expressCompCode = expressCompCode;
        this.startTime = startTime;
        this.waybillNo = waybillNo;

    }
    public ErrorListDataEntity(String waybillNo,String expressCompCode,String startTime,String endTime,Integer smsStatus,Integer waybillType){
        this.endTime = endTime;
        this.expressCompCode = expressCompCode;
        this.startTime = startTime;
        this.waybillNo = waybillNo;
        this.smsStatus = smsStatus;
        this.waybillType = waybillType;
    }
    /**
     * Takes the page's date range, its search content as the waybill number and its expressCode,
     * and leaves smsStatus and waybillType null; the page entity must be non-null.
     */
    public ErrorListDataEntity(ExpressErrorPageEntity expressErrorPageEntity){
        this.endTime = expressErrorPageEntity.getEndTime();
        this.startTime = expressErrorPageEntity.getStartTime();
        this.waybillNo = expressErrorPageEntity.getSearchContent();
        this.expressCompCode = expressErrorPageEntity.expressCode;
    }

}
