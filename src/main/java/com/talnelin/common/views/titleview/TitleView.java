/*
 * A list row view that binds a TitleViewViewModel into the title_view layout. When the row is
 * clicked, it posts that view model on the default EventBus under the tag "TitleViewClick", unless
 * it was built with the send flag set to false.
 */
package com.talnelin.common.views.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.TitleViewBinding;

import org.simple.eventbus.EventBus;

/**
 * 选择列表的一行（标题、内容、右侧标题）：点击后以 EventBus "TitleViewClick" 发出该行数据，由选择页面取用
 */
public class TitleView extends BaseCustomView<TitleViewBinding, TitleViewViewModel> {
    /*** 是否发送点击事件 */
    private boolean isSendEventBusFlag = true;

    public TitleView(Context context) {
        super(context);
    }

    /**
     * Passing false gives a row whose clicks post nothing.
     */
    public TitleView(Context context, boolean isSendEventBusFlag) {
        super(context);
        this.isSendEventBusFlag = isSendEventBusFlag;
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.title_view;
    }

    @Override
    protected void setDataToView(TitleViewViewModel data) {
        getDataBinding().setViewModel(data);
        // Also sets this view as a layout variable, alongside the view model.
        getDataBinding().setView(this);
    }

    @Override
    protected void onRootClick(View view) {
        if (isSendEventBusFlag) {
            // The posted object is the view model itself, so a subscriber receives the same
            // instance that is bound to the row.
            EventBus.getDefault().post(getViewModel(), "TitleViewClick");
        }
    }
}
