package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only a ValidateAccountInforBean data object, without BaseResponse fields.
 */
public class validateAccountInforResponse {
  @SerializedName("data")
  @Expose
  public ValidateAccountInforBean data;
}
