/*
 * Observable model for the express sign-off page: title, page number, search text, sign name and
 * sub-name, and flags for scrolling, an upload button and whether a search is active. Setters
 * store the value and notify under the BR id of each bindable getter only when the value changes.
 * setSearchStr also drives clickFlag, so that flag follows whether search text is present.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

/**
 * 快件签收页面数据
 */
public class ExpressSignPageEntity extends BaseObservable {
    /**
     * 显示隐藏未扫页面按钮
     */
    public boolean showOrHideUploadBtn;
    /**
     * 页面标题
     */
    private String pageTitle;

    /**
     * The getter isScrollFlag() shares this field's name; data binding reads the getter, and the
     * setter notifies under BR.scrollFlag.
     */
    public boolean isScrollFlag;

    public String subSignName;

    private String pageNum;

    private String searchStr;

    /**
     * Plain flag without accessors; writing it never notifies observers.
     */
    public boolean isClickUploadAll = false;

    public boolean clickFlag = false;

    public String signName;


    {
        // Runs at construction, so the page starts with this sign name and setSignName with the
        // same text notifies nothing.
        signName = "本人签收";
    }

    @Bindable
    public String getSubSignName() {
        return subSignName;
    }

    public void setSubSignName(String subSignName) {
        // The argument must be non-null; subSignName starts null, so the first call always stores
        // and notifies.
        if (!subSignName.equals(this.subSignName)) {
            this.subSignName = subSignName;
            // Notifies under subSignName, the id of the bindable getter.
            notifyPropertyChanged(BR.subSignName);
        }
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            // Notifies under showOrHideUploadBtn, the id of this getter.
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }

    }

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    /**
     * Notifies under BR.scrollFlag, the id data binding derives from the isScrollFlag() getter
     * rather than from the field name.
     */
    public void setScrollFlag(boolean scrollFlag) {
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }

    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        // The argument must be non-null; an equal page number is ignored.
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    @Bindable
    public String getSearchStr() {
        return searchStr;
    }

    @Bindable
    public boolean isClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(boolean clickFlag) {
        if (this.clickFlag != clickFlag) {
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }

    public void setSearchStr(String searchStr) {
        if (!searchStr.equals(this.searchStr)) {
            this.searchStr = searchStr;
            // clickFlag is updated before searchStr is notified, so observers get the clickFlag
            // change first. Example: going from "" to "a" sets clickFlag true and then notifies
            // searchStr; going back to "" clears it.
            if (TextUtils.isEmpty(searchStr)) {
                setClickFlag(false);
            } else if (!isClickFlag()) {
                setClickFlag(true);
            }
            notifyPropertyChanged(BR.searchStr);
        }
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        // The argument must be non-null since equals is called on it.
        if (!signName.equals(this.signName)) {
            this.signName = signName;
            notifyPropertyChanged(BR.signName);
        }
    }
}
