/*
 * Fixed set of waybill validation results, each pairing a numeric code with a display message.
 * Codes are stored in the constructor and exposed only through getters, and no setters exist, so
 * the values cannot change at run time.
 */
package com.talnelin.common.entity;

/**
 * @description: 运单号状态状态码
 */
public enum WaybillNoValidateEnum {

    CURRENT_PLATFORM_NOT_LOGIN(-1, "当前平台用户未登录或登录失效"),
    UNKNOWN_EXPRESS(-3, "未知快递公司"),
    UN_VALIDATE(-100, "未校验"),
    NORMAL(200, "正常单"),
    UNKNOWN_MESSAGE(201,"单号存在异常"),
    STATION_NOT_MATCH(202,"运单三段码与驿站三段码不一致，请确认是否发出"),
    EXPRESS_OR_ACCOUNT_DISABLE_OR_NOT_CONFIGURED(30021, "快递公司平台账号未配置或被禁用"),
    RETURN_BACK(210, "签回单"),
    NOT_SUPPORT(403,"操作暂不支持"),

    /********************* 超级外发定制 start************************************/
    INTERCEPT(604, "通缉件"),
    ARRIVED(627, "已做到件 "),
    DISPATCHED(609, "已做派件"),
    SIGNED(612, "已做签收"),
    /********************* 超级外发定制 end************************************/

    /********************* 驿站直发定制 start************************************/
    REPEAT_STATION(701, "重复驿站直送"),
    YTO_ARRIVE_ON_TIME(822, "圆准达"),
    /********************* 驿站直发定制 end************************************/

    NOT_DELIVERY(6001, "未派件"),
    NOT_CURRENT_ORG(6002, "非当前网点运单"),
    /**
     * The message is a format template with a %s slot for the amount, so it has to be formatted
     * with that value before it is shown; getValidateMessage returns the raw template.
     */
    COD(6004, "代收/到付:%s元"),
    PUSH_ACTION_ERROR(-2, "pushAction指定有误"),
    OPT_TOO_QUICK(-4, "操作速度过快，请下拉重试"),
    STATION_ERROR(4000, "驿站进村校验有误");


    /**
     * Assigned once in the constructor; together with the message it is read-only through the two
     * getters below.
     */
    private int validateCode;

    private String validateMessage;

    WaybillNoValidateEnum(int validateCode, String validateMessage) {
        this.validateCode = validateCode;
        this.validateMessage = validateMessage;
    }

    public int getValidateCode() {
        return validateCode;
    }

    public String getValidateMessage() {
        return validateMessage;
    }
}
