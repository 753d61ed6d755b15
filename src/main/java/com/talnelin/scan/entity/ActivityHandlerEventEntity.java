/*
 * Carries page state between screens as one mutable message object. It holds the current tab
 * index, whether the page is scrolling, whether the upload button shows, counts for the
 * waiting-delivery tab, the error tab and search results, an integer method code, a list of local
 * items of type T and a routing entity. Every field starts at its Java default (0, false or null).
 * Fields are read and written through plain accessors with no validation or change notification,
 * so a receiver sees only what the sender set before passing the object on.
 */
package com.talnelin.scan.entity;

import java.util.ArrayList;

/**
 * 页面  消息传递实体类
 * */
public class ActivityHandlerEventEntity<T> {
    /**
     * 当前tab 索引值
     * */
    private int currentTabIndex;
    /**
     * 是否是页面滑动
     * */
    private boolean isPageScroll;
    /**
     * 是否显示上传按钮
     * */
    private boolean isShowUploadBtn;
    /**
     * 待派件  页面 数据总数
     * */
    private int waitDeliverNum;
    /**
     * 异常件  页面数据总数
     * */
    private int errorTabNum;
    /**
     * 查询的数据总数
     * */
    private int searchDataNum;
    /**
     * 方法码
     * */
    private int methodCode;

    /**
     * 本地存在的件
     * */
    private ArrayList<T> localExistList;

    /**
     * 跳转路由 实体
     * */
    public SendToLineRouterEntity sendToLineRouterEntity;

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public int getErrorTabNum() {
        return errorTabNum;
    }


    /**
     * Returns the same list instance that was set, or null if none was set, so changes made
     * through it are seen by every holder of this object.
     */
    public ArrayList<T> getLocalExistList() {
        return localExistList;
    }

    public int getMethodCode() {
        return methodCode;
    }

    public int getSearchDataNum() {
        return searchDataNum;
    }

    public int getWaitDeliverNum() {
        return waitDeliverNum;
    }

    public boolean isPageScroll() {
        return isPageScroll;
    }

    public boolean isShowUploadBtn() {
        return isShowUploadBtn;
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }

    public void setErrorTabNum(int errorTabNum) {
        this.errorTabNum = errorTabNum;
    }


    /**
     * Keeps the caller's list by reference instead of copying it.
     */
    public void setLocalExistList(ArrayList<T> localExistList) {
        this.localExistList = localExistList;
    }

    public void setMethodCode(int methodCode) {
        this.methodCode = methodCode;
    }

    public void setPageScroll(boolean pageScroll) {
        isPageScroll = pageScroll;
    }

    public void setSearchDataNum(int searchDataNum) {
        this.searchDataNum = searchDataNum;
    }

    /**
     * The routing entity is a public field, so it can also be read or written directly, and this
     * setter is only an assignment.
     */
    public void setSendToLineRouterEntity(SendToLineRouterEntity sendToLineRouterEntity) {
        this.sendToLineRouterEntity = sendToLineRouterEntity;
    }

    public void setShowUploadBtn(boolean showUploadBtn) {
        isShowUploadBtn = showUploadBtn;
    }

    public void setWaitDeliverNum(int waitDeliverNum) {
        this.waitDeliverNum = waitDeliverNum;
    }
}
