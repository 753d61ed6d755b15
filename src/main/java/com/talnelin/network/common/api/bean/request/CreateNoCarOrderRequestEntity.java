/*
 * Request body carrying a station, a vehicle identified by vin, and a list of waybill entries,
 * following the JSON shape sketched in the field comment.
 */
package com.talnelin.network.common.api.bean.request;

import java.io.Serializable;
import java.util.List;

public class CreateNoCarOrderRequestEntity implements Serializable {
    /**
     * address : xxx
     * stationName : xxx
     * stationId : xxx
     * vin : xxx
     * vehicleName : xxx
     * waybills : [{"waybillNo":"xxx","destName":"xxx","destPhone":"xxx","destAddr":"xxx","opTime":"yyyy-MM-dd HH:mm:ss","expressCode":"xxx"}]
     */

    public String address;
    public String stationName;
    public int stationId;
    public String vin;
    public String vehicleName;
    /**
     * Has no default list and stays null until assigned.
     */
    public List<SubItem> waybills;

    /**
     * Non-static inner class, so each instance needs an enclosing request instance; opTime is a
     * plain string in the yyyy-MM-dd HH:mm:ss form shown in the sample.
     */
    public class SubItem{
        public String waybillNo;
        public String destName;
        public String destPhone;
        public String destAddr;
        public String opTime;
        public String expressCode;
    }
}
