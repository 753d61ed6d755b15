/*
 * Snapshot of the SMS login page's org code, phone, captcha and SMS values, taken at construction.
 */
package com.talnelin.commondelivery.entity;

import com.talnelin.commondelivery.model.SmsLoginPageEntity;

/**
 * @Dec 校验图形验证码（发送短信验证码）及校验短信验证码的请求参数
 */
public class RequestPicSmsEntity {
    private String orgCode;
    private String userPhone;
    private String picCode;
    private String captchaToken;
    private String smsCode;
    private String smsToken;

    /**
     * pageEntity must not be null. The values are read once here, so later edits on the page
     * object do not reach this request and it should be built right before sending.
     */
    public RequestPicSmsEntity(SmsLoginPageEntity pageEntity) {
        this.orgCode = pageEntity.orgCode;
        this.userPhone = pageEntity.userPhone;
        this.picCode = pageEntity.getPicCode();
        this.captchaToken = pageEntity.getCaptchaToken();
        this.smsCode = pageEntity.getSmsCode();
        this.smsToken = pageEntity.smsToken;
    }
}
