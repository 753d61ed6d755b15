/*
 * SMS delivery status per waybill; int fields read 0 when keys are missing, sendTime stays a raw
 * string.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsSendStatusBean {
  @SerializedName("sendStatus")
  @Expose
  public int sendStatus;
  @SerializedName("sendTime")
  @Expose
  public String sendTime;
  @SerializedName("smsTotal")
  @Expose
  public int smsTotal;
  @SerializedName("waybillNo")
  @Expose
  public String waybillNo;
}
