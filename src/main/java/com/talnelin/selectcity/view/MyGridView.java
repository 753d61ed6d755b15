/*
 * A GridView that sizes itself to the full height of all its rows. It does this by replacing the
 * height constraint it receives before the normal GridView measuring runs, so the grid never
 * limits itself to a scrollable window.
 */
package com.talnelin.selectcity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * <p>Summary:  gridview在scrollview优化 </p>
 */
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting right by two keeps the size within the 30 bits a MeasureSpec has for size,
        // because the top two bits hold the mode. AT_MOST with this near-unlimited size lets
        // GridView report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
