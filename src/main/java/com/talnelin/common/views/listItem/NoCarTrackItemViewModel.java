/*
 * Data for one NoCarTrackItemView row: order, vehicle, SOC and station details, plus a coordinate
 * pair.
 */
package com.talnelin.common.views.listItem;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.customview.BaseCustomViewModel;

public class NoCarTrackItemViewModel extends BaseCustomViewModel {

    public String orderNo;//工单号
    public String vehicleName;//车牌号
    public String vin;//车vin码
    public int soc;//SOC
    public float socMileage;//SOC公里数
    public String stationName;//网点名称
    public Integer stationId;//网点id
    public String address;//地址信息（网点地址）
    public String detailAddr;//详细信息
    public String createTime;//创建时间
    public int waybillNumber;//运单号
    /**
     * Read from SPUtils each time an instance is created, so each row carries the organisation
     * name stored at its construction.
     */
    public String orgName = SPUtils.getStringValue("ORG_NAME");
    public int status;//状态
    /**
     * Both coordinates stay 0.0 until a caller assigns them.
     */
    public double latitude;
    public double longitude;
}
