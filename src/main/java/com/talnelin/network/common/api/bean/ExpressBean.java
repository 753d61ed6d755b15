/*
 * Reply whose data holds a list of express name beans; this field hides the untyped data inherited
 * from raw BaseResponse.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnelin.common.entity.response.ExpressNameBean;

import java.util.ArrayList;

public class ExpressBean extends BaseResponse {

    @Expose
    @SerializedName("data")
    public ArrayList<ExpressNameBean> data;
}
