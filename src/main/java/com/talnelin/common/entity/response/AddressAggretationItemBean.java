/*
 * Serializable record of one waybill: number, carrier code and name, recipient name and phone, and
 * delivery date.
 */
package com.talnelin.common.entity.response;

import java.io.Serializable;

/**
 * 地址聚合下的一个运单
 */
public class AddressAggretationItemBean implements Serializable {
    public String waybillNo;
    public String expressCode;
    public String expressName;
    public String recipientName;
    public String recipientPhone;
    public String deliveryDate;
}
