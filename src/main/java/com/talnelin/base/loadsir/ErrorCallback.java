/*
 * Gives LoadSir the layout_error layout to inflate whenever this callback's state is shown.
 */
package com.talnelin.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.talnelin.base.R;

/**
 * 加载失败页面
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
