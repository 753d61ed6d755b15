/*
 * Tests the scanning rules of CustomeScanActivity: camera decode, the length and character checks
 * on codes from the scanner and the gun, the dialogs for intercepted, undispatched, misrouted and
 * cash-on-delivery parcels, reading rows back when the screen reopens, and the end of OCR threads.
 * Each test opens a tab through ScanRig, creates its waybill in the stub store with the status and
 * properties the case needs, and scans it. It then checks the verifier requests, the shown dialog
 * text or toast, and the codes the screen lists.
 */
package com.uuzuche.lib_zxing.activity;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scanning on the unified scan screen: camera decode, the code rules, the check dialogs, the local store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanRig.ShadowJpegYuvImage.class)
public class ScanScreenScanTest {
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

    @Test
    public void cameraFrameWithBarcodeIsCheckedAndListed() throws Exception {
        CustomeScanActivity screen = open("到件扫描");
        String no = waybill("zhongtong", "created");
        cameraScan(screen, no);
        // The arrival check sends optSubCode 10. The row then shows the carrier name taken from
        // the answer.
        assertTrue(awaitSent("sys/waybillNo/verifier", no).body.contains("\"optSubCode\":\"10\""));
        TestBackend.await(() -> codes(screen).contains(no) && "中通".equals(items(screen).get(0).expressName));
    }

    @Test
    public void badCodesFromScannerAndGunAreRefusedUnasked() {
        CustomeScanActivity screen = open("到件扫描");
        // Baseline count of verifier requests that contain any bad-code fragment. The accepted
        // "ZT1234567" contains "ZT12345", so exactly one new match is expected later.
        long asked = TestBackend.get().requests("sys/waybillNo/verifier").stream()
                .filter(r -> r.body.contains("ZT12345") || r.body.contains("ZT-") || r.body.contains("ZT1111")).count();
        // The closing quote matches only the eight-character code as a whole JSON string, so
        // "ZT1234567" is not counted here.
        int eight = sent("sys/waybillNo/verifier", "ZT123456\"").size();
        pdaScan(screen, "ZT1234567");                 // 9 characters: the shortest accepted
        pdaScan(screen, "ZT123456");                  // 8 characters
        assertEquals("非法单号！", ShadowToast.getTextOfLatestToast());
        screen.handlerBleScanData("ZT-12345678");     // the gun reads a dash
        settle();
        // "ZT" followed by 49 ones makes 51 characters, and that code is refused as well.
        screen.handlerBleScanData("ZT" + String.join("", Collections.nCopies(49, "1")));
        settle();
        // the accepted code's check has been answered (the answer gives its row an opType)
        TestBackend.await(() -> items(screen).stream().anyMatch(m -> m.scanCode.equals("ZT1234567") && m.opType != null));
        // One new request, from the nine-character code; the three bad codes sent none.
        assertEquals(asked + 1, TestBackend.get().requests("sys/waybillNo/verifier").stream()
                .filter(r -> r.body.contains("ZT12345") || r.body.contains("ZT-") || r.body.contains("ZT1111")).count());
        assertEquals(eight, sent("sys/waybillNo/verifier", "ZT123456\"").size());
        assertEquals(Collections.singletonList("ZT1234567"), codes(screen));
    }

    @Test
    public void interceptedParcelIsShownAndNotListed() {
        CustomeScanActivity screen = open("派件扫描");
        // The waybill is stored with intercept true, so the check answer opens a dialog and no row
        // is listed.
        String no = waybill("zhongtong", "arrived", "intercept", true);
        pdaScan(screen, no);
        TestBackend.await(() -> dialogText().contains("中通：" + no));
        assertTrue(dialogText().contains("拦截件，请勿操作"));
        assertTrue(codes(screen).isEmpty());
    }

    @Test
    public void parcelInterceptedAfterItsScanIsPromptedOnlyByItsDialog() {
        CustomeScanActivity screen = open("派件扫描");
        String no = waybill("zhongtong", "arrived");
        scanChecked(screen, no);
        // The intercept flag is set only after the check has passed, so only the later carrier
        // change sees it.
        TestBackend.get().store().waybill(no).addProperty("intercept", true);
        tick(screen, no);
        tap(screen.getWindow().getDecorView(), "修改快递公司");
        tapInDialog("中通");
        TestBackend.await(() -> dialogText().contains("拦截件，请勿操作"));
        // The warning appears in the dialog and is not repeated as a toast.
        assertFalse(ShadowToast.showedToast("拦截件，请勿操作"));
    }

    @Test
    public void signOnAParcelNotYetDispatchedIsRefused() {
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "本人签收");
        CustomeScanActivity screen = open("签收扫描");
        String no = waybill("zhongtong", "arrived");
        pdaScan(screen, no);
        TestBackend.await(() -> dialogText().contains("中通：" + no));
        assertTrue(dialogText().contains("未派件"));
        assertTrue(codes(screen).isEmpty());
    }

    @Test
    public void stationDirectFlagsAParcelForAnotherStation() {
        // Turns on the station-direct check under the setting key that ends with 21000101.
        SPUtils.saveBooleanValue("STATION_DIRECT_SETTING21000101", true);
        CustomeScanActivity screen = open("驿站直送");
        screen.findViewById(com.uuzuche.lib_zxing.R.id.express_station_name).performClick();
        pick(screen, "EXPRESS_STATION_NAME", "东山菜鸟驿站", "EXPRESS_STATION_CODE", "ST001",
                "EXPRESS_STATION_THREE_CODE", "210-A1-01", "EXPRESS_STATION_BRAND_CODE", "CN");
        // The parcel's three-part code 210-A1-02 differs from the chosen station's 210-A1-01, so
        // the mismatch dialog appears.
        String no = waybill("zhongtong", "arrived", "threeCode", "210-A1-02");
        pdaScan(screen, no);
        TestBackend.await(() -> dialogText().contains("运单三段码与驿站三段码不一致"));
        assertTrue(dialogText().contains("错发"));
    }

    @Test
    public void codParcelIsDispatchedOnlyAfterConfirming() {
        CustomeScanActivity screen = open("派件扫描");
        String no = waybill("zhongtong", "arrived", "cod", 25.5);
        pdaScan(screen, no);
        // The cash amount 25.5 is shown with two decimals as 25.50.
        TestBackend.await(() -> dialogText().contains("代收/到付:25.50元"));
        tapInDialog("确定派件");
        TestBackend.await(() -> codes(screen).contains(no));
        tap(screen.getWindow().getDecorView(), "全部上传");
        assertTrue(dialogText().contains(no));
        // Uploading asks a second time in a dialog that lists the number, and the dispatch action
        // is sent only after this confirmation.
        tapInDialog("确定上传");
        assertTrue(awaitSent("sys/dispatchaction", no).body.contains("\"optType\":\"30\""));
    }

    @Test
    public void scanIsKeptAndReadBackWhenTheScreenReopens() {
        CustomeScanActivity first = open("到件扫描");
        String no = waybill("zhongtong", "created");
        // The checked row is stored locally. After closeAll, the reopened screen lists it with its
        // carrier name.
        scanChecked(first, no);
        closeAll();
        CustomeScanActivity again = open("到件扫描");
        assertTrue(codes(again).contains(no));
        assertEquals("中通", items(again).get(codes(again).indexOf(no)).expressName);
    }

    @Test
    public void phoneReadingThreadsEndWhenTheScreenCloses() throws Exception {
        // Baseline before the screen opens. Turning on the OCR switch and scanning a frame starts
        // more unnamed threads, and closing the screen must bring the count back to this baseline.
        long before = phoneReaders();
        CustomeScanActivity screen = open("到件扫描");
        screen.findViewById(com.uuzuche.lib_zxing.R.id.ocr_switch_view).performClick();
        cameraScan(screen, waybill("zhongtong", "created"));
        assertTrue(phoneReaders() > before);
        closeAll();
        TestBackend.await(() -> phoneReaders() == before);
    }

    /** The threads reading phone numbers from camera frames (the OCR decoder leaves them unnamed). */
    private static long phoneReaders() {
        // Counts every live thread with an empty name in the JVM, so the test compares against the
        // baseline rather than zero.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().isEmpty()).count();
    }
}
