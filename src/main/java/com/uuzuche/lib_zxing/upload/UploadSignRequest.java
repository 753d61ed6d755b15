package com.uuzuche.lib_zxing.upload;

/**
 * Body of the OSS upload token request: the image source, a one-time nonce, the business code and
 * the MD5 signature of the three (see SignImageUploadModel).
 */
public class UploadSignRequest {
    private String imgSource;
    private String nonce;
    private String bizCode;
    private String sign;

    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
