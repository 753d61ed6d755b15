/*
 * Holds a failure message and an optional waybill number. toString returns only the message, so
 * the object prints as its text.
 */
package com.talnelin.base.model;

/**
 * 请求失败的信息，waybillNo 为出错的单号（可为空）
 */
public class BaseErrorResponse {
    public String message;
    public String waybillNo;

    public BaseErrorResponse(String message) {
        this.message = message;
    }

    public BaseErrorResponse(String message, String waybillNo) {
        this.message = message;
        this.waybillNo = waybillNo;
    }

    @Override
    public String toString() {
        return message;
    }
}
