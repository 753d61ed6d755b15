package com.uuzuche.lib_zxing;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and dp conversion for the camera screens.
 */
public class DisplayUtil {

    // Screen height in pixels
    public static int screenhightPx = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
