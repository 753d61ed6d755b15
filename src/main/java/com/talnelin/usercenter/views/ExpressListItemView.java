package com.talnelin.usercenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.bindingmodel.ExpressListItemModel;
import com.talnelin.usercenter.databinding.ExpressListItemLayoutBinding;

/**
 * Row view for one express list item. The binding gets both the model and this view, so the layout
 * can call onClick.
 */
public class ExpressListItemView extends BaseCustomView<ExpressListItemLayoutBinding, ExpressListItemModel> {
    private boolean checkFlag = false;
    public ExpressListItemView(Context context) {
        super(context);
    }

    public ExpressListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.express_list_item_layout;
    }

    @Override
    protected void setDataToView(ExpressListItemModel dataModel) {
        getDataBinding().setItemModel(dataModel);
        getDataBinding().setItemView(this);
        checkFlag = false;
        getDataBinding().itemToggleButton.setState(checkFlag);
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    public void onClick(View v) {

        // checkFlag lives only in this view, not in the model, and setDataToView resets it on each bind.
        // Each click flips it and pushes the new state to the toggle.
        checkFlag = !checkFlag;
        getDataBinding().itemToggleButton.setState(checkFlag);
    }
}
