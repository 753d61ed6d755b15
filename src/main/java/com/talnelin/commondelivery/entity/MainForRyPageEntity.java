/*
 * Bindable page state for a main screen. It holds an organisation name and code, read once from
 * SPUtils at construction, plus four counters kept as strings. Each setter stores its counter only
 * when the value differs, then calls notifyPropertyChanged so bound views refresh.
 */
package com.talnelin.commondelivery.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

public class MainForRyPageEntity extends BaseObservable {
    public String titleName;
    public String orgCode;
    public String errorNum;
    public String waitDeliverNum;
    public String deliveryNum;
    public String signNum;

    /**
     * Counters start at "0" so views show zero before any data arrives. titleName and orgCode have
     * no setters or bindable getters, so a later preference change needs a new instance.
     */
    public MainForRyPageEntity() {
        titleName = SPUtils.getStringValue("ORG_NAME");
        orgCode = SPUtils.getStringValue("ORG_CODE");
        errorNum = "0";
        waitDeliverNum = "0";
        deliveryNum = "0";
        signNum = "0";
    }

    @Bindable
    public String getDeliveryNum() {
        return deliveryNum;
    }

    @Bindable
    public String getErrorNum() {
        return errorNum;
    }

    @Bindable
    public String getSignNum() {
        return signNum;
    }

    @Bindable
    public String getWaitDeliverNum() {
        return waitDeliverNum;
    }

    /**
     * equals is called on the argument, so a null argument throws NullPointerException. An equal
     * value fires no notification.
     */
    public void setDeliveryNum(String deliveryNum) {
        if (!deliveryNum.equals(this.deliveryNum)) {
            this.deliveryNum = deliveryNum;
            notifyPropertyChanged(88);
        }
    }

    public void setErrotNum(String errotNum) {
        if (!errotNum.equals(this.errorNum)) {
            this.errorNum = errotNum;
            notifyPropertyChanged(23);
        }
    }

    public void setSignNum(String signNum) {
        if (!signNum.equals(this.signNum)) {
            this.signNum = signNum;
            notifyPropertyChanged(85);
        }
    }

    public void setWaitDeliverNum(String waitDeliverNum) {
        if (!waitDeliverNum.equals(this.waitDeliverNum)) {
            this.waitDeliverNum = waitDeliverNum;
            notifyPropertyChanged(91);
        }
    }
}
