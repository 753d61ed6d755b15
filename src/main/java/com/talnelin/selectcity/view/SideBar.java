/*
 * Draws a column of index letters and turns touches on it into letter selections. Each letter gets
 * an equal cell of the view's height, and the height is divided by at least 27, so a short list
 * keeps full-alphabet spacing and sits at the top. dispatchTouchEvent maps the touch's y to a
 * cell, reports the letter to the listener once per change and shows it in the overlay text.
 * Lifting or cancelling clears the highlight and hides the overlay; onDraw paints the chosen cell
 * blue and the rest grey.
 */
package com.talnelin.selectcity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z index bar at the right of the city list. Touching or sliding over a letter reports it to the listener and
 * shows it in the overlay text view; the letters are the initials present in the list (setIndexText).
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * Defaults to A to Z plus "#", 27 entries, until setIndexText replaces them.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 for none; reset on release, cancel and new letters.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /** Shows the given letters (already sorted) instead of the whole alphabet. */
    public void setIndexText(List<String> indexText) {
        letters = new ArrayList<>(indexText);
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Example: a height of 540 with 27 letters gives 20 px cells, and the text size is 16
        // unless 60% of the width is smaller.
        float cell = (float) getHeight() / Math.max(letters.size(), 27);
        paint.setTextSize(Math.min(cell * 0.8f, width * 0.6f));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            String letter = letters.get(i);
            // Centred horizontally; the baseline sits 80% of the way down cell i, e.g. 56 for i =
            // 2 with 20 px cells.
            canvas.drawText(letter, (width - paint.measureText(letter)) / 2, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return true;
        }
        float cell = (float) getHeight() / Math.max(letters.size(), 27);
        // With 20 px cells, a touch at y = 45 gives index 2; indexes past the end, such as below a
        // short list, are ignored below.
        int index = (int) (event.getY() / cell);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.size()) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            if (textDialog != null) {
                textDialog.setText(letters.get(index));
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consumes every event, including those on an empty list, so the whole gesture stays with
        // this bar.
        return true;
    }
}
