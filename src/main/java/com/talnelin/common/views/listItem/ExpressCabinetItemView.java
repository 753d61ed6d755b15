/*
 * Lets the user choose how many cabinet slots of one kind to reserve. handleReduce and handlePlus
 * lower or raise the model's count, keeping it between zero and the remaining stock, and show a
 * toast when a limit is hit. If a callback was given, each change reports the new total price for
 * this item and whether the count grew.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.common.databinding.ExpressCabinetItemViewBinding;
import com.talnelin.common.listener.FloatBoolCallback;

public class ExpressCabinetItemView extends BaseCustomView<ExpressCabinetItemViewBinding, ExpressCabinetItemViewViewModel> {

    /**
     * Set only by the callback constructor. With any other constructor, presses still change the
     * count but report nothing.
     */
    private FloatBoolCallback mCallBack;

    public ExpressCabinetItemView(Context context) {
        super(context);
    }

    public ExpressCabinetItemView(Context context, FloatBoolCallback callBack) {
        super(context);
        mCallBack = callBack;
    }

    public ExpressCabinetItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressCabinetItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressCabinetItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.express_cabinet_item_view;
    }

    @Override
    protected void setDataToView(ExpressCabinetItemViewViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);
    }

    @Override
    protected void onRootClick(View view) {

    }

    public void handleReduce(View v){

        ExpressCabinetItemViewViewModel viewModel = getViewModel();
        if (viewModel != null) {

            if (viewModel.appointNum > 0) {

                viewModel.appointNum--;
                viewModel.setAppointStr(viewModel.appointNum +"");
                if(mCallBack!=null){

                    // Reports the new total, not the step: from 3 slots at 0.4 each, one press
                    // leaves 2 and sends 0.8 with false.
                    mCallBack.onProgress(viewModel.appointNum * viewModel.geKouprice,false);
                }
            }else {

                ToastUtils.showToast(v.getContext(), "预约数量不能小于0！");

            }

        }
    }
    public void handlePlus(View v){

        ExpressCabinetItemViewViewModel viewModel = getViewModel();
        if (viewModel != null) {

            // geKouSurplus is the upper bound. It defaults to 0 while appointNum starts at 1, so
            // unless the remaining count is set, every plus press shows the toast.
            if(viewModel.appointNum < viewModel.geKouSurplus){

                viewModel.appointNum++;
                viewModel.setAppointStr(viewModel.appointNum +"");

                if(mCallBack!=null){

                    mCallBack.onProgress(viewModel.appointNum * viewModel.geKouprice,true);
                }

            }else {

                ToastUtils.showToast(v.getContext(), "不能超过剩余数量！");

            }

        }
    }

}
