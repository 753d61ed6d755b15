/*
 * RecyclerView subclass that swaps the parent's height measure spec for a very large AT_MOST
 * bound, so the list measures to the full height of its content instead of a limit passed down by
 * the parent.
 */
package com.talnelin.scan.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is used because MeasureSpec keeps the mode in the top two bits and
     * leaves 30 bits for the size, so this is the largest size that fits.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Let the list take the full height of its content, e.g. inside a scrolling parent
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Only the height is replaced; the width spec from the parent is passed through unchanged.
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
