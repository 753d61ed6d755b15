/*
 * Page state for the scan record screen: selected tab name, whether the bottom buttons are hidden,
 * whether the upload button shows, and whether the failure count has been shown. Each setter
 * writes its field and then notifies that field's BR id, so only views bound to the matching
 * getter refresh. isSetErrorNumFlag has no getter or setter and never notifies.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;

/**
 * 带搜索框和两个标签页（今日记录/上传失败）的扫描记录页面实体
 */
public class ExpressMergeArriveDeliverPageEntity extends BaseSearchPageEntity {
    /**
     * 当前选中的标签名称
     */
    public String mCurrentTabName;
    /**
     * 是否隐藏底部按钮布局（失败列表页隐藏）
     */
    public boolean hideBottomBtnLayout;
    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;
    /**
     * 失败标签的数量是否已经显示过
     */
    public boolean isSetErrorNumFlag;

    @Bindable
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
        notifyPropertyChanged(BR.mCurrentTabName);
    }

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        this.hideBottomBtnLayout = hideBottomBtnLayout;
        notifyPropertyChanged(BR.hideBottomBtnLayout);
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        this.showOrHideUploadBtn = showOrHideUploadBtn;
        notifyPropertyChanged(BR.showOrHideUploadBtn);
    }
}
