/*
 * Holds one bindable flag: setShowNavigationInforFlag stores it and notifies
 * BR.showNavigationInforFlag only on a real change, while direct writes to the public field notify
 * nothing.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class PathPlanForExpressPageEntity extends BaseObservable {

    public boolean isShowNavigationInforFlag;

    @Bindable
    public boolean isShowNavigationInforFlag() {
        return isShowNavigationInforFlag;
    }

    public void setShowNavigationInforFlag(boolean showNavigationInforFlag) {
        if (isShowNavigationInforFlag != showNavigationInforFlag){
            isShowNavigationInforFlag = showNavigationInforFlag;
            notifyPropertyChanged(BR.showNavigationInforFlag);
        }
    }
}
