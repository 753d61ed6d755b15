/*
 * Request body pairing one waybill number with its carrier code, both passed to the single
 * constructor.
 */
package com.talnelin.network.common.api.bean;

/**
 * Body of the waybill information query.
 */
public class WaybillInforRequestEntity {
    public String waybillNo;
    public String expressCode;

    public WaybillInforRequestEntity(String waybillNo, String expressCode) {
        this.waybillNo = waybillNo;
        this.expressCode = expressCode;
    }
}
