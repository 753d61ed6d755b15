/*
 * Request data for changing a password: the four-argument constructor stores each password as
 * returned by Md5Utils.md5 and keeps fpToken as given.
 */
package com.talnelin.common.entity;

import com.talnelin.base.utils.Md5Utils;

/**
 * 修改用户密码
 */
public class UpdateUserEntity {
    public String oldUserPass;//旧密码密文
    public String fpToken;
    public String newUserPass;//新密码
    public String confirmUserPass;//确认密码

    public UpdateUserEntity() {
    }

    /**
     * The argument order is new, confirm, old, token, which differs from the field order. The
     * no-argument form leaves all four fields null so they can be assigned directly.
     */
    public UpdateUserEntity(String newUserPass, String confirmUserPass, String oldUserPass,  String fpToken) {
        this.newUserPass = Md5Utils.md5(newUserPass);
        this.confirmUserPass = Md5Utils.md5(confirmUserPass);
        this.oldUserPass = Md5Utils.md5(oldUserPass);
        this.fpToken = fpToken;
    }
}
