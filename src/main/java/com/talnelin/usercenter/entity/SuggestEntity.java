/*
 * Builds a suggestion record from its text, filling the user name and phone from stored
 * preferences at construction; id, userId and createDate start null.
 */
package com.talnelin.usercenter.entity;

import com.talnelin.base.utils.SPUtils;

public class SuggestEntity {

    public SuggestEntity(String contents) {
        this.contents = contents;
        userName = SPUtils.getStringValue("USER_NAME");
        userPhone = SPUtils.getStringValue("LOGIN_PHONE");
    }

    public String contents;
    public String id;
    public String userPhone;
    public String createDate;
    public String userId;
    public String userName;
}
