/*
 * Tests the search screen in its two uses. From the delivery records it is opened with Intent
 * extras and fed a scanned waybill through a faked CaptureActivity result; the test then checks
 * that the query request carries that waybill, that only the matching record shows, and that
 * opening its box starts OpenCabinetBoxActivity. From the empty box query, tapping the read-only
 * field opens it, and an address keyword returns the matching cabinet. Each test counts the sent
 * requests first and waits until the count grows, so it only reads a request made after that
 * point.
 */
package com.talnelin.locker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnelin.locker.LockerTestSupport;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.testsupport.Views;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.locker.LockerTestSupport.byText;
import static com.talnelin.testsupport.TestBackend.lastBody;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the delivery records (by scanning a waybill) and from the empty-box query (by address). */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        // The camera permission is granted up front, so the scan button can start the capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        LockerTestSupport.close();
    }

    /**
     * Lays the window out first so the field is attached and measured before Views.field looks it
     * up by its hint.
     */
    private static EditText input(Activity a, String hint) {
        LockerTestSupport.layout(a);
        EditText e = Views.field(a.getWindow().getDecorView(), hint);
        assertNotNull("no field " + hint, e);
        return e;
    }

    /** Taps the (read-only) search field of a list screen, which opens the search screen. */
    private static CommonSearchActivity openSearch(Activity from, String hint) {
        // An ACTION_UP touch on the field is what opens the search screen; the started Intent is
        // then caught and launched as the real screen would be.
        input(from, hint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonSearchActivity.class.getName(), opened.getComponent().getClassName());
        return LockerTestSupport.start(opened);
    }

    @Test
    public void scannedWaybillFindsItsRecordWhoseBoxOpens() {
        // Two waiting orders exist, so the search must pick out only the scanned one.
        LockerTestSupport.order("731000000002", "13933330002", 2, false);
        String wanted = LockerTestSupport.order("JT1000000000002", "13944440002", 2, false);
        // As the delivery records screen opens it from its 待投递 tab.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CommonSearchActivity.class).putExtra("MODULE_NAME", "投递记录")
                .putExtra("TAB_NAME", "待投递").putExtra("COMMON_SEARCH_SHOW_SCAN_FLAG", true)
                .putExtra("COMMON_SEARCH_MODULE_TAB_NAME", "待投递").putExtra("COMMON_SEARCH_ET_HINT", "请输入需要搜索的单号");
        CommonSearchActivity search = LockerTestSupport.start(opened);

        ViewGroup bar = (ViewGroup) input(search, "请输入需要搜索的单号").getParent();
        // The last child of the field's bar is the scan button.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        TestBackend.idle(300);
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The screen waits for the scan result under request code 101.
        assertEquals(101, scan.requestCode);

        // Requests are counted before the action, so awaitSent waits for a new queryOrder request
        // and lastBody refers to it.
        int n = sent("sys/queryOrder");
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "JT1000000000002 "));
        awaitSent("sys/queryOrder", n);
        assertTrue(lastBody("sys/queryOrder").contains("\"waybillNo\":\"JT1000000000002\""));
        TestBackend.await(() -> texts(search).contains("收件电话：13944440002"));
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.contains("收件电话：13944440002"));
        // The other order's phone is missing, so the list holds only the scanned waybill's record.
        assertFalse(shown.contains("收件电话：13933330002"));

        n = sent("sys/putCabinet");
        LockerTestSupport.click(search, "开箱投递");
        awaitSent("sys/putCabinet", n);
        // Opening the box sends putCabinet with the found order's id.
        assertTrue(lastBody("sys/putCabinet").contains(wanted));
        // The box page starts after the reply arrives, so the test waits for the started Intent
        // before launching it.
        TestBackend.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        OpenCabinetBoxActivity page = LockerTestSupport.start(shadowOf(search).getNextStartedActivity());
        assertTrue(texts(page).contains("开箱成功，请放入快件并关好箱门"));
    }

    @Test
    public void addressFindsItsCabinet() {
        QueryEmptyBoxActivity boxes = LockerTestSupport.start(QueryEmptyBoxActivity.class);
        // Gives the empty box list time to load before the search is opened from it.
        TestBackend.idle(500);
        CommonSearchActivity search = openSearch(boxes, "请输入需要搜索的地址");
        input(search, "请输入需要搜索的地址").setText("天元");
        int n = sent("sys/queryDevice");
        LockerTestSupport.click(search, "搜索");
        awaitSent("sys/queryDevice", n);
        assertTrue(lastBody("sys/queryDevice").contains("\"keyword\":\"天元\""));
        // The latitude is the last location fix that LockerTestSupport.login saved, sent together
        // with the keyword.
        assertTrue(lastBody("sys/queryDevice").contains("\"latitude\":31.95"));
        TestBackend.await(() -> texts(search).contains("南京市江宁区天元东路8号北门【GZ1002】"));
        List<String> shown = texts(search);
        // No row shows the distance text "0米".
        assertFalse(shown.toString(), shown.contains("0米"));
        assertTrue(shown.toString(), shown.contains("南京市江宁区天元东路8号北门【GZ1002】"));
        // The cabinet on the other street does not match the keyword and is left out.
        assertFalse(shown.contains("南京市江宁区竹山路100号东门【GZ1001】"));
    }
}
