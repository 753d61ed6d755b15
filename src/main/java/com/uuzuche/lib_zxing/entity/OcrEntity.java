/*
 * Mutable pair of a phone number and a waybill number, set through the two-argument constructor or
 * the setters. The no-argument constructor leaves both null.
 */
package com.uuzuche.lib_zxing.entity;

public class OcrEntity {
    private String phoneNum;
    private String waybillNo;

    public OcrEntity(String phoneNum, String waybillNo) {
        this.phoneNum = phoneNum;
        this.waybillNo = waybillNo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public OcrEntity() {
    }
}
