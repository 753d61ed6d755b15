/*
 * Extends AppCompatEditText to paint an extra string, given through setStr, at the left edge on
 * the text baseline. The string is drawn in black at the sp_14 dimension size after the normal
 * drawing. The normal drawing is then repeated over it.
 */
package com.talnelin.common.views.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.talnelin.common.R;

public class MyEditText extends AppCompatEditText {

    /**
     * The string painted by onDraw, kept apart from the editable text itself.
     */
    private String text;

    public MyEditText(Context context) {
        super(context);
    }


    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getStr()  {
        return this.text;
    }

    public void setStr(String str) {
        this.text = str;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        // getDimension returns pixels, so the size follows the sp_14 resource at the current
        // density.
        paint.setTextSize(getResources().getDimension(R.dimen.sp_14));
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        //使用Canvas将字符串绘制出来
        canvas.drawText(this.text, 0, getBaseline(), paint);

        // The second pass draws the field's own content over the painted string.
        super.onDraw(canvas);
    }

}
