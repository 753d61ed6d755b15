/*
 * Displays one DeliveryRecordSubItemViewModel by passing it to the binding of the
 * delivery_record_sub_item_view layout. Only the code constructor exists, so the view is created
 * in code rather than inflated from XML, and root clicks are ignored.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.DeliveryRecordSubItemViewBinding;

public class DeliveryRecordSubItemView extends BaseCustomView<DeliveryRecordSubItemViewBinding, DeliveryRecordSubItemViewModel> {
    public DeliveryRecordSubItemView(Context context) {
        super(context);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.delivery_record_sub_item_view;
    }

    @Override
    protected void setDataToView(DeliveryRecordSubItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
    }

    @Override
    protected void onRootClick(View view) {

    }
}
