/*
 * Result of a picture upload: a file URL, two further file path fields and the waybill number they
 * belong to.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorUploadPicBean {
    @Expose
    @SerializedName("fileUrl")
    public String fileUrl;
    @Expose
    @SerializedName("otherFilePath")
    public String otherFilePath;
    @Expose
    @SerializedName("yjtFilePath")
    public String yjtFilePath;
    /**
     * Key is wayBillNo with a capital B, unlike waybillNo in BaseResponse.
     */
    @Expose
    @SerializedName("wayBillNo")
    public String wayBillNo;
}
