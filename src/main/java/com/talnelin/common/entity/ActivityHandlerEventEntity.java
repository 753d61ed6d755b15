/*
 * Carries one Activity-to-Fragment message over EventBus, as its Javadoc says. The receiver reads
 * methodCode to decide what to do, then reads whichever other field that action uses. Every field
 * keeps its Java default (0, false or null) until its setter runs. So a 0, false or null value can
 * mean either a value that was sent or one that was never set.
 */
package com.talnelin.common.entity;

import java.util.ArrayList;

/**
 * Activity与Fragment间的EventBus通知类
 *
 */
public class ActivityHandlerEventEntity<T> {
    /**
     * Activity需要向fragment传递的方法代码
     */
    private int methodCode;
    /**
     * 用于刷新tab的搜索数据量
     */
    private int searchDataNum;
    /**
     * 待派送的数量
     */
    private int waitDeliverNum;
    /**
     * 错单也的Tab角标数量
     */
    private int errorTabNum;
    /**
     * 是否展示上传的Button
     */
    private boolean isShowUploadBtn;
    /**
     * 页面是否滚动
     */
    private boolean isPageScroll;
    /**
     * 当前tab的索引
     */
    private int currentTabIndex;
    /**
     * 需要传递给更新activity的本地数据
     */
    private ArrayList<T> localExistList;

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public int getErrorTabNum() {
        return errorTabNum;
    }

    /**
     * Returns the stored list itself, not a copy, so a receiver that edits it edits the sender's
     * list; it is null until setLocalExistList runs.
     */
    public ArrayList<T> getLocalExistList() {
        return localExistList;
    }

    /**
     * A plain int: nothing in this class checks it against a known set of codes, so any value is
     * accepted.
     */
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
     * Keeps the reference passed in, so later changes to that list show through getLocalExistList.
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

    public void setShowUploadBtn(boolean showUploadBtn) {
        isShowUploadBtn = showUploadBtn;
    }

    public void setWaitDeliverNum(int waitDeliverNum) {
        this.waitDeliverNum = waitDeliverNum;
    }
}
