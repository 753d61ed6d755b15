/*
 * Order record holding waybill and vehicle order numbers, destination name, phone and address,
 * creation time and express code, all strings.
 */
package com.talnelin.network.common.api.bean;

public class NoCarOrderRecordBean {
    public String waybillNo;
    public String vehicleOrderNo;
    public String destName;
    public String destPhone;
    public String destAddr;
    public String createTime;
    public String expressCode;
}
