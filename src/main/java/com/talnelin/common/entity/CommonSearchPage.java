/*
 * Data Binding model for a search bar: the layout reads searchContent and canClickSearchFlag
 * through @Bindable getters, and both setters notify only when the value really changes. Setting
 * the text also drives the search-icon flag, so a non-empty query enables the icon and clearing it
 * disables it. The nested Builder fills the remaining display fields before the object is bound.
 */
package com.talnelin.common.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.common.BR;

public class CommonSearchPage extends BaseObservable {
    public String searchContent;
    public String searchContentHit;
    public boolean isShowFilterFlag;
    public boolean isShowScanFlag;
    public boolean isCanClickSearchFlag; //是否可以点击搜索图标


    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    @Bindable
    public boolean isCanClickSearchFlag() {
        return isCanClickSearchFlag;
    }

    public void setCanClickSearchFlag(boolean canClickSearchFlag) {
        // The equality guard keeps the bound view from being re-notified when the flag is set to
        // the value it already holds.
        if (canClickSearchFlag != isCanClickSearchFlag){
            isCanClickSearchFlag = canClickSearchFlag;
            notifyPropertyChanged(BR.canClickSearchFlag);
        }
    }

    public void setSearchContent(String searchContent) {
        // Calls equals on the argument, so searchContent must not be null. Example: going from
        // null to "abc" turns the flag from false to true, which fires canClickSearchFlag, and
        // then fires searchContent.
        if (!searchContent.equals(this.searchContent)){
            this.searchContent = searchContent;
            this.setCanClickSearchFlag(!TextUtils.isEmpty(searchContent));
            notifyPropertyChanged(BR.searchContent);
        }
    }

    public static class Builder {
        private CommonSearchPage commonSearchPage;

        public Builder() {
            this.commonSearchPage = new CommonSearchPage();
        }

        /**
         * Returns the same instance on every call, so two calls share one model.
         */
        public CommonSearchPage onCreate() {
            return commonSearchPage;
        }

        public Builder setCanClickSearchFlag(boolean canClickSearchFlag) {
            this.commonSearchPage.setCanClickSearchFlag(canClickSearchFlag);
            return this;
        }

        public Builder setSearchContentHit(String searchContentHit) {
            this.commonSearchPage.searchContentHit = searchContentHit;
            return this;
        }

        public Builder setShowFilterFlag(boolean showFilterFlag) {
            this.commonSearchPage.isShowFilterFlag = showFilterFlag;
            return this;
        }

        public Builder setShowScanFlag(boolean showScanFlag) {
            this.commonSearchPage.isShowScanFlag = showScanFlag;
            return this;
        }

    }

}
