/*
 * Wraps BaseResponse with an ExpressLoginBean as its data payload.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.talnelin.common.entity.ExpressLoginBean;

public class ZtoSmsCodeBean extends BaseResponse {
  @Expose
  public ExpressLoginBean data;
}
