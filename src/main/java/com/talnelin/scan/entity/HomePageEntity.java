/*
 * Holds the observable counters and title of a home page. Each count (errors, waiting delivery,
 * delivered, signed, arrived) is kept as a String starting at "0", and its setter notifies bound
 * views only when the text changes. The title and the two show flags are plain fields whose
 * setters assign without notifying, so later changes made through them are not pushed to bound
 * views.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.scan.BR;
import com.talnelin.scan.R;

public class HomePageEntity extends BaseObservable {

    public String titleName;

    /**
     * 异常件
     */
    public String errorNum = "0";

    /**
     * 待派件
     */
    public String waitDeliverNum = "0";

    /**
     * 已派件
     */
    public String deliveryNum = "0";

    /**
     * 已签收
     */
    public String signNum = "0";

    /**
     * 到件
     */
    public String arrivedNum = "0";

    public boolean isShowDeliver = false;

    public boolean isShowSign = false;

    public boolean isConfigureThreeCodeForStationDirect;

    public HomePageEntity(){
        // Builds the title from the app-name string resource, a dash, then the value stored under
        // "ORG_NAME" through SPUtils; the application context must be available when this runs.
        titleName = BaseApplication.getAppContext().getResources().getString(R.string.global_app_name) + "-" + SPUtils.getStringValue("ORG_NAME");
    }

    public boolean isShowDeliver() {
        return isShowDeliver;
    }

    public void setShowDeliver(boolean show_deliver) {
        isShowDeliver = show_deliver;
    }

    public boolean isShowSign() {
        return isShowSign;
    }


    public void setShowSign(boolean show_sign) {
        isShowSign = show_sign;
    }


    @Bindable
    public String getArrivedNum() {
        return arrivedNum;
    }

    public void setArrivedNum(String arrivedNum) {
        // Each count setter follows this pattern: the argument must not be null since equals is
        // called on it, and setting the same text, such as "0" at start, sends no notification.
        if (!arrivedNum.equals(this.arrivedNum)){
            this.arrivedNum = arrivedNum;
            notifyPropertyChanged(BR.arrivedNum);
        }
    }

    @Bindable
    public String getErrorNum() {
        return errorNum;
    }

    /**
     * Writes errorNum and notifies BR.errorNum despite the setter's spelling; the argument must
     * not be null.
     */
    public void setErrotNum(String errotNum) {
        if (!errotNum.equals(this.errorNum)){
            this.errorNum = errotNum;
            notifyPropertyChanged(BR.errorNum);
        }
    }

    @Bindable
    public String getWaitDeliverNum() {
        return waitDeliverNum;
    }

    public void setWaitDeliverNum(String waitDeliverNum) {
        if (!waitDeliverNum.equals(this.waitDeliverNum)){
            this.waitDeliverNum = waitDeliverNum;
            notifyPropertyChanged(BR.waitDeliverNum);
        }
    }

    @Bindable
    public String getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        if (!deliveryNum.equals(this.deliveryNum)){
            this.deliveryNum = deliveryNum;
            notifyPropertyChanged(BR.deliveryNum);
        }
    }

    @Bindable
    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        if (!signNum.equals(this.signNum)){
            this.signNum = signNum;
            notifyPropertyChanged(BR.signNum);
        }
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * Assigns without notifying, so a view already showing titleName keeps the earlier title.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

}
