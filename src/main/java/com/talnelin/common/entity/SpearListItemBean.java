/*
 * Gson-mapped record of one employee's binding to an express company, scanner gun, platform and
 * device. Every field carries @Expose and @SerializedName, so it is read and written under the
 * JSON key shown, even when Gson is set to skip unexposed fields. ExpressLoginBean.empGun holds
 * one of these inside the login response, and Serializable lets the object go through Java
 * serialization. checkStatus and platResult hold the outcome of a platform login check; the other
 * fields describe the binding itself.
 */
package com.talnelin.common.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpearListItemBean implements Serializable {
    /**
     * 员工编号
     */
    @Expose
    @SerializedName("empCode")
    public String empCode;

    /**
     * 快递公司编码
     */
    @Expose
    @SerializedName("expressCode")
    public String expressCode;

    /**
     * 快递员工名称
     */
    @Expose
    @SerializedName("expressEmpName")
    public String expressEmpName;
    /**
     * 快递员工编号
     */
    @Expose
    @SerializedName("expressEmpCode")
    public String expressEmpCode;

    /**
     * 快递员工电话号码
     */
    @Expose
    @SerializedName("expressEmpPhone")
    public String expressEmpPhone;

    /**
     * 快递员工电话号码密码
     */
    @Expose
    @SerializedName("expressEmpPhonePass")
    public String expressEmpPhonePass;
    /**
     * 枪工号
     */
    @Expose
    @SerializedName("gunCode")
    public String gunCode;
    /**
     * 枪密码
     */
    @Expose
    @SerializedName("gunPass")
    public String gunPass;
    /**
     * 第三方编号
     */
    @Expose
    @SerializedName("thirdNumber")
    public String thirdNumber;

    /**
     * 平台编码
     */
    @Expose
    @SerializedName("platCode")
    public String platCode;
    /**
     * 平台名称
     */
    @Expose
    @SerializedName("platName")
    public String platName;
    /**
     * 快递公司名称
     */
    @Expose
    @SerializedName("expressName")
    public String expressName;

    /**
     * 设备序列号
     */
    @Expose
    @SerializedName("ttDevSn")
    public String ttDevSn;
    /**
     * 快递公司网点编码
     */
    @Expose
    @SerializedName("expressOrgCode")
    public String expressOrgCode;

    /**
     * 员工绑定的韵达设备编号
     */
    @Expose
    @SerializedName("ydWdbDeviceNo")
    public String ydWdbDeviceNo;


    /**
     * 验证状态对象 1成功 2失败（绑定界面的相关内容展示）
     */
    @Expose
    @SerializedName("checkStatus")
    public int checkStatus;
    /**
     * 平台登录验证结果信息
     */
    @Expose
    @SerializedName("platResult")
    public String platResult;


    /**
     * For Gson or callers that fill fields one by one: every string starts null and checkStatus
     * starts at 0.
     */
    public SpearListItemBean() {

    }

    /**
     * Sets fifteen of the seventeen fields in declaration order. checkStatus stays 0, which is
     * outside the 1 and 2 values its note lists, and platResult stays null. All arguments are
     * Strings, so swapped positions still compile; match the order shown.
     */
    public SpearListItemBean(String empCode, String expressCode, String expressEmpName, String expressEmpCode,
                             String expressEmpPhone, String expressEmpPhonePass, String gunCode, String gunPass,
                             String thirdNumber, String platCode, String platName, String expressName,
                             String ttDevSn, String expressOrgCode, String ydWdbDeviceNo) {
        this.empCode = empCode;
        this.expressCode = expressCode;
        this.expressEmpName = expressEmpName;
        this.expressEmpCode = expressEmpCode;
        this.expressEmpPhone = expressEmpPhone;
        this.expressEmpPhonePass = expressEmpPhonePass;
        this.gunCode = gunCode;
        this.gunPass = gunPass;
        this.thirdNumber = thirdNumber;
        this.platCode = platCode;
        this.platName = platName;
        this.expressName = expressName;
        this.ttDevSn = ttDevSn;
        this.expressOrgCode = expressOrgCode;
        this.ydWdbDeviceNo = ydWdbDeviceNo;
    }
}
