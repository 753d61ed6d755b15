/*
 * Runs two independent upload paths. load builds a signed request, posts it as JSON through
 * SignImgUploadClient, and on code 1300 stores the returned data in SPUtils and announces it on
 * LiveDataBus instead of calling loadSuccess. uploadImage assembles an UploadInfo and a map of
 * callback parameters from stored preferences and its arguments, then hands both to YtoUpload on a
 * single background thread. The two paths share only the imgSource field. uploadImage neither
 * calls load nor reads the stored data.
 */
package com.uuzuche.lib_zxing.view.h;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.util.ScanRecord;
import com.uuzuche.lib_zxing.util.Md5Utils;
import com.uuzuche.lib_zxing.upload.UploadSignRequest;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.network.api.SignImgUploadClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignImgUploadRsp;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.upload.UploadInfo;
import com.talnelin.upload.YtoUpload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SignImageUploadModel extends BaseModel<BaseResponse<SignImgUploadRsp>> {

    /**
     * Sent in the signed request and also mixed into the signing key.
     */
    String bizCode = "171";
    public String accessKey = BaseApplication.address;
    public String callbackUrl = BaseApplication.ip;
    public String imgSource = "";
    public String secret = "";
    /**
     * Set by the first load. From then on buildRequest returns it unchanged, so later loads resend
     * the same nonce and sign and ignore their bizCode argument.
     */
    private UploadSignRequest signedRequest;
    /**
     * One worker thread, so uploads queued by uploadImage run one after another in submission
     * order, off the caller's thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private UploadSignRequest buildRequest(String bizCode) {
        if (signedRequest != null) {
            return signedRequest;
        }
        // A random UUID string is 36 characters with four hyphens. Removing the hyphens leaves a
        // 32-character nonce.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The key joins imgSource, bizCode and nonce in that order, and the result is passed with
        // secret to Md5Utils.md5Concat. Changing the order or any part changes the sign.
        String key = imgSource + bizCode + nonce;
        String sign = Md5Utils.md5Concat(key, secret);
        UploadSignRequest request = new UploadSignRequest();
        request.setImgSource(imgSource);
        request.setNonce(nonce);
        request.setBizCode(bizCode);
        request.setSign(sign);
        return request;
    }

    public void uploadImage(File file, String waybillNo, String opCode) {

        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "pushToExpress");
        }

        // ScanRecord only carries values into params below: dateTime holds the waybill number,
        // scanCode the stored org code, content the op code, and title the stored ANDROID_IMSI
        // value. When that value is null or empty, title falls back to
        // DeviceUtils2.getDeviceUniqueId().
        String phoneIMEI = SPUtils.getStringValue("ANDROID_IMSI");
        ScanRecord scanRecord = new ScanRecord();
        scanRecord.setScanCode(SPUtils.getStringValue("EXPRESS_YTO_ORG_CODE"));
        scanRecord.setDateTime(waybillNo);
        scanRecord.setContent(opCode);
        scanRecord.setTitle(TextUtils.isEmpty(phoneIMEI) ? DeviceUtils2.getDeviceUniqueId() : phoneIMEI);
        //上传信息
        UploadInfo uploadInfo = new UploadInfo();
        // The org code and the station code both receive the same stored EXPRESS_YTO_ORG_CODE
        // value.
        uploadInfo.setOrgCode(SPUtils.getStringValue("EXPRESS_YTO_ORG_CODE"));
        uploadInfo.setStationCode(SPUtils.getStringValue("EXPRESS_YTO_ORG_CODE"));
        uploadInfo.setWaybillNo(waybillNo);//运单号
        uploadInfo.setLogisticsCode("");
        uploadInfo.setPath(file.getAbsolutePath());
        uploadInfo.setAuthOpCode(opCode);
        uploadInfo.setUploadOpCode(opCode);
        // Whole seconds: integer division drops the milliseconds, so 1700000000123 becomes
        // "1700000000". The same string is used for uploadInfo and x:operateTimeStamp.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        uploadInfo.setTime(time);

        final HashMap<String, String> params = new HashMap<>();
        params.put("callbackUrl", callbackUrl);
        // A JSON template with escaped quotes. The ${x:...} placeholders match the x: keys put
        // below, while bucket, object, mimeType, size and etag have no x: entry in this map.
        params.put("callbackBody", "{\\\"bucket\\\":${bucket},\\\"object\\\":${object},"
                + "\\\"mimeType\\\":${mimeType},\\\"size\\\":${size},"
                + "\\\"etag\\\":${etag},\\\"waybillNo\\\":${x:waybillNo},"
                + "\\\"opOrgCode\\\":${x:opOrgCode},\\\"opCode\\\":${x:opCode},"
                + "\\\"snNumber\\\":${x:snNumber},\\\"expressName\\\":${x:expressName},"
                + "\\\"imgSource\\\":${x:imgSource}}");
        params.put("callbackBodyType", "application/json");
        // These values come from scanRecord, so they match the fields set on it above.
        params.put("x:waybillNo", scanRecord.getDateTime());
        params.put("x:mimeType", "image/jpeg");
        params.put("x:opOrgCode", scanRecord.getScanCode());
        params.put("x:opCode", scanRecord.getContent());
        params.put("x:snNumber", scanRecord.getTitle());
        params.put("x:expressName", "");
        params.put("x:imgSource", imgSource);
        params.put("x:operateTimeStamp", time);

        // uploadInfo and params are fully built before submission, and the Runnable captures both.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                YtoUpload.getInstance().upload(uploadInfo, params, new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String filePath) {
                        // Results surface only as toasts in test mode. Neither outcome reaches
                        // loadSuccess or loadFail.
                        if (BaseApplication.testMode) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (BaseApplication.testMode) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

    }

    @Override
    public void load() {
        // The signed request must exist before it is serialized as the request body below.
        signedRequest = buildRequest(bizCode);
        SignImgUploadClient.getInstance(accessKey).uploadSignImage(new BaseObserver<BaseResponse<SignImgUploadRsp>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<SignImgUploadRsp> value) {
                // Only code 1300 counts as success. In that case the data is saved as JSON under
                // OSS_PIC_UPLOAD_TOKEN, and "success" is posted on the oss_upload_pic_token
                // channel.
                if (value!=null&&value.code == 1300 ){
                    SPUtils.saveStringValue("OSS_PIC_UPLOAD_TOKEN",new Gson().toJson(value.data));
                    LiveDataBus.get().with("oss_upload_pic_token", String.class).postValue("success");
                } else {
                    // Any other code fails with the server message. A null response fails with a
                    // null message.
                    loadFail(new BaseErrorResponse(value != null ? value.message : null));
                }
            }
        }, new Gson().toJson(signedRequest));

    }

    @Override
    public void refresh() {
    }
}
