/*
 * Holds one waybill scan or upload record as Gson reads it from server JSON, and serves as the
 * list element of ScanRecordResponse and WaitDeliveryListBean. Each annotated field uses a JSON
 * key equal to its own name and carries @Expose; with a Gson built by
 * excludeFieldsWithoutExposeAnnotation only those are filled, and the plain fields such as
 * expressCode, stationName and the push status fields stay at their defaults. Primitive fields
 * fall back to 0 when a key is missing, while the Integer fields stay null, so only those can tell
 * a missing value from zero. The class has no methods, so readers must handle null strings and
 * lists themselves.
 */
package com.talnelin.network.common.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 已上传记录
 */
public class ScanRecordBean {
    @SerializedName("optTypeDesc")
    @Expose
    public String optTypeDesc;//操作类型
    @SerializedName("optType")
    @Expose
    public String optType;
    @SerializedName("updateTime")
    @Expose
    public String updateTime;
    @SerializedName("waybillNo")
    @Expose
    public String waybillNo;
    public String expressCode;
    @SerializedName("signTime")
    @Expose
    public String signTime;//签收时间
    @SerializedName("sendPhone")
    @Expose
    public String sendPhone;//寄件人电话
    @SerializedName("sendName")
    @Expose
    public String sendName;//寄件人姓名
    @SerializedName("showAmount")
    @Expose
    public String showAmount;//订单金额
    /**
     * Integer rather than int, so a record without this key keeps null instead of 0.
     */
    @SerializedName("errorStatus")
    @Expose
    public Integer errorStatus;//是否存在故障
    @SerializedName("changeAddStatus")
    @Expose
    public int changeAddStatus;
    @SerializedName("prePayStatus")
    @Expose
    public int prePayStatus;
    @SerializedName("vipStatus")
    @Expose
    public int vipStatus;
    @SerializedName("freshStatus")
    @Expose
    public int freshStatus;
    @SerializedName("isUnion")
    @Expose
    public Integer isUnion;

    /**
     * orderId is a primitive long, so an absent key yields 0, never null.
     */
    @SerializedName("orderId")
    @Expose
    public long orderId;
    @SerializedName("orgName")
    @Expose
    public String orgName;//处理网点
    @SerializedName("orgCode")
    @Expose
    public String orgCode;//网点编号
    @SerializedName("nextExpressOrgName")
    @Expose
    public String nextExpressOrgName;//下一站点
    @SerializedName("nextExpressOrgCode")
    @Expose
    public String nextExpressOrgCode;//下一站点编号
    @SerializedName("partThreeCode")
    @Expose
    public String partThreeCode;//三段码

    /**
     * stationName through empCode have no annotations; Gson matches them by field name unless
     * exposed-only mode skips them.
     */
    public String stationName;
    public String stationCode;
    public String stationEmpName;
    public String stationEmpCode;
    public String expressName;
    public String empName;
    public String empCode;
    @SerializedName("smsStatus")
    @Expose
    public int smsStatus;//短信发送状态  0 未发送  1已发送
    @SerializedName("delieverStatus")
    @Expose
    public int delieverStatus;//是否待送

    @SerializedName("recipientName")
    @Expose
    public String recipientName;
    @SerializedName("recipientPhone")
    @Expose
    public String recipientPhone;//收件人电话
    @SerializedName("recipientAddress")
    @Expose
    public String recipientAddress;//收件人地址
    @SerializedName("deliveryTime")
    @Expose
    public String deliveryTime;
    @SerializedName("sendAddress")
    @Expose
    public String sendAddress;//寄件人地址
    @SerializedName("payMent")
    @Expose
    public int payMent;//薪资
    @SerializedName("signMent")
    @Expose
    public int signMent;
    @SerializedName("codInfo")
    @Expose
    public String codInfo;
    @SerializedName("codStatus")
    @Expose
    public int codStatus;

    @SerializedName("pushStatus")
    @Expose
    public Integer pushStatus;
    /**
     * payAmount is parsed as a whole number; a JSON value with a fractional part makes Gson fail
     * while reading it.
     */
    @SerializedName("payAmount")
    @Expose
    public long payAmount;
    @SerializedName("serrorTypeDesc")
    @Expose
    public String serrorTypeDesc;
    @SerializedName("serrorType")
    @Expose
    public String serrorType;
    @SerializedName("errorType")
    @Expose
    public String errorType;
    @SerializedName("errorMessage")
    @Expose
    public String errorMessage;
    @SerializedName("errorTypeDesc")
    @Expose
    public String errorTypeDesc;//异常类型描述
    @SerializedName("uploadTime")
    @Expose
    public String uploadTime;//上传时间

    @SerializedName("scanTime")
    @Expose
    public String scanTime;//扫描时间
    public String taskCode;
    public String pushMessage;
    public String pushTime;
    @SerializedName("reportCode")
    @Expose
    public String reportCode;
    @SerializedName("reportDesc")
    @Expose
    public String reportDesc;

    /**
     * These push and storage status fields have no annotations; as ints they read 0 when absent or
     * skipped.
     */
    public int inStoragePushStatus;
    public int inStorageMessageStatus;
    public int deliveryPushStatus;
    public String deliveryPushTime;
    public int outStoragePushStatus;

    @SerializedName("changeAddInfo")
    @Expose
    public String changeAddInfo;

    @SerializedName("codCharge")
    @Expose
    public String codCharge;

    /**
     * wayBillNo maps a different JSON key from waybillNo above; Gson matches keys
     * case-sensitively, so the two fields fill independently.
     */
    @SerializedName("wayBillNo")
    @Expose
    public String wayBillNo;

    @SerializedName("createTime")
    @Expose
    public String createTime;

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("reportPic")
    @Expose
    public String reportPic;

    //理赔信息
    @Expose
    @SerializedName("optEmpName")
    public String optEmpName;
    @Expose
    @SerializedName("optEmpCode")
    public String optEmpCode;
    @Expose
    @SerializedName("expressCompName")
    public String expressCompName;
    @Expose
    @SerializedName("expressCompCode")
    public String expressCompCode;
    @Expose
    @SerializedName("freshMsg")
    public String freshMsg;//客户可以通过此地址查看订单物流轨迹信息

    /**
     * destAddr, destName and destPhone are unannotated and match JSON keys by their own names.
     */
    public String destAddr;
    public String destName;
    public String destPhone;


    public String optTypeName;

    /**
     * waybillTypeList stays null, not empty, when the response omits it.
     */
    public List<Integer> waybillTypeList;
    public String courierName;

    public String courierCode;

    @SerializedName("waitDeliveDate")
    @Expose
    public String waitDeliveDate;


}
