/*
 * Holds the home screen's item counts as strings, each starting at "0", and a title built when the
 * object is created. Each count setter compares the new string with the stored one and calls
 * notifyPropertyChanged with its own BR id only on a change. As a result, bound text updates only
 * when a count differs. The two show flags and the title have no @Bindable getters, and their
 * setters only store the value. Because of this, views bound to them are not told about later
 * changes.
 */
package com.talnelin.locker.pageentity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.locker.R;
import com.talnelin.locker.BR;

public class HomePageEntity extends BaseObservable {

    //异常数据个数
    public String errorNum = "0";

    //待投递
    public String waitDeliverNum = "0";

    //投递中
    public String deliveryNum = "0";

    //待签收
    public String signNum = "0";

    //已到货件数
    public String arrivedNum = "0";

    //是否有待投递文字
    public boolean isShowDeliver = false;

    //是否有待签收文字
    public boolean isShowSign = false;

    //标题：应用名称-机构名称
    public String titleName;

    public HomePageEntity() {
        // Built once from the app-name string resource, a hyphen and the value stored under
        // ORG_NAME; for app name A and organisation B the title is "A-B". A later change to the
        // stored value shows only if setTitleName is called.
        titleName = BaseApplication.getAppContext().getResources().getString(R.string.global_app_name) + "-" + SPUtils.getStringValue("ORG_NAME");
    }

    @Bindable
    public String getErrorNum() {
        return errorNum;
    }

    @Bindable
    public String getWaitDeliverNum() {
        return waitDeliverNum;
    }

    @Bindable
    public String getDeliveryNum() {
        return deliveryNum;
    }

    @Bindable
    public String getSignNum() {
        return signNum;
    }

    @Bindable
    public String getArrivedNum() {
        return arrivedNum;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isShowDeliver() {
        return isShowDeliver;
    }

    public boolean isShowSign() {
        return isShowSign;
    }

    /**
     * Writes errorNum and notifies BR.errorNum only when the new string differs; as in every count
     * setter here, a null argument throws NullPointerException at equals.
     */
    public void setErrotNum(String errotNum) {
        if (!errotNum.equals(this.errorNum)) {
            this.errorNum = errotNum;
            notifyPropertyChanged(BR.errorNum);
        }
    }

    /**
     * 设置投递中的件数
     *
     * @param deliveryNum
     */
    public void setDeliveryNum(String deliveryNum) {
        if (!deliveryNum.equals(this.deliveryNum)) {
            this.deliveryNum = deliveryNum;
            notifyPropertyChanged(BR.deliveryNum);
        }
    }

    /**
     * 设置待签收的件数
     *
     * @param signNum
     */
    public void setSignNum(String signNum) {
        if (!signNum.equals(this.signNum)) {
            this.signNum = signNum;
            notifyPropertyChanged(BR.signNum);
        }
    }

    /**
     * 设置到货的件数
     *
     * @param arrivedNum
     */
    public void setArrivedNum(String arrivedNum) {
        if (!arrivedNum.equals(this.arrivedNum)) {
            this.arrivedNum = arrivedNum;
            notifyPropertyChanged(BR.arrivedNum);
        }
    }

    /**
     * 设置待投递的件数
     *
     * @param waitDeliverNum
     */
    public void setWaitDeliverNum(String waitDeliverNum) {
        if (!waitDeliverNum.equals(this.waitDeliverNum)) {
            this.waitDeliverNum = waitDeliverNum;
            notifyPropertyChanged(BR.waitDeliverNum);
        }
    }

    /**
     * 是否显示待签收标识
     *
     * @param isShowSign
     */
    public void setShowSign(boolean isShowSign) {
        // Sends no notification, unlike the count setters, so this call alone does not refresh
        // bound views.
        this.isShowSign = isShowSign;
    }

    /**
     * 是否显示待投递标识
     *
     * @param isShowDeliver
     */
    public void setShowDeliver(boolean isShowDeliver) {
        // Same as setShowSign: the value is stored but bound views are not notified.
        this.isShowDeliver = isShowDeliver;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
