package com.talnelin.scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnelin.testsupport.TestBackend;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.idle;
import static org.robolectric.Shadows.shadowOf;

/** Scan tests: screens opened from their openers' Intents. */
public final class ScanTestSupport {
    private static final List<org.robolectric.android.controller.ActivityController<?>> OPEN = new ArrayList<>();

    /** Opens an activity; {@link #closeAll} ends it, so its late answers reach no later test's screens over the buses. */
    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        return controller(c, intent).get();
    }

    /** As {@link #open}, for a test that drives the screen's lifecycle itself. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controller(Class<T> c, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> ac = Robolectric.buildActivity(c, intent);
        OPEN.add(ac);
        return ac.setup();
    }

    /** Starts the activity an opener asked for (the Intent it passed to startActivity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent started) {
        try {
            return open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens' pending answers arrive, then destroys every activity the test opened and did not destroy. */
    public static void closeAll() {
        TestBackend.settle(300);
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> c = OPEN.get(i);
            if (c.get().isDestroyed()) continue;
            try {
                c.pause().stop();
            } catch (RuntimeException e) {
                // finished by a logout, its fields dropped: it still has to leave the buses
            }
            try {
                c.destroy();
            } catch (RuntimeException e) {
                // its own onDestroy failed on dropped fields; the lifecycle observers are gone already
            }
        }
        OPEN.clear();
    }

    /** The Intent the scan screen of this tab sends when its "今日记录" button is pressed. */
    public static Intent recordButton(String tab) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.uuzuche.lib_zxing.activity.CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab);
        Activity scan = open(com.uuzuche.lib_zxing.activity.CustomeScanActivity.class, i);
        idle(300);
        ((View) byText(scan.getWindow().getDecorView(), "今日记录").getParent()).performClick();
        return shadowOf(scan).getNextStartedActivity();
    }

    /** Adds a parcel of the courier's org that only the calling test uses; with optType, also today's failed upload of it. */
    public static String parcel(String status, String optType, String why) {
        Store st = TestBackend.get().store();
        String no = "YT9" + String.format("%012d", Math.abs(System.nanoTime()) % 1000000000000L);
        synchronized (st) {
            st.waybills.add(Store.obj("waybillNo", no, "expressCode", "yuantong", "orgCode", "210001", "status", status,
                    "arriveTime", Store.now(), "deliveryTime", Store.now(), "courierCode", "delivering".equals(status) ? "21000101" : "",
                    "courierName", "delivering".equals(status) ? "张三" : "", "recipientName", "测试", "recipientPhone", "13900009999",
                    "recipientAddress", "南京市江宁区测试路1号"));
            if (optType != null) {
                st.scanRecords.add(Store.obj("id", Store.nextId(), "waybillNo", no, "expressCode", "yuantong", "optType", optType,
                        "empCode", "21000101", "empName", "张三", "orgCode", "210001", "scanTime", Store.now(), "uploadTime", Store.now(),
                        "pushStatus", 0, "pushMessage", why, "pushTime", Store.now()));
            }
        }
        return no;
    }

    /** Adds today's problem report (address problem) of a new parcel of the courier's org; returns the waybill. */
    public static String problemParcel() {
        Store st = TestBackend.get().store();
        String no = parcel("delivering", null, null);
        synchronized (st) {
            st.problemParcels.add(Store.obj("id", Store.nextId(), "waybillNo", no, "expressCode", "yuantong", "errorType", "01",
                    "errorTypeDesc", "地址问题", "serrorType", "0101", "serrorTypeDesc", "地址不详", "errorMessage", "门牌号缺失",
                    "empCode", "21000101", "empName", "张三", "orgCode", "210001", "uploadTime", Store.now(), "pushStatus", 1,
                    "pushMessage", "推送成功", "pushTime", Store.now()));
        }
        return no;
    }

    /** The stand-in's waybill. */
    public static JsonObject waybill(String no) {
        Store st = TestBackend.get().store();
        synchronized (st) {
            return st.waybill(no);
        }
    }

    /** Presses the dialog button with this text on the latest dialog. */
    public static void answerDialog(String button) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        View b = byText(d.getWindow().getDecorView(), button);
        if (b == null) throw new AssertionError("no " + button + " in " + texts(d.getWindow().getDecorView()));
        b.performClick();
    }

    /** Whether the stand-in still holds a failed upload of this waybill. */
    public static boolean stillFailed(String no) {
        Store st = TestBackend.get().store();
        synchronized (st) {
            return !st.records(r -> no.equals(Store.str(r, "waybillNo")) && Store.num(r, "pushStatus", 1) == 0 && !Store.bool(r, "removed")).isEmpty();
        }
    }

    public static <T extends androidx.fragment.app.Fragment> T fragment(Activity a, Class<T> c) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The list row (AddressItemView) showing this waybill, or null. */
    public static com.talnelin.common.views.listItem.AddressItemView row(View root, String waybillNo) {
        View v = byText(root, waybillNo);
        while (v != null && !(v instanceof com.talnelin.common.views.listItem.AddressItemView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return (com.talnelin.common.views.listItem.AddressItemView) v;
    }

    /** Ticks a row's check box. */
    public static void tick(View root, String waybillNo) {
        row(root, waybillNo).getDataBinding().chbLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }





    /** The texts of shown TextViews, in view order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first shown view whose text equals the given one. */
    public static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits until the activity, laid out, shows this text (under root, or anywhere when root is null). */
    public static void awaitShown(Activity a, java.util.function.Supplier<View> root, String text) {
        TestBackend.await(() -> {
            layout(a);
            View r = root == null ? a.getWindow().getDecorView() : root.get();
            return r != null && byText(r, text) != null;
        });
    }

    /** Presses the pager tab (magic indicator title) whose text starts with the given one. */
    public static void clickTab(Activity a, String title) {
        View t = tab(a.getWindow().getDecorView(), title);
        if (t == null) throw new AssertionError("no tab " + title);
        t.performClick();
    }

    private static View tab(View v, String title) {
        if (v instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
                && String.valueOf(((net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView) v).getText()).startsWith(title)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = tab(((ViewGroup) v).getChildAt(i), title);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The data binding of an activity's layout. */
    @SuppressWarnings("unchecked")
    public static <B extends androidx.databinding.ViewDataBinding> B binding(Activity a) {
        return (B) androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Clicks the list item view (BaseCustomView) that shows this text. */
    public static void clickItem(View root, String text) {
        View v = byText(root, text);
        while (v != null && !(v instanceof com.talnelin.base.customview.BaseCustomView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no item " + text + " in " + texts(root));
        ((com.talnelin.base.customview.BaseCustomView<?, ?>) v).getDataBinding().getRoot().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the screen an activity started for a result and hands its result back. */
    public static Activity pick(Activity from, java.util.function.Consumer<Activity> choose) {
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = start(asked);
        choose.accept(picker);
        org.robolectric.shadows.ShadowActivity sp = shadowOf(picker);
        shadowOf(from).receiveResult(asked, sp.getResultCode(), sp.getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return picker;
    }

    /** Lays the window out on a tall screen, so lists show all their rows. */
    public static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        for (int k = 0; k < 2; k++) {
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 6000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private ScanTestSupport() {
    }
}
