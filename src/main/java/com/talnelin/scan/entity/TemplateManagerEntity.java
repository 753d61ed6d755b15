/*
 * Holds bindable state for a template page: a car sign number, page title and number, search text,
 * and upload, click and scroll flags. The car sign number is read from SPUtils at construction
 * under "CAR_SIGN" followed by the saved JOB_NUMBER, and setCarSignNum writes it back under that
 * key, so the value is kept per job number. Setting the search text also sets clickFlag, true for
 * non-empty text and false for empty. Setters notify only on a change; isClickUploadAll and
 * isSkipCarSign are plain fields.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.scan.BR;

/**
 * 模板定义Fragment PageEntity
 */

public class TemplateManagerEntity extends BaseObservable {
    /**
     * Read when the object is built, so it holds whatever was saved for the job number stored at
     * that moment.
     */
    public String carSignNum = SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"));
    public boolean showOrHideUploadBtn;
    public boolean isClickUploadAll = false;
    private String pageTitle = "待上传";
    private String pageNum;
    private String searchStr;
    public boolean clickFlag=false;
    public boolean isScrollFlag;

    @Bindable
    public String getCarSignNum() {
        return carSignNum;
    }

    public void setCarSignNum(String carSignNum) {
        // The comparison ignores case, so changing "ab" to "AB" keeps the old value, sends no
        // notification and saves nothing; the argument must not be null.
        if (!carSignNum.equalsIgnoreCase(this.carSignNum)) {
            this.carSignNum = carSignNum;
            notifyPropertyChanged(BR.carSignNum);
            // The key is rebuilt from JOB_NUMBER at save time, not taken from construction time.
            SPUtils.saveStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"), carSignNum);
        }
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        // The argument must not be null, since equals is called on it.
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }


    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }


    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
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

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    public void setScrollFlag(boolean scrollFlag) {
        if (this.isScrollFlag != scrollFlag) {
            this.isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }

    @Bindable
    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        // Non-empty text sets clickFlag true and empty text sets it false; the argument must not
        // be null, since equals is called on it.
        if (!searchStr.equals(this.searchStr)) {
            this.searchStr = searchStr;
            if (TextUtils.isEmpty(searchStr) ) {
                setClickFlag(false);
            } else {
                if (!isClickFlag()) {
                    setClickFlag(true);
                }
            }
            notifyPropertyChanged(BR.searchStr);
        }
    }

    public boolean isSkipCarSign=false;
}
