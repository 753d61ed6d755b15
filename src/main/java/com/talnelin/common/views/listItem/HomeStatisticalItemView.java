/*
 * Binds one home statistics tile and posts its model on a click key made of the module name, the
 * tab name and a fixed suffix. Only listeners registered with the same module and tab receive it.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.HomeStatisticalItemViewBinding;

public class HomeStatisticalItemView extends BaseCustomView<HomeStatisticalItemViewBinding,HomeStatisticalItemViewModel> {
    private String moduleName;
    private String tabName;

    public HomeStatisticalItemView(Context context) {
        super(context);
    }

    public HomeStatisticalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeStatisticalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeStatisticalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The only constructor that sets the names used in the click key; the others leave both null.
     */
    public HomeStatisticalItemView(Context context, String moduleName, String tabName) {
        super(context);
        this.moduleName = moduleName;
        this.tabName = tabName;
    }

    @Override
    protected void setDataToView(HomeStatisticalItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        // Exposes this view to the layout alongside the model.
        getDataBinding().setItemView(this);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.home_statistical_item_view;
    }

    @Override
    protected void onRootClick(View view) {
        LiveDataBus.get().with(moduleName + tabName + "home_statistical_item_click", HomeStatisticalItemViewModel.class).postValue(getViewModel());
    }


}
