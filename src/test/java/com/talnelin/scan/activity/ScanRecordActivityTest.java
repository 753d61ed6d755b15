/*
 * Opens ScanRecordActivity before each test the way the home tab's counter does, using the
 * HOME_CLICK_DELIVER_SIGN extra. setUp waits until the opening sys/scanRecord loads are answered.
 * Each test then follows one pattern: note the sys/scanRecord request count, act, wait for the
 * count to pass it, and inspect the latest or new request bodies along with the shown texts.
 * setUp's waits keep a late opening answer from overwriting what a test searched for.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.databinding.ActivityScanHistoryBinding;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scan records by tab, opened as the home tab's "派件" counter opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScanRecordActivityTest {
    private ScanRecordActivity screen;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        TestBackend.login();
        // The count is taken before opening, so awaitSent below waits for the screen's own first
        // load.
        int n = TestBackend.sent("sys/scanRecord");
        screen = ScanTestSupport.open(ScanRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanRecordActivity.class).putExtra("HOME_CLICK_DELIVER_SIGN", "派件"));
        TestBackend.idle(400); // the entry tab is chosen 300 ms after setup
        TestBackend.awaitSent("sys/scanRecord", n);
        TestBackend.settle(300); // every load of the opening answered, so none lands after a test's own search
    }

    @After
    public void tearDown() {
        ScanTestSupport.closeAll();
    }

    @Test
    public void deliveryCounterOpensTodaysDeliveries() {
        // The entry tab's first load must ask for scanType 30.
        assertTrue(TestBackend.lastBody("sys/scanRecord").contains("\"scanType\":\"30\""));
        ScanTestSupport.awaitShown(screen, null, "731000000002");
    }

    @Test
    public void searchForAWaybillNobodyScannedShowsNothing() {
        ScanTestSupport.awaitShown(screen, null, "731000000002");
        ActivityScanHistoryBinding b = ScanTestSupport.binding(screen);
        // No scan record in the backend holds this number, so the filtered list should be empty.
        b.searchEdit.setText("YT0000000000000");
        int n = TestBackend.sent("sys/scanRecord");
        byText(screen.getWindow().getDecorView(), "搜索").performClick();
        TestBackend.awaitSent("sys/scanRecord", n);
        assertTrue(TestBackend.lastBody("sys/scanRecord").contains("\"waybillNo\":\"YT0000000000000\""));
        // The list is laid out on each poll so the RecyclerView rebinds. The wait ends only when
        // the old row is gone and the empty marker is shown.
        TestBackend.await(() -> {
            ScanTestSupport.layout(screen);
            return byText(screen.getWindow().getDecorView(), "731000000002") == null
                    && ScanTestSupport.texts(screen.getWindow().getDecorView()).contains("暂无数据");
        });
        assertTrue(ScanTestSupport.texts(screen.getWindow().getDecorView()).contains("暂无数据"));
        assertNull(byText(screen.getWindow().getDecorView(), "JT1000000000002"));
    }

    @Test
    public void courierChosenOnOneTabDoesNotFilterAnother() {
        int n = TestBackend.sent("sys/scanRecord");
        // Delivers the picker's answer directly, using request code 107 with the chosen person's
        // name and code, as the courier picker would return it.
        screen.onActivityResult(107, Activity.RESULT_OK, new Intent().putExtra("CHOOSE_PERSON_NAME", "李四").putExtra("CHOOSE_PERSON_CODE", "21000102"));
        TestBackend.awaitSent("sys/scanRecord", n);
        assertTrue(TestBackend.lastBody("sys/scanRecord").contains("21000102"));
        // Lets the filtered load's answers land before the count is taken again for the tab
        // switch.
        TestBackend.settle(300);
        n = TestBackend.sent("sys/scanRecord");
        ScanTestSupport.<ActivityScanHistoryBinding>binding(screen).viewPager.setCurrentItem(0);
        TestBackend.awaitSent("sys/scanRecord", n);
        // Every request sent after switching to page 0 must lack the other tab's courier code.
        assertTrue(TestBackend.since("sys/scanRecord", n).stream().noneMatch(r -> r.body.contains("21000102")));
    }
}
