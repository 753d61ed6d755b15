/*
 * Holds state for a paged, searchable list of delivered parcels. The page number (starting at 1),
 * the no-more-data flag, the search-clicked flag and the cabinet-selection flag are plain fields.
 * The search text is observable, and its setter also turns the observable clickFlag on for
 * non-empty text and off for empty text.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class ExpressDeliveriedPageEntity extends BaseObservable {
    /**
     * 搜索内容
     * */
    private String searchStr;
    /**
     * 当前页码
     * */
    public int pageNo = 1;
    /**
     * 是否加载完毕了
     * */
    public boolean isFinishLoadMoreWithNoMoreData = false;
    /**
     * 是否点击了搜索
     * */
    public boolean isClickSearchFlag = false;
    /**
     * 是否为入柜选择运单
     * */
    public boolean isSelectWaybillForCabinetFlag;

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
     * Needs a non-null argument; an unchanged value does nothing, otherwise clickFlag is settled
     * before searchStr is notified.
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
