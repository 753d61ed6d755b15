/*
 * Holds the top-level list of error type items read from the JSON key bigCat.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorTypeBean {

    @SerializedName("bigCat")
    @Expose
    public ArrayList<ErrorTypeItemBean> bigCat;

}
