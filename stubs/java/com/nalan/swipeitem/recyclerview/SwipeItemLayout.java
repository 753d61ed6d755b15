// Stand-in for SwipeItemLayout (not the real library): a list row whose first child is the main view and whose
// other children are menu views laid out to its right; swiping left (through OnSwipeItemTouchListener) opens them.
package com.nalan.swipeitem.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeItemLayout extends ViewGroup {
    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View main = getChildAt(0);
        measureChildWithMargins(main, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
        int w = main.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
        int h = main.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int menuHeight = MeasureSpec.makeMeasureSpec(main.getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            int mw = menu.getLayoutParams().width;
            menu.measure(mw >= 0 ? MeasureSpec.makeMeasureSpec(mw, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        View main = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
        main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        int x = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
        if (getScrollX() > getMenuWidth()) scrollTo(getMenuWidth(), 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Total width of the menu views, i.e. how far the row can be swiped open. */
    public int getMenuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    void moveTo(int x) {
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    public void open() {
        moveTo(getMenuWidth());
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    /** Add to a RecyclerView so that its SwipeItemLayout rows can be swiped open and shut. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        private SwipeItemLayout mCaptured, mOpened;
        private float mDownX, mDownY, mLastX;
        private boolean mDragging, mClosingTap;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private static SwipeItemLayout findItem(RecyclerView rv, float x, float y) {
            View v = rv.findChildViewUnder(x, y);
            return v instanceof SwipeItemLayout ? (SwipeItemLayout) v : null;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    mClosingTap = false;
                    mCaptured = findItem(rv, e.getX(), e.getY());
                    if (mOpened != null && mOpened.getScrollX() == 0) mOpened = null;
                    if (mOpened != null && mOpened != mCaptured) {
                        // A touch anywhere else shuts the open row and is used up by that.
                        mOpened.close();
                        mOpened = null;
                        mCaptured = null;
                        mClosingTap = true;
                        return true;
                    }
                    if (mOpened != null && e.getX() - mOpened.getLeft() < mOpened.getWidth() - mOpened.getScrollX()) {
                        // On the main part of the open row: a tap shuts it, a drag moves it.
                        mClosingTap = true;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return startDragIfNeeded(rv, e);
                default:
                    return false;
            }
        }

        private boolean startDragIfNeeded(RecyclerView rv, MotionEvent e) {
            if (!mDragging && mCaptured != null && mCaptured.getMenuWidth() > 0) {
                float dx = e.getX() - mDownX, dy = e.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = e.getX();
                    if (rv.getParent() != null) rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return mDragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging) startDragIfNeeded(rv, e);
                    if (mDragging) {
                        mCaptured.moveTo(mCaptured.getScrollX() + (int) (mLastX - e.getX()));
                        mLastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                            mCaptured.open();
                            mOpened = mCaptured;
                        } else {
                            mCaptured.close();
                            mOpened = null;
                        }
                    } else if (mClosingTap && mOpened != null) {
                        mOpened.close();
                        mOpened = null;
                    }
                    mDragging = false;
                    mClosingTap = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
