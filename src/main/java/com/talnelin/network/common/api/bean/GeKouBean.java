/*
 * Reply whose data is a plain list of strings, hiding the untyped inherited data field.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeKouBean extends BaseResponse {

    @Expose
    @SerializedName("data")
    public ArrayList<String> data;
}
