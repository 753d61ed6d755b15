/*
 * Holds one text setting for data binding and notifies bound views only when a new value differs
 * from the current one.
 */
package com.talnelin.station.pageentity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.station.BR;

public class StationSettingPageEntity extends BaseObservable {
        public String setting;

        @Bindable
        public String getSetting(){
                return setting;
        }
        public void setSetting(String value){
                // value must not be null, since equals is called on it; an unchanged value skips
                // the change notification.
                if (!value.equals(setting)){
                        setting=value;
                        notifyPropertyChanged(BR.setting);
                }
        }
}
