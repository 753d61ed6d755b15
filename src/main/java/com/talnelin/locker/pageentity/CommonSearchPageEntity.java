/*
 * Holds observable flags for a search page: whether the scan entry was tapped, whether the
 * search-history list is shown and whether its clear button is shown. The scan flag has no getter
 * or setter, so it never notifies bound views. Showing or hiding the history list also sets the
 * clear button to the same state, though the button can still be set alone afterwards.
 */
package com.talnelin.locker.pageentity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talnelin.locker.BR;

/**
 * 公共查询页面实体对象
 */
public class CommonSearchPageEntity extends BaseObservable {

    //是否点击了，扫描入口
    public boolean isShowScanFlag;
    /**
     * 是否显示清除搜索历史的按钮
     */
    public boolean isShowClearHisBtnFlag;

    /**
     * 是否显示搜索历史记录列表
     */
    public boolean isShowSearchHisListFlag;

    @Bindable
    public boolean isShowClearHisBtnFlag() {
        return isShowClearHisBtnFlag;
    }

    @Bindable
    public boolean isShowSearchHisListFlag() {
        return isShowSearchHisListFlag;
    }

    /**
     * 设置搜索历史记录列表是否显示的flag
     *
     * @param isShowSearchHisListFlag
     */
    public void setShowSearchHisListFlag(boolean isShowSearchHisListFlag) {
        if (this.isShowSearchHisListFlag != isShowSearchHisListFlag) {
            this.isShowSearchHisListFlag = isShowSearchHisListFlag;
            // Runs before the list notification, so the button's own notification goes out first;
            // if the button already has this state, it sends nothing.
            setShowClearHisBtnFlag(isShowSearchHisListFlag);
            notifyPropertyChanged(BR.showSearchHisListFlag);
        }
    }

    /**
     * 设置搜索历史记录的清空按钮是否显示
     *
     * @param isShowClearHisBtnFlag
     */
    public void setShowClearHisBtnFlag(boolean isShowClearHisBtnFlag) {
        if (this.isShowClearHisBtnFlag != isShowClearHisBtnFlag) {
            this.isShowClearHisBtnFlag = isShowClearHisBtnFlag;
            notifyPropertyChanged(BR.showClearHisBtnFlag);
        }
    }

}
