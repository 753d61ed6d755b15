/*
 * Declares the location screen's binding. It holds final references to the clear button, the
 * search icon and layouts, the map view, the result list and the search input. It also holds a
 * bindable title model, title handler, activity and map page entity, which a subclass stores
 * through the four abstract setters and turns into view updates. The views are fixed once in the
 * constructor, while the variables change only through those setters.
 */
package com.talnelin.locker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout imgSearchLayout;
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final ListView poiList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout searchLayout1;
    /**
     * These fields are protected so the implementing subclass can store each new value in its
     * setter and read it back during a rebind.
     */
    @Bindable
    protected com.talnelin.common.entity.CommonTitleModel mTitleModel;
    @Bindable
    protected com.talnelin.common.ClickHelper mTitleHandler;
    @Bindable
    protected com.talnelin.locker.activity.LocationActivity mActivity;
    @Bindable
    protected com.talnelin.locker.pageentity.BaiduMapPageEntity mMapPageEntity;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
     * subclass may register. Every view argument is stored as-is in its final field.
     */
    protected ActivityLocationBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView clearButton, ImageView searchIcon, LinearLayout imgSearchLayout, com.baidu.mapapi.map.MapView mapView, RelativeLayout searchLayout, ListView poiList, EditText searchInput, LinearLayout searchLayout1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.imgSearchLayout = imgSearchLayout;
        this.mapView = mapView;
        this.searchLayout = searchLayout;
        this.poiList = poiList;
        this.searchInput = searchInput;
        this.searchLayout1 = searchLayout1;
    }
    public abstract void setTitleModel(@Nullable com.talnelin.common.entity.CommonTitleModel titleModel);
    public abstract void setTitleHandler(@Nullable com.talnelin.common.ClickHelper titleHandler);
    public abstract void setActivity(@Nullable com.talnelin.locker.activity.LocationActivity activity);
    public abstract void setMapPageEntity(@Nullable com.talnelin.locker.pageentity.BaiduMapPageEntity mapPageEntity);
}
