/*
 * Row for tracking a no-car order that binds its view model and itself to the layout's viewModel
 * and view variables. Root taps go to onClick and then to handleClickEvent, so all row-tap
 * behaviour lives in that one method. The delete button posts the view model on the org.simple
 * EventBus under "delSubItem".
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.NoCarTrackItemViewBinding;

import org.simple.eventbus.EventBus;

public class NoCarTrackItemView extends BaseCustomView<NoCarTrackItemViewBinding, NoCarTrackItemViewModel> {
    private String mTabName;

    //是否发送eventbus
    private boolean isSendEventBusFlag = true;
    private String mCurrentModuleName;


    public NoCarTrackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCarTrackItemView(Context context) {
        super(context);
    }

    /**
     * Stores the module and tab names in the same order as the other NoCar rows. With the shorter
     * constructors both stay null and the event flag stays true.
     */
    public NoCarTrackItemView(Context context, boolean sendEventBusFlag, String moduleName, String tabName) {
        super(context);
        mTabName = tabName;
        isSendEventBusFlag = sendEventBusFlag;
        mCurrentModuleName = moduleName;
    }

    @Override
    public void setDataToView(NoCarTrackItemViewModel item) {
        getDataBinding().setViewModel(item);
        getDataBinding().setView(this);
    }

    @Override
    public void onRootClick(View view) {
        onClick(view);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.no_car_track_item_view;
    }


    /**
     * 点击事件
     */
    private void handleClickEvent() {
    }

    @Override
    public void onClick(View v) {
        handleClickEvent();
    }

    public void btnDel(View view) {
        EventBus.getDefault().post(getViewModel(), "delSubItem");
    }
}
