/*
 * Carries parameters delivered to a Fragment over EventBus, as its Javadoc says. methodCode names
 * the action, and the other fields carry its inputs: scan-mode flags, express company name and
 * code, city, tab name, filter conditions and search text. The accessors store and return values
 * with no checks or copies. Unset strings and the filter stay null, and the flags stay false.
 */
package com.talnelin.common.entity;

import com.talnelin.common.views.widget.filter.entiy.FilterParam;

/**
 * 接收EventBus通过传递过来的参数数据
 */
public class FragmentHandlerEventEntity {
    /**
     * Fragment需要执行的方法代码
     */
    private int methodCode;
    /**
     * 扫描模块内部用于标识是否只是单纯的录入单号数据或者是需要扫描单号
     */
    private boolean isValidate;
    /**
     * 扫描模块内部用于标识是否允许连续扫描
     */
    private boolean isContinueScanFlag;
    /**
     * 快递公司的名称
     */
    private String expressName;
    /**
     * 快递公司的编码
     */
    private String expressCode;
    /**
     * 城圈的名称
     */
    private String cityName;
    /**
     * 注册模块滑动切换tab的tab名称
     */
    private String mCurrentTabName;
    /**
     * 驿站编码
     */
    private String poststationCode;
    /**
     * 过滤条件
     */
    private FilterParam filterParam;
    /**
     * 模块搜索的内容
     */
    private String searchContent;


    public String getCityName() {
        return cityName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    /**
     * Returns the same FilterParam reference that was set, so a receiver that changes it also
     * changes the sender's object.
     */
    public FilterParam getFilterParam() {
        return filterParam;
    }

    /**
     * A plain int with no check against a known set of codes.
     */
    public int getMethodCode() {
        return methodCode;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    /**
     * false unless setContinueScanFlag(true) was called.
     */
    public boolean isContinueScanFlag() {
        return isContinueScanFlag;
    }

    public boolean isValidate() {
        return isValidate;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContinueScanFlag(boolean continueScanFlag) {
        isContinueScanFlag = continueScanFlag;
    }


    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setFilterParam(FilterParam filterParam) {
        this.filterParam = filterParam;
    }

    /**
     * Any int is accepted; the receiver decides how an unknown code is handled.
     */
    public void setMethodCode(int methodCode) {
        this.methodCode = methodCode;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
    }

}
