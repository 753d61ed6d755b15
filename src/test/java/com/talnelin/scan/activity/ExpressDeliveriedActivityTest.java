/*
 * Opens the to-deliver list screen the way its callers start it and checks what the screen hands
 * back as its result. Each test logs in, adds fresh delivering parcels to the backend store, waits
 * until they are shown, ticks rows and then reads the result code and Intent. Teardown destroys
 * every screen the test opened.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing waybills from the to-deliver list for a cabinet, as the scan screen's "待派件" button opens it (CustomeScanActivity.jumpToWaitDelivery). */
@RunWith(RobolectricTestRunner.class)
public class ExpressDeliveriedActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        TestBackend.login();
    }

    @After
    public void tearDown() {
        ScanTestSupport.closeAll();
    }

    @Test
    public void problemReportGetsTheTickedDeliveredWaybill() {
        // A new delivering parcel gives this test a waybill of its own, so rows left by other
        // tests cannot decide the result.
        String no = ScanTestSupport.parcel("delivering", null, null);
        // As the problem report's button opens it (ExpressErrorScanActivity.jumpDeliveriedListForExpressNo).
        Activity list = ScanTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ExpressDeliveriedActivity.class));
        ScanTestSupport.awaitShown(list, null, no);
        // Without extras, ticking a single row finishes the list at once and returns that waybill
        // under CodeUtils.RESULT_STRING.
        ScanTestSupport.tick(list.getWindow().getDecorView(), no);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(no, shadowOf(list).getResultIntent().getStringExtra(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING));
    }

    @Test
    public void cabinetModeHandsBackNoMoreThanTheFreeBoxes() {
        String one = ScanTestSupport.parcel("delivering", null, null), two = ScanTestSupport.parcel("delivering", null, null);
        // With the cabinet flag set to 1, the screen allows at most one waybill to be chosen, as
        // the toast below states.
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), ExpressDeliveriedActivity.class)
                .putExtra("TAB_NAME", "快速投递").putExtra("CAN_SELECT_WAYBILL_FOR_CABINET", 1).putExtra("EXIST_RECIPIENT_INFOR", "");
        Activity list = ScanTestSupport.start(asked);
        ScanTestSupport.awaitShown(list, null, two);
        ScanTestSupport.tick(list.getWindow().getDecorView(), one);
        ScanTestSupport.tick(list.getWindow().getDecorView(), two);
        // With two rows ticked, confirming only shows the limit toast and leaves the screen open.
        byText(list.getWindow().getDecorView(), "确定").performClick();
        assertEquals("最多可选择1项！", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());

        // Ticking the second row again unticks it, leaving only the first one chosen.
        ScanTestSupport.tick(list.getWindow().getDecorView(), two);
        TestBackend.idle(1100);
        byText(list.getWindow().getDecorView(), "确定").performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        @SuppressWarnings("unchecked")
        List<AddressItemViewViewModel> chosen = (List<AddressItemViewViewModel>) shadowOf(list).getResultIntent().getSerializableExtra("RESULT_LIST");
        // The result list must hold exactly the one remaining ticked parcel, identified by its
        // scanCode.
        assertEquals(1, chosen.size());
        assertEquals(one, chosen.get(0).scanCode);
    }
}
