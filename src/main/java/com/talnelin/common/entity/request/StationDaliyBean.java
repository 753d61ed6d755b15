/*
 * Holds in-station and out-station totals with per-station breakdown lists. StationCountBean is a
 * non-static inner class, so each instance needs an enclosing StationDaliyBean.
 */
package com.talnelin.common.entity.request;

import java.util.ArrayList;

public class StationDaliyBean {

    /**
     * 总发站数量
     */
    public int outStationNum;

    /**
     * 总到站数量
     */
    public int inStationNum;

    public ArrayList<StationCountBean> inStationList;
    public ArrayList<StationCountBean> outStationList;

    public class StationCountBean{
        public String stationCode;
        public String stationName;

        public int stationNum;
    }
}
