/*
 * Reply bean filled by field name: a key without a field is dropped, and an int status the reply
 * omits stays 0.
 */
package com.talnelin.network.common.api.bean;

/**
 * Recipient information of one waybill (sys/waybillNo/order-express-info).
 */
public class WaybillInforResponse {
    public String waybillNo;
    public String recipientMan;
    public String recipientMobile;
    public String recipientAddress;
    public int vipStatus;
    public int changeAddrStatus;
    public String changeAddrMsg;
}
