/*
 * Holds the observable state of a delivery page: delivery area, page count text, title,
 * upload-button visibility, scroll flag, search text and a search-button flag. Every setter stores
 * and notifies only when the value differs. Setting the search text also drives the search-button
 * flag, on for non-empty text and off for empty, so the button follows the box with no separate
 * call. isClickUploadAll is a plain flag with no notification.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class ExpressDeliverPageEntity extends BaseObservable {
    /**
     * 派送区域
     * */
    private String deleverAera;
    /**
     * Starts null, so the first non-null setPageNum always counts as a change.
     */
    private String pageNum;

    private String pageTitle = "待上传";
    /**
     * 是否显示底部上传按钮
     * */
    public boolean showOrHideUploadBtn;
    public boolean isScrollFlag;
    /**
     * 是否点击了上传全部
     * */
    public boolean isClickUploadAll = false;
    private String searchStr;

    /**
     * 是否显示搜索按钮
     * */
    public boolean clickFlag =false;

    @Bindable
    public String getDeleverAera() {
        return deleverAera;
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
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }
    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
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
        if(this.clickFlag != clickFlag){
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }


    /**
     * Compares ignoring case, so "north" to "North" keeps the old value and notifies nothing; a
     * null argument throws.
     */
    public void setDeleverAera(String deleverAera) {
        if(!deleverAera.equalsIgnoreCase(this.deleverAera)){
            this.deleverAera = deleverAera;
            notifyPropertyChanged(BR.deleverAera);
        }
    }
    public void setPageNum(String pageNum) {
        if(!pageNum.equals(this.pageNum)){
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }


    }

    public void setPageTitle(String pageTitle) {
        if(!pageTitle.equals(this.pageTitle)){
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }

    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if(this.showOrHideUploadBtn!=showOrHideUploadBtn){
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }

    }
    public void setScrollFlag(boolean scrollFlag) {
        if(isScrollFlag!=scrollFlag){
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }

    }
    /**
     * On a real change the flag is settled before searchStr is notified; clearing "x" to "" turns
     * the flag off, and a further non-empty change leaves an already-true flag untouched.
     */
    public void setSearchStr(String searchStr) {
        if(!searchStr.equals(this.searchStr)){
            this.searchStr = searchStr;
            if(TextUtils.isEmpty(this.searchStr)){
                setClickFlag(false);
            }else {
                if(!isClickFlag()){
                    setClickFlag(true);
                }
            }
            notifyPropertyChanged(BR.searchStr);
        }
    }

}
