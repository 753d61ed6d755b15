/*
 * Displays one direct-delivery record row by binding a StationDirectRecordItemViewModel to the
 * station_direct_record_item_view layout. On a root click it broadcasts that same model through
 * LiveDataBus so a listening screen can react to the chosen row.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.StationDirectRecordItemViewBinding;

/**
 * @description 直送记录列表item
 */
public class StationDirectRecordItemView extends BaseCustomView<StationDirectRecordItemViewBinding, StationDirectRecordItemViewModel> {

    public StationDirectRecordItemView(Context context) {
        super(context);
    }

    public StationDirectRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationDirectRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StationDirectRecordItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        // Layout inflated for this item; its generated binding provides the setViewModel used in
        // setDataToView.
        return R.layout.station_direct_record_item_view;
    }

    @Override
    protected void setDataToView(StationDirectRecordItemViewModel model) {
        getDataBinding().setViewModel(model);
    }

    @Override
    protected void onRootClick(View view) {
        // Subscribers must use this exact key string and the StationDirectRecordItemViewModel type
        // to receive the clicked row's model.
        LiveDataBus.get().with("Station_direct_record_item_click", StationDirectRecordItemViewModel.class).postValue(getViewModel());
    }

}
