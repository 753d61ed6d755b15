/*
 * Query for station direct-push records. Its push window defaults to the full span of the
 * getDateByOffset(0) date, from 00:00:00 to 23:59:59.
 */
package com.talnelin.scan.requestentity;

import com.talnelin.base.utils.DateUtils;

public class QueryStationDirectRecodBean {

    public String pushStartTime = DateUtils.getDateByOffset(0) + " 00:00:00";
    public String pushEndTime = DateUtils.getDateByOffset(0) + " 23:59:59";
    public String stationBrandCode;
    public String searchContent;
}
