/*
 * Robolectric tests for the scan home tab inside MainActivity. openHome snapshots the
 * daily-counter and failure-badge request counts and opens MainActivity. It waits for both
 * requests to be sent, idles, lays out, and returns fragments[0] as the home fragment. tile finds
 * a grid tile by climbing from its title text, and the tests compare the tiles and counters with
 * values counted directly from the backend store. The tests cover four things: the counters and
 * badges, tiles hidden by a preference flag, and the screens opened by tiles and by counters.
 */
package com.talnelin.scan.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.acitivity.MainActivity;
import com.talnelin.scan.R;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.view.HomePageItemView;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.stub.Store;

import static com.talnelin.scan.ScanTestSupport.byText;
import static com.talnelin.scan.ScanTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan home tab as MainActivity gets it over CC Scan/getMainScanFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private MainActivity main;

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

    private HomePageFragment openHome() {
        // Both counts are taken before the activity exists, so the waits below see only requests
        // it sends.
        int counters = TestBackend.sent("sys/daliy-orgemp"), badges = TestBackend.sent("sys/home/failStatic");
        // MainActivity is opened without an intent.
        main = ScanTestSupport.open(MainActivity.class, null);
        // Waits until both requests newer than the snapshots have been sent. The lambda can use
        // the locals because they are never reassigned.
        TestBackend.await(() -> TestBackend.sent("sys/daliy-orgemp") > counters && TestBackend.sent("sys/home/failStatic") > badges);
        TestBackend.idle(300);
        ScanTestSupport.layout(main);
        // The home fragment is taken from index 0 of MainActivity's fragments array.
        return (HomePageFragment) main.fragments[0];
    }

    private HomePageItemView tile(String title) {
        // Returns null when no view shows the title. Otherwise the loop climbs to the enclosing
        // HomePageItemView.
        View v = byText(main.getWindow().getDecorView(), title);
        while (v != null && !(v instanceof HomePageItemView)) v = (View) v.getParent();
        return (HomePageItemView) v;
    }

    private static long count(List<JsonObject> items, java.util.function.Predicate<JsonObject> p) {
        return items.stream().filter(p).count();
    }

    @Test
    public void homeShowsTodaysCountersAndPushFailureBadges() {
        Store st = TestBackend.get().store();
        // Expected wait-deliver counter: waybills in "delivering" status for courier code
        // 21000101.
        long waiting = count(st.waybills, w -> "delivering".equals(Store.str(w, "status")) && "21000101".equals(Store.str(w, "courierCode")));
        // Expected arrival badge: records with pushStatus 0 (a missing value counts as 1), not
        // removed, for employee 21000101, with opt type "10".
        long arriveFails = count(st.scanRecords, r -> Store.num(r, "pushStatus", 1) == 0 && !Store.bool(r, "removed")
                && "21000101".equals(Store.str(r, "empCode")) && "10".equals(Store.str(r, "optType")));
        openHome();
        View root = main.getWindow().getDecorView();
        TestBackend.await(() -> { // the counters and badges are the answers of the two loads
            ScanTestSupport.layout(main);
            return String.valueOf(waiting).equals(((android.widget.TextView) root.findViewById(R.id.home_page_today_wait_deliveried_num)).getText().toString())
                    && tile("到件扫描") != null && texts(tile("到件扫描")).contains(String.valueOf(arriveFails));
        });
        assertEquals(String.valueOf(waiting), ((android.widget.TextView) root.findViewById(R.id.home_page_today_wait_deliveried_num)).getText().toString());
        // Guards against the comparison passing only because both sides are zero.
        assertTrue(arriveFails > 0);
        // The arrival tile shows exactly its badge count and then its title.
        assertEquals(Arrays.asList(String.valueOf(arriveFails), "到件扫描"), texts(tile("到件扫描")));
        // The record tile shows only its title, with no badge text.
        assertEquals(Arrays.asList("扫描记录"), texts(tile("扫描记录")));
    }

    @Test
    public void gridLeavesOutWhatTheAccountFlagsHide() {
        // The flag is saved before the activity opens.
        SPUtils.saveBooleanValue("EXPRESS_STATION_DIRECT", false);
        openHome();
        assertNull(tile("驿站直送"));
        assertNull(tile("无人车配送"));
        assertTrue(tile("短信管理") != null && tile("到件扫描") != null && tile("问题件") != null);
    }

    @Test
    public void tilesAndCountersOpenTheirScreens() {
        // The camera permission is granted so the arrival tile starts the scan activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openHome();
        tile("到件扫描").getDataBinding().getRoot().performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.uuzuche.lib_zxing.activity.CustomeScanActivity", scan.getComponent().getClassName());
        // The scan screen is asked to keep scanning and is given the arrival tab name.
        assertTrue(scan.getBooleanExtra("IS_SCAN_ALLWAYS", false));
        assertEquals("到件扫描", scan.getStringExtra("CURRENT_SCAN_TAB_NAME"));

        tile("扫描记录").getDataBinding().getRoot().performClick();
        assertEquals("com.talnelin.scan.activity.ScanRecordActivity", nextStarted().getComponent().getClassName());
        tile("问题件").getDataBinding().getRoot().performClick();
        assertEquals("com.talnelin.scan.activity.ExpressErrorActivity", nextStarted().getComponent().getClassName());

        main.findViewById(R.id.home_page_today_wait_deliveried_num).performClick();
        assertEquals("com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity", nextStarted().getComponent().getClassName());
        main.findViewById(R.id.home_page_today_delivery).performClick();
        Intent records = nextStarted();
        assertEquals("com.talnelin.scan.activity.ScanRecordActivity", records.getComponent().getClassName());
        // The delivered counter opens the record screen with "派件" as its home-click extra.
        assertEquals("派件", records.getStringExtra("HOME_CLICK_DELIVER_SIGN"));
        main.findViewById(R.id.home_page_today_error).performClick();
        assertEquals("com.talnelin.scan.activity.ExpressErrorActivity", nextStarted().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /**
     * Falls back to the application's started activities when the activity recorded none.
     */
    private Intent nextStarted() {
        Intent i = shadowOf(main).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }
}
