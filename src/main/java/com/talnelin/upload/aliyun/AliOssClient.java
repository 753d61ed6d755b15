/*
 * Uploads one UploadInfo to Alibaba OSS with short-lived STS credentials and reports the object
 * key to an RxJava Observer. upload checks its input, then on an io thread either reuses the
 * current OSS client or re-authenticates when there is no client, the cached credentials for the
 * op code are expired, or the client was built for another op code. authenticate fetches
 * credentials, caches them in AliConfig and replaces ossClient; prepareUpload builds the object
 * key and request; startUpload attaches callback settings; putObject sends the request
 * asynchronously. setConfig must run before upload, and a service failure clears the cached auth
 * time so the next upload authenticates again.
 */
package com.talnelin.upload.aliyun;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talnelin.upload.AuthInfo;
import com.talnelin.upload.UploadConfig;
import com.talnelin.upload.UploadInfo;
import com.talnelin.upload.Uploader;
import com.talnelin.upload.listener.UploadListener;
import com.talnelin.upload.support.IdGenerator;
import com.talnelin.upload.util.OssAuthClient;

import com.talnelin.base.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AliOssClient implements Uploader{

    private Context context;
    /**
     * Created in setConfig; fetches an OssAuthResult from the STS server for a given AuthInfo.
     */
    private OssAuthClient authFetcher;
    /**
     * One client shared by all uploads; replaced by each authenticate call.
     */
    private OSS ossClient;
    /**
     * Op code the current ossClient was built for; an upload with a different op code forces
     * re-authentication.
     */
    private String clientAuthOpCode;
    /**
     * Receives progress only when non-null.
     */
    private UploadListener progressListener;

    /**
     * Set by setConfig; upload reports an error while it is null.
     */
    AliConfig config;

    public AliOssClient(Context context) {
        this.context = context;

    }


    /**
     * Deferred: nothing runs until subscription, which happens inside upload's flatMap on the io
     * thread.
     */
    private Observable<String> startUpload(final String authOpCode,final PutObjectRequest putRequest, final HashMap<String, String> vars) {

        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
                OSSLog.logDebug("create PutObjectRequest .bucket:" + putRequest.getBucketName());
                // Asks the SDK to verify the upload with a CRC64 checksum.
                putRequest.setCRC64(OSSRequest.CRC64Config.YES);
                // Callback settings are attached only when a callback URL is configured; with no
                // URL, vars are neither logged nor sent.
                if (config.getCallbackUrl() != null) { //设置回调
                    putRequest.setCallbackParam(new HashMap<String, String>() {{
                        put("callbackUrl", config.getCallbackUrl());
                        put("callbackBodyType", "application/json");
                        // getCallbackBody falls back to the template, so this entry is always
                        // added.
                        if (config.getCallbackBody() != null) {
                            put("callbackBody", config.getCallbackBody());
                        }
                    }});
                    if(vars!=null) {
						LogUtils.logInfo("waybillNo:" + vars.get("x:waybillNo") + ",opcode:" + vars.get("x:opCode"));
						putRequest.setCallbackVars(vars);
					}else{
						LogUtils.logError("startUploadAsync.vars is null");
					}

                }

                // Completion is signalled later from the SDK callbacks, not when this call
                // returns.
                putObject(authOpCode,putRequest, emitter);

        });
    }

    /**
     * Builds the key and request for the bucket chosen in upload, then hands off to startUpload.
     */
    private Observable<String> prepareUpload(final String container,final UploadInfo uploadContent,final HashMap<String, String> vars) {

        //3.上传objectkey
        StringBuilder sb = new StringBuilder();
        final String objectKey;
        // The key is the current millis followed by the waybill number, e.g. millis 1000 and
        // waybill W1 give 1000W1; without a waybill a generated id is appended instead.
        if(TextUtils.isEmpty(uploadContent.getWaybillNo())){
            objectKey= sb.append(System.currentTimeMillis()).append(IdGenerator.generate()).toString();
        }else{
            objectKey= sb.append(System.currentTimeMillis()).append(uploadContent.getWaybillNo()).toString();
        }

        //4.初始化PutObjectRequest
        final PutObjectRequest putRequest;
        // A non-empty path wins; otherwise the in-memory content bytes are uploaded.
        if (null == uploadContent.getPath()||uploadContent.getPath().equals("")){
            putRequest = new PutObjectRequest(container, objectKey, uploadContent.getContent());
        }else {
            putRequest = new PutObjectRequest(container, objectKey, uploadContent.getPath());
        }

        //5.获取上传回调参数
        HashMap<String, String> usedVars = vars;
        // Caller-supplied vars are used as given; only a null map is rebuilt from the UploadInfo.
        if (usedVars == null) {
            usedVars = config.buildVars(uploadContent);
        }

        LogUtils.logInfo(usedVars.toString());

        return startUpload(uploadContent.getAuthOpCode(),putRequest, usedVars);

    }

    /**
     * 认证
     */
    private String authenticate(AuthInfo authInfo) throws Exception {
        //1.初始化OSSClient

        OssAuthResult authResult=authFetcher.getOssAuth(config.getSstServer(),authInfo);

        // 保存认证到全局变量中，供callback用
        config.putOssAuth(authResult);

        //2.设置容器

        OSSCredentialProvider stsProvider = new StsCredentialProvider(authResult);
        stsProvider.getFederationToken();

        // Limits come from AliConfig: 15000 ms connection and socket timeouts, 5 concurrent
        // requests and 2 retries by default.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(config.getConnectionTimeout());
        conf.setSocketTimeout(config.getSocketTimeout());
        conf.setMaxConcurrentRequest(config.getMaxConcurrentRequest());
        conf.setMaxErrorRetry(config.getMaxErrorRetry());

        // Replacing the shared client means later uploads, for any op code, use this endpoint and
        // these credentials until the next authenticate.
        this.ossClient = new OSSClient(context, authResult.getEndPoint(), stsProvider, conf);
        if (config.isEnableLog()) {
            OSSLog.enableLog();
        }

        // The bucket name becomes the container passed to prepareUpload.
        return authResult.getBucketName();
    }

    /**
     * Sends the request asynchronously; the emitter is completed from the SDK callbacks.
     */
    private void putObject(final String authOpCode,final PutObjectRequest putRequest, final ObservableEmitter<String> emitter) {
		OSSLog.logDebug("upload start");

		putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				// Percent done is computed in long arithmetic before the cast, e.g. 512 of 2048
				// bytes gives 25.
				int status = (int) (100 * currentSize / totalSize);
				if (progressListener != null) {
					progressListener.onProgress(currentSize, totalSize);
					progressListener.onStatus(status);
				}
			}
		});

		OSSLog.logDebug(" asyncPutObject ");
        ossClient.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OSSLog.logDebug("UploadSuccess.request:" + result.getRequestId());

                OSSLog.logDebug("UploadSuccess");
                // Emits the object key once, then completes.
                emitter.onNext(request.getObjectKey());
                emitter.onComplete();
            }

            // Client and service errors are each passed to onError when present.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                if (clientException != null) {
                    // Client exception
                    clientException.printStackTrace();
                    LogUtils.logError("oss fail.local exception:" + clientException.getMessage());
                    emitter.onError(clientException);
                }
                if (serviceException != null) {

                    // Service exception
                    LogUtils.logError("ErrorCode", serviceException.getErrorCode());
                    LogUtils.logError("RequestId", serviceException.getRequestId());
                    LogUtils.logError("HostId", serviceException.getHostId());
                    LogUtils.logError("RawMessage", serviceException.getRawMessage());
                    emitter.onError(serviceException);
                    // The callback vars are logged only for this particular service error message.
                    if((serviceException.getErrorCode() + "&" + serviceException.getMessage()).contains("The callback var is not expecten json")){
                        LogUtils.logError("oss upload fail.callbackVars:" + config.encodeVars(putRequest.getCallbackVars()));
                    }

                    if(config!=null) {
                        OssAuthResult authResult=config.getOssAuth(authOpCode);
                        if(authResult!=null) {
                            LogUtils.logError(authResult.toString());
                            // Zeroing the auth time makes isExpired true, so the next upload
                            // fetches new credentials and builds a new client.
                            authResult.setLastAuthTime(0L);
                        }

                    }
                }
            }
        });
    }

    @Override
    public Uploader setConfig(UploadConfig config) {
		// The cast requires an AliConfig; any other UploadConfig subclass throws
		// ClassCastException.
		this.config = (AliConfig)config;
		// Each call also creates a fresh auth fetcher.
		this.authFetcher=new OssAuthClient();
		return this;
    }

    /**
     * Auth checks and the request run on an io scheduler, and the Observer receives the object key
     * or the error on the Android main thread.
     */
    @Override
    public void upload(final UploadInfo info,final HashMap<String, String> vars,final Observer<String> emitter) {
		//1.1 参数校验
		if (info == null) {
			emitter.onError(new Exception("upload info can not be null"));
			return;
		}
		LogUtils.logInfo(info.toString());

		String authOpCode = info.getAuthOpCode();
		if (TextUtils.isEmpty(authOpCode)) {
			emitter.onError(new Exception("auth op code can not be null"));
			return;
		}

		if (config == null) {
			LogUtils.logError("config is null");
			emitter.onError(new Exception("need call upload client init() first"));
			return;
		}
		//1.2 判断上一次的认证OSS是否过期-预估时间24分钟
		Observable.just(config.getOssAuth(authOpCode)).map((Function<OssAuthResult, String>) t -> {

				// 3.1 判断是否过期
				if (ossClient == null  || t.isExpired() || !authOpCode.equals(clientAuthOpCode)) {
					// Reached when there is no client yet, the cached credentials are over 24
					// minutes old, or the last client was built for another op code; e.g. a first
					// upload sees an empty OssAuthResult with lastAuthTime 0 and always lands
					// here.
					AuthInfo authInfo = config.getAuthInfo(info.getAuthOpCode());
					if (authInfo == null) {
						// Thrown inside map, so the Observer receives it through onError.
						throw new Exception("need auth result info.authOpCode:" + info.getAuthOpCode());
					}
					LogUtils.logInfo("start auth.authOpCode:" + authInfo.getAuthOpCode());
					String bucket = authenticate(authInfo);
					clientAuthOpCode = authOpCode;
					return bucket;
				} else {
					// Cached credentials are still fresh and belong to the current client, so its
					// bucket is reused without a network call.
					return

							t.getBucketName();
				}

		}).flatMap((Function<String, ObservableSource<String>>) container -> prepareUpload(container, info, vars))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(emitter);
    }

}
