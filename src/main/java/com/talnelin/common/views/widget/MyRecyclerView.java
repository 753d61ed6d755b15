/*
 * RecyclerView that replaces the height limit from its parent with a very large AT_MOST bound, so
 * it measures tall enough to lay out all its items.
 */
package com.talnelin.common.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //以极大的 AT_MOST 高度测量，使列表展开全部条目
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 is 536870911, small enough for the 30 size bits of a MeasureSpec, whose
        // top two bits hold the mode.
        super.onMeasure(widthSpec, heightSpec);
    }
}
