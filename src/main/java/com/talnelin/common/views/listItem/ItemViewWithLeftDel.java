/*
 * List row that shows one delivery record from an ItemViewWithLeftDelViewModel and reports user
 * actions on the org.simple EventBus. setDataToView first colours the label from the record's send
 * status, then hands both the view model and this view to the generated binding. Root clicks and
 * btnDel post the current view model under the tag "ItemViewWithLeftDel", but only while the send
 * flag is true. A click on contentLayout posts it under "ItemViewWithLeftEdit" whatever the flag
 * is.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.ItemViewWithLeftDelBinding;
import com.talnelin.common.entity.MsgStatusEnum;

import org.simple.eventbus.EventBus;

public class ItemViewWithLeftDel extends BaseCustomView<ItemViewWithLeftDelBinding, ItemViewWithLeftDelViewModel> {
    private String mTabName;
    //是否发送eventbus
    private boolean isSendEventBusFlag = true;
    private String mCurrentModuleName;

    public ItemViewWithLeftDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewWithLeftDel(Context context) {
        super(context);
    }

    /**
     * Argument order is tab name then module name, the reverse of the NoCar row constructors.
     */
    public ItemViewWithLeftDel(Context context, boolean sendEventBusFlag, String tabName, String moduleName) {
        super(context);
        mTabName = tabName;
        isSendEventBusFlag = sendEventBusFlag;
        mCurrentModuleName = moduleName;
    }

    @Override
    public void onRootClick(View view) {
        if (isSendEventBusFlag)
            EventBus.getDefault().post(getViewModel(), "ItemViewWithLeftDel");
    }

    @Override
    public void setDataToView(ItemViewWithLeftDelViewModel viewModel) {
        handlerMsgStatus(viewModel);
        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_view_with_left_del;
    }

    /**
     * Posts under the same tag as onRootClick, so a subscriber to "ItemViewWithLeftDel" cannot
     * tell a delete tap from a row tap by the event alone.
     */
    public void btnDel(View view) {
        if (isSendEventBusFlag)
            EventBus.getDefault().post(getViewModel(), "ItemViewWithLeftDel");
    }

    @Override
    public void onClick(View v) {
        // Matches by id, not by reference, and is not gated by isSendEventBusFlag.
        if (v.getId() == getDataBinding().contentLayout.getId()) {
            EventBus.getDefault().post(getViewModel(), "ItemViewWithLeftEdit");
        }
    }

    /**
     * Writes labelText's colour directly. SUCCESS gives color_30BC43, SENDING gives
     * main_theme_color, and FAILURE and NOT_SEND both give color_FF3428. A null or empty status,
     * or one matching none of the four, leaves the current colour untouched.
     */
    private void handlerMsgStatus(ItemViewWithLeftDelViewModel viewModel) {
        if (!TextUtils.isEmpty(viewModel.msgStatus)) {
            if (MsgStatusEnum.SUCCESS.getMsgStatus().equals(viewModel.msgStatus)) {//成功
                getDataBinding().labelText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_30BC43));
            } else if (MsgStatusEnum.FAILURE.getMsgStatus().equals(viewModel.msgStatus)) {//失败
                getDataBinding().labelText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_FF3428));
            } else if (MsgStatusEnum.SENDING.getMsgStatus().equals(viewModel.msgStatus)) {//发送中
                getDataBinding().labelText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
            } else if (MsgStatusEnum.NOT_SEND.getMsgStatus().equals(viewModel.msgStatus)) {//未发送
                getDataBinding().labelText.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_FF3428));
            }
        }
    }
}
