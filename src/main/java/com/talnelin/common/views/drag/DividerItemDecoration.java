/*
 * getItemOffsets reserves space for the divider at each item's bottom or right edge, and onDraw
 * paints the divider into that space. A null drawable yields zero offsets and no drawing. Any
 * orientation value other than VERTICAL takes the horizontal branch.
 */
package com.talnelin.common.views.drag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 为 VERTICAL(1) 时画在每项下方，HORIZONTAL(0) 时画在每项右侧；
 * 默认使用系统的 listDivider，可用 setDrawable 替换
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray is recycled straight after reading, as the framework requires.
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Bounds include margins and decoration offsets, so the divider lands in the space
            // getItemOffsets reserved.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider with its item while the item animates
                // or is dragged.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // E.g. a 2 px divider with bottom 300 occupies 298 to 300, across the padded
                // width.
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // max with 0 covers drawables that report -1 intrinsic size, such as a ColorDrawable.
            outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
        } else {
            outRect.set(0, 0, Math.max(divider.getIntrinsicWidth(), 0), 0);
        }
    }
}
