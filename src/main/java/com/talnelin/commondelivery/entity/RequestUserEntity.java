/*
 * Carries the organisation code, phone and password for a user request. Each field defaults to an
 * empty string rather than null.
 */
package com.talnelin.commondelivery.entity;

import com.talnelin.base.utils.Md5Utils;
import com.talnelin.commondelivery.model.SmsLoginModel;
import com.talnelin.commondelivery.model.User;

public class RequestUserEntity {
    private String userPass = "";
    private String orgCode = "";
    private String userPhone = "";

    public RequestUserEntity() {
    }

    /**
     * Stores userPass exactly as passed, while the SmsLoginModel and User constructors hash it
     * with Md5Utils.md5 first.
     */
    public RequestUserEntity(String orgCode, String userPhone, String userPass) {
        this.orgCode = orgCode;
        this.userPhone = userPhone;
        this.userPass = userPass;
    }

    public RequestUserEntity(SmsLoginModel smsLoginPageModel){
        this.orgCode = smsLoginPageModel.orgCode;
        this.userPhone = smsLoginPageModel.userPhone;
        this.userPass = Md5Utils.md5(smsLoginPageModel.userPass);
    }

    public RequestUserEntity(User user){
        this.orgCode = user.orgCode;
        this.userPhone = user.userPhone;
        this.userPass = Md5Utils.md5(user.userPass);
    }
}
