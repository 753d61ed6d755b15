/*
 * One waybill entry inside a cabinet creation request, pairing a waybill number with its courier
 * company code.
 */
package com.talnelin.network.common.api.bean.request;

import java.io.Serializable;

public class CreateCabinetRequestSubItemEntity implements Serializable{
    /**
     * 面单号
     */
    public String expressNumber;
    /**
     * 快递公司编号
     */
    public String expressCode;
}
