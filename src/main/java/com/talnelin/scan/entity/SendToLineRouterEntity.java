/*
 * Carries the next station, selected route and line frequency, each as a display string plus a
 * code, all starting empty.
 */
package com.talnelin.scan.entity;

public class SendToLineRouterEntity {

    public String nextStation = "";
    public String nextStationCode = "";

    public String selectRouteStr = "";
    public String selectRouteStrCode = "";
    public String lineFrequency = "";
    public String lineFrequencyCode = "";

    //线路频次是否必填，默认非必填
    public boolean isNeedLineFlag = false;
}
