/*
 * Gson-mapped login response. Each field carries @Expose and @SerializedName, so JSON keys map to
 * these fields by the names given, and empGun is parsed as a nested SpearListItemBean. gunFlag is
 * a primitive, so a response without it leaves 0, which is neither of the two documented values, 1
 * or 2.
 */
package com.talnelin.common.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressLoginBean {
    /**
     * code is a primitive int, so an absent code reads as 0.
     */
    @Expose
    @SerializedName("code")
    public int code;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("expressOrgCode")
    public String expressOrgCode;
    @Expose
    @SerializedName("busiPlatform")
    public String busiPlatform;
    @Expose
    @SerializedName("expressCmpCode")
    public String expressCmpCode; //区分客户快递公司标识
    @Expose
    @SerializedName("userRegisterPlatPhone")
    public String userRegisterPlatPhone;
    @Expose
    @SerializedName("cmpInfo")
    public String cmpInfo;//快递公司信息
    @Expose
    @SerializedName("empGun")
    public SpearListItemBean empGun;//快递员绑定信息
    /**
     * 为2表示枪可以用(域名开关、登录人是否绑定了枪)，为1时表示不能用（域名开关、登录人未绑定枪、未配置枪权限）
     */
    @Expose
    @SerializedName("gunFlag")
    public int gunFlag;

}
