/*
 * RecyclerView subclass with an inflation constructor, a setter taking OnRightClickListener, and
 * that interface, which declares no methods; the setter's body is empty.
 */
package com.talnelin.common.views.drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可拖动排序的功能列表；列表项右侧按钮的点击交给 OnRightClickListener（本应用的监听不处理点击）
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightClickListener(OnRightClickListener listener) {
    }

    public interface OnRightClickListener {
    }
}
