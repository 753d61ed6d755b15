/*
 * Holds the observable state of the problem-parcel page. It keeps a date range, page count text,
 * the chosen express brand name, title, tab name and search content, plus flags for scrolling, the
 * upload button and the bottom layout. Bindable values change only through setters that store and
 * notify when the value differs. ErrorListDataEntity's page-based constructor reads this page's
 * date range, search content and express code to build a list query.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

public class ExpressErrorPageEntity extends BasePageEntity {
    /**
     *          限定日期
     * */
    private String startTime = DateUtils.getDateByOffset(0);
    /**
     * Both ends default to DateUtils.getDateByOffset(0) when the object is created, so the first
     * query covers a single day. The values do not roll over if the page stays open past that day.
     */
    private String endTime = DateUtils.getDateByOffset(0);

    /**
     * 隐藏底部按钮布局
     * */
    public boolean hideBottomBtnLayout = false;

    /**
     * 上次数据的总数
     * */
    public int lastDataNum = 0;

    /**
     * Starts at "0" and not null, so setting "0" first raises no notification.
     */
    private String pageNum = "0";
    /**
     * 选择异常的快递品牌
     * */
    private String selectExpressName = "全部";

    /**
     * Default title "问题件".
     */
    private String pageTitle = "问题件";
    /**
     * 是否显示底部的上传按钮
     * */
    public boolean showOrHideUploadBtn;
    /**
     * 页面是否滑动显示导航头部
     * */
    public boolean isScrollFlag;

    /**
     * 当前tab页  名称
     * */
    private String mCurrentTabName;

    /**
     * 搜索内容
     * */
    private String searchContent;
    /**
     * 是否显示搜索按钮
     * */
    public boolean searchClickFlag =false;

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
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
    public String getSelectExpressName() {
        return selectExpressName;
    }

    @Override
    public String getmCurrentTabName() {
        return mCurrentTabName;
    }

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if(this.hideBottomBtnLayout != hideBottomBtnLayout){
            this.hideBottomBtnLayout = hideBottomBtnLayout;
            notifyPropertyChanged(BR.hideBottomBtnLayout);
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
     * Starts from "全部", so choosing that name again raises nothing; a null argument throws.
     */
    public void setSelectExpressName(String selectExpressName) {
        if(!selectExpressName.equals(this.selectExpressName)){
            this.selectExpressName = selectExpressName;
            notifyPropertyChanged(BR.selectExpressName);
        }
    }

    /**
     * Stores the name directly with no comparison or notifyPropertyChanged, so null is accepted
     * and no listener is told of the change.
     */
    @Override
    public void setmCurrentTabName(String mCurrentTabName) {
        this.mCurrentTabName = mCurrentTabName;
    }

}
