package com.talnelin.webview.entity;

/**
 * H5 调用拨打电话、发送短信时传递的参数
 */
public class CallOrMsgParamsBean {
    /** 收件人电话 */
    public String phone;
    /** 操作类型：91 为重发取件码 */
    public String optType;
    /** 来源页面，不为空时短信发送后刷新整个页面 */
    public String from;
    /** 站点编号 */
    public String stationCode;
    /** 面单号 */
    public String waybillNo;
}
