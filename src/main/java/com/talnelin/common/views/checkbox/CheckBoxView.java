/*
 * Checkbox row built on BaseCustomView: setDataToView binds the model and this view into the
 * layout, and because root clicks are turned off, toggling goes through onClick. subCheck is
 * flipped on the model before posting, so receivers see the new value.
 */
package com.talnelin.common.views.checkbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.CheckBoxViewBinding;

import org.simple.eventbus.EventBus;

/**
 * 带勾选框的列表项：点击切换勾选。带标题时（选择下一站）把数据项以 sendToBottomItemnextStation 发出，
 * 否则（底部线路列表）把勾选结果以 sendToBottomItem 发出
 */
public class CheckBoxView extends BaseCustomView<CheckBoxViewBinding, CheckBoxViewViewModel> {
    private String mTitle;

    public CheckBoxView(Context context, String title) {
        super(context);
        this.mTitle = title;
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.check_box_view;
    }

    @Override
    protected void setDataToView(CheckBoxViewViewModel data) {
        getDataBinding().setViewModel(data);
        getDataBinding().setView(this);
    }

    @Override
    protected boolean isNeedSetRootClick() {
        return false;
    }

    @Override
    protected void onRootClick(View view) {
    }

    @Override
    public void onClick(View v) {
        CheckBoxViewViewModel model = getViewModel();
        // With no model the click does nothing.
        if (model == null) {
            return;
        }
        model.setSubCheck(!model.isSubCheck());
        // A null or empty title takes the Boolean post; any other title posts the whole model.
        if (!TextUtils.isEmpty(mTitle)) {
            EventBus.getDefault().post(model, "sendToBottomItemnextStation");
        } else {
            EventBus.getDefault().post(model.isSubCheck(), "sendToBottomItem");
        }
    }
}
