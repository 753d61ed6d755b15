/*
 * Camera overlay: getFrame recomputes the centred viewfinder rectangle from the current size on
 * each call, and onDraw shades the area around it, then marks each corner with two white lines.
 * The Rect returned by getFrame is a single field reused on every call, so callers that keep it
 * must copy it.
 */
package com.talnelin.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照识别页的取景框：框外半透明遮罩，框的四角画角标；框居中，宽为视图宽度的 80%，高为宽的一半
 */
public class CameraScanAreaView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public CameraScanAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black, so the preview shows through the shading.
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.WHITE);
        // 4 dp converted to pixels, e.g. 8 px at density 2.
        cornerPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * 取景框在视图中的位置
     */
    public Rect getFrame() {
        // For a 1000x2000 view: width 800, height 400, left 100, top 800, so the frame spans
        // (100,800) to (900,1200).
        int width = getWidth() * 4 / 5;
        int height = width / 2;
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrame();
        // Four bands, above, left, right and below, leave the frame itself unshaded.
        canvas.drawRect(0, 0, getWidth(), f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), maskPaint);
        // Each corner arm is a tenth of the frame width, which is 80 px in the example above.
        float len = f.width() / 10f;
        canvas.drawLine(f.left, f.top, f.left + len, f.top, cornerPaint);
        canvas.drawLine(f.left, f.top, f.left, f.top + len, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right - len, f.top, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right, f.top + len, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left + len, f.bottom, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left, f.bottom - len, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right - len, f.bottom, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right, f.bottom - len, cornerPaint);
    }
}
