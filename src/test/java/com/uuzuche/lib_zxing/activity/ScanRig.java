package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.talnelin.base.BaseApplication;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import backend.stub.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/** Opens the unified scan screen as its openers do and drives it like a courier: scans, taps, pickers. */
public final class ScanRig {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** The device's JPEG encoder for camera frames (the sign photo); Robolectric has none. */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {
        @RealObject YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream out) throws IOException {
            BufferedImage img = new BufferedImage(real.getWidth(), real.getHeight(), BufferedImage.TYPE_INT_RGB);
            byte[] y = real.getYuvData();
            for (int j = 0; j < real.getHeight(); j++) {
                for (int i = 0; i < real.getWidth(); i++) {
                    int v = y[i + j * real.getWidth()] & 0xff;
                    img.setRGB(i, j, v << 16 | v << 8 | v);
                }
            }
            return ImageIO.write(img, "jpg", out);
        }
    }

    /** The seed courier logged in (TestBackend.login); the scan sounds play as short clips. */
    public static void login() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** A parcel of this org the backend knows, with a fresh number; extra fields as key/value pairs. */
    public static String waybill(String express, String status, Object... kv) {
        String no = (express.equals("yuantong") ? "YT" : "ZT") + "9" + String.format("%010d", System.nanoTime() % 10000000000L + SEQ.incrementAndGet());
        JsonObject w = new JsonObject();
        w.addProperty("waybillNo", no);
        w.addProperty("expressCode", express);
        w.addProperty("orgCode", "210001");
        w.addProperty("status", status);
        w.addProperty("recipientName", "周收");
        w.addProperty("recipientPhone", "13977770000");
        w.addProperty("recipientAddress", "南京市江宁区竹山路1号");
        if (!"created".equals(status)) w.addProperty("arriveTime", backend.stub.Store.today() + " 08:00:00");
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) w.addProperty((String) kv[i], (Number) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) w.addProperty((String) kv[i], (Boolean) kv[i + 1]);
            else w.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        TestBackend.get().store().waybills.add(w);
        return no;
    }

    public static CustomeScanActivity open(String tab) {
        return open(tab, null, null);
    }

    /** As the home tiles, station home, locker and vehicle screens start it. */
    public static CustomeScanActivity open(String tab, String key, Serializable extra) {
        Intent intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab);
        if (key != null) intent.putExtra(key, extra);
        return start(CustomeScanActivity.class, intent);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        settle();
        return c.get();
    }

    /** The screen goes to the background (another screen opened over it) and comes back. */
    public static void leaveAndReturn(Activity screen) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == screen) {
                c.pause().stop().restart().start().resume();
                settle();
                return;
            }
        }
        throw new AssertionError("not opened by ScanRig");
    }

    /** Pauses and destroys the screens a test opened (camera, EventBus and scanners are static). */
    public static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPEN.clear();
    }

    /** Lets answers that are already on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static List<AddressItemViewViewModel> items(CustomeScanActivity screen) {
        RecyclerView list = screen.findViewById(com.uuzuche.lib_zxing.R.id.recyclerview);
        return ((RecyclerViewAdapter<AddressItemViewViewModel>) list.getAdapter()).getItems();
    }

    public static List<String> codes(CustomeScanActivity screen) {
        return items(screen).stream().map(m -> m.scanCode).collect(Collectors.toList());
    }

    /** Requests to a route whose body holds the text. */
    public static List<BackendStub.Recorded> sent(String path, String text) {
        return TestBackend.get().requests(path).stream().filter(r -> r.body.contains(text)).collect(Collectors.toList());
    }

    public static BackendStub.Recorded awaitSent(String path, String text) {
        TestBackend.await(() -> !sent(path, text).isEmpty());
        return sent(path, text).get(0);
    }

    /** A waybill read by the hardware (PDA) scanner: the scanner event the screen subscribes to. */
    public static void pdaScan(CustomeScanActivity screen, String code) {
        screen.onMessage(new cn.net.talnelin.drive.MessageEvent(code));
        settle();
    }

    /** Scans a code and waits until its check has been answered and shown in the list. */
    public static void scanChecked(CustomeScanActivity screen, String code) {
        pdaScan(screen, code);
        TestBackend.await(() -> items(screen).stream().anyMatch(m -> m.scanCode.equals(code) && m.orderStatus != -100));
    }

    /** Opens the camera as the surface appears and feeds it one preview frame showing the barcode. */
    public static void cameraScan(CustomeScanActivity screen, String code) throws Exception {
        if (CameraManager.get() == null || CameraManager.get().getCamera() == null) {
            SurfaceHolder holder = ReflectionHelpers.getField(screen, "surfaceHolder");
            screen.surfaceCreated(holder);
            new Handler(Looper.getMainLooper()).post(() -> { });
            ShadowLooper.idleMainLooper();
        }
        Point size = CameraManager.get().getCameraResolution();
        shadowOf(CameraManager.get().getCamera()).invokePreviewCallback(nv21Frame(code, size.x, size.y));
        settle();
    }

    /**
     * A landscape NV21 frame (w x h) that, turned to portrait as the sensor is mounted, shows a Code 128
     * barcode across the middle of the scan window.
     */
    public static byte[] nv21Frame(String code, int w, int h) throws Exception {
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, h / 2, 1);
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        int left = (h - bars.getWidth()) / 2;
        for (int y = 0; y < h; y++) {
            int column = h - 1 - y; // portrait x of this landscape row
            boolean black = column >= left && column < left + bars.getWidth() && bars.get(column - left, 0);
            for (int x = 0; x < w; x++) frame[x + y * w] = (byte) (black ? 10 : 240);
        }
        return frame;
    }

    /** The view showing exactly this text (searched in the screen and any dialog). */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** Taps the view showing the text, or its clickable parent. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    public static void tapInDialog(String text) {
        tap(dialog().getWindow().getDecorView(), text);
    }

    /** Answers the picker the screen opened for a result, as the picker does when an entry is chosen. */
    public static Intent pick(Activity screen, String... extras) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no picker was opened");
        Intent data = new Intent();
        for (int i = 0; i < extras.length; i += 2) data.putExtra(extras[i], extras[i + 1]);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
        return asked.intent;
    }

    /** Lays the scan list out and ticks the row of this waybill, as a finger on its check box. */
    public static void tick(CustomeScanActivity screen, String code) {
        RecyclerView list = screen.findViewById(com.uuzuche.lib_zxing.R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof AddressItemView && code.equals(((AddressItemView) row).getViewModel().scanCode)) {
                ((AddressItemView) row).getDataBinding().chbLayout.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row for " + code);
    }

    private ScanRig() {
    }
}
