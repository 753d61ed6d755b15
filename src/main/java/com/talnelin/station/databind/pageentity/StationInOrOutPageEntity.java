/*
 * Holds the observable query time range for in/out records. The constructor sets it to the whole
 * current day from DateUtils.getDateByOffset(0), from "<date> 00:00:00" to "<date> 23:59:59". Each
 * setter notifies only when the new string differs, and its argument must not be null.
 */
package com.talnelin.station.databind.pageentity;

import androidx.databinding.BaseObservable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.BR;

public class StationInOrOutPageEntity extends BaseObservable {


    public String queryDate;

    public StationInOrOutPageEntity() {
        startTime = DateUtils.getDateByOffset(0) + " 00:00:00";
        endTime = DateUtils.getDateByOffset(0) + " 23:59:59";
    }

    public String startTime;

    public String endTime;


    public void setEndTime(String endTime) {
        if (!endTime.equals(this.endTime)) {
            this.endTime = endTime;
            notifyPropertyChanged(BR.endTime);
        }
    }

    public void setStartTime(String startTime) {
        if (!startTime.equals(this.startTime)) {
            this.startTime = startTime;
            notifyPropertyChanged(BR.startTime);
        }
    }
}
