/*
 * Drives the quick-delivery flow end to end: the cabinet list opens the scan screen for a chosen
 * box size, each scanned waybill is checked against the backend, and submitting creates the locker
 * order and opens the box-opening page. chooseBox and scan must run in that order, since scan
 * starts the intent that chooseBox captured. Each test reads request counts before acting and then
 * waits for that count to grow, so it asserts only after the matching answer has been handled.
 * Backend state such as waybills, free boxes and orders is shared by all the tests in the class.
 */
package com.talnelin.locker.activity;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.uuzuche.lib_zxing.activity.ScanRig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.locker.LockerTestSupport.click;
import static com.talnelin.testsupport.TestBackend.lastBody;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick delivery: choose a cabinet's box size, scan waybills on the 快速投递 scan screen, create the order and open the box. */
@RunWith(RobolectricTestRunner.class)
public class FastDeliveryActivityTest {
    @BeforeClass
    public static void backend() {
        // Obtained once before any test, so the backend exists before the first login in setUp.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        // The scan screen started by the tests uses the camera, so the permission is granted up
        // front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Both waybills are put in the delivering state, which every scan below relies on; the
        // receiver test changes one of them further.
        LockerTestSupport.waybill("731000000002").addProperty("status", "delivering");
        LockerTestSupport.waybill("JT1000000000002").addProperty("status", "delivering");
    }

    @After
    public void tearDown() {
        LockerTestSupport.close();
    }

    /** Opens the cabinet list as the home tile does and taps a box size of cabinet GZ1001 (the nearest). */
    private Intent chooseBox(String size) {
        int n = sent("sys/queryDevice");
        FastDeliveryActivity list = LockerTestSupport.start(FastDeliveryActivity.class);
        awaitSent("sys/queryDevice", n);
        // The list fills in asynchronously after queryDevice is answered, so the code waits until
        // a view with the size label exists before clicking it.
        TestBackend.await(() -> LockerTestSupport.byText(list, size) != null);
        click(list, size);
        // Returns null when the click starts nothing, as the refused-size test expects.
        return shadowOf(list).getNextStartedActivity();
    }

    private CustomeScanActivity scan(Intent opened, String... waybills) {
        CustomeScanActivity screen = LockerTestSupport.start(opened);
        for (String no : waybills) {
            // The count is read before each decode, so awaitSent waits for this waybill's check
            // rather than an earlier one.
            int n = sent("sys/waybillNo/verifier");
            screen.handleDecode(no);
            TestBackend.idle(100);
            // Fails at once if the screen rejected the code locally, because no verifier request
            // would then be sent and the wait below would only time out.
            assertNotEquals("otpType不能为空！", ShadowToast.getTextOfLatestToast());
            awaitSent("sys/waybillNo/verifier", n);
            // the check's answer gives the row its opType
            TestBackend.await(() -> ScanRig.items(screen).stream().anyMatch(m -> no.equals(m.scanCode) && m.opType != null));
        }
        return screen;
    }

    @Test
    public void scannedWaybillGoesIntoTheChosenBox() {
        Intent opened = chooseBox("小格口 1");
        assertEquals(CustomeScanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("快速投递", opened.getStringExtra("CURRENT_SCAN_TAB_NAME"));
        FastDeliveryItemViewModel cabinet = (FastDeliveryItemViewModel) opened.getSerializableExtra("INTENT_SERIALIZABLE_EXTRA");
        assertEquals("GZ1001", cabinet.customerSn);
        assertEquals(1, cabinet.cellType);

        CustomeScanActivity screen = scan(opened, "731000000002");
        // The check request for this tab must carry optSubCode 40.
        assertTrue(lastBody("sys/waybillNo/verifier").contains("\"optSubCode\":\"40\""));
        assertTrue(texts(screen).contains("731000000002"));

        int n = sent("sys/createListOrder");
        click(screen, "提交并开柜");
        awaitSent("sys/createListOrder", n);
        // The order answer comes back asynchronously, so this waits until the next activity has
        // been started before peeking at it.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JsonObject body = com.google.gson.JsonParser.parseString(lastBody("sys/createListOrder")).getAsJsonObject();
        assertEquals(1001, body.get("deviceId").getAsInt());
        assertEquals("13933330002", body.get("outMobile").getAsString());
        assertTrue(body.get("isOnkey").getAsBoolean());

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenCabinetBoxActivity.class.getName(), result.getComponent().getClassName());
        OpenCabinetBoxActivity page = LockerTestSupport.start(result);
        List<String> shown = texts(page);
        assertTrue(shown.contains("开箱成功，请放入快件并关好箱门"));
        assertTrue(shown.contains("731000000002"));
        // The label "小格口 1" meant one free small box at GZ1001; after this order 1 − 1 = 0 remain.
        assertEquals(0, LockerTestSupport.free(1001, 1));
        JsonObject order = TestBackend.get().store().cabinetOrders.get(TestBackend.get().store().cabinetOrders.size() - 1);
        // Reads the newest stored order; the default of 0 makes a missing status fail the
        // assertion.
        assertEquals(1, Store.num(order, "orderStatus", 0));
    }

    @Test
    public void sizeWithNoFreeBoxIsRefused() {
        // The extra-large size shows 0 free, so the click starts no screen and chooseBox returns
        // null.
        assertNull(chooseBox("超大格口 0"));
        assertEquals("该格口剩余不足请选择其他格口！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boxTakenMeanwhileGivesTheBackendsAnswer() {
        Intent opened = chooseBox("小格口 1");
        // Another receiver's order takes the one free small box after the scan screen has opened,
        // so only the backend can refuse the submission.
        LockerTestSupport.order("JT1000000000002", "13944440002", 1, true);
        CustomeScanActivity screen = scan(opened, "731000000002");
        int n = sent("sys/createListOrder");
        click(screen, "提交并开柜");
        awaitSent("sys/createListOrder", n);
        TestBackend.await(() -> "该柜子没有可用的空箱".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The refused submission keeps the scanned row on the screen.
        assertTrue(texts(screen).contains("731000000002"));
    }

    @Test
    public void waybillsForTwoReceiversAreRefused() {
        // Medium has 2 free boxes, so size is not the cause; the two waybills belong to different
        // receivers.
        CustomeScanActivity screen = scan(chooseBox("中格口 2"), "731000000002", "JT1000000000002");
        int n = sent("sys/createListOrder");
        click(screen, "提交并开柜");
        assertEquals("收件人信息不一致！", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the client: the createListOrder count is unchanged.
        assertEquals(n, sent("sys/createListOrder"));
    }

    /** A receiver without a full phone number gets no locker order. */
    @Test
    public void receiverWithoutPhoneGetsNoOrder() {
        // The stored waybill's phone is emptied before the scan, so the check's answer carries no
        // phone number.
        LockerTestSupport.waybill("731000000002").addProperty("recipientPhone", "");
        CustomeScanActivity screen = scan(chooseBox("中格口 2"), "731000000002");
        int n = sent("sys/createListOrder");
        click(screen, "提交并开柜");
        assertEquals("收件人手机号不完整，不能创建入柜订单", ShadowToast.getTextOfLatestToast());
        assertEquals(n, sent("sys/createListOrder"));
    }
}
