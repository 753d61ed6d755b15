/*
 * Observable state for an arrival list page: page number, title, scroll flag and upload-button
 * visibility, each exposed through a bindable getter whose setter stores and notifies only on
 * change. isClickUploadAll is a plain field whose writes send no notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

/**
 * Description:
 * 到达列表数据
 */
public class FragmentExpressArrivedPageEntity extends BasePageEntity {
    private String pageNum;
    /**
     * 页面是否滚动标志
     */
    public boolean isScrollFlag;

    private String pageTitle;

    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;

    /**
     * 是否点击全部上传过标志
     */
    public boolean isClickUploadAll = false;

    {
        // The title starts set here, so setPageTitle with the same text sends nothing; pageNum
        // starts null, so the first setPageNum call always stores.
        pageTitle = "待上传";
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            // Notifies under showOrHideUploadBtn, the id of the bound getter.
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }

    }

    /**
     * 获取页码
     *
     * @return 当前页码
     */
    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    /**
     * 设置页面上显示的当前页按钮标题
     *
     * @param pageNum 页面的title
     */
    public void setPageNum(String pageNum) {
        // The argument must be non-null since equals is called on it.
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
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

    public void setScrollFlag(boolean scrollFlag) {
        // Notifies under BR.scrollFlag, the id taken from the isScrollFlag() getter.
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }
}
