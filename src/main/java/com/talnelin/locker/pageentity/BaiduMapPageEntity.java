/*
 * Keeps map-page UI state for data binding: whether the left search panel is shown, whether the
 * list is expanded, whether the item pager is shown, and how many items there are. Each setter
 * stores and notifies its BR id only when the value actually changes, so writing an equal value
 * triggers no rebinding.
 */
package com.talnelin.locker.pageentity;

import androidx.databinding.Bindable;

import com.talnelin.common.entity.pageentity.BasePageEntity;
import com.talnelin.locker.BR;

public class BaiduMapPageEntity extends BasePageEntity {

    // 页面左侧滑出搜索布局的flag
    private boolean showPoiSearch = false;

    /**
     * The field is public, so assigning it directly skips setDataSize and sends no notification to
     * bound views.
     */
    public int dataSize;

    //列表是否展开的标志位
    private boolean isListExpandFlag = false;

    // 点击item列表 ，启动 viewPager
    private boolean isShowViewPageFlag = false;

    @Bindable
    public int getDataSize() {
        return dataSize;
    }

    @Bindable
    public boolean isListExpandFlag() {
        return isListExpandFlag;
    }

    @Bindable
    public boolean isShowPoiSearch() {
        return showPoiSearch;
    }

    public boolean isShowViewPageFlag() {
        return isShowViewPageFlag;
    }

    public void setDataSize(int dataSize) {
        if (dataSize != this.dataSize) {
            this.dataSize = dataSize;
            notifyPropertyChanged(BR.dataSize);
        }
    }

    /**
     * The BR id is listExpandFlag because data binding takes the property name from the
     * isListExpandFlag getter, dropping the is prefix.
     */
    public void setListExpandFlag(boolean listExpandFlag) {
        if (listExpandFlag != isListExpandFlag) {
            isListExpandFlag = listExpandFlag;
            notifyPropertyChanged(BR.listExpandFlag);
        }
    }

    public void setShowPoiSearch(boolean showPoiSearch) {

        if (showPoiSearch != this.showPoiSearch) {
            this.showPoiSearch = showPoiSearch;
            notifyPropertyChanged(BR.showPoiSearch);
        }
    }

    @Bindable
    public void setShowViewPageFlag(boolean showViewPageFlag) {
        if (isShowViewPageFlag != showViewPageFlag) {
            isShowViewPageFlag = showViewPageFlag;
            notifyPropertyChanged(BR.showViewPageFlag);
        }
    }

}
