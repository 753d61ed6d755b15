package com.talnelin.common.views.drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可拖动排序的功能列表；列表项右侧按钮的点击交给 OnRightClickListener
 */
public class SwipeRecyclerView extends RecyclerView {
    private OnRightClickListener rightClickListener;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public OnRightClickListener getRightClickListener() {
        return rightClickListener;
    }

    public interface OnRightClickListener {
        /**
         * 第 position 项的右侧按钮被点击
         */
        default void onRightClick(int position) {
        }
    }
}
