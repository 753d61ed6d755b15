/*
 * Shows one cabinet row for fast delivery and lets the user pick a cell size. Each size handler
 * records the chosen type code and label on the model, then calls handleUserClick with that size's
 * remaining count. handleUserClick either posts the model on the module's SelectExpressCabinet key
 * or shows a toast.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.common.databinding.FastDeliveryItemViewBinding;

public class FastDeliveryItemView extends BaseCustomView<FastDeliveryItemViewBinding, FastDeliveryItemViewModel> {

    private String mModuleName;



    public FastDeliveryItemView(Context context) {
        super(context);
    }


    /**
     * Sets the module name that prefixes the selection event key; with the one-argument
     * constructor it stays null.
     */
    public FastDeliveryItemView(Context context, String moduleName){
        this(context);
        mModuleName = moduleName;
    }

    @Override
    protected void setDataToView(FastDeliveryItemViewModel fastDeliveryItemViewModel) {

        getDataBinding().setViewModel(fastDeliveryItemViewModel);
        getDataBinding().setItemView(this);


    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.fast_delivery_item_view;
    }

    public void onClickSmallNum(View view){
        // Type codes 1 to 4 match the numbering used by setCellTypeAndCount in
        // ExpressLockerItemViewViewModel.
        getViewModel().cellType = 1;
        getViewModel().cellTypeStr = "小";
        handleUserClick(view, getViewModel().smallNum);
    }

    public void onClickMiddleNum(View view){
        getViewModel().cellType = 2;
        getViewModel().cellTypeStr = "中";
        handleUserClick(view, getViewModel().middleNum);
    }

    public void onClickBiggerNum(View view){
        getViewModel().cellType = 3;
        getViewModel().cellTypeStr = "大";
        handleUserClick(view, getViewModel().biggerNum);
    }

    public void onClickBiggestNum(View view){
        getViewModel().cellType = 4;
        getViewModel().cellTypeStr = "超大";
        handleUserClick(view, getViewModel().biggestNum);
    }

    /**
     * The type and label are written to the model before this check, so a refused size still
     * leaves them changed.
     */
    private void handleUserClick(View view, int remainingCount){
        // A count of zero or below is refused; the model is posted only when at least one cell of
        // that size is free.
        if(remainingCount > 0){
            LiveDataBus.get().with(mModuleName+"SelectExpressCabinet", FastDeliveryItemViewModel.class).postValue(getViewModel());
        }else{
            ToastUtils.showToast(view.getContext(), "该格口剩余不足请选择其他格口！");
        }
    }


}
