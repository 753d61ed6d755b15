/*
 * Tests route planning, address aggregation, delivery-area codes and station direct delivery. Each
 * test logs in, opens its activity through ScanTestSupport, and checks shown text against the
 * backend's store or against recorded request bodies. Expected counts come from delivering(),
 * computed at test time because other tests add waybills. Every read or change of the store holds
 * the store object's lock. One test holds that lock on purpose so the page can be left before its
 * request is answered. The area-code test restores the seeded carrier code in a finally block,
 * because later tests depend on it.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.talnelin.scan.activity.ScanScreens.click;
import static com.talnelin.scan.activity.ScanScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Route planning, address groups, delivery-area codes and station direct delivery records and settings. */
@RunWith(RobolectricTestRunner.class)
public class RouteAreaStationDirectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /**
     * Returns the index-th shown EditText in depth-first order. seen[0] counts shown EditTexts
     * across the recursion, and each caller passes a fresh array. The post-increment compares
     * before counting, so for index 1 the first field moves seen from 0 to 1 without matching, and
     * the second matches with 1 == 1. Short-circuiting means only shown EditTexts are counted.
     */
    private static EditText edit(View v, int index, int[] seen) {
        if (v instanceof EditText && v.isShown() && seen[0]++ == index) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i), index, seen);
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Parcels the courier is delivering today, as the backend holds them (other tests add some). */
    private static long delivering(String address) {
        // LocalDate.toString gives yyyy-MM-dd, which matches as a prefix of the stored
        // deliveryTime whatever time-of-day part follows.
        String today = java.time.LocalDate.now().toString();
        synchronized (TestBackend.get().store()) {
            // Counts waybills with status "delivering" for courier 21000101 whose deliveryTime
            // starts with today. A null address counts all of them, and otherwise recipientAddress
            // must match exactly.
            return TestBackend.get().store().waybills.stream().filter(w -> "delivering".equals(str(w, "status"))
                    && "21000101".equals(str(w, "courierCode")) && str(w, "deliveryTime").startsWith(today)
                    && (address == null || address.equals(str(w, "recipientAddress")))).count();
        }
    }

    private static String str(com.google.gson.JsonObject o, String k) {
        // Missing or JSON-null members read as "", so the equals and startsWith calls in the
        // filter never meet null.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    @Test
    public void routePlanOrdersTodaysAddressesAndHandsOneToTheMap() {
        TestBackend.login();
        PathPlanForExpressActivity plan = ScanTestSupport.open(PathPlanForExpressActivity.class,
                new Intent(app, PathPlanForExpressActivity.class));
        TestBackend.await(() -> text(plan, "已聚类地址：") != null);
        // The expected figure comes from the store at this moment, so waybills added by other
        // tests are included.
        assertEquals("已聚类地址：" + delivering(null) + "个", text(plan, "已聚类地址：").getText().toString());
        // The label alone has no value, so a longer text shows that a duration was appended.
        assertTrue(text(plan, "预计耗时：").getText().length() > "预计耗时：".length());
        plan.gotoNavigation(null);
        Intent map = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://api.map.baidu.com/marker?location="));
    }

    @Test
    public void addressGroupsOpenTheirWaybills() {
        TestBackend.login();
        // The request count is taken before opening, so the later greater-than check proves the
        // screen sent its own cluster request.
        int clusters = TestBackend.sent("sys/addressCluster");
        AddressAggregationActivity groups = ScanTestSupport.open(AddressAggregationActivity.class,
                new Intent(app, AddressAggregationActivity.class));
        TestBackend.await(() -> text(groups, "南京市江宁区竹山路100号") != null);
        assertTrue(TestBackend.sent("sys/addressCluster") > clusters);
        View row = text(groups, "南京市江宁区竹山路100号");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        long count = delivering("南京市江宁区竹山路100号");
        // The count text is built from the store, so if the row's number differs, click() throws
        // because no such text is shown.
        click(row, "数量：" + count + "个");
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(AddressAggregationDetailActivity.class.getName(), open.getComponent().getClassName());
        AddressAggregationDetailActivity detail = ScanTestSupport.open(AddressAggregationDetailActivity.class, open);
        assertNotNull(text(detail, "已聚合运单数量：" + count + "个"));
        assertEquals("地址名称：南京市江宁区竹山路100号", text(detail, "地址名称：").getText().toString());
        TestBackend.await(() -> text(detail, "YT1000000000004") != null && text(detail, "JT1000000000002") != null);
    }

    @Test
    public void deliveryAreaCodesAreSavedAndAnEmptyOneIsRefused() {
        TestBackend.login();
        try {
            saveAndRefuse();
        } finally { // the seed's zhongtong code is empty; other tests read it
            synchronized (TestBackend.get().store()) {
                TestBackend.get().store().accounts.get(0).getAsJsonArray("carriers").forEach(c -> {
                    // Puts the zhongtong thirdNumber back to "" on the first account even when
                    // saveAndRefuse failed midway.
                    if ("zhongtong".equals(str(c.getAsJsonObject(), "expressCode"))) c.getAsJsonObject().addProperty("thirdNumber", "");
                });
            }
        }
    }

    @Test
    public void leavingTheAreaListWhileItLoadsIsSafe() {
        TestBackend.login();
        int loads = TestBackend.sent("sys/personal-config");
        List<Throwable> crashes = new ArrayList<>(); // what the answer's handler threw (RxJava hands it to the thread)
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        // The handler is swapped so that errors RxJava passes to this thread are collected instead
        // of ending the test. The finally block restores the previous handler.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            DeliveryAreaActivity areas;
            synchronized (TestBackend.get().store()) { // the stand-in answers once the page is left
                areas = ScanTestSupport.open(DeliveryAreaActivity.class, new Intent(app, DeliveryAreaActivity.class));
                // This waits only until the request has been sent, so finish() runs while the
                // answer is still pending.
                TestBackend.await(() -> TestBackend.sent("sys/personal-config") > loads);
                areas.finish(); // as the title bar's back button does
            }
            // Called after the lock is released, so the delayed answer reaches the finished page
            // during this settle.
            TestBackend.settle(300);
            assertTrue(areas.isFinishing());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        // The assertion comes after the handler is restored, and its message lists whatever was
        // caught.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    private void saveAndRefuse() {
        DeliveryAreaActivity areas = ScanTestSupport.open(DeliveryAreaActivity.class, new Intent(app, DeliveryAreaActivity.class));
        TestBackend.await(() -> text(areas, "中通") != null);
        // Index 1 is the second shown field, which the save assertion below ties to the zhongtong
        // code.
        EditText zhongtong = edit(areas.getWindow().getDecorView(), 1, new int[1]);
        zhongtong.setText("");
        zhongtong.setText("Z07");
        // Counting before submitting makes since(..., saves).get(0) the first save this submit
        // sent.
        int saves = TestBackend.sent("sys/thirdNumber-update");
        click(areas, "提交");
        // A successful submit finishes the screen, so waiting for isFinishing also waits for the
        // save request.
        TestBackend.await(() -> areas.isFinishing());
        assertTrue(TestBackend.since("sys/thirdNumber-update", saves).get(0).body.contains("\"thirdNumber\":\"Z07\""));

        DeliveryAreaActivity again = ScanTestSupport.open(DeliveryAreaActivity.class, new Intent(app, DeliveryAreaActivity.class));
        TestBackend.await(() -> text(again, "Z07") != null);
        // The field now holding the saved code is cleared, and an empty code is refused with a
        // toast instead of being sent.
        edit(again.getWindow().getDecorView(), 1, new int[1]).setText("");
        click(again, "提交");
        assertEquals("请输入中通快递三段码!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationDirectRecordsOpenTheStationsParcels() {
        TestBackend.login();
        // Uses the same pattern as the record's time fields, and the current time places the
        // record within today.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        synchronized (TestBackend.get().store()) { // a parcel sent straight to a station earlier today
            // The station's code is also stored as courierCode, which is what the detail query
            // below must send.
            TestBackend.get().store().scanRecords.add(JsonParser.parseString("{\"id\":9901,\"waybillNo\":\"YT1000000000009\",\"expressCode\":\"yuantong\","
                    + "\"optType\":\"22\",\"stationCode\":\"ST001\",\"stationName\":\"东山菜鸟驿站\",\"courierCode\":\"ST001\",\"courierName\":\"东山菜鸟驿站\","
                    + "\"empCode\":\"21000101\",\"empName\":\"张三\",\"orgCode\":\"210001\",\"scanTime\":\"" + now + "\",\"uploadTime\":\"" + now
                    + "\",\"pushStatus\":1,\"pushMessage\":\"推送成功\",\"pushTime\":\"" + now + "\"}").getAsJsonObject());
        }
        // The Intent is addressed by class-name string, with an empty SIGN_NAME extra.
        Intent open = new Intent().setClassName(app, "com.talnelin.scan.activity.StationDirectDeliveryRecordActivity").putExtra("SIGN_NAME", "");
        StationDirectDeliveryRecordActivity records = ScanTestSupport.open(StationDirectDeliveryRecordActivity.class, open);
        TestBackend.await(() -> text(records, "东山菜鸟驿站") != null);
        click(records, "东山菜鸟驿站");
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        assertEquals("ST001", detailIntent.getStringExtra("STATION_CODE"));
        int asked = TestBackend.sent("sys/stationStraight/queryOrderStraightList");
        StationDirectDeliveryDetailInforActivity detail = ScanTestSupport.open(StationDirectDeliveryDetailInforActivity.class, detailIntent);
        TestBackend.await(() -> text(detail, "YT1000000000009") != null);
        // The first detail query after opening must name the station as courierCode.
        assertTrue(TestBackend.since("sys/stationStraight/queryOrderStraightList", asked).get(0).body.contains("\"courierCode\":\"ST001\""));
    }

    @Test
    public void stationDirectSettingIsKeptForTheCourier() {
        TestBackend.login();
        CustomeScanActivity scan = ScanTestSupport.open(CustomeScanActivity.class, new Intent(app, CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "驿站直送"));
        // A fresh View is passed because the handler takes a view argument.
        scan.showStationSetting(new View(scan));
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(StationDirectSettingActivity.class.getName(), open.getComponent().getClassName());
        StationDirectSettingActivity setting = ScanTestSupport.open(StationDirectSettingActivity.class, open);
        // A single click turns the switch on. The value is stored under the key plus the courier
        // code, 21000101, so the setting is per courier.
        setting.findViewById(com.talnelin.scan.R.id.switch_view).performClick();
        assertTrue(SPUtils.getBooleanValue("STATION_DIRECT_SETTING21000101"));
        // Reopening from the same Intent shows that the switch's state is read back from storage.
        StationDirectSettingActivity reopened = ScanTestSupport.open(StationDirectSettingActivity.class, open);
        assertTrue(((com.talnelin.common.views.SwitchView) reopened.findViewById(com.talnelin.scan.R.id.switch_view)).getState());
    }
}
