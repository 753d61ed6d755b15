/*
 * Groups the values of one event: an int method code, the current tab name, search text, a
 * FilterParam, an express code and name, a continue-scan flag and a validate flag. It is a plain
 * holder with no observable behavior: every setter just assigns, and every getter returns the last
 * assigned value or the field default (0, false or null).
 */
package com.talnelin.scan.entity;

import com.talnelin.common.views.widget.filter.entiy.FilterParam;

public class FragmentHandlerEventEntity {
    /**
     * Accepts any int with no range check; it reads 0 until setMethodCode is called.
     */
    private int methodCode;
    private String mCurrentTabName;
    private String searchContent;
    private FilterParam filterParam;
    private String expressCode;
    private String expressName;
    private boolean isContinueScanFlag;

    public boolean isValidate() {
        return isValidate;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }

    /**
     * Declared after its accessors; it reads false until setValidate is called.
     */
    private boolean isValidate;

    public FilterParam getFilterParam() {
        return filterParam;
    }

    public void setFilterParam(FilterParam filterParam) {
        this.filterParam = filterParam;
    }


    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public int getMethodCode() {
        return methodCode;
    }

    public void setMethodCode(int methodCode) {
        this.methodCode = methodCode;
    }



    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
    }


    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }


    public boolean isContinueScanFlag() {
        return isContinueScanFlag;
    }

    public void setContinueScanFlag(boolean continueScanFlag) {
        isContinueScanFlag = continueScanFlag;
    }
}
