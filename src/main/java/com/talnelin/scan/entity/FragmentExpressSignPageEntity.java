/*
 * Observable state for a sign-off list page: page number, title, current tab name, signer name,
 * and visibility flags for the upload button and the bottom button layout. The signer name starts
 * from the stored "LAST_SELECT_SIGNER" preference when the object is built. Setters store and
 * notify under the matching BR id only when the value changes. errorNoteFlag, isClickUploadAll and
 * isSetErrorNumFlag are plain fields whose writes send no notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

/**
 * Description:
 * 签收列表页面参数
 */
public class FragmentExpressSignPageEntity extends BasePageEntity {
    private String pageNum;
    /**
     * 页面是否滚动标志
     */
    public boolean isScrollFlag;

    private String pageTitle;

    /**
     * 排序类型名称
     */
    private String mCurrentTabName;
    /**
     * 上次选择的上传姓名
     */
    public String signName;

    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;
    /**
     * 是否显示异常消息通知
     */
    public boolean errorNoteFlag = false;

    /**
     * 是否是运单详情界面隐藏选择按钮
     */
    public boolean hideBottomBtnLayout = false;

    /**
     * 是否已经全部上传完成标志
     */
    public boolean isClickUploadAll = false;

    /**
     * Plain flag without accessors; starts false.
     */
    public boolean isSetErrorNumFlag = false;

    {
        // Read once per instance; setSignName only updates this object and does not store the new
        // name back.
        signName = SPUtils.getStringValue("LAST_SELECT_SIGNER");
    }

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if (this.hideBottomBtnLayout != hideBottomBtnLayout) {
            this.hideBottomBtnLayout = hideBottomBtnLayout;
            // Notifies under hideBottomBtnLayout, the id of this getter.
            notifyPropertyChanged(BR.hideBottomBtnLayout);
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
        // The argument must be non-null; pageNum starts null, so the first call always notifies.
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
    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        // The argument must be non-null; a name equal to the one loaded from preferences is
        // ignored.
        if (!signName.equals(this.signName)) {
            this.signName = signName;
            notifyPropertyChanged(BR.signName);
        }
    }

    @Override
    @Bindable
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    /**
     * Overrides the base-class accessor and notifies under BR.mCurrentTabName, the id taken from
     * getmCurrentTabName(). The argument must be non-null.
     */
    @Override
    public void setmCurrentTabName(String mCurrentTabName) {
        if (!mCurrentTabName.equals(this.mCurrentTabName)) {
            this.mCurrentTabName = mCurrentTabName;
            notifyPropertyChanged(BR.mCurrentTabName);
        }
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        // The argument must be non-null; pageTitle starts null, so the first title always
        // notifies.
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    public void setScrollFlag(boolean scrollFlag) {
        // Notifies under BR.scrollFlag, the id taken from the isScrollFlag() getter rather than
        // from the field name.
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }
}
