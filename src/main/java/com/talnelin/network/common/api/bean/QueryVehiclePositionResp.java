/*
 * Vehicle position and charge state; the doubles, int and float read 0 when keys are absent.
 */
package com.talnelin.network.common.api.bean;

public class QueryVehiclePositionResp {

    /**
     * 车辆经度
     */
    public double lon;
    /**
     * 车辆纬度
     */
    public double lat;
    /**
     * 电量SOC
     */
    public int soc;
    /**
     * 剩余预估续航里程
     */
    public float socMileage;

}
