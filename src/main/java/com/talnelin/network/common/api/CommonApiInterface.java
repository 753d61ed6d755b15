/*
 * Declares the back-end HTTP endpoints the app calls through Retrofit. They cover captcha and SMS
 * checks, login and password changes, avatar upload, waybill checks, problem-package reporting,
 * dispatch scan and delivery uploads, SMS sending, payment checks and update lookups. Each method
 * maps to one path and returns an RxJava Observable whose item is a BaseResponse holding the
 * expected reply type. Most calls take the session token as a "token" header. The captcha, login,
 * forgot-password and version calls carry none. Callers build each RequestBody themselves, so the
 * body's encoding and fields are set outside this interface.
 */
package com.talnelin.network.common.api;

import com.talnelin.common.entity.ExpressLoginBean;
import com.talnelin.common.entity.SpearListItemBean;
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

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApiInterface {

    //获取验证码图片字符
    @GET("sys/getCaptchCode")
    Observable<BaseResponse<PicCodeBean>> getCaptchCode();

    //校验图片验证码
    @Headers({"Content-Type: application/json"})
    @POST("sys/validateCaptchCode")
    Observable<BaseResponse<String>> validateCaptchCode(@Body RequestBody body);

    //校验短信验证码
    @POST("sys/validateSMSCode")
    Observable<BaseResponse> validateSMSCode(@Body RequestBody body);

    //获取中转快递短信验证码
    @POST("sys/zzt-msg-send")
    Observable<BaseResponse<ExpressLoginBean>> getZtoSmsCode(@Header("token") String header, @Body RequestBody body);

    //校验中转快递短信验证码
    @POST("sys/other-sys-login")
    Observable<BaseResponse<ExpressLoginBean>> validateZtoSMSCode(@Header("token") String header, @Body RequestBody body);

    //获取个人引导信息
    @GET("sys/personal-guide")
    Observable<BaseResponse<PersonGuidBean>> getPersonGuid();

    //上传个人头像信息
    @POST("sys/uploadPersonInfo")
    Observable<BaseResponse> uploadAvatar(@Header("token") String header, @Body RequestBody body);

    //上传个人头像信息（multipart）
    @Multipart
    @POST("sys/uploadPersonInfo")
    Observable<BaseResponse<String>> uploadAvatar1(@Header("token") String header, @Part("file") RequestBody body);

    //上传个人头像信息（multipart 文件部分）
    @Multipart
    @POST("sys/uploadPersonInfo")
    Observable<BaseResponse<String>> uploadAvatar2(@Part MultipartBody.Part part, @Header("token") String header);

    //下载个人头像信息
    @POST("sys/downloadPersonInfo")
    Observable<BaseResponse<UserInfoEntity>> downloadAvatar(@Header("token") String header, @Body RequestBody body);

    //登录接口
    @Headers({"Content-Type: application/json"})
    @POST("sys/loginsys")
    Observable<BaseResponse<LoginBean>> postLogin(@Header("latitude") String latitude, @Header("longitude") String longitude, @Header("devSn") String devSn, @Body RequestBody body);

    @POST("sys/sms/dispatch/smsSand")
    Observable<BaseResponse<ArrayList<SmsSendStatusBean>>> getSmsSand(@Header("token") String header, @Body RequestBody body);

    //校验运单状态
    @POST("sys/waybillNo/verifier")
    Observable<BaseResponse<ArrayList<ValidateExpressBean>>> getWaybillNoState(@Header("token") String header, @Body RequestBody body);

    /**
     * Unlike getWaybillNoState above, the reply here is a single WaybillInforResponse rather than
     * a list. A caller must not expect one entry per waybill from this call.
     */
    @POST("sys/waybillNo/order-express-info")
    Observable<BaseResponse<WaybillInforResponse>> getWaybillInfor(@Header("token") String header, @Body RequestBody body);

    /**
     * The method name speaks of COD state, but the request goes to sys/waybillNo/toDeliveryList.
     * The reply decodes as an ArrayList of SignCodBean. Change the path and the reply type
     * together, or decoding will not match what the server sends.
     */
    @POST("sys/waybillNo/toDeliveryList")
    Observable<BaseResponse<ArrayList<SignCodBean>>> getWaybillNoCodState(@Header("token") String header, @Body RequestBody body);

    //失败原因列表获取
    @POST("sys/trouble-packages-fetch")
    Observable<BaseResponse<ErrorListDataBean>> getErrorListData(@Header("token") String header, @Body RequestBody body);

    //失败原因列表获取
    @POST("sys/trouble-packages-fail-fetch")
    Observable<BaseResponse<ErrorListDataBean>> getQuestionErrorListData(@Header("token") String header, @Body RequestBody body);

    //修改密码
    @Headers({"Content-Type: application/json"})
    @POST("sys/changeuserpass")
    Observable<BaseResponse> updatePwd(@Header("token") String header, @Body RequestBody body);

    /**
     * Posts the third-party number update with the token. The reply is a raw BaseResponse with no
     * payload type, so callers can read only the common response fields, not a typed result.
     */
    @POST("sys/thirdNumber-update")
    Observable<BaseResponse> updateThirdNumber(@Header("token") String header, @Body RequestBody body);

    //失败原因类型获取
    @GET("sys/trouble-package-type")
    Observable<BaseResponse<ErrorTypeBean>> getErrorTypeData(@Header("token") String header, @Query("expressCode") String expressCode);

    //上传图片
    @POST("sys/trouble-img-upload")
    Observable<BaseResponse<ErrorUploadPicBean>> uploadErrorPicture(@Header("token") String header, @Query("waybillNo") String waybillNo, @Query("expressCompCode") String expressCompCode, @Body RequestBody body);

    //快递问题件信息提交
    @POST("sys/trouble-package")
    Observable<BaseResponse> uploadNewErrorInfor(@Header("token") String header, @Body RequestBody body);

    //快递问题件删除
    @POST("sys/trouble-packages-del")
    Observable<BaseResponse> delErrorData(@Header("token") String header, @Body RequestBody body);

    /**
     * This method and getAppointDeliveryErrorData post to the same sys/assignRecord path with the
     * same parameters. Only the declared element type of the reply differs: ScanRecordBean here,
     * FailListBean there. The body the caller sends must produce records shaped like the type the
     * chosen method decodes.
     */
    @POST("sys/assignRecord")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> getAppointDeliveryHistoryData(@Header("token") String header, @Body RequestBody body);

    /**
     * Same endpoint as getAppointDeliveryHistoryData, but each list entry is decoded as
     * FailListBean. Fields that FailListBean lacks are dropped when the reply is parsed into it.
     */
    @POST("sys/assignRecord")
    Observable<BaseResponse<ArrayList<FailListBean>>> getAppointDeliveryErrorData(@Header("token") String header, @Body RequestBody body);

    /**
     * Uploads assigned-delivery data to sys/assign with the token. The reply is a raw
     * BaseResponse, so success can be judged only from the common response fields.
     */
    @POST("sys/assign")
    Observable<BaseResponse> uploadAppointDeliveryData(@Header("token") String header, @Body RequestBody body);

    //扫描数据上报
    @Headers({"Content-Type: application/json"})
    @POST("sys/dispatchaction")
    Observable<BaseResponse> uploadData(@Header("token") String header, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                        @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    //POD送达
    @Headers({"Content-Type: application/json"})
    @POST("sys/send")
    Observable<BaseResponse> uploadSendToData(@Header("token") String header, @Header("latitude") String latitude, @Header("longitude") String longitude,
                                              @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    //POD送达（无定位与设备信息）
    @POST("sys/send")
    Observable<BaseResponse> uploadSendToData(@Header("token") String header, @Body RequestBody body);

    //获取个人配置的派送区域
    @GET("sys/personal-config")
    Observable<BaseResponse<ArrayList<DeliveryAreaItemBean>>> getDeliveryAreaData(@Header("token") String header);

    //获取签收派送类型
    @GET("sys/sign-delivery-type")
    Observable<BaseResponse<ArrayList<SignDeliveriedTypeBean>>> getSignDeliverType(@Header("token") String header);

    //获取签收模板
    @GET("sys/sign-action/sign-templates")
    Observable<BaseResponse<ArrayList<SignTemplateBean>>> getSignTemplateData(@Header("token") String header);

    /**
     * A GET with only the token header and no query or body. It returns a single DaliyOrgemBean,
     * so the server decides the content from the token alone.
     */
    @GET("sys/daliy-orgemp")
    Observable<BaseResponse<DaliyOrgemBean>> getDaliyOrgemp(@Header("token") String header);

    //获取已配置的员工列表
    @GET("sys/configed-emp")
    Observable<BaseResponse<ArrayList<DeliveryPersonBean>>> getDeliveryPersonData(@Header("token") String header);

    //查询线路关联信息
    @POST("sys/getLineRelated")
    Observable<BaseResponse<LineRelatedDataEntity>> getLineRelatedData(@Header("token") String header, @Body RequestBody body);

    //查询是否可以点击签收
    @POST("sys/can-click-delivery-signed")
    Observable<BaseResponse<String>> clickDeliverySigned(@Header("token") String header);

    //查询能否检查签收
    @POST("sys/can-check-delivery-signed")
    Observable<BaseResponse> checkDeliverySigned(@Header("token") String header);

    //查询待派送列表
    @POST("sys/query-delivery-list")
    Observable<BaseResponse<com.talnelin.network.common.api.bean.WaitDeliveryListResponse>> getWaitDeliveryData(@Header("token") String header, @Body RequestBody body);

    //删除待派送数据
    @POST("sys/remove-delivery-list")
    Observable<BaseResponse> delWaitDeliveryData(@Header("token") String header, @Body RequestBody body);

    //查询扫描记录
    @POST("sys/scanRecord")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> getScanRecord(@Header("token") String header, @Body RequestBody body);

    //查询代签收扫描记录
    @POST("sys/signed-other")
    Observable<BaseResponse<ArrayList<ScanRecordBean>>> getScanRecordForOtherSign(@Header("token") String header, @Body RequestBody body);

    //重新上传录单，问题件
    @POST("sys/reupload-failed-package")
    Observable<BaseResponse> reuploadFailedData(@Header("token") String header, @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    //重新推送录单，问题件
    @POST("sys/repush-failed-package")
    Observable<BaseResponse> repushFailedData(@Header("token") String header, @Header("devSn") String devSn, @Header("updateDevSn") String updateDevSn, @Body RequestBody body);

    //上传当前签收的快递公司信息
    @POST("sys/update-emp-express")
    Observable<BaseResponse> updateEmpExpress(@Header("token") String header, @Body RequestBody body);

    /**
     * The reply is parsed into SpearListItemBean from com.talnelin.common.entity, not from the api.bean
     * package used by most other replies here. Moving or renaming that class affects this call.
     */
    @GET("sys/emp-express-info")
    Observable<BaseResponse<ArrayList<SpearListItemBean>>> getSpearListData(@Header("token") String header);

    //查询员工关联的快递公司
    @GET("sys/emp-rel-express")
    Observable<BaseResponse<ArrayList<ExpressNameBean>>> getExpresList(@Header("token") String header, @Query("userCode") String userCode, @Query("expressCode") String expressCode
            , @Query("optType") String optType);

    //获取用户 gate 列表
    @GET("sys/user-gate-list")
    Observable<BaseResponse<ArrayList<String>>> getGate(@Header("token") String header);

    //上传签收文件
    @POST("sys/orderFile/uploadSignFile")
    Observable<BaseResponse<ErrorUploadPicBean>> uploadSignFile(@Header("token") String header, @Query("orgCode") String orgCode, @Query("empCode") String empCode
            , @Query("wayBillNo") String wayBillNo, @Body RequestBody requestBody);

    //查询支付宝支付结果
    @GET("/sys/pay/checkAliPayOrder")
    Observable<BaseResponse<String>> checkAliPayOrder(@Header("token") String header, @Query("orderCode") String orderCode);

    //查询微信支付结果
    @GET("/sys/pay/checkWxOrder")
    Observable<BaseResponse<String>> checkWxOrder(@Header("token") String header, @Query("orderCode") String orderCode);

    //删除支付订单
    @POST("sys/pay/deleteSmsOrder")
    Observable<BaseResponse<String>> deleteSmsOrder(@Header("token") String header, @Query("orderCode") String orderCode);

    /**   修改登录密码
     *
     */
    @POST("sys/updateUserPwd")
    Observable<BaseResponse> updateUserPwd(@Body RequestBody body);

    //上传用户意见反馈
    @Headers({"Content-Type: application/json"})
    @POST("sys/user-suggest")
    Observable<BaseResponse> postSuggestToServer(@Header("token") String header, @Body RequestBody body);


    //验证码接收手机号及机构，生成验证码  检测机构号是否归属该用户
    @GET("sys/forgetwdCaptchCode/{mobile}/{orgCode}")
    Observable<BaseResponse<PicCodeBean>> validatePhoneNumAndOrgCode(@Path("mobile") String mobile, @Path("orgCode") String orgCode);

    //校验忘记密码图形验证码
    @POST("sys/validateForgetPwdCaptchCode")
    Observable<BaseResponse<String>> validatePicCode(@Body RequestBody body);

    //校验忘记密码短信验证码
    @POST("sys/validateSMSFPCode")
    Observable<BaseResponse<String>> validateSMSFPCode(@Body RequestBody body);

    //查询问题件推送失败列表
    @POST("sys/query-push-fail-list")
    Observable<BaseResponse<ArrayList<FailListBean>>> queryFailList(@Header("token") String header, @Body RequestBody body);

    //查询问题件推送失败统计
    @POST("sys/home/failStatic")
    Observable<BaseResponse<PushFailResponseEntity>> getPushFailData(@Header("token") String header, @Body RequestBody body);

    //查询标准模版列表
    @GET("/sys/sms/template/query")
    Observable<BaseResponse<StandardTemplateBean>> getStandardTemplate(@Header("token") String header);

    //发送短信
    @POST("smsManager/sendSms")
    Observable<BaseResponse<String>> sendSms(@Header("token") String header, @Body RequestBody body);

    //查询最新安装包
    @GET("sys/latest-appinfo-new/1/{orgCode}")
    Observable<BaseResponse<UpdateBean>> getServerVersionNew(@Path("orgCode") String orgCode);

    /**
     * Fetches the latest package info on a path with a fixed segment "1" and no orgCode.
     * getServerVersionNew puts an organisation code into the path instead. Neither call sends a
     * token, so both can run before login.
     */
    @GET("sys/latest-appinfo/1")
    Observable<BaseResponse<UpdateBean>> getServerVersion();

}
