/*
 * Holds one slot type's name, unit price, remaining count and reserved count. The reserved count
 * is kept both as an int and as the string shown by the layout.
 */
package com.talnelin.common.views.listItem;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

public class ExpressCabinetItemViewViewModel extends BaseCustomViewModel {
    public String geKouName;
    public boolean showTitleLayoutFlag;
    public String geKoupriceStr = "0.4";
    public String geKouSurplusStr;
    public float geKouprice = 0.4f;
    public int geKouSurplus;
    public int appointNum = 1;

    private String appointStr = "1";

    @Bindable
    public int getAppointNum() {
        return appointNum;
    }
    @Bindable
    public String getAppointStr() {
        return appointStr;
    }

    public void setAppointNum(int appointNum) {
        this.appointNum = appointNum;
    }

    /**
     * A non-empty string is parsed back into appointNum before notifying, so a non-numeric string
     * throws NumberFormatException. setAppointNum changes only the int and notifies nothing.
     */
    public void setAppointStr(String appointStr) {
        if (!appointStr.equals(this.appointStr)) {
            this.appointStr = appointStr;

            if (!TextUtils.isEmpty(this.appointStr)) {
                this.appointNum = Integer.parseInt(this.appointStr);
            }

            notifyPropertyChanged(BR.appointStr);
        }
    }

}
