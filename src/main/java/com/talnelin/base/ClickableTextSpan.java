/*
 * ClickableSpan that draws its text in a fixed color with optional underline and passes clicks to
 * an optional listener.
 */
package com.talnelin.base;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableTextSpan extends ClickableSpan {

    private int color;
    private boolean underline = false;
    private OnSpanClickListener listener;

    /**
     * No listener is set here, so clicks do nothing, and underline stays false.
     */
    public ClickableTextSpan(Context context, int color) {
        this.color = color;
    }

    public ClickableTextSpan(Context context, int color, boolean underline, OnSpanClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link style with the given color and underline setting.
        ds.setUnderlineText(underline);
        ds.setColor(color);
    }

    public interface OnSpanClickListener {
        void onClick(View view);
    }
}
