/*
 * Exposes one bindable text value, synchronizeTime, whose setter refreshes bound views only when
 * the value actually changes.
 */
package com.talnelin.usercenter.bindingmodel;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

public class SettingPage  extends BaseCustomViewModel{
    public String synchronizeTime;
    @Bindable
    public String getSynchronizeTime() {
        return synchronizeTime;
    }

    public void setSynchronizeTime(String re) {
        // Calls equals on the argument, so null must not be passed.
        if (re.equals(synchronizeTime)) {
            return;
        }
        synchronizeTime = re;
        notifyPropertyChanged(BR.synchronizeTime);
    }

}
