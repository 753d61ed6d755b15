/*
 * Row with content on the left and an arrow on the right that forwards taps through LiveDataBus.
 * setDataToView keeps the item and hands it to the binding. onRootClick posts the current view
 * model on a channel named by the module name plus "_item_click", with no tab part.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.LeftContentRightArrowItemViewBinding;

/**
 * 左边内容右显示箭头标记的列表项
 */
public class LeftContentRightArrowItemView extends BaseCustomView<LeftContentRightArrowItemViewBinding,LeftContentRightArrowItemViewModel> {

    private LeftContentRightArrowItemViewModel currentItem;
    /**
     * Only the two-argument constructor sets this. With the others it stays null, and string
     * concatenation makes the key "null_item_click".
     */
    private String mCurrentModuleName;

    public LeftContentRightArrowItemView(Context context, String moduleName) {
        super(context);
        mCurrentModuleName = moduleName;
    }

    @Override
    protected void onRootClick(View v) {
        // For module "home" the key is "home_item_click", and observers listen on that same key.
        LiveDataBus.get().with(mCurrentModuleName + "_item_click", LeftContentRightArrowItemViewModel.class).postValue(getViewModel());
    }

    public LeftContentRightArrowItemView(Context context){
        super(context);
    }

    public LeftContentRightArrowItemView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
    }

    @Override
    protected void setDataToView(LeftContentRightArrowItemViewModel item) {
        currentItem = item;
        getDataBinding().setViewModel(item);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.left_content_right_arrow_item_view;
    }
}
