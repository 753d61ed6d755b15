/*
 * Holds the observable state of a paged list page: quick date-filter labels, paging counters, many
 * display flags and a set of bindable strings such as the title, count text, sign name, area and
 * courier names. Each setter compares the new value with the stored one and calls
 * notifyPropertyChanged only when it differs, so repeated calls with the same value do not refresh
 * bound views. Several public fields that also have a setter, such as signName or
 * hideBottomBtnLayout, can be written directly, but a direct write sends no notification and bound
 * views keep the old value until some later change is announced.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

public class FragmentExpressUploadErrorEntity extends BasePageEntity {

    public int omissionCount;

    public String mTabName;

    public boolean isUserSelectErrorTime;


    public boolean isScrollFlag;

    public boolean isShowAllUploadBtn = true;

    /**
     * 快速筛选选项：今天
     */
    public String todayTitle = "今天";

    /**
     * 快速筛选选项：昨天
     */
    public String yesterdayTitle = "昨天";

    /**
     * 快速筛选选项：前天
     */
    public String beforeYesterdayTitle = "前天";

    /**
     * 快速筛选选项：今天日期
     */
    public String quickOptionTime = DateUtils.getDateByOffset(0);

    public boolean isClickQuickView = true;
    public boolean hideBottomBtnLayout = true;

    /**
     * 是否是异常快件
     */
    public boolean isErrorExpress = false;

    private String allThirdNumberForUser;
    /***
     * 是否是待派件异常快件
     */
    public boolean isWaitDeliveryErrorExpress = false;
    /**
     * 是否是指定派件模块
     */
    public boolean isAppointDeliveryModule = false;
    /**
     * 是否是快递超市
     */
    public boolean isExpressStation = false;
    /**
     * 配送区域
     */
    private String deleverAera;
    /**
     * 快递员名称
     */
    private String deliveryName = "";
    /***
     * 快递员显示名
     */
    private String deliveryPageShowName = "";
    /**
     * 快递员是否展示
     */
    public boolean showDeliveriedNameFlag = false;
    /**
     * 搜索关键字
     */
    private String searchContent;

    /**
     * 加载更多时是否已无更多数据
     */
    public boolean isFinishLoadMoreWithNoMoreData = false;

    /**
     * Page counter starting at 1; this class only sets the starting value and never advances or
     * resets it.
     */
    public int pageNo = 1;
    public String deliveryEmpCode;
    /**
     * 签名名称
     */
    public String signName = "";
    private String pageNum;

    /**
     * 页面标题
     */
    private String pageTitle;


    public boolean isShowCarSignFlag = false;

    public boolean isShowDeliverySignBtnFlag;


    public boolean isClickDeliverySignBtnFlag;

    /**
     * 是否点击全部上传
     */
    public boolean isClickUploadAll = false;

    /**
     * 列表分页，上次的数量
     */
    public int lastDataNum = 0;

    /**
     * 列表分页，一共的数量
     */
    public int pageNumTotal = 0;

    /**
     * 是否是漏扫列表 / 是否是站点入库或出库
     */
    public boolean isLeakScanListFlag;
    public boolean isStationInOrOutFlag;


    /**
     * Sets the count text to "0" and the title to "失败" straight into the fields, so no change
     * notification is sent during construction.
     */
    public FragmentExpressUploadErrorEntity() {
        this.pageNum = "0";
        this.pageTitle = "失败";
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Stores and notifies only when the text differs from the current title, so calling it with
     * "失败" right after construction does nothing; the argument must not be null because equals is
     * called on it.
     */
    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;
            notifyPropertyChanged(BR.pageTitle);
        }
    }

    @Bindable
    public String getPageNum() {

        return pageNum;
    }


    /**
     * Count is kept as text: setting "3" after the initial "0" stores it and notifies BR.pageNum,
     * while setting "0" again is a no-op; a null argument throws NullPointerException from equals.
     */
    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;
            notifyPropertyChanged(BR.pageNum);
        }
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    /**
     * signName starts as "", so calling with "" is a no-op; because the field is public, a direct
     * write skips both this check and the notification.
     */
    public void setSignName(String signName) {
        if (!signName.equals(this.signName)) {
            this.signName = signName;
            notifyPropertyChanged(BR.signName);
        }
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    /**
     * Public and defaulting to false; only setShowOrHideUploadBtn announces changes of it to bound
     * views.
     */
    public boolean showOrHideUploadBtn;


    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn){
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if (this.hideBottomBtnLayout != hideBottomBtnLayout){
            this.hideBottomBtnLayout = hideBottomBtnLayout;
            notifyPropertyChanged(BR.hideBottomBtnLayout);
        }
    }

    @Bindable
    public String getDeliveryName() {
        return deliveryName;
    }

    @Bindable
    public String getDeliveryPageShowName() {
        return deliveryPageShowName;
    }

    /**
     * Compares ignoring letter case, so a value differing only in case, for example "Ab" after
     * "AB", is neither stored nor announced; the stored area starts null and
     * equalsIgnoreCase(null) is false, so the first non-null value always passes.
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

    /**
     * Both courier name fields start as "", so the first call with "" stores nothing; the argument
     * must not be null since equals is called on it.
     */
    public void setDeliveryName(String deliveryName) {

        if (!deliveryName.equals(this.deliveryName)) {
            this.deliveryName = deliveryName;
            notifyPropertyChanged(BR.deliveryName);
        }
    }

    @Bindable
    public String getAllThirdNumberForUser() {
        return allThirdNumberForUser;
    }

    /**
     * Same case-insensitive rule as setDeleverAera: the stored text starts null, so the first
     * non-null value is stored and announced, and a later value differing only in case is ignored.
     */
    public void setAllThirdNumberForUser(String thirdNumber) {
        if (!thirdNumber.equalsIgnoreCase(allThirdNumberForUser)) {
            allThirdNumberForUser = thirdNumber;
            notifyPropertyChanged(BR.allThirdNumberForUser);
        }
    }

    public void setDeliveryPageShowName(String deliveryPageShowName) {

        if (!deliveryPageShowName.equals(this.deliveryPageShowName)) {
            this.deliveryPageShowName = deliveryPageShowName;
            notifyPropertyChanged(BR.deliveryPageShowName);
        }
    }

    @Bindable
    public boolean isShowDeliverySignBtnFlag() {
        return isShowDeliverySignBtnFlag;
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

    /**
     * Private, so unlike most flags here it changes only through setShowDelBtn, which notifies on
     * every real change.
     */
    private boolean isShowDelBtn;

    @Bindable
    public boolean isShowDelBtn(){
        return isShowDelBtn;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        if (showDelBtn != isShowDelBtn) {
            isShowDelBtn = showDelBtn;
            notifyPropertyChanged(BR.showDelBtn);
        }
    }

    public void setShowDeliverySignBtnFlag(boolean showDeliverySignBtnFlag) {
        if (showDeliverySignBtnFlag != isShowDeliverySignBtnFlag) {
            isShowDeliverySignBtnFlag = showDeliverySignBtnFlag;
            notifyPropertyChanged(BR.showDeliverySignBtnFlag);
        }
    }

    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }
}
