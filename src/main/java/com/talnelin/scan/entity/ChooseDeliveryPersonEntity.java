/*
 * Backs a search box for choosing a delivery person: the search text and a clickable flag are
 * observable, and setting the text derives the flag from it, true for non-empty text and false for
 * empty.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class ChooseDeliveryPersonEntity extends BaseObservable {
    private String searchStr;

    /**
     * 配货列表是否需要全部两个字
     * */
    public boolean isNeedAllItemFlag = false;
    /**
     * 是否可点击 控件
     * */
    public boolean clickFlag =false;

    @Bindable
    public String getSearchStr() {
        return searchStr;
    }
    @Bindable
    public boolean isClickFlag() {
        return clickFlag;
    }
    public void setClickFlag(boolean clickFlag) {
        if(this.clickFlag != clickFlag){
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }

    /**
     * The argument must be non-null since equals is called on it. Unchanged text does nothing;
     * otherwise the click flag is settled first and the searchStr notification follows, e.g.
     * typing "a" into an empty box notifies clickFlag, then searchStr.
     */
    public void setSearchStr(String searchStr) {
        if(!searchStr.equals(this.searchStr)){
            this.searchStr = searchStr;
            if(TextUtils.isEmpty(this.searchStr)){
                setClickFlag(false);
            }else {
                if(!isClickFlag()){
                    setClickFlag(true);
                }
            }
            notifyPropertyChanged(BR.searchStr);
        }

    }
}
