// Stand-in for the Best phone-number OCR SDK (com.best.android.zviews), not the real library.
package com.best.android.zviews.core.model;

public class TelResult {
    /** The recognised phone number. */
    public String content;
}
