package com.dalnebex.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A bottom sheet. Collapsed, only its top "visibility height" shows above the bottom edge (all of it while no height
 * is set); expanded, it shows whole. Dragging it up expands it, dragging it down collapses it (only while it may
 * hide); a touch that moves less than the touch slop is reported to the short-slide listener instead. The first
 * visibility height set is kept as the "last" (base) height; a layout gives that base as the sheet's minHeight.
 */
public class SlideBottomLayout extends LinearLayout {

    public interface OnSlideListener {
        void onExpandChanged(boolean isExpanded);
    }

    private final int touchSlop;
    private float visibilityHeight;
    private float lastVisibilityHeight;
    private float downY;
    private float startTranslation;
    private boolean moved;
    private boolean expanded;
    private boolean canHide = true;
    private OnSlideListener callback;
    private OnShortSlideListener shortSlideListener;

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        lastVisibilityHeight = getMinimumHeight();
    }

    public void setVisibilityHeight(float height) {
        if (lastVisibilityHeight == 0) {
            lastVisibilityHeight = height;
        }
        visibilityHeight = height;
        if (!expanded) {
            setTranslationY(collapsedY());
        }
    }

    public float getVisibilityHeight() {
        return visibilityHeight;
    }

    public float getLastVisibilityHeight() {
        return lastVisibilityHeight;
    }

    public boolean arriveTop() {
        return expanded;
    }

    public void show() {
        setExpanded(true);
    }

    public void hide() {
        if (canHide) {
            setExpanded(false);
        }
    }

    public void switchVisible() {
        if (expanded) {
            hide();
        } else {
            show();
        }
    }

    public void setCanHideFlag(boolean canHide) {
        this.canHide = canHide;
        if (!canHide) {
            show();
        }
    }

    public void setCallback(OnSlideListener callback) {
        this.callback = callback;
    }

    public void setShortSlideListener(OnShortSlideListener listener) {
        this.shortSlideListener = listener;
    }

    /** Starts following a touch that began at y (raw screen position), e.g. on a view above the sheet. */
    public void touchActionDown(float y) {
        downY = y;
        startTranslation = getTranslationY();
        moved = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setTranslationY(expanded ? 0 : collapsedY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchActionDown(ev.getRawY());
        }
        // Expanded, the content (a list) keeps its own scrolling; collapsed, a drag moves the sheet.
        return !expanded && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchActionDown(ev.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.abs(dy) > touchSlop;
                if (moved && canHide) {
                    setTranslationY(Math.max(0, Math.min(collapsedY(), startTranslation + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved) {
                    if (shortSlideListener != null) {
                        shortSlideListener.onShortSlide(dy);
                    }
                } else if (dy < 0) {
                    show();
                } else {
                    hide();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setExpanded(boolean expand) {
        boolean changed = expanded != expand;
        expanded = expand;
        setTranslationY(expand ? 0 : collapsedY());
        if (changed && callback != null) {
            callback.onExpandChanged(expand);
        }
    }

    private float collapsedY() {
        return visibilityHeight > 0 ? Math.max(0, getHeight() - visibilityHeight) : 0;
    }
}
