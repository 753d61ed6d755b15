/*
 * Binds one courier summary row and reports taps on it. Before binding, setDataToView fills in the
 * logo and normalizes the amount text on the model itself. After that, both the root click and
 * onItemClick post the same model on a key built from the module and tab names.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.ExpressTypeCountItemViewBinding;

public class ExpressTypeCountItemView extends BaseCustomView<ExpressTypeCountItemViewBinding, ExpressTypeCountItemViewModel> {

    private String moduleName;
    private String tabName;

    public ExpressTypeCountItemView(Context context) {
        super(context);
    }

    public ExpressTypeCountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressTypeCountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressTypeCountItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ExpressTypeCountItemView(Context context, String moduleName, String tabName) {
        super(context);
        this.moduleName = moduleName;
        this.tabName = tabName;
    }
    @Override
    protected void setDataToView(ExpressTypeCountItemViewModel viewModel) {

        // Without an express code the row falls back to the default logo; otherwise ExpressUtils
        // picks the logo for that code.
        viewModel.setDrawable(TextUtils.isEmpty(viewModel.expressCode)?R.mipmap.img_logo:ExpressUtils.getExpressLogo(viewModel.expressCode));

        // Appends the unit only when it is missing, so rebinding the same model never doubles it.
        // Null or empty becomes 0票, 12 becomes 12票, and 12票 stays as it is.
        if(viewModel.expressAmount == null || !viewModel.expressAmount.endsWith("票")){
            viewModel.expressAmount = TextUtils.isEmpty(viewModel.expressAmount)?"0票":viewModel.expressAmount+"票";
        }

        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);



    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.express_type_count_item_view;
    }

    @Override
    protected void onRootClick(View view) {

        LiveDataBus.get().with(moduleName + tabName + "express_type_count_item_click", ExpressTypeCountItemViewModel.class).postValue(getViewModel());
    }

    public void onItemClick(View view){

        // Same event and key as onRootClick, so either entry point gives subscribers identical
        // data.
        LiveDataBus.get().with(moduleName + tabName + "express_type_count_item_click", ExpressTypeCountItemViewModel.class).postValue(getViewModel());

    }
}
