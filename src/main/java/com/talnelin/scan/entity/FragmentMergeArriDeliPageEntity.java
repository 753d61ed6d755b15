/*
 * Holds the observable state of a paged list page with a date range, station in and out flags,
 * paging counters and bindable title, count, sign name, area, upload-button and scroll values.
 * Setters announce a change through notifyPropertyChanged only when the new value differs, and the
 * area and third-number texts are compared ignoring letter case. Search text lives in a field of
 * this class behind overridden accessors that neither compare nor notify.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

public class FragmentMergeArriDeliPageEntity extends BasePageEntity {

    public boolean isExpressStationFlag = false;
    private String allThirdNumberForUser;
    public boolean isStationInFlag = false;

    private String deleverAera;

    /**
     * 是否是出库
     */
    public boolean isStationOutFlag = false;

    private String pageNum;

    /**
     * 页面标题
     */
    private String pageTitle;

    private String searchContent;

    /**
     * 签名名称
     */
    public String signName ;

    public boolean isUserSelectErrorTime;

    public boolean isShowCarSignFlag;

    /**
     * 是否点击全部上传
     */
    public boolean isClickUploadAll;

    /**
     * 列表分页，上次的数量
     */
    public int lastDataNum = 0;

    /**
     * 列表分页，一共的数量
     */
    public int pageNumTotal = 0;

    public int pageNo;

    public boolean showOrHideUploadBtn;

    public String mTabName;

    /**
     * 开始日期
     */
    private String startTime = DateUtils.getDateByOffset(-1);

    /**
     * 结束日期
     */
    private String endTime = DateUtils.getDateByOffset(0);

    /**
     * Sets the title, pageNo to 1 and signName to "" so setSignName has a non-null value to
     * compare against; pageNum is left null, and the remaining writes repeat values the fields
     * already hold because field initializers run before this body.
     */
    public FragmentMergeArriDeliPageEntity(){
        this.pageTitle = "待上传";
        isFinishLoadMoreWithNoMoreData = false;
        pageNo = 1;
        signName = "";
        isShowCarSignFlag = false;
        isClickUploadAll = false;
        lastDataNum = 0;
        pageNumTotal = 0;
    }

    public boolean isFinishLoadMoreWithNoMoreData = false;
    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)){
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    @Bindable
    public String getPageNum() {


        return pageNum;
    }


    /**
     * pageNum starts null, so the first call with any non-null text stores it and notifies; the
     * argument itself must not be null since equals is called on it.
     */
    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)){
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);

        }
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    /**
     * Relies on the constructor having set signName to "", so the first call with "" does nothing.
     */
    public void setSignName(String mSignName) {
        if (!mSignName.equals(this.signName)){
            this.signName = mSignName;
            notifyPropertyChanged(BR.signName);
        }
    }


    /**
     * Compares ignoring letter case and starts from null, so the first non-null area is always
     * stored, while a later one differing only in case is neither stored nor announced.
     */
    public void setDeleverAera(String mDeleverAera) {
        if (!mDeleverAera.equalsIgnoreCase(deleverAera)) {
            deleverAera = mDeleverAera;
            notifyPropertyChanged(BR.deleverAera);
        }
    }

    @Bindable
    public String getDeleverAera() {
        return deleverAera;
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    @Bindable
    public String  getAllThirdNumberForUser() {
        return allThirdNumberForUser;
    }

    public void setAllThirdNumberForUser(String thirdNumber) {
        if (!thirdNumber.equalsIgnoreCase(allThirdNumberForUser)) {
            allThirdNumberForUser = thirdNumber;
            notifyPropertyChanged(BR.allThirdNumberForUser);
        }
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn){
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    /**
     * Writes the public isScrollFlag field and notifies BR.scrollFlag, the id generated for the
     * bindable isScrollFlag getter.
     */
    public void setScrollFlag(boolean scrollFlag) {
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }

    public boolean isScrollFlag;


    /**
     * Overrides the inherited accessors with a field of this class; unlike the other setters here
     * it stores every value, null included, and sends no change notification.
     */
    @Override
    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
