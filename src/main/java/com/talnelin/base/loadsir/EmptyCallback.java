/*
 * Gives LoadSir the layout_empty layout to inflate whenever this callback's state is shown.
 */
package com.talnelin.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.talnelin.base.R;

/**
 * 无数据页面
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
