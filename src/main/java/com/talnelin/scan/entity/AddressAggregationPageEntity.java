/*
 * Exposes one observable flag for showing the bottom button; the setter notifies with
 * BR.isShowBottomBtnFlag only when the value really changes, so repeated writes of the same value
 * cause no refresh.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class AddressAggregationPageEntity extends BaseObservable {
    /**
     * Public, so writing the field directly skips the setter and its notification.
     */
    public boolean isShowBottomBtnFlag;
    @Bindable
    public boolean isShowBottomBtnFlag() {
        return isShowBottomBtnFlag;
    }
    public void setShowBottomBtnFlag(boolean showBottomBtnFlag) {
        if(isShowBottomBtnFlag!=showBottomBtnFlag){
            isShowBottomBtnFlag = showBottomBtnFlag;
            notifyPropertyChanged(BR.isShowBottomBtnFlag);
        }
    }
}
