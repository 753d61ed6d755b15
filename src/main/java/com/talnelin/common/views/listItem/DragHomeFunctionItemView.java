/*
 * Shows one home function with an on/off switch. setDataToView binds the model, sets the switch
 * from the model's switchFlag, and then registers the state listener. On each toggle, the listener
 * writes the new state back into the model and posts the model on LiveDataBus. isNeedSetRootClick
 * returns false and onRootClick is empty, so the switch is the only interaction handled here.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.DragHomeFunctionItemViewBinding;
import com.talnelin.common.views.SwitchView;

public class DragHomeFunctionItemView extends BaseCustomView<DragHomeFunctionItemViewBinding, DragHomeFunctionItemViewModel> {
    public DragHomeFunctionItemView(Context context) {
        super(context);
    }

    public DragHomeFunctionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragHomeFunctionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragHomeFunctionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.drag_home_function_item_view;
    }

    @Override
    protected void setDataToView(DragHomeFunctionItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        getDataBinding().switchView.setState(viewModel.switchFlag);

        setClick();
    }

    private void setClick() {
        // Registered after setState, so the state taken from the model is applied before this
        // listener is attached.
        getDataBinding().switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView switchView) {
                getViewModel().switchFlag = true;
                // The on and off callbacks both post to the same "switch_on" key. Observers tell
                // them apart by reading switchFlag, which is set just before posting.
                LiveDataBus.get().with("switch_on", DragHomeFunctionItemViewModel.class).postValue(getViewModel());
            }

            @Override
            public void onStateOff(SwitchView switchView) {
                getViewModel().switchFlag = false;
                LiveDataBus.get().with("switch_on", DragHomeFunctionItemViewModel.class).postValue(getViewModel());
            }
        });
    }

    @Override
    public boolean isNeedSetRootClick() {
        return false;
    }

    @Override
    protected void onRootClick(View view) {

    }
}
