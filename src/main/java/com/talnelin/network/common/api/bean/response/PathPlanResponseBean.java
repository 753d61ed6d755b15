/*
 * One stop of a planned route, with coordinates, address detail, pending waybill count,
 * aggregation key and its position in the sequence.
 */
package com.talnelin.network.common.api.bean.response;

public class PathPlanResponseBean {
    public double latitude;//: 121.234,	纬度
    public double longitude;//: 24.113,	经度
    public String addressDetail;//: 小区,	地址明细
    public int waybillNum;//: 30//	待投人数
    public String addressKey;//: 分拨地址维度级别，stationId_businessArea_validateGroupName_area_ipcKey
    public int index;//: 1	顺序
}
