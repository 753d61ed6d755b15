/*
 * Shows a two-column text row by binding a StationInOrOutItemViewModel to the
 * station_in_or_out_item_view layout.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.StationInOrOutItemViewBinding;

/**
 * @description 左右文本列表item
 */
public class StationInOrOutItemView extends BaseCustomView<StationInOrOutItemViewBinding, StationInOrOutItemViewModel> {

    public StationInOrOutItemView(Context context) {
        super(context);
    }

    public StationInOrOutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationInOrOutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StationInOrOutItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.station_in_or_out_item_view;
    }

    @Override
    protected void setDataToView(StationInOrOutItemViewModel model) {
        // Besides the model, the view itself is handed to the binding so the layout can refer to
        // this instance as itemView, for example to call its methods from bound expressions.
        getDataBinding().setViewModel(model);
        getDataBinding().setItemView(this);

    }

    /**
     * Root clicks do nothing in this row.
     */
    @Override
    protected void onRootClick(View view) {

    }

}
