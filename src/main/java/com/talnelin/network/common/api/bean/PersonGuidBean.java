package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 个人中心 政策指引
 */
public class PersonGuidBean {
    /**
     * 关于我们-跳转url
     */
    @SerializedName("aboutUs")
    @Expose
    public String aboutUs;
    /**
     * 隐私政策-跳转url
     */
    @SerializedName("privacyPolicy")
    @Expose
    public String privacyPolicy;
    /**
     * 服务协议- 跳转url
     */
    @SerializedName("serviceAgreement")
    @Expose
    public String serviceAgreement;
}
