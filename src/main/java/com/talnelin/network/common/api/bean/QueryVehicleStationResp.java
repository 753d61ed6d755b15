package com.talnelin.network.common.api.bean;

import java.util.List;

/**
 * @Description:绿色加油站
 */
public class QueryVehicleStationResp {
    /**
     * 绿色加油站集合
     */
    public List<NoCarStationBean> stationList;
}
