/*
 * Carries the temporary upload credentials and target returned before a signature image is
 * uploaded: key id, secret key, security token, session name, expiry, bucket and endpoint. Gson
 * fills the exposed fields from JSON keys of the same names, and each getter returns its field
 * unchanged, so callers get null for any key the server left out.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 签收 获取图片secretKey返回值
 */
public class SignImgUploadRsp {

    @SerializedName("accessKeyId")
    @Expose
    public String accessKeyId;
    @SerializedName("secretAccessKey")
    @Expose
    public String secretAccessKey;
    @SerializedName("securityToken")
    @Expose
    public String securityToken;
    @SerializedName("sessionName")
    @Expose
    public String sessionName;
    /**
     * expirationTime stays a raw string; nothing here parses it or checks whether the credentials
     * have expired.
     */
    @SerializedName("expirationTime")
    @Expose
    public String expirationTime;
    @SerializedName("bucketName")
    @Expose
    public String bucketName;
    @SerializedName("endPoint")
    @Expose
    public String endPoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
