/*
 * Builds the request body for reporting a new problem parcel. It is either left empty to be filled
 * field by field, or copied from a selected error-scan page entity plus an express company code.
 * The subtype code and description are private and set only by the copying constructor.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

/**
 * 新增异常的参数
 */
public class AddNewErrorEntity {
    /**
     * 运单号
     */
    public String waybillNo;

    /**
     * 快递公司的编码
     */
    public String expressCompCode;
    /**
     * 异常类型编码
     */
    public String errorType;

    private String serrorType;

    private String serrorTypeDesc;

    /**
     * 异常类型的描述
     */
    public String errorTypeDesc;
    /**
     * 异常的具体描述
     */
    public String errorMessage;
    /**
     * 异常的图片
     */
    public String reportPic;
    public String otherReportPic;

    public AddNewErrorEntity(){

    }
    /**
     * 要创建上传到服务器的对象
     * @param entity 选择的异常的对象
     * @param expressCompCode 快递公司的编码
     * */
    public AddNewErrorEntity(ExpressErrorScanPageEntity entity, String expressCompCode){
        // A subtype holding the placeholder "(注明派送日期)" has it swapped for the delivery date in
        // parentheses, e.g. "X(注明派送日期)" with date D becomes "X(D)". This runs only for a non-null
        // entity with a non-empty delivery date, and it writes back into the caller's entity.
        if(entity!=null&&!TextUtils.isEmpty(entity.getDeliveryDate())&&entity.errorSubType.contains("(注明派送日期)")){
            entity.errorSubType = entity.errorSubType.replace("(注明派送日期)","("+entity.getDeliveryDate()+")");
        }
        // Maps page names onto upload names: errorReason becomes errorMessage, errorTypeCode
        // becomes errorType, and the page's errorType text becomes errorTypeDesc.
        this.errorMessage = entity.errorReason;
        this.errorType = entity.errorTypeCode;
        this.errorTypeDesc = entity.errorType;
        this.serrorType = entity.errorSubTypeCode;
        this.serrorTypeDesc = entity.errorSubType;
        this.expressCompCode = expressCompCode;
        this.waybillNo = entity.getWaybill();
        this.reportPic = entity.getLink();
        this.otherReportPic = entity.otherFilePath;
    }

}
