/*
 * Text view that loads a medium typeface from assets for each instance. It has only the
 * constructor used by XML inflation, so code cannot build it from a Context alone.
 */
package com.talnelin.base.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义字体的文本，字体文件为 assets/GoogleSans-Medium.ttf
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "GoogleSans-Medium.ttf"));
    }
}
