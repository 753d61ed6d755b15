/*
 * Paged query for station scan history, filtered by time range, courier, operation type, push
 * status, station and waybill class. The operator job number is read from storage at construction,
 * while orgCode and empName stay null unless set.
 */
package com.talnelin.network.common.api.bean.request;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.network.common.api.bean.base.BasePageQueryBean;

public class StationScanHistoryRequestEntity extends BasePageQueryBean {

    public String orgCode;
    public String empCode = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * startTime : 2018-12-01 10:51:19
     * endTime : 2018-12-01 10:51:19
     * expressCode : 申通
     * optType : 入柜
     * pushStatus : 等待发送
     * stationCode : xxx
     */

    public String empName;
    public String startTime;
    public String endTime;
    public String expressCode;
    public String optType;
    public String pushStatus;
    public String stationCode;
    public String waybillClass;
    public String lastWaybillNo;
    /**
     * Boxed Integer, so it can stay null when unset, unlike the primitive paging fields.
     */
    public Integer inStorageMessageStatus;

    public StationScanHistoryRequestEntity() {
    }

    /**
     * Writes pageNo into the inherited field, replacing its default of 1; limit and pageFlag keep
     * 20 and true, and orgCode, empName and inStorageMessageStatus stay unset.
     */
    public StationScanHistoryRequestEntity(String startTime, String endTime, String expressCode, String optType, String pushStatus, String stationCode, String waybillClass, int pageNo, String lastWaybillNo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.expressCode = expressCode;
        this.optType = optType;
        this.pushStatus = pushStatus;
        this.stationCode = stationCode;
        this.waybillClass = waybillClass;
        this.pageNo = pageNo;
        this.lastWaybillNo = lastWaybillNo;
    }
}
