/*
 * Bindable state for a send-out page with route selection (next station, route, line frequency), a
 * numbered title, a current tab name and bottom-button visibility. Display values have bindable
 * getters and setters that notify only on a real change. The matching code fields are plain, so
 * changing a code never refreshes the view. Fields are public, so writing them directly skips
 * notification; only the setters keep the bound view in sync.
 */
package com.talnelin.common.entity.pageentity;

import androidx.databinding.Bindable;

import com.talnelin.common.BR;

/**
 * @descirption：驿站直送、羊城班车、航空直发 页面数据字段实体类
 */

public class ExpressSendToPageEntity extends BasePageEntity {

    /****
     * 标题的序号
     * */
    private String pageNum;
    /***
     * 标题汉字
     * */
    private String pageTitle;
    /***
     * 底部上传title，有此字段标示更新内容
     * */
    public String nextStaInfor;
    /***
     * 是否隐藏底部按钮布局
     *
     */
    public boolean hideBottomBtnLayout=false;
    /***
     * 是否点击全部上传按钮
     * */
    public boolean isClickUploadAll=false;
    /***
     * 是否显示底部按钮
     * */
    public boolean showOrHideUploadBtn;
    /***
     * 是否可以滑动 true:可以  false：不可以
     * */
    public boolean isScrollFlag;
    /***
     * 中间上传数据的页面是否显示汇总信息布局   true:显示   false：隐藏
     * */
    private boolean isShowBottomInfor = true;
    /***
     * 是否点击了底部按钮
     * */
    public boolean clickFlag=false;
    /***************************************选择线路数据项---start********************************************/
    /***
     * 驿站直送的下一站
     * */
    public String nextStation="";
    /***
     * 下一站编码
     * */
    public String nextStationCode="";
    /***
     * 选择的线路
     * */
    public String selectRouteStr="";
    /***
     * 选择的线路编码
     * */
    public String selectRouteStrCode="";
    /***
     * 线路频次
     * */
    public String lineFrequency="";
    /***
     * 线路频次编码
     * */
    public String lineFrequencyCode="";
    /***************************************选择线路数据项---end********************************************/
    /***
     * 当前tab的名称，
     * */
    private String mCurrentTabName;

    /**
     * Bindable, unlike getLineFrequencyCode below, so only the displayed frequency text is tracked
     * by the binding.
     */
    @Bindable
    public String getLineFrequency() {
        return lineFrequency;
    }

    /**
     * Not bindable, and its setter sends no notification, so a binding on this value shows the
     * code only as it was at first read.
     */
    public String getLineFrequencyCode() {
        return lineFrequencyCode;
    }

    @Bindable
    public String getNextStaInfor() {
        return nextStaInfor;
    }

    @Bindable
    public String getNextStation() {
        return nextStation;
    }

    public String getNextStationCode() {
        return nextStationCode;
    }

    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    @Bindable
    public String getSelectRouteStr() {
        return selectRouteStr;
    }

    /**
     * Overrides the base page entity's getter, and the binding id is BR.mCurrentTabName, derived
     * from this getter name.
     */
    @Bindable
    @Override
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public String getSelectRouteStrCode() {
        return selectRouteStrCode;
    }

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    /**
     * Data binding derives the property name scrollFlag from isScrollFlag(), which is why the
     * setter notifies BR.scrollFlag.
     */
    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    /**
     * Derived property name is showBottomInfor; the field starts true, so the summary layout is
     * shown until it is turned off.
     */
    @Bindable
    public boolean isShowBottomInfor() {
        return isShowBottomInfor;
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if (this.hideBottomBtnLayout != hideBottomBtnLayout) {
            this.hideBottomBtnLayout = hideBottomBtnLayout;
            notifyPropertyChanged(BR.hideBottomBtnLayout);
        }
    }

    /**
     * The argument's equals is called, so null throws NullPointerException. The field starts as
     * "", so setting "" stores nothing and sends no notification.
     */
    public void setLineFrequency(String lineFrequency) {
        if (!lineFrequency.equals(this.lineFrequency)) {
            this.lineFrequency = lineFrequency;
            notifyPropertyChanged(BR.lineFrequency);
        }
    }

    /**
     * No change check and no notification; the code only travels with the displayed frequency.
     */
    public void setLineFrequencyCode(String lineFrequencyCode) {
        this.lineFrequencyCode = lineFrequencyCode;
    }

    /**
     * nextStaInfor starts null, so the first non-null value always counts as a change and is
     * notified.
     */
    public void setNextStaInfor(String nextStaInfor) {
        if (!nextStaInfor.equals(this.nextStaInfor)) {
            this.nextStaInfor = nextStaInfor;
            notifyPropertyChanged(BR.nextStaInfor);
        }
    }

    /**
     * Starts as "", so only a non-empty first value triggers a refresh; a null argument throws.
     */
    public void setNextStation(String nextStation) {
        if (!nextStation.equals(this.nextStation)) {
            this.nextStation = nextStation;
            notifyPropertyChanged(BR.nextStation);
        }
    }

    public void setNextStationCode(String nextStationCode) {
        this.nextStationCode = nextStationCode;
    }

    /**
     * pageNum has no initializer, so the first non-null value always notifies; null throws
     * NullPointerException.
     */
    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    /**
     * Notifies under the id scrollFlag, matching the isScrollFlag() getter rather than the field
     * name.
     */
    public void setScrollFlag(boolean scrollFlag) {
        if (this.isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }

    }

    public void setSelectRouteStr(String selectRouteStr) {
        if (!selectRouteStr.equals(this.selectRouteStr)) {
            this.selectRouteStr = selectRouteStr;
            notifyPropertyChanged(BR.selectRouteStr);
        }
    }

    public void setSelectRouteStrCode(String selectRouteStrCode) {
        this.selectRouteStrCode = selectRouteStrCode;
    }

    /**
     * Same as showBottomInfor != isShowBottomInfor: notifies only when the value actually changes.
     */
    public void setShowBottomInfor(boolean showBottomInfor) {
        // For example, when the field is true and false is passed, !false == true holds, so the
        // field becomes false and the view is notified; passing true again does nothing.
        if (!showBottomInfor == isShowBottomInfor) {
            isShowBottomInfor = showBottomInfor;
            notifyPropertyChanged(BR.showBottomInfor);
        }
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;

            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    /**
     * The argument's equals is called, so null throws NullPointerException; the field starts null,
     * so the first non-null name always notifies.
     */
    @Override
    public void setmCurrentTabName(String currentTabName) {
        if (!currentTabName.equals(this.mCurrentTabName)) {
            this.mCurrentTabName = currentTabName;
            notifyPropertyChanged(BR.mCurrentTabName);
        }
    }
}
