/*
 * Renders a CommonItemViewModel in the common_item_view layout by handing the model to the
 * generated binding. The four constructors mirror the standard View constructors, so the view can
 * be built in code or inflated from XML. Root clicks are accepted but do nothing.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.CommonItemViewBinding;

public class CommonItemView extends BaseCustomView<CommonItemViewBinding, CommonItemViewModel> {
    public CommonItemView(Context context) {
        super(context);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.common_item_view;
    }

    @Override
    protected void setDataToView(CommonItemViewModel viewModel) {

        getDataBinding().setViewModel(viewModel);
    }

    @Override
    protected void onRootClick(View view) {

    }
}
