/*
 * Holds the payment parameters that a web page hands over to start a payment, along with the name
 * of the JavaScript function to call back with the result.
 */
package com.talnelin.common.entity;

/**
 * 网页唤起支付参数
 */

public class WebViewPayParamsBean {
    /***
     * callBackFunName : js端返回的回调函数名
     * */
    public String callBackFunName;
    public String alipay;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String payType;
    public String orderCode;

    /**
     * The text includes payType, orderCode, appid, sign, partnerid, prepayid, noncestr,
     * callBackFunName and alipay, but leaves out packageValue and timestamp.
     */
    @Override
    public String toString() {
        return "WebViewPayParamsBean{" +
                "payType='" + payType + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", callBackFunName='" + callBackFunName + '\'' +
                ", alipay='" + alipay + '\'' +
                '}';
    }
}
