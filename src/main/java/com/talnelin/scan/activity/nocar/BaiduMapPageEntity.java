package com.talnelin.scan.activity.nocar;

import androidx.databinding.Bindable;

import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.scan.BR;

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
            notifyPropertyChanged(BR.nearbyDetailShown);
        }
    }
    @Bindable
    public boolean isMapLongPressed() {
        return mapLongPressed;
    }
    public void setRefreshing(boolean refreshing) {
        if (refreshing != this.refreshing) {
            this.refreshing = refreshing;
            notifyPropertyChanged(BR.refreshing);
        }
    }
    public void setMapLongPressed(boolean mapLongPressed) {
        if (mapLongPressed != this.mapLongPressed) {
            this.mapLongPressed = mapLongPressed;
            notifyPropertyChanged(BR.mapLongPressed);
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
     * BR.listExpandFlag, so the getter, setter and binding id must stay paired.
     */
    @Bindable
    public boolean isListExpandFlag() {
        return listExpanded;
    }

    public void setListExpandFlag(boolean listExpandFlag) {
        if (listExpandFlag != this.listExpanded) {
            this.listExpanded = listExpandFlag;
            notifyPropertyChanged(BR.listExpandFlag);
        }
    }

    /**
     * Page mode, set once from the module name before the first bind: calling a vehicle or tracking one.
     */
    public boolean useCarMode;
    public boolean trackMode;
    private boolean stationLoaded;
    private boolean carSelected;
    private boolean hasTrackData;

    /**
     * The binding watches these states under the ids it was generated with: the car panel under
     * currentLocation, the scan button under city, the track cards and the order button under
     * pageEntity and poiResults.
     */
    public void setStationLoaded(boolean stationLoaded) {
        if (stationLoaded != this.stationLoaded) {
            this.stationLoaded = stationLoaded;
            notifyPropertyChanged(BR.currentLocation);
        }
    }

    public void setCarSelected(boolean carSelected) {
        if (carSelected != this.carSelected) {
            this.carSelected = carSelected;
            notifyPropertyChanged(BR.city);
        }
    }

    public void setHasTrackData(boolean hasTrackData) {
        if (hasTrackData != this.hasTrackData) {
            this.hasTrackData = hasTrackData;
            notifyPropertyChanged(BR.pageEntity);
            notifyPropertyChanged(BR.poiResults);
        }
    }

    /** Track cards of the vehicles in transit. */
    public boolean isShowCameraList() {
        return trackMode && hasTrackData;
    }

    /** "Scan waybills" for the chosen vehicle (the binding also needs the panel expanded). */
    public boolean isShowScanButton() {
        return useCarMode && carSelected;
    }

    /** Panel with the chosen station and its free vehicles. */
    public boolean isShowSlideBottom() {
        return useCarMode && stationLoaded;
    }

    public boolean isShowOrderDetail() {
        return trackMode && hasTrackData;
    }

    public void setShowPoiSearch(boolean showPoiSearch) {
        if(showPoiSearch != this.showPoiSearch){
        this.showPoiSearch = showPoiSearch;
        notifyPropertyChanged(BR.showPoiSearch);}
    }
}
