/*
 * Robolectric tests for the unmanned-vehicle screens, run against the shared backend store. The
 * order helper adds vehicle orders as JSON objects straight into the store's vehicleOrders list,
 * under the store lock. It records each number so that dropOrders can remove them after every
 * test, and statusOf reads a status back. The tests cover several flows: menu navigation, choosing
 * a vehicle on the map and the scan intent that follows, cancelling and starting orders, and
 * removing one waybill in the detail view. They also cover tracking a delivering order and
 * checking the map lists its vehicle once after a pause and resume. The tab and row helpers find
 * views inside the order list's pager and RecyclerView.
 */
package com.talnelin.scan.activity.nocar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.scan.databinding.ActivityNocarMapBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.talnelin.scan.activity.ScanScreens;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.talnelin.scan.activity.ScanScreens.click;
import static com.talnelin.scan.activity.ScanScreens.dialog;
import static com.talnelin.scan.activity.ScanScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unmanned vehicle: menu, calling a vehicle on the map, its orders (cancel, start, detail, remove a waybill), tracking. */
@RunWith(RobolectricTestRunner.class)
public class NoCarTest {
    /**
     * Static, because JUnit creates a new instance for each test, while cleanup must see every
     * number added. Every number is added, but none is ever removed from this list.
     */
    private static final java.util.List<String> made = new java.util.ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static void login() {
        TestBackend.login();
        // Fixed latitude and longitude saved to preferences right after login.
        SPUtils.saveStringValue("LATIUDE", "31.9490");
        SPUtils.saveStringValue("LONGITUDE", "118.8420");
    }

    /** An order the courier placed earlier on the use-car page (as saveVehicleOrder stores it). */
    private static String order(int status, String... waybills) {
        // nanoTime makes the number differ between calls.
        String no = "WC" + System.nanoTime();
        made.add(no);
        StringBuilder ws = new StringBuilder();
        // A comma is written only before entries after the first. For example, two waybills give
        // "{...},{...}".
        for (String w : waybills) ws.append(ws.length() == 0 ? "" : ",").append("{\"waybillNo\":\"").append(w)
                .append("\",\"destName\":\"李四\",\"destPhone\":\"13900000001\",\"destAddr\":\"东山街道1号\",\"expressCode\":\"yuantong\"}");
        // createTime is the current local time formatted as "yyyy-MM-dd HH:mm:ss".
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject o = JsonParser.parseString("{\"orderNo\":\"" + no + "\",\"vin\":\"LVIN00000000000001\",\"vehicleName\":\"无人车01\",\"stationId\":1,"
                + "\"stationName\":\"东山无人车站点\",\"address\":\"南京市江宁区东山街道网点院内\",\"detailAddr\":\"网点院内\",\"createTime\":\"" + now
                + "\",\"status\":" + status + ",\"empCode\":\"21000101\",\"waybills\":[" + ws + "]}").getAsJsonObject();
        // Locks the store so the addition does not interleave with other code that locks the same
        // object.
        synchronized (TestBackend.get().store()) {
            TestBackend.get().store().vehicleOrders.add(o);
        }
        return no;
    }

    private static int statusOf(String no) {
        // findFirst().get() throws if no order with this number is in the store.
        return TestBackend.get().store().vehicleOrders.stream().filter(o -> no.equals(o.get("orderNo").getAsString()))
                .findFirst().get().get("status").getAsInt();
    }

    @Test
    public void menuOpensUseCarTrackingAndOrders() {
        login();
        NoCarHomeActivity home = ScanTestSupport.open(NoCarHomeActivity.class, new Intent(app, NoCarHomeActivity.class));
        click(home, "用车");
        // Each click records a started intent, and getNextStartedActivity returns them in the
        // order they were started.
        Intent use = shadowOf(home).getNextStartedActivity();
        assertEquals(NoCarMapActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("用车", use.getStringExtra("MODULE_NAME"));
        click(home, "在途追踪");
        assertEquals("在途追踪", shadowOf(home).getNextStartedActivity().getStringExtra("MODULE_NAME"));
        click(home, "配送单管理");
        assertEquals(OrderManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void useCarPicksTheNearestStationAndScansForTheChosenVehicle() {
        login();
        NoCarMapActivity map = ScanTestSupport.open(NoCarMapActivity.class,
                new Intent(app, NoCarMapActivity.class).putExtra("MODULE_NAME", "用车"));
        TestBackend.await(() -> text(map, "无人车01") != null);
        click(map, "无人车01");
        // The camera permission is granted before the jump, so the scan screen is the activity
        // that gets started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The click handler is called directly with a throwaway View.
        map.jumpToScanActivity(new android.view.View(map));
        Intent scan = shadowOf(map).getNextStartedActivity();
        assertEquals(CustomeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("无人车装车扫描", scan.getStringExtra("CURRENT_SCAN_TAB_NAME"));
        // The chosen vehicle travels as a Serializable extra, with the vin and station name from
        // the order JSON.
        NoCarInfor car = (NoCarInfor) scan.getSerializableExtra("INTENT_DATA");
        assertEquals("LVIN00000000000001", car.vin);
        assertEquals("东山无人车站点", car.stationName);
    }

    @Test
    public void ordersToDeliverCanBeCancelledOrStarted() {
        login();
        String cancel = order(1, "YT1000000000004");
        String start = order(1, "YT1000000000005");
        // Snapshot taken before opening, so the check below looks only at requests this screen
        // made.
        int asked = TestBackend.sent("sys/vehicle/queryVehicleOrder");
        OrderManagerActivity orders = ScanTestSupport.open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        TestBackend.await(() -> text(orders, "工单号：" + cancel) != null && text(orders, "工单号：" + start) != null);
        // this screen's to-deliver tab asked for status 1 (its tabs load from worker threads in no fixed order)
        assertTrue(TestBackend.since("sys/vehicle/queryVehicleOrder", asked).stream().anyMatch(r -> r.body.contains("\"status\":\"1\"")));

        click(row(orders, cancel), "取消");
        assertNotNull(text(dialog().getWindow().getDecorView(), "确定取消配送吗？"));
        click(dialog().getWindow().getDecorView(), "确定");
        // Cancelling moves the order from status 1 to 0, and it then drops out of the to-deliver
        // list.
        TestBackend.await(() -> statusOf(cancel) == 0 && text(orders, "工单号：" + cancel) == null); // the tab reloaded

        click(row(orders, start), "确认");
        click(dialog().getWindow().getDecorView(), "是，已放好");
        TestBackend.await(() -> "车辆已出发，正在全力配送".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the start moves the order from status 1 to 2.
        assertEquals(2, statusOf(start));
    }

    @After
    public void dropOrders() {
        // Screens are closed before the orders are removed from the store.
        ScanTestSupport.closeAll();
        synchronized (TestBackend.get().store()) {
            TestBackend.get().store().vehicleOrders.removeIf(o -> made.contains(o.get("orderNo").getAsString()));
        }
    }

    /**
     * A depth-first walk that clicks each ClipPagerTitleView whose text equals the title. It idles
     * the main looper after each click so the tab switch runs. It does not descend into a matched
     * view, but keeps visiting its siblings.
     */
    private static void tab(android.view.View v, String title) {
        if (v instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) v).getText())) {
            v.performClick();
            ShadowLooper.idleMainLooper();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tab(((android.view.ViewGroup) v).getChildAt(i), title);
        }
    }

    /** The list row (item view) showing this order. */
    private static android.view.View row(Activity screen, String orderNo) {
        // Throws if no view shows this order number.
        android.view.View v = text(screen, "工单号：" + orderNo);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    @Test
    public void orderDetailListsItsWaybillsAndOneCanBeRemoved() {
        login();
        // Two waybills, so one can be removed while the other stays.
        String no = order(1, "YT1000000000012", "YT1000000000013");
        OrderManagerActivity orders = ScanTestSupport.open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        TestBackend.await(() -> text(orders, "工单号：" + no) != null);
        click(orders, "工单号：" + no);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(DeliveryOrderInforActivity.class.getName(), open.getComponent().getClassName());
        DeliveryOrderInforActivity detail = ScanTestSupport.open(DeliveryOrderInforActivity.class, open);
        TestBackend.await(() -> text(detail, "YT1000000000013") != null);
        assertNotNull(text(detail, "YT1000000000012"));
        android.view.View item = text(detail, "YT1000000000012");
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (android.view.View) item.getParent();
        int deletes = TestBackend.sent("sys/vehicle/deleteVehicleWaybill");
        click(item, "删除");
        // Waits for the delete request first, then for the row to vanish from the detail list.
        TestBackend.await(() -> TestBackend.sent("sys/vehicle/deleteVehicleWaybill") > deletes);
        TestBackend.await(() -> text(detail, "YT1000000000012") == null);
        assertNotNull(text(detail, "YT1000000000013"));
        // Removing one waybill leaves the order in status 1.
        assertEquals(1, statusOf(no));
    }

    @Test
    public void trackingAnOrderShowsWhereItsVehicleIs() {
        login();
        // Status 2 orders are listed under the in-delivery tab, so that tab is selected before
        // waiting for the row.
        String no = order(2, "JT1000000000002");
        OrderManagerActivity orders = ScanTestSupport.open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        tab(orders.getWindow().getDecorView(), "配送中");
        TestBackend.await(() -> text(orders, "工单号：" + no) != null);
        click(row(orders, no), "轨迹");
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals("在途追踪", track.getStringExtra("MODULE_NAME"));
        int asked = TestBackend.sent("sys/vehicle/queryVehiclePosition");
        NoCarMapActivity map = ScanTestSupport.open(NoCarMapActivity.class, track);
        TestBackend.await(() -> TestBackend.sent("sys/vehicle/queryVehiclePosition") > asked);
        // The position request names the order's vin.
        assertTrue(TestBackend.since("sys/vehicle/queryVehiclePosition", asked).get(0).body.contains("LVIN00000000000001"));
        TestBackend.await(() -> text(map, "无人车01") != null);
    }

    @Test
    public void trackedVehicleIsListedOnceAfterTheMapResumes() {
        login();
        String no = order(2, "JT1000000000003");
        OrderManagerActivity orders = ScanTestSupport.open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        tab(orders.getWindow().getDecorView(), "配送中");
        TestBackend.await(() -> text(orders, "工单号：" + no) != null);
        click(row(orders, no), "轨迹");
        Intent track = shadowOf(orders).getNextStartedActivity();
        ActivityController<NoCarMapActivity> map = ScanTestSupport.controller(NoCarMapActivity.class, track);
        TestBackend.await(() -> text(map.get(), "无人车01") != null);
        // Lets pending loads finish, so the snapshot below counts only requests caused by the
        // resume.
        TestBackend.settle(300);
        int asked = TestBackend.sent("sys/vehicle/queryVehiclePosition");
        // The pause and resume triggers a new position request.
        map.pause().resume();
        TestBackend.awaitSent("sys/vehicle/queryVehiclePosition", asked);
        TestBackend.settle(300);
        // An adapter count of 1 means the vehicle is listed once after the reload.
        assertEquals(1, ScanTestSupport.<ActivityNocarMapBinding>binding(map.get()).viewPager.getAdapter().getCount());
    }
}
