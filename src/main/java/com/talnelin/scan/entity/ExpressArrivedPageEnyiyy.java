/*
 * Holds the observable state of a page of arrived parcels waiting for upload. This covers the page
 * count text, the title, the tab name, upload-button and bottom-layout visibility, a scroll flag
 * and the inherited carSignNum. Each setter compares with the stored value and calls
 * notifyPropertyChanged only on change. Setting the car sign also saves it through SPUtils under a
 * key tied to the job number. The upload-all and skip-car-sign flags are plain fields with no
 * notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

public class ExpressArrivedPageEnyiyy extends BasePageEntity {
    /**
     * 隐藏底部按钮布局
     * */
    public boolean hideBottomBtnLayout = false;
    private String pageNum;

    /**
     * Default title "待上传"; pageNum starts null, so the first setPageNum with any non-null value
     * counts as a change.
     */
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
    /**
     * 是否跳过车签
     * */
    public boolean isSkipCarSign = false;

    /**
     * 当前tab页  名称
     * */
    private String mCurrentTabName;

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    @Override
    @Bindable
    public String getCarSignNum() {
        return carSignNum;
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

    @Override
    @Bindable
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    @Override
    public void setCarSignNum(String carSignNum) {
        // Compares ignoring case, so changing only letter case, e.g. "ab12" to "AB12", neither
        // stores, notifies nor saves; a null argument throws.
        if(!carSignNum.equalsIgnoreCase(this.carSignNum)){
            this.carSignNum = carSignNum;
            notifyPropertyChanged(BR.carSignNum);
            // The key is "CAR_SIGN" followed by the value saved under "JOB_NUMBER", e.g. job
            // number 1001 gives "CAR_SIGN1001", so each job number keeps its own car sign.
            SPUtils.saveStringValue("CAR_SIGN"+ SPUtils.getStringValue("JOB_NUMBER"), carSignNum);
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

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if(this.hideBottomBtnLayout != hideBottomBtnLayout){
            this.hideBottomBtnLayout = hideBottomBtnLayout;
            notifyPropertyChanged(BR.hideBottomBtnLayout);
        }
    }

    /**
     * Needs a non-null argument, and notifies BR.mCurrentTabName only when the name changes.
     */
    @Override
    public void setmCurrentTabName(String mCurrentTabName) {
        if(!mCurrentTabName.equals(this.mCurrentTabName)){
            this.mCurrentTabName = mCurrentTabName;
            notifyPropertyChanged(BR.mCurrentTabName);
        }
    }
}
