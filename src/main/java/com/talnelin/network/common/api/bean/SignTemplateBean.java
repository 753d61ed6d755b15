package com.talnelin.network.common.api.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignTemplateBean {


  /**
     * 模板ID
     */
    @Expose
    @SerializedName("templateId")
    public String templateId;
    /**
     * 模板名称
     */
    @Expose
    @SerializedName("templateName")
    public String templateName;

    /**
     * Any caller that shows this object as text, such as a list adapter, displays templateName. It
     * returns an empty string when the name was missing from the response.
     */
    @NonNull
    @Override
    public String toString() {
        return templateName == null ? "" : templateName;
    }
}
