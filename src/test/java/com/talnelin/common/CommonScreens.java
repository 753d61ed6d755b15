package com.talnelin.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelin.testsupport.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.stub.BackendStub;
import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the shared-view tests do on screens: screens opened and closed, views found and tapped. */
public final class CommonScreens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Adds a parcel of the courier's org for one test: a new waybill number of the carrier. */
    public static String parcel(String prefix, String carrier, String status) {
        String no = prefix + String.format("%010d", Math.abs(System.nanoTime()) % 10000000000L);
        Store st = TestBackend.get().store();
        synchronized (st) {
            st.waybills.add(Store.obj("waybillNo", no, "expressCode", carrier, "orgCode", "210001", "status", status,
                    "arriveTime", Store.now(), "deliveryTime", Store.now(), "courierCode", "delivering".equals(status) ? "21000101" : "",
                    "courierName", "delivering".equals(status) ? "张三" : "", "recipientName", "测试", "recipientPhone", "13900009999",
                    "recipientAddress", "南京市江宁区测试路1号"));
        }
        return no;
    }

    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> ac = Robolectric.buildActivity(c, intent);
        OPEN.add(ac);
        return ac.setup().get();
    }

    /** The user leaves a screen this test opened and comes back to it. */
    public static void pauseAndResume(Activity a) {
        for (ActivityController<?> ac : OPEN) if (ac.get() == a) ac.pause().resume();
    }

    /** Destroys the screens a test opened, so they hear no later test's bus events. */
    public static void closeAll() {
        idle(300);
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // the screen had already finished itself
            }
        }
        OPEN.clear();
    }



    public static BackendStub.Recorded last(String path) {
        List<BackendStub.Recorded> l = TestBackend.get().requests(path);
        return l.get(l.size() - 1);
    }


    /** Lays the window out on a tall screen, so lists show all their rows. */
    public static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        for (int k = 0; k < 2; k++) {
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 6000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Shown views of a type, in view order. */
    public static <T extends View> List<T> all(View v, Class<T> c) {
        List<T> out = new ArrayList<>();
        collect(v, c, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> c, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), c, out);
    }

    /** The texts shown under v. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(v, TextView.class)) if (t.getText().length() > 0) out.add(t.getText().toString().trim());
        return out;
    }

    /** The first shown view with exactly this text. */
    public static View text(View root, String s) {
        for (TextView t : all(root, TextView.class)) if (s.equals(t.getText().toString().trim())) return t;
        assertNotNull("no " + s, null);
        return null;
    }

    /** A finger tap: a disabled view takes the touch but does not click. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CommonScreens() {
    }
}
