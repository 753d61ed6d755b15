/*
 * Holds the header data for the user page. Phone, organisation name and user name come from the
 * constructor, while role type, organisation level and role name are read from stored preferences
 * when the object is created.
 */
package com.talnelin.usercenter.entity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.views.databinding.PicViewModel;

public class UseCenterPageEntity extends PicViewModel {
    private String roleType = SPUtils.getStringValue("ROLE_TYPE");
    private String orgLevel = SPUtils.getStringValue("ORG_LEVEL");

    public UseCenterPageEntity(String phone, String orgName,String name) {
        this.orgName = orgName;
        userPhone = phone;
        this.userName = name;
    }

    public String userPhone;
    public String orgName;
    public String userName;
    public String roleName = SPUtils.getStringValue("ROLE_NAME");
}
