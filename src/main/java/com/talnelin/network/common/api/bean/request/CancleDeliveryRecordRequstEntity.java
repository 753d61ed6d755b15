/*
 * Request body naming one delivery record to cancel by record id, device group, order number,
 * waybill number and courier company; every field is a public string that stays null until set.
 */
package com.talnelin.network.common.api.bean.request;

import java.io.Serializable;

public class CancleDeliveryRecordRequstEntity implements Serializable {

    /**
     * 车订单号
     */
    public String id;
    /**
     * 设备号
     */
    public String deviceGroupSn;
    /**
     * 车订单号
     */
    public String orderId;
    /**
     * 面单号
     */
    public String boxOrderId;
    /**
     * 快递公司编号
     */
    public String expressCode;
    /**
     * 快递公司描述
     */
    public String expressName;
}
