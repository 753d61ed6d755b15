/*
 * Reply row read by field name, so each public field receives the key of the same name and any key
 * without a field is dropped.
 */
package com.talnelin.network.common.api.bean;

/**
 * A failed upload of sys/query-push-fail-list. The waybill number comes as waybillNo or wayBillNo.
 */
public class FailListBean {
    public long id;
    /**
     * Check both spellings: a reply fills one and the other stays null.
     */
    public String waybillNo;
    public String wayBillNo;
    public String expressCompCode;
    public String optTypeDesc;
    public String pushTime;
    public String scanTime;
    public String responseMessage;
    public String nextExpressOrgCode;
    public String nextExpressOrgName;
    public String courierCode;
    public String courierName;
    public String recipientName;
    public String recipientPhone;
    public String recipientAddress;
    public String showAmount;
    public String codInfo;
    public String changeAddInfo;
    /**
     * The int flags stay 0 when the reply omits them.
     */
    public int payMent;
    public int codStatus;
    public int changeAddStatus;
    public int vipStatus;
    public int freshStatus;
    public int prePayStatus;
}
