/*
 * Request body filled through setters only. With no getters, its private fields are seen just by
 * code that reads fields directly, such as a reflection-based JSON serializer.
 */
package com.talnelin.network.common.api.bean.request;

import java.util.ArrayList;

/**
 * Body of smsManager/sendSms: the sender and one entry per recipient.
 */
public class SendSMSRequestEntity {
    private int optType;
    private String empCode;
    private String empName;
    private String empPhone;
    private String orgCode;
    private String orgName;
    /**
     * The setter stores the caller's list itself, so later changes to that list still show up in
     * the body.
     */
    private ArrayList<SmsSendInfoRequestBean> smsSendInfoRequestList;

    public void setOptType(int optType) { this.optType = optType; }
    public void setEmpCode(String empCode) { this.empCode = empCode; }
    public void setEmpName(String empName) { this.empName = empName; }
    public void setEmpPhone(String empPhone) { this.empPhone = empPhone; }
    public void setOrgCode(String orgCode) { this.orgCode = orgCode; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public void setSmsSendInfoRequestList(ArrayList<SmsSendInfoRequestBean> list) { this.smsSendInfoRequestList = list; }
}
