/*
 * Toggle drawn as a rounded track with a white knob. The constructor registers the view as its own
 * click listener, and setOnClickListener is overridden to store an outside listener instead. Each
 * click therefore flips state, then calls onStateOn or onStateOff, then calls the outside
 * listener.
 */
package com.talnelin.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.common.R;

/**
 * 开关：点击切换开/关，切换后通知 OnStateChangedListener；setState 只改变显示的状态，不通知
 */
public class SwitchView extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean state;
    private OnStateChangedListener listener;
    private OnClickListener extraClickListener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is needed here because the override below no longer registers anything with View.
        super.setOnClickListener(this);
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        // Equal values return early without a redraw.
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 点击仍会先切换状态，再交给这里设置的监听
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        extraClickListener = l;
    }

    @Override
    public void onClick(View v) {
        setState(!state);
        if (listener != null) {
            if (state) {
                listener.onStateOn(this);
            } else {
                listener.onStateOff(this);
            }
        }
        if (extraClickListener != null) {
            extraClickListener.onClick(v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 48 x 28 dp; resolveSize lets an exact or smaller parent limit win.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(state ? getResources().getColor(R.color.main_theme_color) : 0xFFDCDFE6);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // Knob radius is h/2 minus h/10: for h = 28 px, r = 11.2, leaving 2.8 px of track above
        // and below.
        float r = h / 2 - h / 10;
        // The centre sits h/2 from the right end when on and h/2 from the left when off, matching
        // the round caps.
        float cx = state ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, r, paint);
    }

    public interface OnStateChangedListener {
        void onStateOn(SwitchView view);

        void onStateOff(SwitchView view);
    }
}
