/*
 * Holds a password-reset request. The full constructor runs both passwords through Md5Utils.md5
 * and keeps fpToken unchanged, while the empty constructor leaves every field null.
 */
package com.talnelin.commondelivery.entity;

import com.talnelin.base.utils.Md5Utils;

public class FindBackPwdEntity {
    public String confirmPass;
    public String newPass;
    public String fpToken;

    public FindBackPwdEntity() {
    }

    public FindBackPwdEntity(String confirmPass, String newPass, String fpToken) {
        this.confirmPass = Md5Utils.md5(confirmPass);
        this.newPass = Md5Utils.md5(newPass);
        this.fpToken = fpToken;
    }
}
