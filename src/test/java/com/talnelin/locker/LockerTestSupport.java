package com.talnelin.locker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.testsupport.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.idle;
import static org.robolectric.Shadows.shadowOf;

/**
 * Locker tests: the seed courier logged in as the SMS step stores it, screens opened from their openers' Intents and
 * closed after each test, and the locker part of the stand-in's state put back as it was.
 */
public final class LockerTestSupport {
    public static final String PHONE = "13800000001";
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    private static List<JsonObject> cabinets, orders, vehicleOrders, waybills;
    private static Map<String, List<Integer>> favourites;

    /** The seed courier logged in (TestBackend.login), the last fix the location listener keeps (near cabinet GZ1001). */
    public static void login() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login(PHONE);
        Store st = TestBackend.get().store();
        SPUtils.saveStringValue("LATIUDE", "31.95");
        SPUtils.saveStringValue("LONGITUDE", "118.84");
        synchronized (st) {
            cabinets = copy(st.cabinets);
            orders = copy(st.cabinetOrders);
            vehicleOrders = copy(st.vehicleOrders);
            waybills = copy(st.waybills);
            favourites = new java.util.LinkedHashMap<>();
            st.favourites.forEach((k, v) -> favourites.put(k, new ArrayList<>(v)));
        }
    }

    /** Destroys the screens the test opened and restores cabinets, orders, favourites and waybills. */
    public static void close() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPEN.clear();
        Store st = TestBackend.get().store();
        synchronized (st) {
            restore(st.cabinets, cabinets);
            restore(st.cabinetOrders, orders);
            restore(st.vehicleOrders, vehicleOrders);
            restore(st.waybills, waybills);
            st.favourites.clear();
            st.favourites.putAll(favourites);
        }
    }

    private static List<JsonObject> copy(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    private static void restore(List<JsonObject> into, List<JsonObject> from) {
        into.clear();
        into.addAll(copy(from));
    }

    /** Opens the screen an Intent names (as the opener's startActivity would). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent);
            OPEN.add(controller);
            T a = controller.setup().get();
            idle(300);
            layout(a);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> c) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c));
    }





    /** Sends a request as another client of the same courier would (to change the backend's state meanwhile). */
    public static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("token", TestBackend.get().loginToken(PHONE));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A locker order of one waybill, made as the quick delivery screen makes it; returns the order id. */
    public static String order(String waybillNo, String phone, int cellType, boolean open) {
        JsonObject r = post("sys/createListOrder", "{\"deviceId\":1001,\"cellType\":" + cellType + ",\"outMobile\":\"" + phone
                + "\",\"outName\":\"陈\",\"isOnkey\":" + open + ",\"orderExpress\":[{\"expressNumber\":\"" + waybillNo + "\",\"expressCode\":\"yuantong\"}]}");
        if (r.get("code").getAsInt() != 200) throw new AssertionError(r.toString());
        return r.get("data").getAsString();
    }

    public static JsonObject cabinetOrder(String orderId) {
        return Store.find(TestBackend.get().store().cabinetOrders, o -> orderId.equals(Store.str(o, "orderId")));
    }

    public static JsonObject waybill(String no) {
        return TestBackend.get().store().waybill(no);
    }

    public static int free(int deviceId, int cellType) {
        int n = 0;
        for (JsonObject c : TestBackend.get().store().cabinets) {
            if (Store.num(c, "deviceId", 0) != deviceId) continue;
            for (JsonElement e : c.getAsJsonArray("cells")) {
                JsonObject x = e.getAsJsonObject();
                if (Store.num(x, "cellType", 0) == cellType && Store.bool(x, "free")) n++;
            }
        }
        return n;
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

    public static List<String> texts(Activity a) {
        layout(a);
        return texts(a.getWindow().getDecorView());
    }

    /** The n-th (from 0) shown view whose text is the given one, or null. */
    public static View byText(View v, String text, int n) {
        List<View> out = new ArrayList<>();
        find(v, text, out);
        return out.size() > n ? out.get(n) : null;
    }

    public static View byText(View v, String text) {
        return byText(v, text, 0);
    }

    public static View byText(Activity a, String text) {
        layout(a);
        return byText(a.getWindow().getDecorView(), text, 0);
    }

    private static void find(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Clicks the shown view with this text (failing when there is none). */
    public static void click(Activity a, String text) {
        View v = byText(a, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + texts(a));
        v.performClick();
        idle(200);
    }

    /** Clicks the list row (a BaseCustomView's bound root) that shows this text. */
    public static void clickRow(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no row \"" + text + "\" in " + texts(root));
        while (!(v.getParent() instanceof com.talnelin.base.customview.BaseCustomView)) v = (View) v.getParent();
        v.performClick();
        idle(200);
    }

    /** Clicks the pager tab (a title view of the magic indicator) with this title. */
    public static void clickTab(Activity a, String title) {
        layout(a);
        List<View> titles = new ArrayList<>();
        collectTitles(a.getWindow().getDecorView(), titles);
        for (View v : titles) {
            if (title.equals(((net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView) v).getText())) {
                v.performClick();
                idle(500);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static void collectTitles(View v, List<View> out) {
        if (v instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTitles(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks a button of the latest dialog. */
    public static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : byText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no dialog button " + text + (d == null ? "" : " in " + texts(d.getWindow().getDecorView())));
        v.performClick();
        idle(200);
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

    private LockerTestSupport() {
    }
}
