/*
 * Shows one delivery record with a collapsible nested list of sub items and two action handlers.
 * setDataToView binds both the view model and this view, then fills or clears the inner
 * RecyclerView from the model's sub list. The action handlers post the whole model on LiveDataBus
 * under a key built from the module and tab names given at construction, so listeners must build
 * the same key.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.DeliveryRecordItemViewBinding;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;

public class DeliveryRecordItemView extends BaseCustomView<DeliveryRecordItemViewBinding, DeliveryRecordItemViewModel> {
    private String mModuleName;
    private String mTabName;

    /**
     * Chains through the module-name constructor, so both names get set; the one-argument
     * constructor leaves both null.
     */
    public DeliveryRecordItemView(Context context, String module_name, String tab_name) {
        this(context, module_name);
        mTabName = tab_name;
    }

    public DeliveryRecordItemView(Context context,String module_name) {
        this(context);
        mModuleName = module_name;
    }

    public DeliveryRecordItemView(Context context) {
        super(context);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.delivery_record_item_view;
    }

    @Override
    protected void setDataToView(DeliveryRecordItemViewModel viewModel) {
        getDataBinding().setItemView(this);
        getDataBinding().setViewModel(viewModel);
        // A null or empty sub list clears the adapter and sets no layout manager here.
        if(viewModel.mSubList != null && viewModel.mSubList.size() > 0){
            // 设置布局管理器
            getDataBinding().recordList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            RecyclerViewAdapter mDetailAdapater = new RecyclerViewAdapter();
            mDetailAdapater.setData(getViewModel().mSubList);
            getDataBinding().recordList.setAdapter(mDetailAdapater);
        }else{
            getDataBinding().recordList.setAdapter(null);
        }

    }

    @Override
    protected void onRootClick(View view) {

    }
    /**
     * Flips the model's showSubListFlag, then chooses the title background from the new value:
     * arrow_up1 when the list is now shown, arrow_down when it is hidden.
     */
    public void showOrHideSubList(View view) {
        DeliveryRecordItemViewModel deliveryRecordItemViewModel = getViewModel();
        deliveryRecordItemViewModel.setShowSubListFlag(!deliveryRecordItemViewModel.isShowSubListFlag());
        getDataBinding().titleView.setBackground(view.getContext().getResources().getDrawable(
                deliveryRecordItemViewModel.isShowSubListFlag() ? R.drawable.arrow_up1 : R.drawable.arrow_down
        ));
    }

    public void openAndDelivery(View view) {

        // The key is plain string concatenation: module "a" and tab "b" give
        // "abclick_open_cabinet", while a view built without a tab name gives
        // "anullclick_open_cabinet".
        LiveDataBus.get().with(mModuleName+mTabName+"click_open_cabinet", DeliveryRecordItemViewModel.class).postValue(getViewModel());
    }

    public void cancleDelivery(View view) {
        LiveDataBus.get().with(mModuleName+mTabName+"click_cancle_delivery_record", DeliveryRecordItemViewModel.class).postValue(getViewModel());
    }
}
