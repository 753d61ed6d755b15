package com.talnelin.common.entity;

/**
 * H5 页面传参的实体类
 */

public class WebViewParamsBean {
    /***
     * 模块标识
     * */
    public String opType;
    /***
     * 统计开始日期
     * */
    public String statictisDate;
    /***
     * 统计结束时间
     * */
    public String statictisEndDate;
    /***
     * 快递公司编码
     * */
    public String expressCompCode;
    /***
     * 快递公司名字
     * */
    public String expressCompName;

}
