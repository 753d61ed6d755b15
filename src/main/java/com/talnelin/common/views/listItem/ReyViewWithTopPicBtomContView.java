/*
 * Tile view with a picture on top and text beneath that binds a ReyViewWithTopPicBtomConViewModel
 * and reports taps on LiveDataBus. setDataToView tightens the vertical padding on short screens,
 * then binds the view model and this view. onClick posts the view model on the key module name
 * plus tab name plus "_item_click", while the root-click hook does nothing.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.common.R;
import com.talnelin.common.databinding.RecycleViewWithTopPicBtomContentBinding;

public class ReyViewWithTopPicBtomContView extends BaseCustomView<RecycleViewWithTopPicBtomContentBinding, ReyViewWithTopPicBtomConViewModel> {
    private String moduleName;
    private String tabName;
    /**
     * Resolved to pixels once per instance and truncated by the cast, so 1000.7 px becomes 1000.
     */
    private final int minHeight = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_470);

    public ReyViewWithTopPicBtomContView(Context context, String moduleName,String tabName) {
        super(context);
        this.moduleName = moduleName;
        this.tabName = tabName;
    }

    /**
     * Leaves moduleName and tabName null, so onClick then posts on "nullnull_item_click".
     */
    public ReyViewWithTopPicBtomContView(Context context) {
        super(context);
    }

    public ReyViewWithTopPicBtomContView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    protected void onRootClick(View v) {
    }

    @Override
    protected void setDataToView(ReyViewWithTopPicBtomConViewModel viewModel) {
        // 屏幕高度较小时缩小上下内边距
        if (ScreenUtils.getScreenHeight()<=minHeight){
            // The test is inclusive. With minHeight 1000, a 1000 px screen gets dp_6 top and
            // bottom padding, while a 1001 px screen keeps the layout's padding. This branch also
            // sets left and right padding to zero.
            getDataBinding().contentLayout.setPadding(0,(int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_6), 0, (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_6));
        }
        getDataBinding().setViewModel(viewModel);
        getDataBinding().setView(this);
    }



    @Override
    protected int setViewLayoutId() {
        return R.layout.recycle_view_with_top_pic_btom_content;
    }

    @Override
    public void onClick(View v) {
        LiveDataBus.get().with(moduleName + tabName + "_item_click", ReyViewWithTopPicBtomConViewModel.class).postValue(getViewModel());
    }
}
