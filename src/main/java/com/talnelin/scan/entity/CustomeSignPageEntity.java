/*
 * Holds a title, subtitle and description for a custom sign page; title and subtitle are
 * observable with setters that notify only on a real change, while the description is a bare
 * public field.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.scan.BR;

public class CustomeSignPageEntity extends BaseObservable {
    public String mTtitle;
    public String mSubTtile;
    public String mDescribeStr;

    @Bindable
    public String getmSubTtile() {
        return mSubTtile;
    }
    @Bindable
    public String getmTtitle() {
        return mTtitle;
    }

    /**
     * The new value must be non-null because equals is called on it; a null stored value simply
     * counts as a change.
     */
    public void setmSubTtile(String mSubTtile) {
        if(!mSubTtile.equals(this.mSubTtile)){
            this.mSubTtile = mSubTtile;
            notifyPropertyChanged(BR.mSubTtile);
        }
    }

    public void setmTtitle(String mTtitle) {
        if(!mTtitle.equals(this.mTtitle)){
            this.mTtitle = mTtitle;
            notifyPropertyChanged(BR.mTtitle);
        }
    }
}
