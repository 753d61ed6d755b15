/*
 * Singleton HTTP client for the app's common server routes: each public method builds a request
 * and hands the resulting call, together with the caller's observer, to ApiSubscribe inherited
 * from ApiBase. Request bodies are either the caller's string sent verbatim as JSON or a multipart
 * form built from a File. Values such as USER_TOKEN, location, ORG_CODE and JOB_NUMBER are read
 * from SPUtils at the moment of each call, so a value saved after one request is used by the next.
 * The upload and re-push methods share the stored UPDATE_DEV_SN key, which decides the devSnFlag
 * each of them sends.
 */
package com.talnelin.network.common.api;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.FileHelper;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.network.ApiBase;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.DeliveryAreaItemBean;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.common.api.bean.ErrorTypeBean;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.common.api.bean.FailListBean;
import com.talnelin.network.common.api.bean.LineRelatedDataEntity;
import com.talnelin.network.common.api.bean.LoginBean;
import com.talnelin.network.common.api.bean.PersonGuidBean;
import com.talnelin.network.common.api.bean.PicCodeBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.SignCodBean;
import com.talnelin.network.common.api.bean.SignDeliveriedTypeBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListBean;
import com.talnelin.network.common.api.bean.WaybillInforResponse;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private; routes are defined by
 * CommonApiInterface, and ApiBase supplies the retrofit object and ApiSubscribe.
 */
public final class CommonApi extends ApiBase {
    public static final String PAGE = "page";
    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null instance also sees its fully initialised fields, including commonApiInterface.
     */
    private static volatile CommonApi instance;

    /**
     * Field initialisers run after the ApiBase constructor returns, so retrofit must already be
     * set up by that constructor when the service proxy is created here.
     */
    private CommonApiInterface commonApiInterface = retrofit.create(CommonApiInterface.class);

    private CommonApi() {
        // serverUrl is read once, when the singleton is built; changing BaseApplication.serverUrl
        // later does not affect the existing instance.
        super(BaseApplication.serverUrl);
    }

    public static CommonApi getInstance() {
        // Fast path with no lock once the instance exists.
        if (instance == null) {
            synchronized (CommonApi.class) {
                // Second check inside the lock, because another thread may have created the
                // instance while this one waited; without it two instances could be built.
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }

    /**
     * 登录
     *
     * @param observer
     */
    public void postLogin(Observer<BaseResponse<LoginBean>> observer, String param) {
        // param is sent unchanged as the body, labelled as UTF-8 JSON; it is not parsed or checked
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        // Location and device serial travel with the login call as separate arguments to the
        // interface method; the location comes from whatever was last stored under the LATIUDE and
        // LONGITUDE keys.
        String latiude = SPUtils.getStringValue("LATIUDE");
        String longitude = SPUtils.getStringValue("LONGITUDE");
        // The device serial is read from its file on every call rather than being cached in this
        // class.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        ApiSubscribe(commonApiInterface.postLogin(latiude, longitude, devSn, body), observer);
    }


    /**
     * 上传数据接口
     */
    public void uploadScanData(String path, String json, Observer<BaseResponse> observer) {
        // The serial read from the file is compared with the one recorded by the last upload.
        // devSnFlag is "1" when they differ, including the first upload when nothing is stored
        // yet, and "2" when they match.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String updateDevSn = SPUtils.getStringValue("UPDATE_DEV_SN");
        String devSnFlag = "1";
        if (devSn.equals(updateDevSn)) {
            devSnFlag = "2";
        }
        // Taken exactly when the flag is "1", so the new serial is recorded. For example, the
        // first upload with serial X sends "1" and stores X, the next sends "2", and once the file
        // holds Y the flag goes back to "1". The value is saved before the request is sent, so a
        // failed request still leaves X stored and a retry sends "2".
        if ("1".equals(devSnFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN",devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Token, location, serial and flag are all passed beside the body; the token is read fresh
        // from SPUtils here.
        ApiSubscribe(commonApiInterface.uploadData(SPUtils.getStringValue("USER_TOKEN"), SPUtils.getStringValue("LATIUDE"), SPUtils.getStringValue("LONGITUDE"), devSn, devSnFlag, body), observer);
    }

    /**
     * 上传派件接口
     */
    public void uploadSendToScanData(String path, String json, Observer<BaseResponse> observer) {
        // Same serial-change logic as uploadScanData, and it uses the same UPDATE_DEV_SN key, so
        // an upload through either method makes the next one through the other send "2" for an
        // unchanged serial.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String updateDevSn = SPUtils.getStringValue("UPDATE_DEV_SN");
        String devSnFlag = "1";
        if (devSn.equals(updateDevSn)) {
            devSnFlag = "2";
        }
        if ("1".equals(devSnFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN",devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Differs from uploadScanData only in the interface route it calls.
        ApiSubscribe(commonApiInterface.uploadSendToData(SPUtils.getStringValue("USER_TOKEN"), SPUtils.getStringValue("LATIUDE"), SPUtils.getStringValue("LONGITUDE"), devSn, devSnFlag, body), observer);
    }

    /**
     * 更新密码
     */
    public void updatePwd(String path, String json, Observer<BaseResponse> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Authenticated with USER_TOKEN; json is the full request body.
        ApiSubscribe(commonApiInterface.updatePwd(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 建议投诉
     */
    public void postAdviceToServer(String json, Observer<BaseResponse> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.postSuggestToServer(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 获取服务器上软件版本信息
     */
    public void getServerVersion(Observer<BaseResponse<UpdateBean>> observer) {
        // Sent with no token or other stored value, so it can run before login.
        ApiSubscribe(commonApiInterface.getServerVersion(), observer);
    }

    /**
     * 获取服务器上软件版本信息NEW
     */
    public void getServerVersionNew(Observer<BaseResponse<UpdateBean>> observer) {
        // Includes the stored ORG_CODE, so the answer can differ between organisations, unlike
        // getServerVersion.
        ApiSubscribe(commonApiInterface.getServerVersionNew(SPUtils.getStringValue("ORG_CODE")), observer);
    }
    /**
     * 获取服务器上gate信息
     */
    public void getGeKouList(Observer<BaseResponse<ArrayList<String>>> observer) {
        ApiSubscribe(commonApiInterface.getGate(SPUtils.getStringValue("USER_TOKEN")), observer);
    }
    /**
     * 根据空拟网单号获取快递类型信息
     */
    public void getExpressListFromUserCode(String userCode, String expressCode, String optType, Observer<BaseResponse<ArrayList<ExpressNameBean>>> observer) {
        // The three codes go as separate arguments to the interface method, not in a JSON body.
        ApiSubscribe(commonApiInterface.getExpresList(SPUtils.getStringValue("USER_TOKEN"), userCode, expressCode, optType), observer);
    }

    /**
     * 获取验证码图片
     */
    public void getCaptchCode(Observer<BaseResponse<PicCodeBean>> observer) {
        // Needs no token, so it is usable from the login screen.
        ApiSubscribe(commonApiInterface.getCaptchCode(), observer);
    }

    /**
     * 快递登录
     */
    public void getZtoSmsCode(Observer<BaseResponse<ExpressLoginBean>> observer, String path, String mobileNumber) {
        // The mobileNumber argument becomes the whole body verbatim under a JSON content type, so
        // it must already be JSON text; path is passed to the interface method as well.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mobileNumber);
        ApiSubscribe(commonApiInterface.getZtoSmsCode(path, body), observer);
    }

    /**
     * 验证短信验证码
     */
    public void validateCaptchCode(Observer<BaseResponse<String>> observer, String json) {
        // No token is attached; the caller's json is the entire body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.validateCaptchCode(body), observer);
    }

    /**
     * 修改密码验证短信验证码
     */
    public void validateSMSCode(Observer<BaseResponse> observer, String path) {
        // The argument called path is what is sent as the JSON body here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), path);
        ApiSubscribe(commonApiInterface.validateSMSCode(body), observer);
    }

    /**
     * 快递 - 登录验证短信验证码
     */
    public void validateZtoSMSCode(Observer<BaseResponse<ExpressLoginBean>> observer, String json, String path) {
        // Here json is the body and path is passed separately to the interface method.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.validateZtoSMSCode(path, body), observer);
    }

    /**
     * 日排班接口
     */
    public void getDaliyOrgemp(Observer<BaseResponse<DaliyOrgemBean>> observer) {
        ApiSubscribe(commonApiInterface.getDaliyOrgemp(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 获取标准签收模板接口
     */
    public void querytemplate(Observer<BaseResponse<StandardTemplateBean>> observer) {
        ApiSubscribe(commonApiInterface.getStandardTemplate(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 支付宝流水查询接口
     */
    public void checkAliPayOrder(String payName, Observer<BaseResponse<String>> observer) {
        // payName is passed as its own argument beside the token.
        ApiSubscribe(commonApiInterface.checkAliPayOrder(SPUtils.getStringValue("USER_TOKEN"), payName), observer);
    }

    /**
     * 微信流水查询接口
     */
    public void checkWxOrder(String payName, Observer<BaseResponse<String>> observer) {
        ApiSubscribe(commonApiInterface.checkWxOrder(SPUtils.getStringValue("USER_TOKEN"), payName), observer);
    }

    /**
     * 删除短信接口
     */
    public void deleteSmsOrder(String mobile, Observer<BaseResponse<String>> observer) {
        // mobile is passed as a separate argument, not in a body.
        ApiSubscribe(commonApiInterface.deleteSmsOrder(SPUtils.getStringValue("USER_TOKEN"), mobile), observer);
    }

    /**
     * 跳转派件扫描记录
     */
    public void getScanRecord(Observer<BaseResponse<ArrayList<ScanRecordBean>>> observer, String json) {
        // The json parameter is sent as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getScanRecord(SPUtils.getStringValue("USER_TOKEN"), body), observer);

    }

    /**
     * 发送短信接口
     */
    public void sendSms(Observer<BaseResponse<String>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.sendSms(SPUtils.getStringValue("USER_TOKEN"), body), observer);

    }

    /**
     * 指定主动通知扫描记录
     */
    public void getAppointDeliveryHistoryData(Observer<BaseResponse<ArrayList<ScanRecordBean>>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Same request shape as getScanRecord, sent to a different route.
        ApiSubscribe(commonApiInterface.getAppointDeliveryHistoryData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 他人代签扫描记录
     */
    public void getScanRecordForOtherSign(Observer<BaseResponse<ArrayList<ScanRecordBean>>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getScanRecordForOtherSign(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 快递号线路相关信息查询
     */
    public void getLineRelatedData(Observer<BaseResponse<LineRelatedDataEntity>> observer, String json, boolean isExpressAccess) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // isExpressAccess is not part of the request; it goes to a three-argument ApiSubscribe
        // overload, and this is the only method here that uses it.
        ApiSubscribe(commonApiInterface.getLineRelatedData(SPUtils.getStringValue("USER_TOKEN"), body), observer, isExpressAccess);
    }

    /**
     * 下载头像
     */
    public void downloadAvatar(Observer<BaseResponse<UserInfoEntity>> observer) {
        // 通信格式--发送数据类型
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds a body such as {"empCode":"<stored job number>"}; org.json drops the key if
            // the stored value is null.
            jsonObject.put("empCode", SPUtils.getStringValue("JOB_NUMBER"));
        } catch (JSONException e) {
            // The exception is only printed, and the request is still sent with whatever the
            // object holds.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The employee code comes from SPUtils, so the caller passes no arguments beyond the
        // observer.
        ApiSubscribe(commonApiInterface.downloadAvatar(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }
    /**
     * 校验网单号信息
     */
    public void getWaybillNoState(Observer<BaseResponse<ArrayList<ValidateExpressBean>>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getWaybillNoState(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 查询快递号是否是代收货款
     */
    public void getWaybillNoCodState(Observer<BaseResponse<ArrayList<SignCodBean>>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getWaybillNoCodState(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 查询失败公告
     */
    public void queryFailList(Observer<BaseResponse<ArrayList<FailListBean>>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.queryFailList(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 查询快递号信息
     */
    public void getWaybillInfor(Observer<BaseResponse<WaybillInforResponse>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getWaybillInfor(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 同步待派包裹数据
     */
    public void getWaitDeliveryData(Observer<BaseResponse<WaitDeliveryListBean>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // the route answers {toDeliveryList, deliveryStatistics}; this caller reads the list page
        ApiSubscribe(commonApiInterface.getWaitDeliveryData(SPUtils.getStringValue("USER_TOKEN"), body).map(r -> {
            // The service answers with a wrapper holding both the delivery list and statistics;
            // this mapping builds a new response that keeps code and message and puts only the
            // list page in data, so the observer receives BaseResponse<WaitDeliveryListBean>.
            BaseResponse<WaitDeliveryListBean> page = new BaseResponse<>();
            page.code = r.code;
            page.message = r.message;
            // When the server sends no data, data stays null instead of throwing inside the map;
            // when it does, deliveryStatistics is dropped and only toDeliveryList is kept.
            page.data = r.data == null ? null : r.data.toDeliveryList;
            return page;
        }), observer);
    }

    /**
     * 查询公告信息
     */
    public void getPersonGuidInfor(Observer<BaseResponse<PersonGuidBean>> observer) {
        // Sent without a token.
        ApiSubscribe(commonApiInterface.getPersonGuid(), observer);
    }

    /**
     * 获取签收模板
     */
    public void getSignTemplateData(Observer<BaseResponse<ArrayList<SignTemplateBean>>> observer) {
        ApiSubscribe(commonApiInterface.getSignTemplateData(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 快拍上传接口
     */
    public void uploadErrorPicture(Observer<BaseResponse<ErrorUploadPicBean>> observer, File file, String fileName, String expressCompCode) {
        // The content type is always image/jpg, whatever the file holds.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form has two parts: empCode from the stored job number, and the image under the part
        // name "file" with the name fileName plus ".jpg", so "A001" is sent as "A001.jpg".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //可以搭配post服务器提供的参数
                .addFormDataPart("empCode", SPUtils.getStringValue("JOB_NUMBER"))
                .addFormDataPart("file", fileName+".jpg", imageBody)
                .build();
        // fileName and expressCompCode are also passed as separate arguments beside the multipart
        // body.
        ApiSubscribe(commonApiInterface.uploadErrorPicture(SPUtils.getStringValue("USER_TOKEN"),fileName,expressCompCode, requestBody), observer);
    }
    /**
     * 签收照片上传
     */
    public void uploadSignFile(Observer<BaseResponse<ErrorUploadPicBean>> observer, File file, String waybillNo) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Only the image part is in the form; its name is the waybill number plus ".jpg", for
        // example "123" becomes "123.jpg".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //可以搭配post服务器提供的参数
                .addFormDataPart("file", waybillNo + ".jpg", imageBody)
                .build();
        // Org code, job number and waybillNo go as separate arguments, so the server receives the
        // waybill number twice: once here and once in the part's file name.
        ApiSubscribe(commonApiInterface.uploadSignFile(SPUtils.getStringValue("USER_TOKEN"),SPUtils.getStringValue("ORG_CODE"),SPUtils.getStringValue("JOB_NUMBER"),waybillNo, requestBody), observer);


    }

    /**
     * 快拍信息上传
     */
    public void uploadNewErrorInfor(String json, Observer<BaseResponse> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.uploadNewErrorInfor(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 获取异常类型详细信息
     */
    public void getErrorTypeData(Observer<BaseResponse<ErrorTypeBean>> observer, String expressCode) {
        // expressCode is passed as its own argument; there is no body.
        ApiSubscribe(commonApiInterface.getErrorTypeData(SPUtils.getStringValue("USER_TOKEN"), expressCode), observer);
    }

    /**
     * 获取提交错误列表数据
     */
    public void getErrorListData(Observer<BaseResponse<ErrorListDataBean>> observer, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        ApiSubscribe(commonApiInterface.getErrorListData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 删除提交错误信息
     */
    public void delErrorData(Observer<BaseResponse> observer, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // params is the whole JSON body describing what to delete.
        ApiSubscribe(commonApiInterface.delErrorData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }


    /**
     * 上传头像
     */
    public void uploadAvatar(Observer<BaseResponse> observer, File file) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part's file name is the same fixed string for every upload, whatever the file or
        // user; the employee is identified only by the empCode part.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //可以搭配post服务器提供的参数
                .addFormDataPart("empCode", SPUtils.getStringValue("JOB_NUMBER"))
                .addFormDataPart("file", "414606767"+".jpg", imageBody)
                .build();
        ApiSubscribe(commonApiInterface.uploadAvatar(SPUtils.getStringValue("USER_TOKEN"), requestBody), observer);
    }

    /**
     * 上传头像 OKHTTP提交参数
     */
    public void uploadAvatar1(Observer<BaseResponse<String>> observer, File file) {
        // The image is sent as the multipart part "file", with no file name or empCode part, unlike uploadAvatar.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        ApiSubscribe(commonApiInterface.uploadAvatar1(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 上传头像 OKHTTP提交参数
     */
    public void uploadAvatar2(Observer<BaseResponse<String>> observer, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The image is wrapped as a form part named "test" and keeps the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("test", file.getName(), body);
        new MultipartBody.Builder();
        // The part is the first argument and the token the second, the reverse of the other upload
        // methods.
        ApiSubscribe(commonApiInterface.uploadAvatar2(part, SPUtils.getStringValue("USER_TOKEN")), observer);
    }


    /**
     * 删除同步待派件数据
     */
    public void delWaitDeliveryData(Observer<BaseResponse> observer, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // params is sent verbatim as the JSON body.
        ApiSubscribe(commonApiInterface.delWaitDeliveryData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 获取小区信息
     */
    public void getDeliveryAreaData(Observer<BaseResponse<ArrayList<DeliveryAreaItemBean>>> observer) {
        ApiSubscribe(commonApiInterface.getDeliveryAreaData(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 修改第三方编号
     */
    public void updateThirdNumber(Observer<BaseResponse> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // json is sent verbatim as the body, authenticated with the stored token.
        ApiSubscribe(commonApiInterface.updateThirdNumber(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 获取签收类型
     */
    public void getSignDeliverType(Observer<BaseResponse<ArrayList<SignDeliveriedTypeBean>>> observer) {
        ApiSubscribe(commonApiInterface.getSignDeliverType(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 获取配送员工
     */
    public void getDeliveryPersonData(Observer<BaseResponse<ArrayList<DeliveryPersonBean>>> observer) {
        ApiSubscribe(commonApiInterface.getDeliveryPersonData(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 上传小区相关信息
     */
    public void uploadAppointDeliveryData(Observer<BaseResponse> observer, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // params is sent verbatim as the JSON body.
        ApiSubscribe(commonApiInterface.uploadAppointDeliveryData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 获取指定配送快递号出错信息
     */
    public void getAppointDeliveryErrorData(Observer<BaseResponse<ArrayList<FailListBean>>> observer, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        ApiSubscribe(commonApiInterface.getAppointDeliveryErrorData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 员工加盟商关系改变  (此处只用于修改密码过期使用)
     */
    public void updateEmpExpress(Observer<BaseResponse> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // json is sent verbatim as the body with the stored token.
        ApiSubscribe(commonApiInterface.updateEmpExpress(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }
    /**
     * 获取快拍问题列表数据
     */
    public void getQuestionErrorListData(Observer<BaseResponse<ErrorListDataBean>> observer, String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.getQuestionErrorListData(SPUtils.getStringValue("USER_TOKEN"), body), observer);
    }

    /**
     * 快递查询-电商标准化（尖刀）
     */
    public void getSpearListData(Observer<BaseResponse<ArrayList<SpearListItemBean>>> observer) {
        ApiSubscribe(commonApiInterface.getSpearListData(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 验证用户账号和空拟网单号
     */
    public void validatePhoneNumAndOrgcode(String mobile, String orgCode, Observer<BaseResponse<PicCodeBean>> observer) {
        // mobile and orgCode are passed as arguments with no token, so this works before login.
        ApiSubscribe(commonApiInterface.validatePhoneNumAndOrgCode(mobile, orgCode), observer);
    }

    /**
     * 验证图形验证码
     */
    public void validatePicCode(Observer<BaseResponse<String>> observer, String path) {
        // The argument called path is the JSON body; no token is attached.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), path);
        ApiSubscribe(commonApiInterface.validatePicCode(body), observer);
    }

    /**
     * 验证短信验证码
     */
    public void validateSMSFPCode(Observer<BaseResponse<String>> observer, String path) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), path);
        // Same shape as validatePicCode: the path string is the body, with no token.
        ApiSubscribe(commonApiInterface.validateSMSFPCode(body), observer);
    }

    /**
     * 修改密码
     */
    public void updateUserPwd(String path, String json, Observer<BaseResponse> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Sent without USER_TOKEN, unlike updatePwd; only json reaches the request.
        ApiSubscribe(commonApiInterface.updateUserPwd(body), observer);
    }

    /**
     * 重推失败数据
     */
    public void repushFailedData(String json,Observer<BaseResponse> observer) {
        // Same UPDATE_DEV_SN comparison and save as the upload methods, sharing the same stored
        // key; unlike them, no location is sent.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String updateDevSn = SPUtils.getStringValue("UPDATE_DEV_SN");
        String devSnFlag = "1";
        if (devSn.equals(updateDevSn)){
            devSnFlag = "2";
        }
        if ("1".equals(devSnFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN",devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Token, serial and flag are passed beside the body.
        ApiSubscribe(commonApiInterface.repushFailedData(SPUtils.getStringValue("USER_TOKEN"), devSn, devSnFlag, body), observer);
    }

    /**
     * 重上传失败数据
     */
    public void reuploadFailedData(String json,Observer<BaseResponse> observer) {
        // Same serial flag logic as repushFailedData, again sharing UPDATE_DEV_SN, so consecutive
        // calls with an unchanged serial send "1" then "2".
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String updateDevSn = SPUtils.getStringValue("UPDATE_DEV_SN");
        String devSnFlag = "1";
        if (devSn.equals(updateDevSn)){
            devSnFlag = "2";
        }
        if ("1".equals(devSnFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN",devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiSubscribe(commonApiInterface.reuploadFailedData(SPUtils.getStringValue("USER_TOKEN"), devSn, devSnFlag,body), observer);
    }

    /**
     * 查询本人是否签收记录
     */
    public void checkDeliverySigned(Observer<BaseResponse> observer) {

        // Token only; there is no body or other argument.
        ApiSubscribe(commonApiInterface.checkDeliverySigned(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 修改签收状态
     */
    public void clickDeliverySigned(Observer<BaseResponse<String>> observer) {

        // Token only; the response data is typed as a String.
        ApiSubscribe(commonApiInterface.clickDeliverySigned(SPUtils.getStringValue("USER_TOKEN")), observer);
    }

    /**
     * 获取二维码推送失败包裹数量
     */
    public void getPushFailData(String json,Observer<BaseResponse<PushFailResponseEntity>> observer) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // json is the body; the answer is parsed into PushFailResponseEntity.
        ApiSubscribe(commonApiInterface.getPushFailData(SPUtils.getStringValue("USER_TOKEN"),body), observer);
    }

    /**
     * 获取短信发送状态
     */
    public void getSmsSand(String json, Observer<BaseResponse<ArrayList<SmsSendStatusBean>>> observer) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // json is the body; the answer is a list of SmsSendStatusBean.
        ApiSubscribe(commonApiInterface.getSmsSand(SPUtils.getStringValue("USER_TOKEN"),body), observer);
    }

}
