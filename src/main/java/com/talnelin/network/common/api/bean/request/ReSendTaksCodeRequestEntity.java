/*
 * Request body carrying a waybill number and a station code.
 */
package com.talnelin.network.common.api.bean.request;

public class ReSendTaksCodeRequestEntity {
    /**
     * 面单号
     */
    public String waybillNo;
    /**
     * 站点编号
     */
    public String stationCode;
}
