/*
 * Declares the server's HTTP endpoints as Retrofit methods, grouped by the section banners into
 * app update, user account, waybill scanning and a long mixed section that runs on into station,
 * straight-order, vehicle, collection and SMS calls. Every method returns an RxJava Observable of
 * BaseResponse, typed with the payload bean or left raw when no payload is read. Callers build the
 * okhttp RequestBody themselves and pass per-call header values; the app-info, login, captcha,
 * SMS-code, password-update and personal-guide calls are the only ones without a token header. The
 * scan-upload calls (sendData, dispatchAction, uploadStationInOutPut, scanUploadStraight) also
 * send latitude, longitude, devSn and updateDevSn, while login sends location, devSn and imsi
 * instead.
 */
package com.talnelin.network.api;

import com.talnelin.base.model.UpdateBean;
import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.entity.response.StationBrandListBean;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

public interface ApiService {

    // =========================================================应用管理=========================================================
    @GET("sys/latest-appinfo-new/1/{orgCode}/{appType}")
    Observable<BaseResponse<UpdateBean>> getLatestAppInfo(@Path("orgCode") String orgCode, @Path("appType") String appType);


    // ========================================================用户管理=========================================================
    @Headers({"Content-Type: application/json"})
    @POST("sys/loginsys")
    Observable<BaseResponse<LoginBean>> loginSys(@Header("latitude") String latitude, @Header("longitude") String longitude,
                                                 @Header("devSn") String devSn, @Header("imsi") String imsi, @Body RequestBody requestBody);


    /**
     * The static Content-Type header makes Retrofit send the body as JSON whatever media type the
     * caller gave the RequestBody; methods without that header send the body's own media type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("sys/changeuserpass")
    Observable<BaseResponse> changePassword(@Header("token") String token, @Body RequestBody requestBody);



    /**
     * Declared with raw BaseResponse, so no payload type is bound and the caller gets no typed
     * data back, unlike validateSmsFpCode below, which reads a String.
     */
    @POST("sys/validateSMSCode")
    Observable<BaseResponse> validateSmsCode(@Body RequestBody mobileBody);


    /**
     * Same body shape as validateSmsCode but reads a String payload; with no Content-Type override
     * the RequestBody must carry its own media type.
     */
    @POST("sys/validateSMSFPCode")
    Observable<BaseResponse<String>> validateSmsFpCode(@Body RequestBody mobileBody);


    /**
     * The static header forces JSON for the body; the reply carries a String payload.
     */
    @Headers({"Content-Type: application/json"})
    @POST("sys/validateCaptchCode")
    Observable<BaseResponse<String>> validateCaptchCode(@Body RequestBody mobileBody);

    /**
     * Counterpart of validateCaptchCode without the Content-Type override, so the body's own media
     * type is what gets sent.
     */
    @POST("sys/validateForgetPwdCaptchCode")
    Observable<BaseResponse<String>> validateForgetPwdCaptchCode(@Body RequestBody mobileBody);


    /**
     * Sends no token header, so it can be called without a session; nothing typed comes back.
     */
    @POST("sys/updateUserPwd")
    Observable<BaseResponse> updateUserPwd(@Body RequestBody mobileBody);

    /**
     * Profile upload with the caller's token; the matching read is downloadPersonInfo, which
     * returns UserInfoEntity.
     */
    @POST("sys/uploadPersonInfo")
    Observable<BaseResponse> uploadPersonInfo(@Header("token") String token, @Body RequestBody personBody);

    /**
     * Though it only reads data, it is a POST and needs a body as well as the token.
     */
    @POST("sys/downloadPersonInfo")
    Observable<BaseResponse<UserInfoEntity>> downloadPersonInfo(@Header("token") String token, @Body RequestBody mobileBody);

    /**
     * No arguments and no token; the picture code comes back as PicCodeBean.
     */
    @GET("sys/getCaptchCode")
    Observable<BaseResponse<PicCodeBean>> getCaptchCode();  ///sys/getCaptchCode

    /**
     * Both values are path segments, so neither may be null; Retrofit URL-encodes them into the
     * path.
     */
    @GET("sys/forgetwdCaptchCode/{mobile}/{orgCode}")
    Observable<BaseResponse<PicCodeBean>> getForgetPwdCaptchCode(@Path("mobile") String mobile, @Path("orgCode") String orgCode);
    // ========================================================用户管理=========================================================


    // ========================================================面单管理=========================================================
    @Headers({"Content-Type: application/json"})
    @POST("sys/send")
    Observable<BaseResponse> sendData(@Header("token") String token, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                      @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody jsonBody);


    /**
     * Same header set and body type as sendData on a different path; a null latitude or longitude
     * is simply not sent.
     */
    @Headers({"Content-Type: application/json"})
    @POST("sys/dispatchaction")
    Observable<BaseResponse> dispatchAction(@Header("token") String token, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                            @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody jsonBody);

    /**
     * POST with only a header, so Retrofit sends an empty body; the reply is read as
     * ExpressNextStationEntity.
     */
    @POST("sys/querySendPage")
    Observable<BaseResponse<ExpressNextStationEntity>> querySendPage(@Header("token") String token);

    /**
     * Token-only GET returning a list of SpearListItemBean, whereas getEmpExpressCodeInfo fetches
     * a single entry selected by platCode.
     */
    @GET("sys/emp-express-info")
    Observable<BaseResponse<ArrayList<SpearListItemBean>>> getEmpExpressInfo(@Header("token") String token);

    /**
     * A null empCode drops the query parameter instead of sending an empty value.
     */
    @GET("sys/configed-emp")
    Observable<BaseResponse<ArrayList<DeliveryPersonBean>>> getConfigedEmp(@Header("token") String token, @Query("empCode") String empCode);


    /**
     * expressCode filters on the server side; the result is a single ErrorTypeBean, not a list.
     */
    @GET("sys/trouble-package-type")
    Observable<BaseResponse<ErrorTypeBean>> getTroublePackageType(@Header("token") String token, @Query("expressCode") String expressCode);

    /**
     * Four list queries share the ErrorListDataBean result (this one, queryErrorList,
     * fetchTroublePackagesFail and queryOmissionList), so one parsing path serves them all; the
     * filter travels in the body.
     */
    @POST("sys/trouble-packages-fetch")
    Observable<BaseResponse<ErrorListDataBean>> fetchTroublePackages(@Header("token") String token, @Body RequestBody body);

    /**
     * Same body and result types as fetchTroublePackages, on its own path.
     */
    @POST("sys/error/list")
    Observable<BaseResponse<ErrorListDataBean>> queryErrorList(@Header("token") String token, @Body RequestBody body);


    /**
     * Same request and result shape as fetchTroublePackages; only the path differs.
     */
    @POST("sys/trouble-packages-fail-fetch")
    Observable<BaseResponse<ErrorListDataBean>> fetchTroublePackagesFail(@Header("token") String token, @Body RequestBody body);
    // =====================================================面单管理=====================================================



    // =====================================================其他=====================================================
    @GET("sys/emp-express-code-info")
    Observable<BaseResponse<SpearListItemBean>> getEmpExpressCodeInfo(@Header("token") String token, @Query("platCode") String platCode);


    /**
     * The statistics filter travels in the body; the result is one HomeStatisticBean.
     */
    @POST("sys/statistic-emp")
    Observable<BaseResponse<HomeStatisticBean>> getStatisticEmp(@Header("token") String token, @Body RequestBody jsonBody);

    /**
     * Token-only GET returning the DaliyOrgemBean summary.
     */
    @GET("sys/daliy-orgemp")
    Observable<BaseResponse<DaliyOrgemBean>> getDaliyOrgEmp(@Header("token") String token);

    /**
     * Any of the three query values may be null; each null one is left out of the URL.
     */
    @GET("sys/emp-rel-express")
    Observable<BaseResponse<ArrayList<ExpressNameBean>>> getEmpRelExpress(@Header("token") String token, @Query("userCode") String userCode,
                                                                          @Query("expressCode") String expressCode, @Query("optType") String optType);




    /**
     * JSON is forced by the static header; the reply has no typed payload.
     */
    @Headers({"Content-Type: application/json"})
    @POST("sys/user-suggest")
    Observable<BaseResponse> submitUserSuggest(@Header("token") String token, @Body RequestBody requestMap);

    /**
     * Reporting, deleting and attaching a picture to a trouble package are three separate calls:
     * this one, deleteTroublePackages and uploadTroubleImg.
     */
    @POST("sys/trouble-package")
    Observable<BaseResponse> troublePackage(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The body shape is up to the caller; the reply carries no typed payload.
     */
    @POST("sys/trouble-packages-del")
    Observable<BaseResponse> deleteTroublePackages(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The image goes in the body while waybillNo and expressCompCode go in the query string; no
     * Content-Type is fixed, so the body's own media type is sent.
     */
    @POST("sys/trouble-img-upload")
    Observable<BaseResponse<ErrorUploadPicBean>> uploadTroubleImg(@Header("token") String token, @Query("waybillNo") String waybillNo,
                                                                  @Query("expressCompCode") String expressCompCode, @Body RequestBody requestBody);

    /**
     * Same result type as uploadTroubleImg, but the waybill query key is sent as wayBillNo, and
     * that exact spelling is what goes on the wire.
     */
    @POST("sys/orderFile/uploadSignFile")
    Observable<BaseResponse<ErrorUploadPicBean>> uploadSignFile(@Header("token") String token, @Query("orgCode") String orgCode,
                                                                @Query("empCode") String empCode, @Query("wayBillNo") String wayBillNo, @Body RequestBody requestBody);


    /**
     * Returns plain strings, not beans.
     */
    @GET("sys/user-gate-list")
    Observable<BaseResponse<ArrayList<String>>> getUserGateList(@Header("token") String token);

    /**
     * Reads omissions into the shared ErrorListDataBean; removeOmissionList deletes entries from
     * the same list.
     */
    @POST("sys/query-omission-list")
    Observable<BaseResponse<ErrorListDataBean>> queryOmissionList(@Header("token") String token, @Body RequestBody body);

    /**
     * Raw BaseResponse, so only success or failure is of use to the caller.
     */
    @POST("sys/remove-omission-list")
    Observable<BaseResponse> removeOmissionList(@Header("token") String token, @Body RequestBody body);


    /**
     * Carries devSn and updateDevSn like sendData but no location headers.
     */
    @POST("sys/reupload-failed-package")
    Observable<BaseResponse> reuploadFailedPackage(@Header("token") String token, @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    /**
     * Same headers and body as reuploadFailedPackage; only the path differs.
     */
    @POST("sys/repush-failed-package")
    Observable<BaseResponse> repushFailedPackage(@Header("token") String token, @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);


    /**
     * Raw BaseResponse; nothing typed comes back.
     */
    @POST("sys/remove-delivery-list")
    Observable<BaseResponse> removeDeliveryList(@Header("token") String token, @Body RequestBody body);


    /**
     * Reads a String payload from the reply.
     */
    @POST("sys/cancelOrder")
    Observable<BaseResponse<String>> cancelOrder(@Header("token") String token, @Body RequestBody body);


    /**
     * A POST whose only argument is the orderCode query, so Retrofit sends an empty body.
     */
    @POST("sys/pay/deleteSmsOrder")
    Observable<BaseResponse<String>> deleteSmsOrder(@Header("token") String token, @Query("orderCode") String orderCode);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * part of the base URL; checkWxOrder and queryTemplateList behave the same way.
     */
    @GET("/sys/pay/checkAliPayOrder")
    Observable<BaseResponse<String>> checkAliPayOrder(@Header("token") String token, @Query("orderCode") String orderCode);

    /**
     * Same shape as checkAliPayOrder, including the root-relative path.
     */
    @GET("/sys/pay/checkWxOrder")
    Observable<BaseResponse<String>> checkWxOrder(@Header("token") String token, @Query("orderCode") String orderCode);

    /**
     * Reads a String payload.
     */
    @POST("sys/createListOrder")
    Observable<BaseResponse<String>> createListOrder(@Header("token") String token, @Body RequestBody body);

    /**
     * Returns a single WaybillInforResponse for the body's query.
     */
    @POST("sys/waybillNo/order-express-info")
    Observable<BaseResponse<WaybillInforResponse>> queryOrderExpressInfo(@Header("token") String token, @Body RequestBody body);


    /**
     * The only path here outside sys/, so it depends on the base URL reaching the smsManager route
     * as well.
     */
    @POST("smsManager/sendSms")
    Observable<BaseResponse<String>> sendSms(@Header("token") String token, @Body RequestBody body);

    /**
     * Reads a String payload.
     */
    @POST("sys/waybillNo/delete")
    Observable<BaseResponse<String>> deleteWaybillNo(@Header("token") String token, @Body RequestBody body);

    /**
     * The verify calls (this one, verifyStationInOutPut and verifyOrderStraight) all return a list
     * of ValidateExpressBean, so one result handler can serve all three.
     */
    @POST("sys/waybillNo/verifier")
    Observable<BaseResponse<ArrayList<ValidateExpressBean>>> verifyWaybillNo(@Header("token") String token, @Body RequestBody body);

    /**
     * Token only with an empty POST body and a raw BaseResponse, while canClickDeliverySigned
     * reads a String.
     */
    @POST("sys/can-check-delivery-signed")
    Observable<BaseResponse> getCanCheckDeliverySigned(@Header("token") String token);


    /**
     * Shares ValidateExpressBean list parsing with the other verify calls.
     */
    @POST("sys/stationOrder/stationInOutPutVerify")
    Observable<BaseResponse<ArrayList<ValidateExpressBean>>> verifyStationInOutPut(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * Same five headers as sendData, with a String payload in the reply.
     */
    @POST("sys/stationOrder/stationInOutPutUpload")
    Observable<BaseResponse<String>> uploadStationInOutPut(@Header("token") String token, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                                           @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody requestBody);

    /**
     * Reads ExpressLoginBean, the same payload type as sendZztMsg.
     */
    @POST("sys/other-sys-login")
    Observable<BaseResponse<ExpressLoginBean>> otherSysLogin(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The result is read as ValidateAccountInforBean.
     */
    @POST("sys/emp-check-gun")
    Observable<BaseResponse<ValidateAccountInforBean>> checkEmpGun(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * Reads the same ExpressLoginBean type as otherSysLogin.
     */
    @POST("sys/zzt-msg-send")
    Observable<BaseResponse<ExpressLoginBean>> sendZztMsg(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Result shares the ScanRecordBean list type with assignRecord and queryScanRecords.
     */
    @POST("sys/signed-other")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> getSignedOther(@Header("token") String token, @Body RequestBody body);

    /**
     * Token-only GET returning the list of SignTemplateBean.
     */
    @GET("sys/sign-action/sign-templates")
    Observable<BaseResponse<ArrayList<SignTemplateBean>>> getSignTemplates(@Header("token") String token);

    /**
     * Returns the ScanRecordBean list.
     */
    @POST("sys/assignRecord")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> assignRecord(@Header("token") String token, @Body RequestBody jsonBody);


    /**
     * Paged result wrapped in BasePageResponseBean; with no query arguments, any paging values
     * must travel in the body.
     */
    @POST("sys/stationOrder/queryStationPage")
    Observable<BaseResponse<BasePageResponseBean<ScanRecordBean>>> queryStationPage(@Header("token") String token, @Body RequestBody body);

    /**
     * Returns the StationDaliyBean summary for the body's filter.
     */
    @POST("sys/stationOrder/queryStationStatic")
    Observable<BaseResponse<StationDaliyBean>> queryStationStatic(@Header("token") String token, @Body RequestBody body);

    /**
     * Paged list of DeviceModelListBean; addCollection and removeCollection change what it
     * returns.
     */
    @POST("sys/queryCollectionList")
    Observable<BaseResponse<BasePageResponseBean<DeviceModelListBean>>> queryCollectionList(@Header("token") String token, @Body RequestBody body);

    /**
     * Result read as one WaitDeliveryListResponse.
     */
    @POST("sys/query-delivery-list")
    Observable<BaseResponse<WaitDeliveryListResponse>> queryDeliveryList(@Header("token") String token, @Body RequestBody body);

    /**
     * empCode rides in the query string next to the JSON body; a null empCode is left out.
     */
    @POST("sys/stationOrder/queryEmpStationInfo")
    Observable<BaseResponse<ArrayList<ExpressStationBean>>> queryEmpStationInfo(@Header("token") String token, @Query("empCode") String empCode, @Body RequestBody body);  //sys/stationOrder/queryEmpStationInfo

    /**
     * Raw BaseResponse; nothing typed comes back.
     */
    @POST("sys/stationOrder/repeatSendTakeCode")
    Observable<BaseResponse> repeatSendTakeCode(@Header("token") String token, @Body RequestBody body);


    /**
     * Returns a plain list of FailListBean rather than a paged wrapper.
     */
    @POST("sys/query-push-fail-list")
    Observable<BaseResponse<ArrayList<FailListBean>>> queryPushFailList(@Header("token") String token, @Body RequestBody body);

    /**
     * Returns one PushFailResponseEntity.
     */
    @POST("sys/home/failStatic")
    Observable<BaseResponse<PushFailResponseEntity>> queryFailStatic(@Header("token") String token, @Body RequestBody body);

    /**
     * Same device headers as repushFailedPackage, but the reply carries a String payload.
     */
    @POST("sys/stationOrder/dStationOrderFailedRepush")
    Observable<BaseResponse<String>> repushStationOrderFailed(@Header("token") String token,
                                                              @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    /**
     * Empty POST body with the token only; reads a String.
     */
    @POST("sys/can-click-delivery-signed")
    Observable<BaseResponse<String>> canClickDeliverySigned(@Header("token") String token);

    /**
     * Returns a list of SmsSendStatusBean.
     */
    @POST("sys/sms/dispatch/smsSand")
    Observable<BaseResponse<ArrayList<SmsSendStatusBean>>> sendSmsDispatch(@Header("token") String token, @Body RequestBody body);

    /**
     * Token-only GET returning a list of DeliveryAreaItemBean.
     */
    @GET("sys/personal-config")
    Observable<BaseResponse<ArrayList<DeliveryAreaItemBean>>> getPersonalConfig(@Header("token") String token); //sys/personal-config 获取目的地

    /**
     * Another ScanRecordBean list endpoint; the filter is in the body.
     */
    @POST("sys/scanRecord")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> queryScanRecords(@Header("token") String token, @Body RequestBody bodyJson);

    /**
     * Paged result of DeliveryRecordBean inside BasePageResponseBean.
     */
    @POST("sys/queryOrder")
    Observable<BaseResponse<BasePageResponseBean<DeliveryRecordBean>>> queryOrder(@Header("token") String token, @Body RequestBody body); //sys/queryOrder

    /**
     * Verify call for straight orders; same result type as verifyWaybillNo.
     */
    @POST("sys/stationStraight/orderStraightVerify")
    Observable<BaseResponse<ArrayList<ValidateExpressBean>>> verifyOrderStraight(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * No token and no arguments.
     */
    @GET("sys/personal-guide")
    Observable<BaseResponse<PersonGuidBean>> getPersonalGuide(); //sys/personal-guide 个人指南
    // =====================================================其他=====================================================

    @POST("sys/removeCollection")
    Observable<BaseResponse<String>> removeCollection(@Header("token") String token, @Body RequestBody body);

    /**
     * Reads a String payload like removeCollection.
     */
    @POST("sys/addCollection")
    Observable<BaseResponse<String>> addCollection(@Header("token") String token, @Body RequestBody body);

    //order stright
    @POST("sys/stationStraight/queryBrandList")
    Observable<BaseResponse<ArrayList<StationBrandListBean>>> queryBrandList(@Header("token") String token);

    /**
     * The only straight-order call that sends location and device headers; the reply is a list of
     * ExpressStationBean.
     */
    @POST("sys/stationStraight/scanUpload")
    Observable<BaseResponse<ArrayList<ExpressStationBean>>> scanUploadStraight(@Header("token") String token, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                                                               @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);//凭订单扫描上报

    /**
     * Token only in the headers; same result list type as scanUploadStraight.
     */
    @POST("sys/stationStraight/sentStraightStation")
    Observable<BaseResponse<ArrayList<ExpressStationBean>>> sendStraightStation(@Header("token") String token, @Body RequestBody body);//快件寄件

    /**
     * Paged ScanRecordBean result, as in queryStationPage.
     */
    @POST("sys/stationStraight/queryOrderStraightList")
    Observable<BaseResponse<BasePageResponseBean<ScanRecordBean>>> queryOrderStraightList(@Header("token") String token, @Body RequestBody body);

    /**
     * The reply is read straight into StationDirectRecordItemViewModel, so that list-item class's
     * fields decide what is parsed.
     */
    @POST("sys/stationStraight/queryOrderStraightRecord")
    Observable<BaseResponse<ArrayList<StationDirectRecordItemViewModel>>> queryOrderStraightRecord(@Header("token") String token, @Body RequestBody body);


    /**
     * Token-only GET returning QueryVehicleStationResp.
     */
    @GET("sys/vehicle/queryOrgStationInfo")
    Observable<BaseResponse<QueryVehicleStationResp>> queryOrgStationInfo(@Header("token") String token);

    /**
     * Reads a String payload.
     */
    @POST("sys/vehicle/saveVehicleOrder")
    Observable<BaseResponse<String>> saveVehicleOrder(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Paged result read straight into NoCarOrderManagerItemViewModel, so that class's fields
     * decide what is parsed.
     */
    @POST("sys/vehicle/queryVehicleOrder")
    Observable<BaseResponse<BasePageResponseBean<NoCarOrderManagerItemViewModel>>> queryVehicleOrder(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Returns a list of NoCarOrderRecordBean.
     */
    @POST("sys/vehicle/queryVehicleWaybill")
    Observable<BaseResponse<ArrayList<NoCarOrderRecordBean>>> queryVehicleWaybill(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Reads a String payload.
     */
    @POST("sys/vehicle/departVehicle")
    Observable<BaseResponse<String>> departVehicle(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Reads QueryVehiclePositionResp.
     */
    @POST("sys/vehicle/queryVehiclePosition")
    Observable<BaseResponse<QueryVehiclePositionResp>> queryVehiclePosition(@Header("token") String token, @Body RequestBody requestBody);//查询车辆 定位

    /**
     * Reads a String payload.
     */
    @POST("sys/vehicle/cancelVehicleOrder")
    Observable<BaseResponse<String>> cancelVehicleOrder(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Reads a String payload.
     */
    @POST("sys/vehicle/deleteVehicleWaybill")
    Observable<BaseResponse<String>> deleteVehicleWaybill(@Header("token") String token, @Body RequestBody requestBody);//删除无车单

    /**
     * Returns one DeviceModelResponse.
     */
    @POST("sys/queryDevice")
    Observable<BaseResponse<DeviceModelResponse>> queryDevice(@Header("token") String token, @Body RequestBody body);

    /**
     * Leading slash makes this path root-relative, the same as the checkAliPayOrder and
     * checkWxOrder paths.
     */
    @POST("/sys/sms/template/queryTemplateList")
    Observable<BaseResponse<ArrayList<StandardTemplateBean>>> queryTemplateList(@Header("token") String token, @Body RequestBody body);

    /**
     * Reads OpenCabinetBean.
     */
    @POST("sys/putCabinet")
    Observable<BaseResponse<OpenCabinetBean>> putCabinet(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Returns one PathPlanResponse for the body's request.
     */
    @POST("sys/pathPlan")
    Observable<BaseResponse<PathPlanResponse>> pathPlan(@Header("token") String token, @Body RequestBody requestObj);

    //地址聚合点接口
    @POST("sys/addressCluster")
    Observable<BaseResponse<AddressAggregationResponse>> queryAddressCluster(@Header("token") String token, @Body RequestBody requestObj);

    /**
     * Raw BaseResponse; nothing typed comes back.
     */
    @POST("sys/update-emp-express")
    Observable<BaseResponse> updateEmpExpress(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Raw BaseResponse; only the outcome matters to callers.
     */
    @POST("sys/thirdNumber-update")
    Observable<BaseResponse> updateThirdNumber(@Header("token") String token, @Body RequestBody requestBody);
}
