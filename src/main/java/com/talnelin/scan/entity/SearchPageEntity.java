/*
 * Holds bindable state for a search page: the search text, a clickFlag that follows whether that
 * text is empty, and a show-bottom-button flag, each setter notifying only on a change.
 */
package com.talnelin.scan.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class SearchPageEntity extends BaseObservable {
    public boolean isShowBottomBtn;

    public boolean clickFlag=false;

    private String searchStr;

    @Bindable
    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        // equals is called on the argument, so it must not be null; the stored text starts null,
        // so the first call always counts as a change.
        if (!searchStr.equals(this.searchStr)) {
            this.searchStr = searchStr;
            // clickFlag follows the text: "" sets it false and "A" sets it true, each with its own
            // notification sent before the one for searchStr.
            if (TextUtils.isEmpty(searchStr) ) {
                setClickFlag(false);
            } else {
                if (!isClickFlag()) {
                    setClickFlag(true);
                }
            }
            notifyPropertyChanged(BR.searchStr);
        }
    }

    @Bindable
    public boolean isClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(boolean clickFlag) {
        if (this.clickFlag != clickFlag) {
            this.clickFlag = clickFlag;
            notifyPropertyChanged(BR.clickFlag);
        }
    }

    @Bindable
    public boolean isShowBottomBtn() {
        return isShowBottomBtn;
    }

    public void setShowBottomBtn(boolean showBottomBtn) {
        if (this.isShowBottomBtn != showBottomBtn) {
            this.isShowBottomBtn = showBottomBtn;
            notifyPropertyChanged(BR.showBottomBtn);
        }
    }
}
