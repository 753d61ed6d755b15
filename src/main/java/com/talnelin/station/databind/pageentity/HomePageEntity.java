/*
 * Holds the observable text of the station home page. The in and out counts start at "0". The
 * title is built once per instance from the app name string resource, a hyphen, and the value
 * stored under "ORG_NAME" in SPUtils.
 */
package com.talnelin.station.databind.pageentity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.station.R;
import com.talnelin.station.BR;

/**
 * 驿站主页页面数据
 */
public class HomePageEntity extends BaseObservable {

    public String inCount = "0";

    public String outCount = "0";

    public String title = BaseApplication.getAppContext().getResources().getString(R.string.global_app_name) +"-"+ SPUtils.getStringValue("ORG_NAME");

    @Bindable
    public String getInCount() {
        return inCount;
    }

    /**
     * Notifies data binding only when the value really changes, so posting the same count again
     * causes no rebind. The argument must not be null, because equals is called on it.
     */
    public void setInCount(String inCount) {
        if (!inCount.equals(this.inCount))
        {
            this.inCount = inCount;
            notifyPropertyChanged(BR.inCount);
        }
    }

    @Bindable
    public String getOutCount() {
        return outCount;
    }

    public void setOutCount(String outCount) {
        if (!outCount.equals(this.outCount))
        {
            this.outCount = outCount;
            notifyPropertyChanged(BR.outCount);
        }
    }
}
