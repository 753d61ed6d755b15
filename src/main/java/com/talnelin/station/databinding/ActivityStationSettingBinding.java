/*
 * Declares the views a station settings screen exposes (back icon, title row, SMS row and switch)
 * and four bindable variables: title model, settings entity, PickupCodeController and ClickHelper.
 * Subclasses store each variable through the abstract setters and apply it to the views.
 */
package com.talnelin.station.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.station.pageentity.StationSettingPageEntity;
import com.talnelin.station.pickupcode.PickupCodeController;

public abstract class ActivityStationSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout smsLayout;
    @NonNull
    public final SwitchView smsSwitch;
    @Bindable
    protected CommonTitleModel titleModel;
    @Bindable
    protected StationSettingPageEntity pageEntity;
    @Bindable
    protected PickupCodeController presenter;
    @Bindable
    protected ClickHelper clickHandler;

    /**
     * The views arrive already located; _localFieldCount tells ViewDataBinding how many observable
     * slots the subclass uses.
     */
    protected ActivityStationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, LinearLayout titleLayout, LinearLayout smsLayout, SwitchView smsSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleLayout = titleLayout;
        this.smsLayout = smsLayout;
        this.smsSwitch = smsSwitch;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind.
     */
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setPageEntity(@Nullable StationSettingPageEntity pageEntity);

    public abstract void setPresenter(@Nullable PickupCodeController presenter);

    public abstract void setClickHandler(@Nullable ClickHelper clickHandler);
}
