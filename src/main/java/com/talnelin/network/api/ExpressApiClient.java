package com.talnelin.network.api;

import android.text.TextUtils;

import cn.jiguang.sdk.utils.SPUtils;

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

import io.reactivex.n;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpressApiClient extends BaseApiClient{

    private static volatile ExpressApiClient instance = null;

    private ApiService service;

    private ExpressApiClient() {
        super(BaseApplication.deviceNo);
        service = ApiServiceFactory.create(ApiService.class);
    }

    /**
     * 获取实例
     *
     * @return 单实例对象
     */
    public static ExpressApiClient getInstance() {
        if (instance == null) {
            synchronized (ExpressApiClient.class) {
                if (instance == null) {
                    instance = new ExpressApiClient();
                }
            }
        }
        return instance;
    }

    public void queryExpressStations(n<BaseResponse<ArrayList<ExpressStationBean>>> subscriber, String garage) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),garage);
        request(service.sendStraightStation(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryFailList(n<BaseResponse<ArrayList<FailListBean>>> subscriber, String pushFailListParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),pushFailListParams);
        request(service.queryPushFailList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryNoCarOrderManagerList(n<BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryErrorList(n<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOmissionList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryScanRecordPage(n<BaseResponse<BasePageResponseBean<ScanRecordBean>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOrderStraightList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStationDirectRecords(n<BaseResponse<ArrayList<StationDirectRecordItemViewModel>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryOrderStraightRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryVehicleStation(n<BaseResponse<QueryVehicleStationResp>> subscriber
            , String params) {
        request(service.queryOrgStationInfo(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void planPath(n<BaseResponse<PathPlanResponse>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.pathPlan(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryScanRecordPageByDate(n<BaseResponse<BasePageResponseBean<ScanRecordBean>>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryStationPage(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStationDaliy(n<BaseResponse<StationDaliyBean>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryStationStatic(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryVehiclePosition(n<BaseResponse<QueryVehiclePositionResp>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryVehiclePosition(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryNoCarOrderRecords(n<BaseResponse<ArrayList<NoCarOrderRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryVehicleWaybill(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStandardTemplates(n<BaseResponse<ArrayList<StandardTemplateBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryTemplateList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitFeedback(n<BaseResponse> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.repeatSendTakeCode(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void uploadDeviceSn(n<BaseResponse<String>> subscriber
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
        request(service.repushStationOrderFailed(SPUtils.getStringValue("USER_TOKEN"),devSn,dataFlag,body),subscriber);
    }

    public void queryUploadResult(n<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.saveVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }


    public void queryStatusText(n<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.sendSms(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void uploadStationInOutPut(n<BaseResponse<String>> subscriber, String body) {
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

        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
        request(service.uploadStationInOutPut(SPUtils.getStringValue("USER_TOKEN")
                ,SPUtils.getStringValue("LATIUDE"),SPUtils.getStringValue("LONGITUDE")
                ,devSn,dataFlag,reqbody),subscriber);
    }

    public void submitV(n<BaseResponse> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.updateThirdNumber(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }


    public void uploadPosition(n<BaseResponse<String>> subscriber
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

    public void submitBody(n<BaseResponse<String>> subscriber
            , String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateCaptchCode(body),subscriber);
    }

    public void submitPayload(n<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateForgetPwdCaptchCode(body),subscriber);
    }

    public void submitRawBody(n<BaseResponse> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateSmsCode(body),subscriber);
    }

    public void submitBodyWithFlag(n<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.validateSmsFpCode(body),subscriber,true);
    }

    public void loadDefaultConfig(n<BaseResponse> subscriber) {
        request(service.canCheckDeliverySigned(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void uploadJobPhoto(n<BaseResponse> subscriber, File file) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("",SPUtils.getStringValue("JOB_NUMBER"));
        builder.addFormDataPart("file","414606767.jpg", RequestBody.create(MediaType.parse("image/jpg")
                , file));
        MultipartBody multipartBody=builder.build();
        request(service.uploadPersonInfo(SPUtils.getStringValue("USER_TOKEN")
                ,multipartBody),subscriber);
    }

    public void uploadErrorPhoto(n<BaseResponse<ErrorUploadPicBean>> subscriber,File file,String waybillNo,String errorType) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("",SPUtils.getStringValue("JOB_NUMBER"));
        builder.addFormDataPart("file",waybillNo + ".jpg"
                , RequestBody.create(MediaType.parse("image/jpg"),file));
        MultipartBody multipartBody=builder.build();
        request(service.uploadTroubleImg(SPUtils.getStringValue("USER_TOKEN")
                ,waybillNo,errorType,multipartBody),subscriber);

    }


    public void queryStationTypes(n<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.cancelVehicleOrder(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryExpressStationsByCode(n<BaseResponse<ArrayList<ExpressStationBean>>> subscriber, String body,String empCode) {
        RequestBody reqbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
        request(service.queryEmpStationInfo(SPUtils.getStringValue("USER_TOKEN"),empCode,reqbody),subscriber);
    }

    public void addCollection(String code, n<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),code);
        request(service.addCollection(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);

    }

    public void sendWithLocation(String json, n<BaseResponse> subscriber,boolean isDispatch) {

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

    public void queryByPair(String username, String password, n<BaseResponse> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),password);
        request(service.changePassword(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);

    }

    public void queryPicCodeByKey(String picCodeId, String picCode, n<BaseResponse<PicCodeBean>> subscriber, boolean ignoreToast) {
        request(service.getForgetPwdCaptchCode(picCodeId,picCode),subscriber,ignoreToast);

    }

    public void queryExpressNames(String start, String pageSize, String param1, n<BaseResponse<ArrayList<ExpressNameBean>>> subscriber){
        request(service.getEmpRelExpress(SPUtils.getStringValue("USER_TOKEN"),start,pageSize,param1),subscriber);
    }

    public void fetchUserInfoLegacy(n<BaseResponse<String>> subscriber){
        request(service.querySendPage(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void uploadOptPhoto(n<BaseResponse<ErrorUploadPicBean>> subscriber,File file,String waybillNo,String errorType) {
        MultipartBody.Builder builder= new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("optType",errorType);
        builder.addFormDataPart("file",waybillNo + ".jpg"
                , RequestBody.create(MediaType.parse("image/jpg"),file));
        MultipartBody multipartBody=builder.build();
        request(service.uploadSignFile(SPUtils.getStringValue("USER_TOKEN")
                ,SPUtils.getStringValue("ORG_CODE")
                ,SPUtils.getStringValue("JOB_NUMBER")
                ,waybillNo
                ,multipartBody),subscriber,false);

    }

    public void queryDeliveryTasks(n<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.removeDeliveryList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void querySpearList(n<BaseResponse<SpearListItemBean>> subscriber, String start, String end) {
        request(service.getSpearItem(start,end),subscriber);

    }

    public void queryOrgStaff(String params, n<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.assignRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitPairRequest(String pageSize, String param1, n<BaseResponse> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param1);
        request(service.submitPairBody(body),subscriber);
    }

    public void queryUserProfile(n<BaseResponse<UserInfoEntity>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", SPUtils.getStringValue("JOB_NUMBER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        request(service.queryDeliveryPersons(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    public void queryValidateExpress(n<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryValidateExpress(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    public void queryLoginExpress(n<BaseResponse<ExpressLoginBean>> subscriber, String start,String end) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),end);
        request(service.queryLoginExpress(start,body),subscriber);

    }

    public void queryStationCode(String params, n<BaseResponse<String>> subscriber) {
        request(service.checkAliPayOrder(SPUtils.getStringValue("USER_TOKEN"),params),subscriber);
    }

    public void queryPicCodeSimple(n<BaseResponse<PicCodeBean>> subscriber) {
        request(service.getCaptchCode(),subscriber);
    }

    public void queryRouteInfo(n<BaseResponse<String>> subscriber, String s) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        request(service.queryRouteInfo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitRecordPair(n<BaseResponse> subscriber, String params, String first) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.postRecordPair(first,body),subscriber);
    }

    public void queryCourierInfo(String key, n<BaseResponse<String>> subscriber) {
        request(service.getEmpExpressInfo(SPUtils.getStringValue("USER_TOKEN"),key),subscriber);
    }

    public void queryDaliyOrgem(n<BaseResponse<DaliyOrgemBean>> subscriber) {
        request(service.getDaliyOrgEmp(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryDeliveryMonitor(n<BaseResponse> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.getSignedOther(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryValidateAccount(n<BaseResponse<ValidateAccountInforBean>> subscriber, String params, String first) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.getStatisticEmp(first,body),subscriber);
    }

    public void queryOrderStatus(String key, n<BaseResponse<String>> subscriber) {
        request(service.deleteSmsOrder(SPUtils.getStringValue("USER_TOKEN"),key),subscriber);
    }

    public void queryDeliveryAreas(n<BaseResponse<ArrayList<DeliveryAreaItemBean>>> subscriber) {
        request(service.getTroublePackageType(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void submitRouteRecord(n<BaseResponse> subscriber, String s) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        request(service.getPersonalGuide(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryExpressLogin(n<BaseResponse<ExpressLoginBean>> subscriber, String params,String first) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryExpressLogin(first,body),subscriber);
    }

    public void queryPushFail(String param, n<BaseResponse<PushFailResponseEntity>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryPushFailResult(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    public void queryNextStation(n<BaseResponse<ExpressNextStationEntity>> subscriber) {
        request(service.getPersonalConfig(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void submitDeliveryRecord(n<BaseResponse> subscribar, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.uploadDeliveryRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscribar);
    }

    public void querySmsStatus(String params, n<BaseResponse<ArrayList<SmsSendStatusBean>>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.sendSmsDispatch(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStationBrands(n<BaseResponse<ArrayList<String>>> subscriber) {
        request(service.getUserGateList(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryStationNotice(n<BaseResponse<String>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.departVehicle(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryLoginToken(String param, n<BaseResponse> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.submitExpressRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryPersonGuid(n<BaseResponse<PersonGuidBean>> subscriber) {
        request(service.getPersonGuid(),subscriber);
    }

    public void queryRecordList(n<BaseResponse<String>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryRecordList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryDeviceModels(String param, n<BaseResponse<BasePageResponseBean<DeviceModelListBean>>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryDeviceModels(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void querySignTemplates(n<BaseResponse<ArrayList<SignTemplateBean>>> subscriber) {
        request(service.getSignTemplates(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryScanRecords(n<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryScanRecords(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryDeviceModelResponse(String param, n<BaseResponse<DeviceModelResponse>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryDevice(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void querySpearItems(n<BaseResponse<ArrayList<SpearListItemBean>>> subscriber) {
        request(service.getSpearItems(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryDeliveryPersons(n<BaseResponse<ArrayList<DeliveryPersonBean>>> subscriber, String param1) {
        request(service.queryDeliveryList(SPUtils.getStringValue("USER_TOKEN"),param1),subscriber);
    }

    public void queryHomeStatistic(String param, n<BaseResponse<HomeStatisticBean>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.queryHomeStatistic(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryBrandList(n<BaseResponse<ArrayList<StationBrandListBean>>> subscriber) {
        request(service.queryBrandList(SPUtils.getStringValue("USER_TOKEN")),subscriber);
    }

    public void queryErrorListByType(n<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryErrorList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryStationText(String params, n<BaseResponse<String>> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryStationText(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitSignedRoute(n<BaseResponse<ErrorListDataBean>> subscriber, String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);
        request(service.uploadSignedRoute(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitSignedCode(String params, n<BaseResponse> subscriber) {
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
        request(service.uploadSignedCode(SPUtils.getStringValue("USER_TOKEN"),devSn
                ,dataFlag,body),subscriber);
    }

    public void queryErrorType(n<BaseResponse<ErrorTypeBean>> subscriber, String s) {
        request(service.getErrorTypes(SPUtils.getStringValue("USER_TOKEN"),
                s),subscriber);
    }

    public void submitRequestRaw(String params, n<BaseResponse> subscriber) {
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
        request(service.queryPicCodeByKey(SPUtils.getStringValue("USER_TOKEN"),devSn
                ,dataFlag,body),subscriber);
    }

    public void queryErrorData(n<BaseResponse<ErrorListDataBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryErrorData(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitRecordRequest(String params, n<BaseResponse> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.submitRecord(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void submitLocationRecord(String params, n<BaseResponse> subscriber) {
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

    public void queryScanPage(n<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryScanRecordList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryScanRecordsByCode(n<BaseResponse<ArrayList<ScanRecordBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryScanRecordsByCode(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryUpdateInfo(n<BaseResponse<UpdateBean>> subscriber, String versionName) {
        String orgCode = SPUtils.getStringValue("ORG_CODE");
        if( AppTypeEnum.SHARE.getEnvTypeCode().equals(BaseApplication.model) ) {
            request(service.queryUpdateInfo(orgCode,versionName),subscriber);
        } else {
            orgCode = TextUtils.isEmpty(orgCode)?versionName:orgCode;
            request(service.queryUpdateInfo(orgCode,versionName),subscriber);
        }

    }


    public void queryWaitDeliveryList(n<BaseResponse<WaitDeliveryListResponse>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryWaitDeliveryList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryWaybillInfo(n<BaseResponse<WaybillInforResponse>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryWaybillInfo(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);
    }

    public void queryValidateExpressList(n<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryValidateExpressList(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    public void queryOpenCabinet(n<BaseResponse<OpenCabinetBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.putCabinet(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryValidateExpressAlt(n<BaseResponse<ArrayList<ValidateExpressBean>>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.queryValidateExpressAlt(SPUtils.getStringValue("USER_TOKEN"),body),subscriber,false);

    }

    public void loginUser(n<BaseResponse<LoginBean>> subscriber, String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        request(service.loginSys(SPUtils.getStringValue("LATIUDE")
                ,SPUtils.getStringValue("LONGITUDE")
                , FileHelper.readDevsnFile(FileHelper.getDevsnFilePath()),TextUtils.isEmpty(SPUtils.getStringValue("ANDROID_IMSI")) ? DeviceUtils2.getDeviceUniqueId() : SPUtils.getStringValue("ANDROID_IMSI"), body),subscriber);
    }

    public void queryAddressAggregation(n<BaseResponse<AddressAggregationResponse>> subscriber, String s) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        request(service.queryAddressCluster(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }

    public void queryDeliveryRecordPage(n<BaseResponse<BasePageResponseBean<DeliveryRecordBean>>> subscriber, String s) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
        request(service.queryDeliveryRecordPage(SPUtils.getStringValue("USER_TOKEN"),body),subscriber);
    }
}
