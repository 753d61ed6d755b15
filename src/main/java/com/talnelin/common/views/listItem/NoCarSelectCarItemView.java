/*
 * Selectable vehicle row: a tap flips the view model's select flag and then announces the row on
 * LiveDataBus. Both onRootClick and onClick lead to handleClickEvent, whose channel key is module
 * name plus tab name plus "_handleClickEvent". The delete button posts on the org.simple EventBus
 * under "delSubItem".
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.NocarSelectCarItemViewBinding;

import org.simple.eventbus.EventBus;

public class NoCarSelectCarItemView extends BaseCustomView<NocarSelectCarItemViewBinding, NoCarSelectCarItemViewModel> {
    private String mTabName;

    //是否发送eventbus
    private boolean isSendEventBusFlag = true;
    private String mCurrentModuleName;


    /**
     * Read from SPUtils per instance at construction. The flag key is its prefix followed by the
     * job number just read.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber);


    public NoCarSelectCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCarSelectCarItemView(Context context) {
        super(context);
    }

    public NoCarSelectCarItemView(Context context, boolean sendEventBusFlag, String moduleName, String tabName) {
        super(context);
        mTabName = tabName;
        isSendEventBusFlag = sendEventBusFlag;
        mCurrentModuleName = moduleName;
    }

    @Override
    public void setDataToView(NoCarSelectCarItemViewModel item) {
        getDataBinding().setItemViewModel(item);
        getDataBinding().setItemView(this);
    }

    @Override
    public void onRootClick(View view) {
        // Delegates so a root tap and a direct click toggle the selection the same way, once per
        // event.
        onClick(view);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.nocar_select_car_item_view;
    }


    /**
     * 点击事件
     */
    private void handleClickEvent() {
        // Toggles before posting, so observers see the new state: false becomes true on the first
        // tap and false again on the second. setSelectFlag also notifies the binding through
        // BR.selectFlag.
        getViewModel().setSelectFlag(!getViewModel().isSelectFlag());
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_handleClickEvent", NoCarSelectCarItemViewModel.class).postValue(getViewModel());
    }

    @Override
    public void onClick(View v) {
        handleClickEvent();
    }

    /**
     * Shares the "delSubItem" tag with the other NoCar rows.
     */
    public void btnDel(View view) {
        EventBus.getDefault().post(getViewModel(), "delSubItem");
    }
}
