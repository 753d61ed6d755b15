package com.talnelin.scan.activity.nocar;

import androidx.databinding.Bindable;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BindingVariables;

/**
 * Bindable flags for the map page. Each setter sets the field and notifies its binding id only
 * when the value actually changes, so setting the same value again triggers no rebinding.
 */
public class BaiduMapPageEntity extends BaseSearchPageEntity {
    /**
     * 是否是展开列表标记
     */
    public boolean listExpanded;
    /**
     * poi查询flag
     */
    private boolean showPoiSearch;
    public boolean nearbyDetailShown;
    public boolean mapLongPressed;
    public boolean refreshing;
    public boolean pendingScanShown;

    public boolean loadingCarShown;


    public boolean scanningShown;

    public void setNearbyDetailShown(boolean nearbyDetailShown) {
        if (nearbyDetailShown != this.nearbyDetailShown) {
            this.nearbyDetailShown = nearbyDetailShown;
            notifyPropertyChanged(BindingVariables.nearbyDetailShown);
        }
    }
    @Bindable
    public boolean isMapLongPressed() {
        return mapLongPressed;
    }
    public void setRefreshing(boolean refreshing) {
        if (refreshing != this.refreshing) {
            this.refreshing = refreshing;
            notifyPropertyChanged(BindingVariables.refreshing);
        }
    }
    public void setMapLongPressed(boolean mapLongPressed) {
        if (mapLongPressed != this.mapLongPressed) {
            this.mapLongPressed = mapLongPressed;
            notifyPropertyChanged(BindingVariables.mapLongPressed);
        }
    }

    @Bindable
    public boolean isPendingScanShown() {
        return pendingScanShown;
    }
    @Bindable
    public boolean isNearbyDetailShown() {
        return nearbyDetailShown;
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Bound as listExpandFlag while the field is listExpanded. The setter below notifies
     * BindingVariables.listExpandFlag, so the getter, setter and binding id must stay paired.
     */
    @Bindable
    public boolean isListExpandFlag() {
        return listExpanded;
    }

    public void setListExpandFlag(boolean listExpandFlag) {
        if (listExpandFlag != this.listExpanded) {
            this.listExpanded = listExpandFlag;
            notifyPropertyChanged(BindingVariables.listExpandFlag);
        }
    }

    public void setShowPoiSearch(boolean showPoiSearch) {
        if(showPoiSearch != this.showPoiSearch){
        this.showPoiSearch = showPoiSearch;
        notifyPropertyChanged(BindingVariables.showPoiSearch);}
    }
}
