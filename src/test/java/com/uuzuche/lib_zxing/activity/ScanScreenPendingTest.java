/*
 * Tests for the locker, vehicle, station-direct, SMS-status and carrier-change jobs of
 * CustomeScanActivity, using the same ScanRig helpers with login before and closeAll after every
 * test. open takes an extra key and value where a job needs a cabinet or vehicle model. The locker
 * and vehicle tests change the shared stub store, so at the end they remove the orders they
 * created, and the locker test marks the matching cell free again. They do both inside a block
 * synchronized on the store. Each test awaits recorded requests by endpoint and waybill number
 * before it checks body fields.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan screen jobs that rest on code outside lib_zxing: locker and vehicle pages need an opt type (ExpressUtils.getOptType), station direct needs the upload answer
 * typed as the server sends it (ApiService.scanUploadStraight), the SMS status needs the 101-104 codes
 * (SmsStatusUtils) and the carrier picker needs its real layout (dialog_bottom_item_layout).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenPendingTest {
    @BeforeClass
    public static void backend() {
        // Calls TestBackend.get() once before any test in the class runs.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        login();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static View root(CustomeScanActivity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void lockerOrderIsCreatedAndTheBoxOpened() {
        FastDeliveryItemViewModel cabinet = new FastDeliveryItemViewModel();
        // The cabinet model goes in as INTENT_SERIALIZABLE_EXTRA; its fields select the device and
        // cell type for the order.
        cabinet.deviceId = 1001;
        cabinet.customerSn = "GZ1001";
        cabinet.cellType = 1;
        cabinet.addressAndSn = "竹山路100号东门 GZ1001";
        CustomeScanActivity screen = open("快速投递", "INTENT_SERIALIZABLE_EXTRA", cabinet);
        String no = waybill("zhongtong", "delivering");
        scanChecked(screen, no);
        tap(root(screen), "提交并开柜");
        String body = awaitSent("sys/createListOrder", no).body;
        // The order is created with isOnkey true and the outMobile value for this waybill.
        assertTrue(body.contains("\"isOnkey\":true") && body.contains("\"outMobile\":\"13977770000\""));
        // After the order is created, the screen finishes and starts the box-opening activity.
        TestBackend.await(screen::isFinishing);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.talnelin.network.activity.OpenCabinetBoxActivity", open.getComponent().getClassName());
        synchronized (TestBackend.get().store()) { // give the box back for other tests
            // get() throws if no order mentions the number. Every cabinet's cell with the same
            // cellId is marked free.
            JsonObject order = TestBackend.get().store().cabinetOrders.stream().filter(o -> o.toString().contains(no)).findFirst().get();
            TestBackend.get().store().cabinetOrders.remove(order);
            for (JsonObject c : TestBackend.get().store().cabinets) {
                c.getAsJsonArray("cells").forEach(e -> {
                    if (e.getAsJsonObject().get("cellId").getAsString().equals(order.get("cellId").getAsString())) e.getAsJsonObject().addProperty("free", true);
                });
            }
        }
    }

    @Test
    public void vehicleOrderIsCreatedFromTheScannedParcels() {
        NoCarInfor car = new NoCarInfor();
        car.vin = "LVIN00000000000001";
        car.vehicleName = "无人车01";
        car.stationId = 1;
        car.stationName = "东山无人车站点";
        car.address = "南京市江宁区东山街道网点院内";
        CustomeScanActivity screen = open("无人车装车扫描", "INTENT_DATA", car);
        String no = waybill("zhongtong", "arrived");
        scanChecked(screen, no);
        tap(root(screen), "建单");
        // The car from INTENT_DATA is sent as vin.
        assertTrue(awaitSent("sys/vehicle/saveVehicleOrder", no).body.contains("\"vin\":\"LVIN00000000000001\""));
        // peek leaves the started intent in place, so the next line can still take it.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("com.talnelin.network.activity.ShowNoCarDeliveryOrderActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        synchronized (TestBackend.get().store()) { // other tests list the vehicle orders
            TestBackend.get().store().vehicleOrders.removeIf(o -> o.toString().contains(no));
        }
    }

    @Test
    public void stationDirectGoesUpWithTheChosenStation() {
        CustomeScanActivity screen = open("驿站直送");
        // Tapping the station name view opens the station picker; pick answers it with the four
        // station extras.
        screen.findViewById(com.uuzuche.lib_zxing.R.id.express_station_name).performClick();
        pick(screen, "EXPRESS_STATION_NAME", "东山菜鸟驿站", "EXPRESS_STATION_CODE", "ST001",
                "EXPRESS_STATION_THREE_CODE", "210-A1-01", "EXPRESS_STATION_BRAND_CODE", "CN");
        String no = waybill("zhongtong", "arrived");
        scanChecked(screen, no);
        // The chosen station's three-part code is sent as partThreeCode in the check, before any
        // upload.
        assertTrue(sent("sys/stationStraight/orderStraightVerify", no).get(0).body.contains("\"partThreeCode\":\"210-A1-01\""));
        tap(root(screen), "全部上传");
        assertTrue(awaitSent("sys/stationStraight/scanUpload", no).body.contains("\"stationCode\":\"ST001\""));
        TestBackend.await(() -> items(screen).isEmpty());
    }

    @Test
    public void signPageShowsTheSmsSentForEachParcel() {
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "本人签收");
        String no = waybill("zhongtong", "delivering");
        JsonObject sms = new JsonObject();
        sms.addProperty("waybillNo", no);
        // An SMS record with status 102 is seeded for the waybill before it is scanned.
        sms.addProperty("status", 102);
        TestBackend.get().store().smsSends.add(sms);
        // The row is scanned, then all screens close. Reopening reads the stored row back and
        // sends the SMS query for it; the test waits until the first row shows the sent text.
        scanChecked(open("签收扫描"), no);
        closeAll();
        CustomeScanActivity again = open("签收扫描");
        awaitSent("sys/sms/dispatch/smsSand", no);
        TestBackend.await(() -> "发送成功".equals(items(again).get(0).msgStatus));
    }

    @Test
    public void changedCarrierGoesUpWithTheTickedScan() {
        CustomeScanActivity screen = open("到件扫描");
        // nanoTime modulo one billion keeps at most nine digits, for example 123456789012345 gives
        // "ZT8456789012".
        String unknown = "ZT8" + System.nanoTime() % 1000000000L; // a number no carrier knows
        pdaScan(screen, unknown);
        awaitSent("sys/waybillNo/verifier", unknown);
        // the answer rebuilds the row (its opType comes from the answer): tick the row after that
        TestBackend.await(() -> items(screen).stream().anyMatch(m -> m.scanCode.equals(unknown) && m.opType != null));
        // tick selects the row. The carrier-change dialog then sends the dispatch action with the
        // carrier code that was picked.
        tick(screen, unknown);
        tap(root(screen), "修改快递公司");
        tapInDialog("中通");
        assertTrue(awaitSent("sys/dispatchaction", unknown).body.contains("\"expressCompCode\":\"zhongtong\""));
    }
}
