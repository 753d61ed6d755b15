/*
 * Account validation result with counts, a status code and a message; the int fields read 0 when
 * keys are missing, so an absent count cannot be told from zero.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateAccountInforBean {
  /**
   * surplusNumber : 0
   * checkStatus : 1
   * checkMessage : 此小哥已为假收件，建议修改收件地址
   * checkNumber : 3
   */

  @SerializedName("surplusNumber")
  @Expose
  public int surplusNumber;
  @SerializedName("checkNumber")
  @Expose
  public int checkNumber;
  @SerializedName("checkMessage")
  @Expose
  public String checkMessage;
  @SerializedName("checkStatus")
  @Expose
  public int checkStatus;
}
