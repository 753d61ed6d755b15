/*
 * ZXing calls foundPossibleResultPoint while decoding. The target view is fixed at construction,
 * and each point reaches addPossibleResultPoint unchanged with no filtering.
 */
package com.uuzuche.lib_zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

// Forwards possible result points to the viewfinder
public final class PossibleResultPointCallback implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public PossibleResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        this.viewfinderView.addPossibleResultPoint(point);
    }
}
