/*
 * Robolectric tests for the three pickers of the OCR scan page: courier, next station and signer.
 * openOcr logs in and opens CustomScanOcrActivity for one scan tab. Each test calls the page's
 * dialog method directly. pickAndReturn then opens the activity that method started, clicks a row,
 * and passes the picker's result back to the page. Each test checks that the chosen text now shows
 * on the OCR page.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomScanOcrActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talnelin.scan.activity.ScanScreens.click;
import static com.talnelin.scan.activity.ScanScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OCR scan page's own pickers (courier, next station, signer) return their choice to it. */
@RunWith(RobolectricTestRunner.class)
public class OcrPickersTest {
    /**
     * The OCR page opened by openOcr; pickAndReturn reads its started activities and delivers
     * results to it.
     */
    private CustomScanOcrActivity ocr;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /** As the send-to screen's camera button opens the OCR page. */
    private void openOcr(String tab) {
        // Login happens here because the class has no @Before.
        TestBackend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomScanOcrActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab);
        ocr = ScanTestSupport.open(CustomScanOcrActivity.class, intent);
        TestBackend.await(() -> true);
    }

    /**
     * Returns the finished picker so a test can read its result intent further.
     */
    private <T extends Activity> T pickAndReturn(Class<T> type, String row) {
        Intent opened = shadowOf(ocr).getNextStartedActivity();
        // The started Intent must target the expected picker class.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        T pick = ScanTestSupport.open(type, opened);
        // Waits until the row's text shows, since the picker's list can fill after it opens.
        TestBackend.await(() -> text(pick, row) != null);
        click(pick, row);
        // Clicking a row sets the result and finishes the picker.
        assertTrue(pick.isFinishing());
        // The picker's code and intent are handed back as the result for the original request
        // Intent.
        shadowOf(ocr).receiveResult(opened, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        TestBackend.await(() -> true);
        return pick;
    }

    @Test
    public void chosenCourierArrives() {
        openOcr("派件扫描");
        // Called with a null view, in the way a click handler would be called.
        ocr.showDeliveryDialog(null);
        pickAndReturn(ChooseDeliveryPersonActivity.class, "王五");
        assertNotNull(text(ocr, "王五"));
    }

    @Test
    public void chosenNextStationArrives() {
        openOcr("发往扫描");
        ocr.selectNextStation(null);
        ExpressSelectNextStationActivity pick = pickAndReturn(ExpressSelectNextStationActivity.class, "南京中通分拨中心");
        // Besides its name, the station's code "025101" is returned in CHOOSE_NEXT_STATION_CODE.
        assertEquals("025101", shadowOf(pick).getResultIntent().getStringExtra("CHOOSE_NEXT_STATION_CODE"));
        assertNotNull(text(ocr, "南京中通分拨中心"));
    }

    @Test
    public void chosenSignerArrives() {
        openOcr("签收扫描");
        ocr.showSignDialog(null);
        pickAndReturn(ExpressSelectSignActivity.class, "快递柜代收");
        assertNotNull(text(ocr, "快递柜代收"));
    }
}
