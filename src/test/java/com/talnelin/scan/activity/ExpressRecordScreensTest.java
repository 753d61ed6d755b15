/*
 * Robolectric tests for the record screens of each scan type, reached through
 * ScanTestSupport.recordButton, which returns the Intent the scan screen's record button starts.
 * Each test checks which activity that Intent targets and what the scanRecord request carries. For
 * arrivals it checks the shown rows and the failures tab; for signing, the dates a "yesterday"
 * filter sends; for station scans, the module name. It also checks the delivery screen's search
 * delete icon. The last test walks a table of tab names, screens and scanType codes.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.talnelin.base.utils.DateUtils;
import com.talnelin.scan.databinding.ActivityExpressDeliverErrorBinding;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.fragment.ExpressArrivedFragment;
import com.talnelin.scan.fragment.ExpressStationFragment;
import com.talnelin.scan.fragment.UploadErrorListFragment;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.talnelin.scan.ScanTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Today's records and the failure list of one scan type, opened from the scan screen's "今日记录" button. */
@RunWith(RobolectricTestRunner.class)
public class ExpressRecordScreensTest {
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
    public void arrivalRecordsShowTodaysScansAndTheFailuresTab() {
        // The Intent is captured instead of launched, so its target class can be checked before
        // starting it.
        Intent next = ScanTestSupport.recordButton("到件扫描");
        assertEquals(ExpressArrivedErrorActivity.class.getName(), next.getComponent().getClassName());
        // Counted before start, so loads + 2 means this screen's two loads and since returns its
        // first request first.
        int loads = TestBackend.sent("sys/scanRecord");
        Activity a = ScanTestSupport.start(next);
        // the tab loads when its view is created and again when resumed: both answers are handled before its rows are read
        TestBackend.await(() -> TestBackend.sent("sys/scanRecord") >= loads + 2);
        TestBackend.settle(300);
        ScanTestSupport.awaitShown(a, () -> ScanTestSupport.fragment(a, ExpressArrivedFragment.class).getView(), "YT1000000000003");
        // Arrival records are requested with scanType "10".
        assertTrue(TestBackend.since("sys/scanRecord", loads).get(0).body.contains("\"scanType\":\"10\""));
        List<String> today = texts(ScanTestSupport.fragment(a, ExpressArrivedFragment.class).getView());
        // Both fixture numbers are expected among today's scans.
        assertTrue(today.toString(), today.contains("YT1000000000003") && today.contains("YT1000000000007"));
        ScanTestSupport.clickTab(a, "失败列表");
        ScanTestSupport.awaitShown(a, () -> ScanTestSupport.fragment(a, UploadErrorListFragment.class).getView(), "YT1000000000007");
        List<String> failed = texts(ScanTestSupport.fragment(a, UploadErrorListFragment.class).getView());
        assertTrue(failed.toString(), failed.contains("YT1000000000007"));
        // "YT1000000000007" shows on both tabs, while "YT1000000000003" must show on today's tab
        // only.
        assertFalse(failed.contains("YT1000000000003"));
    }

    @Test
    public void signRecordsFilteredToYesterdayAskForYesterday() {
        Activity a = ScanTestSupport.start(ScanTestSupport.recordButton("签收扫描"));
        TestBackend.settle(300);
        // The filter panel, the "昨天" choice and "确定" are clicked by their text, in that order;
        // only "确定" sends the request.
        ScanScreens.click(a, "筛选");
        ScanScreens.click(a, "昨天");
        int loads = TestBackend.sent("sys/scanRecord");
        ScanScreens.click(a, "确定");
        TestBackend.await(() -> TestBackend.sent("sys/scanRecord") > loads);
        // getDateByOffset(-1) gives yesterday's date string. The body must span it from 00:00:00
        // to 23:59:59, so the whole day is asked for.
        String yesterday = DateUtils.getDateByOffset(-1);
        String body = TestBackend.since("sys/scanRecord", loads).get(0).body;
        assertTrue(body, body.contains("\"startDate\":\"" + yesterday + " 00:00:00\"") && body.contains("\"endDate\":\"" + yesterday + " 23:59:59\""));
    }

    @Test
    public void stationRecordsGetTheModuleName() {
        Intent next = ScanTestSupport.recordButton("代收入库");
        assertEquals(ExpressStationErrorActivity.class.getName(), next.getComponent().getClassName());
        // The button passes its own tab name as MODULE_NAME.
        assertEquals("代收入库", next.getStringExtra("MODULE_NAME"));
        int loads = TestBackend.sent("sys/scanRecord");
        Activity a = ScanTestSupport.start(next);
        ScanTestSupport.awaitShown(a, () -> ScanTestSupport.fragment(a, ExpressStationFragment.class).getView(), "YT1000000000010");
        // Station records are requested with scanType "91".
        assertTrue(TestBackend.since("sys/scanRecord", loads).get(0).body.contains("\"scanType\":\"91\""));
    }

    @Test
    public void deliveryRecordSearchShowsAndClearsItsDeleteIcon() {
        Activity a = ScanTestSupport.start(ScanTestSupport.recordButton("派件扫描"));
        ActivityExpressDeliverErrorBinding b = ScanTestSupport.binding(a);
        b.mSearchInput.setText("YT1000000000003");
        // Idling lets queued main-thread work run, so the icon's visibility reflects the typed
        // text.
        TestBackend.idle(100);
        assertEquals(View.VISIBLE, b.mDelImage.getVisibility());
        b.mDelImage.performClick();
        TestBackend.idle(100);
        assertEquals("", b.mSearchInput.getText().toString());
        // Clearing the input hides the icon with GONE, not INVISIBLE.
        assertEquals(View.GONE, b.mDelImage.getVisibility());
    }

    @Test
    public void eachScanTabOpensItsOwnRecordScreen() {
        // Each row holds the tab name, the simple name of the record screen it should open, and
        // the scanType its request must carry.
        String[][] tabs = {{"派件扫描", "ExpressDeliverErrorActivity", "30"}, {"到派合一", "ExpressMergeArriveDeliverActivity", "50"},
                {"签收扫描", "ExpressSignErrorActivity", "40"}, {"发往扫描", "ExpressSendToErrorActivity", "20"}};
        for (String[] t : tabs) {
            Intent next = ScanTestSupport.recordButton(t[0]);
            assertEquals("com.talnelin.scan.activity." + t[1], next.getComponent().getClassName());
            int records = TestBackend.sent("sys/scanRecord");
            ScanTestSupport.start(next);
            TestBackend.await(() -> TestBackend.sent("sys/scanRecord") > records);
            assertTrue(t[0], TestBackend.since("sys/scanRecord", records).get(0).body.contains("\"scanType\":\"" + t[2] + "\""));
            // Closing inside the loop leaves one record screen open at a time, so each count
            // belongs to one tab.
            ScanTestSupport.closeAll();
        }
    }
}
