/*
 * Wraps BaseResponse with an int data value, 0 when absent.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDataBean extends BaseResponse {
  @SerializedName("data")
  @Expose
  public int data;
}
