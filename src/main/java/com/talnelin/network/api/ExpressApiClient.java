/*
 * Builds HTTP calls to the back end of a courier app and delivers their results to RxJava
 * Observers. One lazily created instance holds an ApiService made by ApiServiceFactory. Most
 * public methods wrap the caller's JSON string in an application/json RequestBody, or build a
 * multipart form for photo uploads, then pass the service call and the caller's Observer to the
 * inherited request method. Values such as USER_TOKEN, LATIUDE, LONGITUDE, JOB_NUMBER and ORG_CODE
 * are read from SPUtils at the moment of each call, so whatever was last saved there is what gets
 * sent. No method returns data; results reach only the Observer.
 */
package com.talnelin.network.api;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.FileHelper;
import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.entity.response.StationBrandListBean;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
import com.talnelin.network.BaseApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.DeliveryAreaItemBean;
import com.talnelin.network.common.api.bean.DeliveryPersonBean;
import com.talnelin.network.common.api.bean.DeliveryRecordBean;
import com.talnelin.network.common.api.bean.DeviceModelListBean;
import com.talnelin.network.common.api.bean.DeviceModelResponse;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.common.api.bean.ErrorTypeBean;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.common.api.bean.ExpressNextStationEntity;
import com.talnelin.network.common.api.bean.FailListBean;
import com.talnelin.network.common.api.bean.HomeStatisticBean;
import com.talnelin.network.common.api.bean.LoginBean;
import com.talnelin.network.common.api.bean.NoCarOrderRecordBean;
import com.talnelin.network.common.api.bean.OpenCabinetBean;
import com.talnelin.network.common.api.bean.PersonGuidBean;
import com.talnelin.network.common.api.bean.PicCodeBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.QueryVehiclePositionResp;
import com.talnelin.network.common.api.bean.QueryVehicleStationResp;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.SmsSendStatusBean;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.common.api.bean.ValidateAccountInforBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListResponse;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.common.api.bean.response.AddressAggregationResponse;
import com.talnelin.network.common.api.bean.response.PathPlanResponse;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final with a private constructor, so getInstance is the only way to get an object and the whole
 * app shares one client and one ApiService.
 */
public final class ExpressApiClient extends BaseApiClient{

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked first check of
     * getInstance also sees the fields the constructor set.
     */
    private static volatile ExpressApiClient instance = null;

    /**
     * Created once in the constructor and used by every endpoint method. Each call only produces a
     * request object that is handed to request; the service itself holds no per-call state here.
     */
    private ApiService service;

    /**
     * BaseApplication.serverUrl is passed to the superclass only here, so the value it holds when
     * the first getInstance call runs is the one this client is built with.
     */
    private ExpressApiClient() {
        super(BaseApplication.serverUrl);
        service = ApiServiceFactory.create(ApiService.class);
    }

    /**
     * 获取实例
     *
     * @return 单实例对象
     */
    public static ExpressApiClient getInstance() {
        // The first check runs without a lock, so calls made after the instance exists skip
        // synchronization entirely.
        if (instance == null) {
            synchronized (ExpressApiClient.class) {
                // Second check inside the lock: two threads can both pass the first check, but
                // only the one that enters first constructs; the other then finds the field set
                // and returns it.
                if (instance == null) {
                    instance = new ExpressApiClient();
                }
            }
        }
        return instance;
    }

    public void sendStraightStation(Observer<BaseResponse<ArrayList<ExpressStationBean>>> subscriber, String params) {
        // RequestBody.create(MediaType, String) encodes the string in the charset named by the
        // media type, here UTF-8. The caller's string is sent exactly as given, with no JSON
        // check, so a malformed string reaches the server unchanged. Nearly every method below
        // builds its body the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // The token is looked up in SPUtils on each call rather than cached, so a token saved
        // later is used by the next request without rebuilding this client.
        request(service.sendStraightStation(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryFailList(Observer<BaseResponse<ArrayList<FailListBean>>> subscriber, String pushFailListParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),pushFailListParams);
        request(service.queryPushFailList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * The response is a page wrapper around list item view models, so the server result is mapped
     * straight into objects the list screen can bind.
     */
    public void queryNoCarOrderManagerList(Observer<BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryErrorList(Observer<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOmissionList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Returns one page of scan records; paging fields are expected inside the caller's JSON, since
     * this method adds none.
     */
    public void queryScanRecordPage(Observer<BaseResponse<BasePageResponseBean<ScanRecordBean>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOrderStraightList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Same shape as queryScanRecordPage but hits a different endpoint and returns a plain list
     * instead of a page wrapper.
     */
    public void queryStationDirectRecords(Observer<BaseResponse<ArrayList<StationDirectRecordItemViewModel>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOrderStraightRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryVehicleStation(Observer<BaseResponse<QueryVehicleStationResp>> subscriber
            , String params) {
        request(service.queryOrgStationInfo(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void planPath(Observer<BaseResponse<PathPlanResponse>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.pathPlan(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Shares the ScanRecordBean page type with queryScanRecordPage but calls queryStationPage; any
     * date filter must be in params.
     */
    public void queryScanRecordPageByDate(Observer<BaseResponse<BasePageResponseBean<ScanRecordBean>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryStationPage(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStationDaliy(Observer<BaseResponse<StationDaliyBean>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryStationStatic(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryVehiclePosition(Observer<BaseResponse<QueryVehiclePositionResp>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryVehiclePosition(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryNoCarOrderRecords(Observer<BaseResponse<ArrayList<NoCarOrderRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryVehicleWaybill(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStandardTemplates(Observer<BaseResponse<ArrayList<StandardTemplateBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryTemplateList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Uses a raw BaseResponse, so the Observer gets only the generic response, with no typed data.
     */
    public void repeatSendTakeCode(Observer<BaseResponse> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.repeatSendTakeCode(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void repushStationOrderFailed(Observer<BaseResponse<String>> subscriber
            , String params) {
        // The device serial is read fresh from the file on every call and is passed to the service
        // together with dataFlag.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        // Compares the file's serial with the one last saved under UPDATE_DEV_SN. equals is called
        // on devSn, so the file read must return a non-null string.
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }
        // The body is built after the flag handling, so any save under UPDATE_DEV_SN happens
        // before the request is issued.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.repushStationOrderFailed(SPUtils.getStringValue("USER_TOKEN"),devSn,dataFlag,body),subscriber);
    }

    public void saveVehicleOrder(Observer<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.saveVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }


    public void sendSms(Observer<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.sendSms(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Uses the same serial and flag handling as repushStationOrderFailed and also sends the stored
     * latitude and longitude strings to uploadStationInOutPut.
     */
    public void uploadStationRecord(Observer<BaseResponse<String>> subscriber, String body) {
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }

        // Named reqbody because the parameter called body already holds the raw JSON string.
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
        request(service.uploadStationInOutPut(SPUtils.getStringValue("USER_TOKEN")
                ,SPUtils.getStringValue("LATIUDE"),SPUtils.getStringValue("LONGITUDE")
                ,devSn,dataFlag,reqbody),subscriber);
    }

    /**
     * Forwards unchanged to uploadStationRecord, so both names issue identical
     * uploadStationInOutPut requests.
     */
    public void submitScanList(Observer<BaseResponse<String>> subscriber, String body) {
        uploadStationRecord(subscriber, body);
    }

    public void updateThirdNumber(Observer<BaseResponse> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.updateThirdNumber(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }


    /**
     * Same serial, flag and location arguments as uploadStationRecord, but the call goes to
     * scanUploadStraight and the Observer receives a list of ExpressStationBean.
     */
    public void scanUploadStraight(Observer<BaseResponse<ArrayList<ExpressStationBean>>> subscriber
            , String params) {
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.scanUploadStraight(SPUtils.getStringValue("USER_TOKEN")
                ,SPUtils.getStringValue("LATIUDE"),SPUtils.getStringValue("LONGITUDE")
                ,devSn,dataFlag,body),subscriber);
    }

    /**
     * This method and the next three send no USER_TOKEN, only the body, so nothing in them depends
     * on a stored token.
     */
    public void validateManCode(Observer<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateCaptchCode(body),subscriber);
    }

    public void submitPayload(Observer<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateForgetPwdCaptchCode(body),subscriber);
    }

    public void submitRawBody(Observer<BaseResponse> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateSmsCode(body),subscriber);
    }

    public void submitBodyWithFlag(Observer<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // The only one of these four that passes true as the third request argument; what that
        // flag changes is decided in BaseApiClient.
        request(service.validateSmsFpCode(body),subscriber,true);
    }

    /**
     * The call takes only the token, so no body is built.
     */
    public void getCanCheckDeliverySigned(Observer<BaseResponse> subscriber) {
        request(service.getCanCheckDeliverySigned(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void uploadJobPhoto(Observer<BaseResponse> subscriber, File file) {
        // A FORM-type multipart body, so each part is sent as form data. The empCode field comes
        // from JOB_NUMBER at call time.
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("empCode",SPUtils.getStringValue("JOB_NUMBER"));
        // The file part always gets this fixed filename, whatever the File is called on disk, and
        // is labelled image/jpg whatever the file holds.
        builder.addFormDataPart("file","414606767.jpg", RequestBody.create(MediaType.parse("image/jpg")
                , file));
        MultipartBody multipartBody=builder.build();
        request(service.uploadPersonInfo(SPUtils.getStringValue("USER_TOKEN")
                ,multipartBody),subscriber);
    }

    /**
     * Like uploadJobPhoto, but the part name comes from the waybill: waybillNo "A100" gives
     * "A100.jpg", and a null waybillNo gives "null.jpg" through string concatenation. waybillNo
     * and expressCode are also passed to uploadTroubleImg as separate arguments.
     */
    public void uploadErrorPhoto(Observer<BaseResponse<ErrorUploadPicBean>> subscriber,File file,String waybillNo,String expressCode) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("empCode",SPUtils.getStringValue("JOB_NUMBER"));
        builder.addFormDataPart("file",waybillNo + ".jpg"
                , RequestBody.create(MediaType.parse("image/jpg"),file));
        MultipartBody multipartBody=builder.build();
        request(service.uploadTroubleImg(SPUtils.getStringValue("USER_TOKEN")
                ,waybillNo,expressCode,multipartBody),subscriber);

    }


    public void cancelVehicleOrder(Observer<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.cancelVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * empCode comes from the caller here, not from JOB_NUMBER, so stations can be queried for a
     * code other than the logged-in one.
     */
    public void queryExpressStationsByCode(Observer<BaseResponse<ArrayList<ExpressStationBean>>> subscriber, String body,String empCode) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
        request(service.queryEmpStationInfo(SPUtils.getStringValue("USER_TOKEN"),empCode,reqbody),subscriber);
    }

    /**
     * Takes the JSON first and the Observer second, the reverse of most methods in this class.
     */
    public void addCollection(String params, Observer<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.addCollection(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);

    }

    /**
     * The stored serial, flag, location and body are sent in both branches. isDispatch true sends
     * them through service.sendData; false sends them through service.dispatchAction, which is the
     * same request dispatchAction(String, Observer) issues.
     */
    public void sendWithLocation(String json, Observer<BaseResponse> subscriber,boolean isDispatch) {

        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if( devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN")) ) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if( "1".equals(dataFlag) ) {
            SPUtils.saveStringValue("UPDATE_DEV_SN" , devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        if( isDispatch ) {
            request(service.sendData(SPUtils.getStringValue("USER_TOKEN")
                    , SPUtils.getStringValue("LATIUDE") , SPUtils.getStringValue("LONGITUDE")
                    , devSn, dataFlag, body), subscriber);

        }else {
            request(service.dispatchAction(SPUtils.getStringValue("USER_TOKEN")
                    , SPUtils.getStringValue("LATIUDE") , SPUtils.getStringValue("LONGITUDE")
                    , devSn, dataFlag, body), subscriber);
        }
    }

    public void queryByPair(String username, String password, Observer<BaseResponse> subscriber) {
        // Only the password argument becomes the request body, and it goes to changePassword with
        // the stored token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),password);
        request(service.changePassword(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);

    }

    /**
     * The picture code id and value are passed as separate service arguments with no body and no
     * token; ignoreToast is forwarded as the third request argument.
     */
    public void queryPicCodeByKey(String picCodeId, String picCode, Observer<BaseResponse<PicCodeBean>> subscriber, boolean ignoreToast) {
        request(service.getForgetPwdCaptchCode(picCodeId,picCode),subscriber,ignoreToast);

    }

    /**
     * All four values go to getEmpRelExpress as separate arguments; no body is built.
     */
    public void queryExpressNames(String userCode, String expressCode, String optType, Observer<BaseResponse<ArrayList<ExpressNameBean>>> subscriber){
        request(service.getEmpRelExpress(SPUtils.getStringValue("USER_TOKEN"),userCode,expressCode,optType),subscriber);
    }

    public void canClickDeliverySigned(Observer<BaseResponse<String>> subscriber){
        request(service.canClickDeliverySigned(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    /**
     * Unlike the other photo uploads, the form carries optType instead of empCode. ORG_CODE,
     * JOB_NUMBER and waybillNo go to uploadSignFile as separate arguments, and false is passed as
     * the third request argument.
     */
    public void uploadOptPhoto(Observer<BaseResponse<ErrorUploadPicBean>> subscriber,File file,String waybillNo,String optType) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("optType",optType);
        builder.addFormDataPart("file",waybillNo + ".jpg"
                , RequestBody.create(MediaType.parse("image/jpg"),file));
        MultipartBody multipartBody=builder.build();
        // ORG_CODE and JOB_NUMBER are read at call time, so they must already be saved in SPUtils
        // for these arguments to carry values.
        request(service.uploadSignFile(SPUtils.getStringValue("USER_TOKEN")
                ,SPUtils.getStringValue("ORG_CODE")
                ,SPUtils.getStringValue("JOB_NUMBER")
                ,waybillNo
                ,multipartBody),subscriber,false);

    }

    public void cancelOrder(Observer<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.cancelOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * The token is whatever the caller supplies, not the stored USER_TOKEN, so this works with any
     * token the caller holds.
     */
    public void querySpearList(Observer<BaseResponse<SpearListItemBean>> subscriber, String token, String platCode) {
        request(service.getEmpExpressCodeInfo(token,platCode),subscriber);

    }

    public void removeCollection(String params, Observer<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.removeCollection(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitPairRequest(String pageSize, String param1, Observer<BaseResponse> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param1);
        // param1 becomes the body of updateUserPwd, and no token is sent with it.
        request(service.updateUserPwd(body),subscriber);
    }

    /**
     * The only method that builds its own JSON: with JOB_NUMBER "E01" the body is
     * {"empCode":"E01"}.
     */
    public void queryUserProfile(Observer<BaseResponse<UserInfoEntity>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("empCode", SPUtils.getStringValue("JOB_NUMBER"));
        } catch (JSONException e) {
            // The exception is only printed; the request below is still sent with whatever
            // jsonObject holds.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Passes false as the third request argument, as do the verify and waybill-info queries
        // below.
        request(service.downloadPersonInfo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    public void queryValidateExpress(Observer<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.verifyStationInOutPut(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    /**
     * start goes to sendZztMsg as its first argument and end becomes the JSON body; no stored
     * value is read.
     */
    public void queryLoginExpress(Observer<BaseResponse<ExpressLoginBean>> subscriber, String start,String end) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),end);
        request(service.sendZztMsg(start,body),subscriber);

    }

    public void queryStationCode(String params, Observer<BaseResponse<String>> subscriber) {
        // params goes to checkAliPayOrder as a plain string argument; it is not wrapped in a
        // RequestBody.
        request(service.checkAliPayOrder(SPUtils.getStringValue("USER_TOKEN"),params),subscriber);
    }

    public void queryPicCodeSimple(Observer<BaseResponse<PicCodeBean>> subscriber) {
        request(service.getCaptchCode(),subscriber);
    }

    public void createListOrder(Observer<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.createListOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Like querySpearList, uses the caller's token instead of the stored one.
     */
    public void updateEmpExpress(Observer<BaseResponse> subscriber, String params, String token) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.updateEmpExpress(token,body),subscriber);
    }

    public void queryCourierInfo(String key, Observer<BaseResponse<String>> subscriber) {
        // key is passed as a plain string argument, not as a JSON body.
        request(service.checkWxOrder(SPUtils.getStringValue("USER_TOKEN"),key),subscriber);
    }

    public void queryDaliyOrgem(Observer<BaseResponse<DaliyOrgemBean>> subscriber) {
        request(service.getDaliyOrgEmp(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void deleteTroublePackages(Observer<BaseResponse> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.deleteTroublePackages(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * first goes to checkEmpGun as given and params becomes the body; nothing is read from
     * SPUtils.
     */
    public void queryValidateAccount(Observer<BaseResponse<ValidateAccountInforBean>> subscriber, String params, String first) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.checkEmpGun(first,body),subscriber);
    }

    public void queryOrderStatus(String key, Observer<BaseResponse<String>> subscriber) {
        // key is passed as a plain string to deleteSmsOrder, in the same way queryCourierInfo
        // passes its key.
        request(service.deleteSmsOrder(SPUtils.getStringValue("USER_TOKEN"),key),subscriber);
    }

    public void queryDeliveryAreas(Observer<BaseResponse<ArrayList<DeliveryAreaItemBean>>> subscriber) {
        request(service.getPersonalConfig(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void removeOmissionList(Observer<BaseResponse> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.removeOmissionList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    /**
     * Same shape as queryValidateAccount: first goes to otherSysLogin as given, params is the
     * body, and no stored token is used.
     */
    public void queryExpressLogin(Observer<BaseResponse<ExpressLoginBean>> subscriber, String params,String first) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.otherSysLogin(first,body),subscriber);
    }

    public void queryPushFail(String param, Observer<BaseResponse<PushFailResponseEntity>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        // Passes false as the third request argument.
        request(service.queryFailStatic(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    public void getPushFailList(String param, Observer<BaseResponse<PushFailResponseEntity>> subscriber) {
        // Forwards unchanged to queryPushFail, so both names hit queryFailStatic with identical
        // arguments.
        queryPushFail(param, subscriber);
    }

    public void queryNextStation(Observer<BaseResponse<ExpressNextStationEntity>> subscriber) {
        request(service.querySendPage(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void removeDeliveryList(Observer<BaseResponse> subscribar, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.removeDeliveryList(SPUtils.getStringValue("USER_TOKEN"),body),subscribar);
    }

    public void sendSmsDispatch(String params, Observer<BaseResponse<ArrayList<SmsSendStatusBean>>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.sendSmsDispatch(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void getUserGateList(Observer<BaseResponse<ArrayList<String>>> subscriber) {
        request(service.getUserGateList(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void deleteVehicleWaybill(Observer<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.deleteVehicleWaybill(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitUserSuggest(String param, Observer<BaseResponse> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.submitUserSuggest(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryPersonGuid(Observer<BaseResponse<PersonGuidBean>> subscriber) {
        // One of the few calls with neither token nor body.
        request(service.getPersonalGuide(),subscriber);
    }

    public void departVehicle(Observer<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.departVehicle(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryCollectionList(String param, Observer<BaseResponse<BasePageResponseBean<DeviceModelListBean>>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryCollectionList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void querySignTemplates(Observer<BaseResponse<ArrayList<SignTemplateBean>>> subscriber) {
        request(service.getSignTemplates(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void assignRecord(Observer<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.assignRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryDeviceModelResponse(String param, Observer<BaseResponse<DeviceModelResponse>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryDevice(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void querySpearItems(Observer<BaseResponse<ArrayList<SpearListItemBean>>> subscriber) {
        request(service.getEmpExpressInfo(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryDeliveryPersons(Observer<BaseResponse<ArrayList<DeliveryPersonBean>>> subscriber, String empCode) {
        request(service.getConfigedEmp(SPUtils.getStringValue("USER_TOKEN"),empCode),subscriber);
    }

    public void queryHomeStatistic(String param, Observer<BaseResponse<HomeStatisticBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.getStatisticEmp(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryBrandList(Observer<BaseResponse<ArrayList<StationBrandListBean>>> subscriber) {
        request(service.queryBrandList(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryErrorListByType(Observer<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryErrorList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void deleteWaybillNo(String params, Observer<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.deleteWaybillNo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void reuploadFailedPackage(String param, Observer<BaseResponse> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        // Reads the serial inline and passes an empty string as the flag, so it skips the
        // UPDATE_DEV_SN comparison and save that repushFailedPackage performs.
        request(service.reuploadFailedPackage(SPUtils.getStringValue("USER_TOKEN"),FileHelper.readDevsnFile(FileHelper.getDevsnFilePath()),"",body),subscriber);
    }

    public void repushFailedPackage(String params, Observer<BaseResponse> subscriber) {
        // Same serial and flag steps as the other upload methods; the serial and flag go to
        // repushFailedPackage with the token and body.
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.repushFailedPackage(SPUtils.getStringValue("USER_TOKEN"),devSn
                ,dataFlag,body),subscriber);
    }

    public void queryErrorType(Observer<BaseResponse<ErrorTypeBean>> subscriber, String expressCode) {
        // expressCode is passed as a plain argument, so the trouble types returned are for that
        // one code.
        request(service.getTroublePackageType(SPUtils.getStringValue("USER_TOKEN"),
                expressCode),subscriber);
    }

    public void troublePackage(String params, Observer<BaseResponse> subscriber) {
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.troublePackage(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryErrorPage(Observer<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // Same request shape as queryErrorData, which calls fetchTroublePackagesFail instead of
        // fetchTroublePackages.
        request(service.fetchTroublePackages(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryErrorData(Observer<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.fetchTroublePackagesFail(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void uploadSignRecords(String params, Observer<BaseResponse> subscriber) {
        // Forwards unchanged to dispatchAction.
        dispatchAction(params, subscriber);
    }

    /**
     * The request sent by most upload aliases: token, stored latitude and longitude, file serial,
     * flag and JSON body, all in that argument order.
     */
    public void dispatchAction(String params, Observer<BaseResponse> subscriber) {
        String devSn = FileHelper.readDevsnFile(FileHelper.getDevsnFilePath());
        String dataFlag = "";
        if (devSn.equals(SPUtils.getStringValue("UPDATE_DEV_SN"))) {
            dataFlag = "";
        } else {
            dataFlag = "";
        }
        // a "1" flag stores the current device serial
        if ("1".equals(dataFlag)) {
            SPUtils.saveStringValue("UPDATE_DEV_SN", devSn);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.dispatchAction(SPUtils.getStringValue("USER_TOKEN"),SPUtils.getStringValue("LATIUDE")
                ,SPUtils.getStringValue("LONGITUDE"),devSn,dataFlag,body),subscriber);
    }

    public void uploadScanData(String params, Observer<BaseResponse> subscriber, boolean ignoreToast) {
        // Forwards the JSON and Observer to dispatchAction.
        dispatchAction(params, subscriber);
    }

    public void queryScanPage(Observer<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryScanRecords(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void getScanHistory(Observer<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String params) {
        // Forwards unchanged to queryScanPage.
        queryScanPage(subscriber, params);
    }

    public void queryScanRecordsByCode(Observer<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // Returns the same ScanRecordBean list type as queryScanPage but calls getSignedOther.
        request(service.getSignedOther(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryUpdateInfo(Observer<BaseResponse<UpdateBean>> subscriber, String versionName) {
        String orgCode = SPUtils.getStringValue("ORG_CODE");
        // When BaseApplication.model equals the SHARE env type code, ORG_CODE is sent as stored,
        // even if it is empty.
        if( AppTypeEnum.SHARE.getEnvTypeCode().equals(BaseApplication.model) ) {
            request(service.getLatestAppInfo(orgCode,versionName),subscriber);
        } else {
            // TextUtils.isEmpty is true for null and for "", so an unset ORG_CODE is replaced by
            // versionName, and getLatestAppInfo then receives versionName in both arguments.
            orgCode = TextUtils.isEmpty(orgCode)?versionName:orgCode;
            request(service.getLatestAppInfo(orgCode,versionName),subscriber);
        }

    }


    public void queryWaitDeliveryList(Observer<BaseResponse<WaitDeliveryListResponse>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryDeliveryList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryWaybillInfo(Observer<BaseResponse<WaybillInforResponse>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOrderExpressInfo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    public void queryValidateExpressList(Observer<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.verifyWaybillNo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    public void putCabinet(Observer<BaseResponse<OpenCabinetBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.putCabinet(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryValidateExpressAlt(Observer<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.verifyOrderStraight(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    /**
     * Sends no USER_TOKEN. It sends the stored location, the file serial and a device identifier,
     * plus the JSON body.
     */
    public void loginUser(Observer<BaseResponse<LoginBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // The identifier is ANDROID_IMSI when that stored value is non-empty; if it is null or "",
        // DeviceUtils2.getDeviceUniqueId() is used instead.
        request(service.loginSys(SPUtils.getStringValue("LATIUDE")
                ,SPUtils.getStringValue("LONGITUDE")
                , FileHelper.readDevsnFile(FileHelper.getDevsnFilePath()),TextUtils.isEmpty(SPUtils.getStringValue("ANDROID_IMSI")) ? DeviceUtils2.getDeviceUniqueId() : SPUtils.getStringValue("ANDROID_IMSI"), body),subscriber);
    }

    public void queryAddressAggregation(Observer<BaseResponse<AddressAggregationResponse>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // Returns an address cluster response built from the caller's JSON; the method adds only
        // the token.
        request(service.queryAddressCluster(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryDeliveryRecordPage(Observer<BaseResponse<BasePageResponseBean<DeliveryRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        // Returns one page of delivery records; any paging or filter fields must be in params.
        request(service.queryOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }
}
