// Stand-in for the Best phone-number OCR SDK (com.best.android.zviews), not the real library.
// The SDK runs only for a licensed app; the stand-in has no licence, so its licence check refuses and
// telDecode recognises nothing (returns null).
package com.best.android.zviews.core;

import android.content.Context;
import android.util.Log;

import com.best.android.zviews.core.model.TelResult;

import org.opencv.core.Mat;

public class ZViewDetector {
    private static final String TAG = "ZViewDetector";
    public ZViewDetector(Context context) {
        if (!checkLicence(context)) Log.w(TAG, "licence check refused: OCR disabled");
    }

    private static boolean checkLicence(Context context) {
        return false;
    }

    public void setHalfScreenEnabled(Context context, boolean enabled) {
    }

    /** Reads a phone number from a grey image strip; null when none is read (always, without a licence). */
    public TelResult telDecode(Mat grey) {
        // Recognition runs only behind a granted licence; none is ever granted here.
        return null;
    }
}
