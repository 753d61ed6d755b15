/*
 * Redraws itself continuously. Each onDraw reads the scan frame from CameraManager and paints a
 * dark mask around it, eight corner bars, a scan line one step lower, and the points gathered
 * since the last draw. It then schedules a redraw of the frame area 20 ms later. Points arrive
 * from the decode thread through addPossibleResultPoint, so the list is guarded by its own lock
 * and holds at most 20 until the next draw clears it. Without a CameraManager nothing is drawn and
 * no redraw is scheduled.
 */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: darkens everything outside the scan frame, marks the frame corners,
 * moves a scan line down the frame and dots the points the decoder thinks may belong to a code.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF5242FF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private final float density;
    /**
     * -1 lies above any frame, so the first draw starts the line at the frame top.
     */
    private int scanLineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get() == null ? null : CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side and lower strips start one pixel past the frame's right and bottom edges, so
        // those edge lines stay unmasked.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Corners are 15 dp long and 3 dp thick; at density 2 that is 30 by 6 pixels.
        int cornerLength = (int) (15 * density);
        int cornerWidth = (int) (3 * density);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The scan line runs from the top of the frame to its bottom and starts over
        if (scanLineTop < frame.top || scanLineTop >= frame.bottom - cornerWidth) {
            scanLineTop = frame.top;
        } else {
            // The line moves 2 dp per draw, at most every 20 ms, which is about 100 dp a second. A
            // 160 dp frame therefore takes roughly 1.6 s per sweep.
            scanLineTop += (int) (2 * density);
        }
        // The line keeps the corner colour, sits inside the corner width on both sides, and is 1
        // dp plus one pixel thick.
        canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + (int) density + 1, paint);

        synchronized (possibleResultPoints) {
            paint.setColor(Color.YELLOW);
            for (ResultPoint point : possibleResultPoints) {
                // Point coordinates are taken as offsets from the frame's top-left corner.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3 * density, paint);
            }
            // Clearing the list on every draw means each point shows for one frame only.
            possibleResultPoints.clear();
        }
        // Rescheduling on every draw keeps the animation running for as long as the view is drawn.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            // Points beyond 20 between two draws are dropped, which bounds both drawing time and
            // memory.
            if (possibleResultPoints.size() < 20) {
                possibleResultPoints.add(point);
            }
        }
    }
}
