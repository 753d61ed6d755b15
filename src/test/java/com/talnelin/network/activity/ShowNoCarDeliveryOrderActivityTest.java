/*
 * Checks the result page for a just-created unmanned-vehicle order. created() saves an order
 * through the same backend call the no-car scan screen uses, then opens the page with the returned
 * order number, which order() later uses to find the stored order. Starting now needs a
 * confirmation dialog before the depart request is sent, and the outcome is either leaving for the
 * vehicle home screen or a new dialog. setUp marks every open vehicle order as done, so each
 * vehicle is free when a test starts.
 */
package com.talnelin.network.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.stub.Store;

import static com.talnelin.locker.LockerTestSupport.click;
import static com.talnelin.locker.LockerTestSupport.clickDialog;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unmanned-vehicle order just created: start the vehicle now (after confirming the parcels are in) or later. */
@RunWith(RobolectricTestRunner.class)
public class ShowNoCarDeliveryOrderActivityTest {
    /**
     * The vehicle home activity is compared by class name.
     */
    private static final String NO_CAR_HOME = "com.talnelin.scan.activity.nocar.NoCarHomeActivity";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        // the vehicles are back at the station: their orders (1 to depart, 2 on the way) are done (3)
        for (JsonObject o : TestBackend.get().store().vehicleOrders) {
            // Only statuses 1 and 2 are moved to 3; other orders are left as they are.
            if (Store.num(o, "status", 0) == 1 || Store.num(o, "status", 0) == 2) o.addProperty("status", 3);
        }
    }

    @After
    public void tearDown() {
        TestBackend.settle(300); // the screens' answers handled before they are destroyed
        LockerTestSupport.close();
    }

    /** An order as the no-car scan screen saves it, then its result page as that screen opens it. */
    private static ShowNoCarDeliveryOrderActivity created(String vin, String waybillNo) {
        JsonObject r = LockerTestSupport.post("sys/vehicle/saveVehicleOrder",
                "{\"vin\":\"" + vin + "\",\"stationId\":1,\"waybills\":[{\"waybillNo\":\"" + waybillNo + "\"}]}");
        // The response body is the failure message, so a refused save shows the backend's answer.
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        AddressItemViewViewModel parcel = new AddressItemViewViewModel();
        parcel.scanCode = waybillNo;
        List<AddressItemViewViewModel> list = new ArrayList<>();
        list.add(parcel);
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        // The order number from the response's data goes into the intent; order() reads it back
        // from INTENT_DATA.
        ShowNoCarDeliveryOrderActivity.start(scan, list, true, r.get("data").getAsString());
        return LockerTestSupport.start(shadowOf(scan).getNextStartedActivity());
    }

    private static JsonObject order(ShowNoCarDeliveryOrderActivity page) {
        String no = page.getIntent().getStringExtra("INTENT_DATA");
        return Store.find(TestBackend.get().store().vehicleOrders, o -> no.equals(Store.str(o, "orderNo")));
    }

    /**
     * Clicking "立即发车" first shows a dialog asking whether all parcels are in the vehicle; the
     * request is sent only after confirming.
     */
    private static void startNow(ShowNoCarDeliveryOrderActivity page) {
        click(page, "立即发车");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请确认是否将全部包裹放入无人车内？"));
        answered(page, "是，已放好");
    }

    /** Presses the dialog's button that asks the vehicle to start, then waits for the page's answer: it leaves, or shows a new dialog. */
    private static void answered(ShowNoCarDeliveryOrderActivity page, String button) {
        // The current dialog is kept, so a dialog shown after the answer can be told apart from
        // it.
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        int n = sent("sys/vehicle/departVehicle");
        clickDialog(button);
        // Done once a depart request has gone out and the page has either finished or replaced its
        // dialog.
        TestBackend.await(() -> sent("sys/vehicle/departVehicle") > n && (page.isFinishing() || ShadowDialog.getLatestDialog() != asked));
    }

    @Test
    public void vehicleStartsNow() {
        ShowNoCarDeliveryOrderActivity page = created("LVIN00000000000001", "731000000002");
        assertTrue(texts(page).containsAll(List.of("无人车配送单创建成功", "731000000002", "稍后发车", "立即发车")));
        startNow(page);
        // A departed order's status becomes 2, the on-the-way state.
        assertEquals(2, Store.num(order(page), "status", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("车辆已出发，正在全力配送"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NO_CAR_HOME, next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void vehicleStartsLater() {
        ShowNoCarDeliveryOrderActivity page = created("LVIN00000000000001", "731000000002");
        int n = sent("sys/vehicle/departVehicle");
        click(page, "稍后发车");
        assertEquals(NO_CAR_HOME, shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Starting later sends no depart request, and the order keeps status 1; the default of −1
        // makes a missing status fail.
        assertEquals(n, sent("sys/vehicle/departVehicle"));
        assertEquals(1, Store.num(order(page), "status", -1));
    }

    @Test
    public void lowBatteryOffersAnotherTry() {
        // This vehicle is refused for low battery: a toast plus a dialog offering another try.
        ShowNoCarDeliveryOrderActivity page = created("LVIN00000000000002", "731000000002");
        startNow(page);
        assertEquals("车辆电量不足，不能发车", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发车失败，是否重新申请发车！"));
        answered(page, "确定");
        // The retry is refused as well, so the order stays at status 1.
        assertEquals(1, Store.num(order(page), "status", -1));
    }

    @Test
    public void busyVehicleIsUnavailable() {
        ShowNoCarDeliveryOrderActivity first = created("LVIN00000000000001", "731000000002");
        // The first order sends the vehicle out, so the same vehicle is busy when the second order
        // tries to start.
        startNow(first);
        ShowNoCarDeliveryOrderActivity second = created("LVIN00000000000001", "JT1000000000002");
        startNow(second);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发车失败，车辆不可用，请等待并查看车辆状态！"));
        assertEquals(1, Store.num(order(second), "status", -1));
    }
}
