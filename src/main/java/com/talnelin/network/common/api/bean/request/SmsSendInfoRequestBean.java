/*
 * One recipient entry for SendSMSRequestEntity's list, built the same way: setters only and no
 * getters.
 */
package com.talnelin.network.common.api.bean.request;

/**
 * One recipient of an SMS send. isDefaultTemplate is 0 for the standard template, else 1.
 */
public class SmsSendInfoRequestBean {
    private String content;
    /**
     * Never set, isDefaultTemplate stays 0, the value the class comment gives for the standard
     * template.
     */
    private int isDefaultTemplate;
    private String logisticsCode;
    private String mobile;
    private String recipientName;
    private String waybillNo;

    public void setContent(String content) { this.content = content; }
    public void setIsDefaultTemplate(int isDefaultTemplate) { this.isDefaultTemplate = isDefaultTemplate; }
    public void setLogisticsCode(String logisticsCode) { this.logisticsCode = logisticsCode; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setRecipientName(String recipientName) { this.recipientName = recipientName; }
    public void setWaybillNo(String waybillNo) { this.waybillNo = waybillNo; }
}
