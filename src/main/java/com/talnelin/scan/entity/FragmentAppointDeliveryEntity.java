/*
 * Observable state for the appointed-delivery list page: paging, title, search text, signer and
 * delivery-person names, a date range, the selected mode name and the flag derived from it. The
 * mode name and isArrAndDeliFlag are kept in step: the initializer sets both directly, and
 * setSelectModuleName recomputes the flag each time the name changes. Bindable getters pair with
 * setters that store and notify only when the value differs. Public fields such as pageNo and
 * lastDataNum are plain state that sends no notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.scan.BR;

/**
 * 指定派件实体
 */
public class FragmentAppointDeliveryEntity extends BasePageEntity {
    private String pageNum;
    /**
     * 页面是否滚动标志
     */
    public boolean isScrollFlag;

    private String pageTitle;
    /**
     * 是否为到派合一模式
     */
    private boolean isArrAndDeliFlag;
    /**
     * 排序类型名称
     */
    public String mTabName;
    /**
     * 上次选择的上传姓名
     */
    public String signName = "";
    /**
     * 当前搜索的内容
     */
    private String searchContent;
    /**
     * 派件人名称
     */
    private String deliveryName = "";
    /**
     * 显示的派件人名称
     */
    private String deliveryPageShowName = "";

    /**
     * Starts empty and has no accessors, so writes send no notification.
     */
    public String empCode = "";

    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;

    /**
     * Plain paging flag; writes are not observed.
     */
    public boolean isFinishLoadMoreWithNoMoreData = false;

    /**
     * Paging starts at 1; a plain field, so changes notify nobody.
     */
    public int pageNo = 1;


    private String startTime;

    private String endTime;

    private String selectModuleName;
    /**
     * 所有三段码用逗号拼接
     */
    private String allThirdNumberForUser;
    /**
     * 是否已经全部上传完成标志
     */
    public boolean isClickUploadAll = false;

    /**
     * 界面显示的当前数据总数
     */
    public int lastDataNum = 0;
    /**
     * 当前记录总数
     */
    public int pageNumTotal = 0;

    {
        pageTitle = "待上传";
        // Dates only, with no time part appended: the range runs from the getDateByOffset(-1) date
        // to the getDateByOffset(0) date.
        startTime = DateUtils.getDateByOffset(-1);
        endTime = DateUtils.getDateByOffset(0);
        // Assigned directly, so setArrAndDeliFlag does not run here; the flag is set to match
        // below. A second call with "到派合一" is a no-op.
        selectModuleName = "到派合一";
        isArrAndDeliFlag = true;
    }

    @Bindable
    public String getAllThirdNumberForUser() {
        return allThirdNumberForUser;
    }

    public void setAllThirdNumberForUser(String allThirdNumberForUser) {
        // Case-insensitive, and the argument must be non-null; the field starts null, so the first
        // call always stores.
        if (!allThirdNumberForUser.equalsIgnoreCase(this.allThirdNumberForUser)) {
            this.allThirdNumberForUser = allThirdNumberForUser;
            notifyPropertyChanged(BR.allThirdNumberForUser);
        }
    }

    @Bindable
    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        // deliveryName starts as "", so passing "" sends nothing; any other non-null text stores
        // and notifies.
        if (!deliveryName.equals(this.deliveryName)) {
            this.deliveryName = deliveryName;
            notifyPropertyChanged(BR.deliveryName);
        }
    }

    /**
     * 获取显示的派件人名称
     *
     * @return 显示的小件员名称
     */
    @Bindable
    public String getDeliveryPageShowName() {
        return deliveryPageShowName;
    }

    /**
     * 设置显示的小件员名称
     *
     * @param deliveryPageShowName 显示的小件员名称
     */
    public void setDeliveryPageShowName(String deliveryPageShowName) {
        // Starts as "", so an empty argument is a no-op; a null argument throws because equals is
        // called on it.
        if (!deliveryPageShowName.equals(this.deliveryPageShowName)) {
            this.deliveryPageShowName = deliveryPageShowName;
            // Notifies under deliveryPageShowName, the id of this getter.
            notifyPropertyChanged(BR.deliveryPageShowName);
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
        // signName starts as "", so an empty name is ignored until another name has been set.
        if (!signName.equals(this.signName)) {
            this.signName = signName;
            notifyPropertyChanged(BR.signName);
        }
    }

    /**
     * 获取是否到派合一标志
     *
     * @return 标志
     */
    @Bindable
    public boolean isArrAndDeliFlag() {
        return isArrAndDeliFlag;
    }

    /**
     * 设置是否到派合一标志
     *
     * @param arrAndDeliFlag 是否到派合一标志
     */
    public void setArrAndDeliFlag(boolean arrAndDeliFlag) {
        // Notifies under BR.arrAndDeliFlag, the id generated from the isArrAndDeliFlag() getter.
        if (arrAndDeliFlag != this.isArrAndDeliFlag) {
            this.isArrAndDeliFlag = arrAndDeliFlag;
            notifyPropertyChanged(BR.arrAndDeliFlag);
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

    public void setScrollFlag(boolean scrollFlag) {
        if (isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;
            notifyPropertyChanged(BR.scrollFlag);
        }
    }

    @Bindable
    public String getSelectModuleName() {
        return selectModuleName;
    }

    public void setSelectModuleName(String selectModuleName) {
        // The argument must be non-null; the name starts as "到派合一", so passing that text first
        // does nothing.
        if (!selectModuleName.equals(this.selectModuleName)) {
            this.selectModuleName = selectModuleName;
            // The name is notified before the flag, so observers see the new name first. Example:
            // switching from "到派合一" to any other name notifies selectModuleName, then the flag
            // goes from true to false with its own notification.
            notifyPropertyChanged(BR.selectModuleName);
            // The literal is the receiver, so this comparison itself cannot throw; switching back
            // to "到派合一" sets the flag to true again.
            setArrAndDeliFlag("到派合一".equals(selectModuleName));
        }
    }
}
