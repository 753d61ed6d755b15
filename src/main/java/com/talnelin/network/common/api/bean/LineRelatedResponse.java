/*
 * Reply whose data is a single LineRelatedDataEntity object, not a list, hiding the untyped
 * inherited data field.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineRelatedResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    public LineRelatedDataEntity data;
}
