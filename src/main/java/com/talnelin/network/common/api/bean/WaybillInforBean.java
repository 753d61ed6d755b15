/*
 * Recipient address, mobile and name of a waybill; each string stays null when its key is missing.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaybillInforBean {

  @SerializedName("recipientAddress")
  @Expose
  public String recipientAddress;
  @SerializedName("recipientMobile")
  @Expose
  public String recipientMobile;
  @SerializedName("recipientMan")
  @Expose
  public String recipientMan;
}
