/*
 * Alibaba OSS settings plus two per-op-code maps: the AuthInfo entries supplied up front and the
 * OssAuthResult credentials fetched later. Both maps are created lazily on first put and keyed by
 * op code, so a later entry with the same code replaces the earlier one. AliOssClient reads
 * timeouts, retry and concurrency limits from here when it builds its client, and reads the
 * callback URL and body for each request.
 */
package com.talnelin.upload.aliyun;

import android.text.TextUtils;

import com.talnelin.upload.AuthInfo;
import com.talnelin.upload.UploadConfig;

import java.util.HashMap;

public class AliConfig extends UploadConfig {
    /**
     * STS服务地址
     */
    private String sstServer;
    /**
     * 回调地址，如果不设置，不进行回调。
     */
    private String callbackUrl;
    /**
     * 回调body， 如果不设置，使用默认模板
     */
    private String callbackBody;
    /**
     * 连接超时时间,单位毫秒
     */
    private int connectionTimeout = 15*1000;//15秒
    /**
     * socket超时时间，单位毫秒
     */
    private int socketTimeout = 15*1000;//socket超时，默认15秒

    /**
     * 最大并发请求数，默认5个
     */
    private int maxConcurrentRequest = 5;

    /**
     * 失败后最大重试次数，默认2次
     */
    private int maxErrorRetry = 2;
    
    /** 是否打开日志 */
    private boolean enableLog = false;

    /** key = auth op code */
    private HashMap<String, OssAuthResult> ossAuths;
    /**
     * Filled by AliUploadBuilder.addAuthInfo before any upload; when an upload needs to
     * authenticate and no entry exists for its op code, that upload fails.
     */
    private HashMap<String, AuthInfo> authInfos;

	@Override
	public String resolveAuthKey(String authOpCode) {
    	if(this.authInfos==null){
    		return null;
		}
    	AuthInfo authInfo=this.authInfos.get(authOpCode);
    	if(authInfo==null){
    		return null;
		}
		return authInfo.getAuthKey();
	}

    public void putOssAuth(OssAuthResult ossAuth){
        if(this.ossAuths==null){
            this.ossAuths= new HashMap<>();
        }
        // Keyed by the op code stored inside the fetched result, not by the one the caller asked
        // for.
        this.ossAuths.put(ossAuth.getAuthOpCode(),ossAuth);
    }

    public void putAuthInfo(AuthInfo authInfo){
        if(this.authInfos==null){
            this.authInfos= new HashMap<>();
        }
        this.authInfos.put(authInfo.getAuthOpCode(),authInfo);
    }
    /**
     * A null or empty body falls back to callbackTemplate, so callers get a non-empty body here.
     */
    public String getCallbackBody() {
        if(TextUtils.isEmpty(callbackBody)){
            return this.callbackTemplate();
        }
        return callbackBody;
    }
    public AuthInfo getAuthInfo(String authOpCode){
        if(authInfos==null){
            return null;
        }
        return this.authInfos.get(authOpCode);
    }

	public String getCallbackUrl() {
		return callbackUrl;
	}

	
	public int getConnectionTimeout() {
		return connectionTimeout;
	}

    public OssAuthResult getOssAuth(String authOpCode) {
		// Does not return null: a missing entry yields a fresh OssAuthResult whose lastAuthTime is
		// 0, so isExpired is true and the caller re-authenticates.
		if(this.ossAuths==null){
		    return  new OssAuthResult();
        }
		OssAuthResult result=this.ossAuths.get(authOpCode);
		if(result==null){
            result=new OssAuthResult();
        }
        return result;
	}

	public int getMaxConcurrentRequest() {
		return maxConcurrentRequest;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	
	public int getMaxErrorRetry() {
		return maxErrorRetry;
	}

	public void setSstServer(String sstServer) {
		this.sstServer = sstServer;
	}

	
	public int getSocketTimeout() {
		return socketTimeout;
	}

	public String getSstServer() {
		return sstServer;
	}

	public boolean isEnableLog() {
		return enableLog;
	}
	
	@Override
	public String toString() {
		return "AliConfig{sstServer='" + this.sstServer + '\'' + ", callbackUrl='" + this.callbackUrl + '\'' + ", connectionTimeout=" + this.connectionTimeout + ", socketTimeout=" + this.socketTimeout + ", maxConcurrentRequest=" + this.maxConcurrentRequest + ", maxErrorRetry=" + this.maxErrorRetry + ", enableLog=" + this.enableLog + '}';
	}
}
