// Stand-in for the io.vin ZBar scanner library (io.vin.android), not the real library.
// Decodes through zxing core. The decode area (view pixels) is mapped onto the preview frame, turned by 90°
// when the view is portrait and the frame landscape (back camera shown upright); the crop is tried as is and
// turned, so 1D codes read in both directions.
package io.vin.android.scanner.engine.impl;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.vin.android.scanner.Result;
import io.vin.android.scanner.core.Camera1View;
import io.vin.android.scanner.engine.DecodeEngine;
import io.vin.android.zbar.Symbology;

public class ZbarDecodeEngine implements DecodeEngine {
    private final Context context;
    private final Camera1View cameraView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Rect decodeRect;
    private View decodeView;
    private boolean cache;
    private byte[] turnBuffer;

    public ZbarDecodeEngine(Context context, Camera1View cameraView) {
        this.context = context;
        this.cameraView = cameraView;
        setSymbology(Arrays.asList(Symbology.values()));
    }

    @Override
    public synchronized void setSymbology(List<Symbology> symbologies) {
        Set<com.google.zxing.BarcodeFormat> formats = EnumSet.noneOf(com.google.zxing.BarcodeFormat.class);
        for (Symbology s : symbologies) formats.add(s.format);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    /** With the cache on, the buffer for turned crops is kept between frames. */
    @Override
    public void enableCache(Boolean enable) {
        cache = enable != null && enable;
        if (!cache) turnBuffer = null;
    }

    @Override
    public void setDecodeRect(Rect rect) {
        decodeRect = rect == null ? null : new Rect(rect);
        decodeView = null;
    }

    @Override
    public void setDecodeRect(View view) {
        decodeView = view;
        decodeRect = null;
    }

    @Override
    public synchronized List<Result> decode(byte[] data, Camera camera) {
        if (data == null || camera == null) return Collections.emptyList();
        Camera.Size size = camera.getParameters().getPreviewSize();
        return decodeFrame(data, size.width, size.height);
    }

    private List<Result> decodeFrame(byte[] data, int pw, int ph) {
        if (data.length < pw * ph) return Collections.emptyList();
        Rect crop = frameCrop(pw, ph);
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, pw, ph, crop.left, crop.top, crop.width(), crop.height(), false);
        com.google.zxing.Result r = tryDecode(source);
        if (r == null) r = tryDecode(turned(source));
        if (r == null) return Collections.emptyList();
        List<Result> list = new ArrayList<>();
        list.add(new Result(r.getText(), Symbology.of(r.getBarcodeFormat())));
        return list;
    }

    private com.google.zxing.Result tryDecode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private PlanarYUVLuminanceSource turned(PlanarYUVLuminanceSource source) {
        int w = source.getWidth(), h = source.getHeight();
        byte[] in = source.getMatrix();
        byte[] out = cache && turnBuffer != null && turnBuffer.length == in.length ? turnBuffer : new byte[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) out[x * h + (h - 1 - y)] = in[y * w + x];
        }
        if (cache) turnBuffer = out;
        return new PlanarYUVLuminanceSource(out, h, w, 0, 0, h, w, false);
    }

    private Rect frameCrop(int pw, int ph) {
        Rect full = new Rect(0, 0, pw, ph);
        if (cameraView == null) return full;
        int vw = cameraView.getWidth(), vh = cameraView.getHeight();
        Rect area = decodeRect;
        if (decodeView != null) {
            Rect v = new Rect(), c = new Rect();
            if (!decodeView.getGlobalVisibleRect(v) || !cameraView.getGlobalVisibleRect(c) || !v.intersect(c)) return full;
            v.offset(-c.left, -c.top);
            area = v;
        }
        if (area == null || vw <= 0 || vh <= 0) return full;
        Rect r;
        if (vw < vh && pw > ph) {
            r = new Rect(area.top * pw / vh, (vw - area.right) * ph / vw, area.bottom * pw / vh, (vw - area.left) * ph / vw);
        } else {
            r = new Rect(area.left * pw / vw, area.top * ph / vh, area.right * pw / vw, area.bottom * ph / vh);
        }
        return r.intersect(full) && r.width() > 0 && r.height() > 0 ? r : full;
    }
}
