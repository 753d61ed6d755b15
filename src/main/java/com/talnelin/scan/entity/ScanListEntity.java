/*
 * Holds the observable state of a scan list page: a select-all flag, a per-item check flag, an
 * item count and a gekouName string that starts as "6001". Each setter stores the value and calls
 * notifyPropertyChanged only when it differs from the current one, so bound views refresh only on
 * real changes. hideGkFlag and geKouList are plain public fields with no notification.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

import java.util.ArrayList;

/**
 * 扫描页Fragment Page Entity
 */

public class ScanListEntity extends BaseObservable {
    public boolean checkAll;
    public boolean hideGkFlag;
    public boolean subItemCheck ;
    public String gekouName="6001";
    public int itemCount=0;
    public ArrayList<String> geKouList ;

    @Bindable
    public String getGekouName() {
        return gekouName;
    }

    public void setGekouName(String gekouName) {
        // The stored value is the receiver of equals, so passing "6001" to a fresh instance
        // changes nothing and sends no notification.
        if (!this.gekouName.equals(gekouName)) {
            this.gekouName = gekouName;
            notifyPropertyChanged(BR.gekouName);
        }
    }

    @Bindable
    public boolean isCheckAll() {

        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        if (this.checkAll != checkAll) {
            this.checkAll = checkAll;
            notifyPropertyChanged(BR.checkAll);
        }
    }

    @Bindable
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        if (this.itemCount != itemCount) {
            this.itemCount = itemCount;
            notifyPropertyChanged(BR.itemCount);
        }
    }

    @Bindable
    public boolean isSubItemCheck() {
        return subItemCheck;
    }

    public void setSubItemCheck(boolean subItemCheck) {
        if (this.subItemCheck!=subItemCheck){
            this.subItemCheck = subItemCheck;
            notifyPropertyChanged(BR.subItemCheck);
        }

    }


}
