/*
 * Row that binds a SpearManagerItemViewViewModel and itself to the layout. On either a view click
 * or a root click it posts the current view model on the org.simple EventBus under the tag
 * "SpearManagerItemView".
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.SpearManagerItemLayoutBinding;

import org.simple.eventbus.EventBus;

public class SpearManagerItemView extends BaseCustomView<SpearManagerItemLayoutBinding, SpearManagerItemViewViewModel> {
    public SpearManagerItemView(Context context) {
        super(context);
    }

    public SpearManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forwards the style attribute to the base view along with the attribute set.
     */
    public SpearManagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the same tag as onRootClick, so subscribers receive both paths as the same event and
     * cannot tell them apart.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(getViewModel(), "SpearManagerItemView");
    }

    @Override
    protected void onRootClick(View v) {
        EventBus.getDefault().post(getViewModel(), "SpearManagerItemView");
    }

    @Override
    protected void setDataToView(SpearManagerItemViewViewModel item) {
        getDataBinding().setViewModel(item);
        getDataBinding().setItemView(this);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.spear_manager_item_layout;
    }
}
