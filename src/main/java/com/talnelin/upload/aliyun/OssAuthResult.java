/*
 * STS credentials and the target bucket for one auth op code, plus the time they were last
 * obtained. AliConfig caches one per op code, StsCredentialProvider turns the key fields into an
 * SDK token, and AliOssClient checks isExpired to decide whether to reuse its client or fetch new
 * credentials.
 */
package com.talnelin.upload.aliyun;

public class OssAuthResult {

    private String endPoint;
    private String bucketName;
    private String sessionName;

    private String accessKeyId;
    private String secretAccessKey;
    private String securityToken;
    private String expirationTime;
    private String authOpCode;
    /**
     * Milliseconds since the epoch; 0 in a fresh instance, and reset to 0 after a service failure
     * so the entry counts as expired.
     */
    private long lastAuthTime;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setLastAuthTime(long lastAuthTime) {
        this.lastAuthTime = lastAuthTime;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }
    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    public String getAuthOpCode() {
        return authOpCode;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }


    /**
     * Expired when more than 24 minutes have passed since lastAuthTime: 24*60*1000 is 1,440,000
     * ms, so an entry obtained 1,500,000 ms ago is expired and one exactly 1,440,000 ms old is
     * not.
     */
    public boolean isExpired() {

        return System.currentTimeMillis() - this.lastAuthTime  > 24*60*1000;
    }


    @Override
    public String toString() {
        return "OssAuthResult{" +
                "authOpCode='" + authOpCode + '\'' +
                ", endPoint='" + endPoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", sessionName='" + sessionName + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", secretAccessKey='***'" +
                ", securityToken='***'" +
                ", expirationTime='" + expirationTime + '\'' +
                ", lastAuthTime=" + lastAuthTime +
                '}';
    }
}
