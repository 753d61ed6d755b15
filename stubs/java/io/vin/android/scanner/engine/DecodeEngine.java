// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
package io.vin.android.scanner.engine;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.List;

import io.vin.android.scanner.Result;
import io.vin.android.zbar.Symbology;

public interface DecodeEngine {
    /** Decodes one NV21 preview frame of the camera; an empty list when no code is found. */
    List<Result> decode(byte[] data, Camera camera);

    void enableCache(Boolean enable);

    void setSymbology(List<Symbology> symbologies);

    /** Area to decode, in the camera view's own pixels (null: whole frame). */
    void setDecodeRect(Rect rect);

    /** Area to decode: where the given view lies over the camera view. */
    void setDecodeRect(View view);
}
