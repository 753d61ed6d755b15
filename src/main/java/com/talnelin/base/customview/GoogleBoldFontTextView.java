package com.talnelin.base.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 粗体数字字体的文本，字体文件为 assets/GoogleSans-Bold.ttf，缺少时使用系统粗体
 */
public class GoogleBoldFontTextView extends AppCompatTextView {

    public GoogleBoldFontTextView(Context context) {
        super(context);
        applyFont();
    }

    public GoogleBoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public GoogleBoldFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "GoogleSans-Bold.ttf");
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        setTypeface(typeface);
    }
}
