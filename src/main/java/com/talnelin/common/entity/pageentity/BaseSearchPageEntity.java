/*
 * Observable state for a page with a search box, where the text in the box drives whether the
 * search button can be clicked. Setting the text through its setter also updates the flag, and a
 * notification is sent only when a value really changes.
 */
package com.talnelin.common.entity.pageentity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.common.BR;

/**
 * 具有查询输入框的页面字段实体
 */

public class BaseSearchPageEntity extends BaseObservable {
    /***
     * 查询内容
     * */
    public String searchContent;

    /***
     * 搜索关键字单选按钮是否可点击
     * true:可点击  false:不可点击
     * */
    public boolean searchClickFlag = false;

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    @Bindable
    public boolean isSearchClickFlag() {
        return searchClickFlag;
    }

    public void setSearchClickFlag(boolean searchClickFlag) {
        if (this.searchClickFlag != searchClickFlag) {
            this.searchClickFlag = searchClickFlag;
            notifyPropertyChanged(BR.searchClickFlag);
        }

    }

    /**
     * The argument's equals is called, so a null argument throws NullPointerException. The flag is
     * updated before the content notification: going from "" to "a" sets the flag to true and
     * notifies searchClickFlag, then notifies searchContent. Going back to "" turns the flag off.
     * Because searchContent starts null, a first call with "" still stores and notifies the
     * content, while the flag stays false and sends nothing.
     */
    public void setSearchContent(String searchContent) {
        if (!searchContent.equals(this.searchContent)) {
            this.searchContent = searchContent;
            if (TextUtils.isEmpty(searchContent)) {
                setSearchClickFlag(false);
            } else if (!isSearchClickFlag()) {
                setSearchClickFlag(true);
            }
            notifyPropertyChanged(BR.searchContent);
        }
    }
}
