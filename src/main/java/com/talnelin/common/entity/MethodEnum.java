/*
 * Gives each action an int code: 1 to 8 for actions inside a module and 1001 to 1007 for data the
 * main page sends to a module, as the inline comments say. All fifteen codes are distinct, and
 * getmMethodCode returns the code for a constant.
 */
package com.talnelin.common.entity;

public enum  MethodEnum {
    //模块内使用的方法
    UPLOAD_METHOD(1),
    DELETE_METHOD(2),
    SCAN_METHOD(3),
    SEARCH_METHOD(4),
    UPDATE_EXPRESS_METHOD(5),
    OPEN_CAMERA(6),
    DISPATCH_NOTICE(7),
    FILTER_PARAMETER(8),
    //主页的向模块传递数据的方法值
    SHOW_UPLOAD_BTN(1001),
    IS_PAGE_SCROLL(1002),
    SET_ERROR_NUM(1003),
    UPDATE_LOCAL_EXIST_DATA(1004),
    SET_SEARCH_RESULT(1005),
    SET_WAIT_DELIVER_NUM(1006),
    SET_LINE_ROUTER_ENTITY(1007);
    private int mMethodCode;

    MethodEnum(int methodCode) {
        this.mMethodCode = methodCode;
    }

    public int getmMethodCode() {
        return mMethodCode;
    }
}
