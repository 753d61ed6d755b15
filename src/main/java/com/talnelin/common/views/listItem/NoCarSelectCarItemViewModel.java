/*
 * Vehicle choice for NoCarSelectCarItemView: VIN, name, SOC and range, plus a selection flag the
 * binding observes.
 */
package com.talnelin.common.views.listItem;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

public class NoCarSelectCarItemViewModel extends BaseCustomViewModel {

    public boolean isSelectFlag;//选中状态
    public String vin;//车vin码
    public String name;//车名称
    public int soc;//SOC
    public float socMileage;//可开公里数


    /**
     * Data binding derives BR.selectFlag from this getter's name.
     */
    @Bindable
    public boolean isSelectFlag() {
        return isSelectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        // Skips the notification when the value is unchanged. Assigning the public field directly
        // never notifies.
        if(selectFlag != isSelectFlag){
            isSelectFlag = selectFlag;
            notifyPropertyChanged(BR.selectFlag);
        }
    }
}
