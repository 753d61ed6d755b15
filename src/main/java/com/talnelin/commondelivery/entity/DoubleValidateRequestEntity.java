/*
 * Request body for an express account's SMS re-check. It is built with the company code and phone,
 * and smsVerifier stays null until it is set separately.
 */
package com.talnelin.commondelivery.entity;

/**
 * @Dec 快递公司账号二次验证：发送短信及提交短信验证码
 */
public class DoubleValidateRequestEntity {
    public String expressCode;
    public String phoneNum;
    public String smsVerifier;

    public DoubleValidateRequestEntity(String expressCode, String phoneNum) {
        this.expressCode = expressCode;
        this.phoneNum = phoneNum;
    }
}
