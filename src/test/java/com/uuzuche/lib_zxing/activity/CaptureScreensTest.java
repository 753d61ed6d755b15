/*
 * Robolectric tests for CaptureActivity and CustomScanOcrActivity, opened with the IS_SCAN_ALLWAYS
 * and CURRENT_SCAN_TAB_NAME extras their openers use. A camera scan is simulated by calling
 * surfaceCreated on the capture fragment and pushing a generated NV21 frame that shows the barcode
 * into the shadow camera's preview callback. The OCR screen instead receives the number as a
 * MessageEvent. Outcomes are read from the activity result, the requests TestBackend recorded,
 * exact texts in the view tree, and ScanResultModel rows in the database. Every test logs in first
 * and closes each screen ScanRig opened afterwards, because camera and bus state are static.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screens other screens open for one code or a list: CaptureActivity and CustomScanOcrActivity. */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreensTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        // ScanRig.login drops bus listeners left by earlier classes, logs the seed courier in and
        // gives media clips a length so scan sounds can play.
        login();
    }

    @After
    public void tearDown() {
        // Without this, a screen left open would keep the static camera and event subscriptions
        // and receive the next test's scans.
        closeAll();
    }

    /** The capture fragment's surface appears and the camera sees the barcode. */
    private static void showToCamera(CaptureActivity screen, String code) throws Exception {
        cameraSees(screen, code);
        // settle idles the main looper 30 times with 10 ms sleeps (about 300 ms), giving the
        // decode and its follow-up posts time to land.
        settle();
    }

    private static void cameraSees(CaptureActivity screen, String code) throws Exception {
        // The field name must match CaptureActivity's private field, because it is read by
        // reflection.
        CaptureFragment fragment = ReflectionHelpers.getField(screen, "captureFragment");
        // Hands the fragment its own holder, as when the surface appears; the camera is read from
        // CameraManager only after this.
        fragment.surfaceCreated(ReflectionHelpers.<SurfaceHolder>getField(fragment, "surfaceHolder"));
        Point size = CameraManager.get().getCameraResolution();
        // The frame is built at the camera's own resolution, so its size matches what the preview
        // decoder reads: w x h luma bytes plus half as many again for chroma, for example 1280 x
        // 720 gives 1,382,400 bytes.
        shadowOf(CameraManager.get().getCamera()).invokePreviewCallback(nv21Frame(code, size.x, size.y));
    }

    /** The list scan as the module screens open it (ExpressArrivedActivity.openCamera). */
    private static CaptureActivity openList(String tab, boolean skipCarSign) {
        return start(CaptureActivity.class, new Intent(BaseApplication.getAppContext(), CaptureActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab).putExtra("IS_SKIP_CAR_SIGN", skipCarSign));
    }

    private static List<ScanResultModel> rows(String tab, String no) {
        // Both conditions must match, so a number stored under another tab is not counted; an
        // empty list means the row is not stored yet.
        return DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(ScanResultModelDao.Properties.TabName.eq(tab), ScanResultModelDao.Properties.ExpressScanNo.eq(no)).list();
    }

    @Test
    public void singleScanReturnsTheCodeToTheOpener() throws Exception {
        // With IS_SCAN_ALLWAYS false the screen is expected to finish after one code and return
        // it.
        Intent open = new Intent(BaseApplication.getAppContext(), CaptureActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", false).putExtra("CURRENT_SCAN_TAB_NAME", "签收扫描");
        CaptureActivity screen = start(CaptureActivity.class, open);
        String no = waybill("zhongtong", "delivering");
        showToCamera(screen, no);
        TestBackend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // A missing RESULT_TYPE extra reads as 0, so this also fails if the type is absent.
        assertEquals(CodeUtils.RESULT_SUCCESS, result.getIntExtra(CodeUtils.RESULT_TYPE, 0));
        assertEquals(no, result.getStringExtra(CodeUtils.RESULT_STRING));
    }

    @Test
    public void listScanKeepsScanningAndChecksEachCode() throws Exception {
        Intent open = new Intent(BaseApplication.getAppContext(), CaptureActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "派件扫描");
        CaptureActivity screen = start(CaptureActivity.class, open);
        String no = waybill("zhongtong", "arrived");
        showToCamera(screen, no);
        awaitSent("sys/waybillNo/verifier", no);
        // find matches the whole text exactly, so the counter must read precisely "已扫描：1".
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), "已扫描：1") != null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ocrScanPageChecksATypedWaybill() {
        Intent open = new Intent(BaseApplication.getAppContext(), CustomScanOcrActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "派件扫描");
        CustomScanOcrActivity screen = start(CustomScanOcrActivity.class, open);
        String no = waybill("zhongtong", "arrived");
        // Delivered as a MessageEvent, as the hardware scanner would, instead of through a camera
        // frame.
        screen.onMessage(new cn.net.talnelin.drive.MessageEvent(no));
        settle();
        // awaitSent returns the first recorded request containing this number; its body must also
        // contain "30".
        assertTrue(awaitSent("sys/waybillNo/verifier", no).body.contains("30"));
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), no) != null);
    }

    @Test
    public void arrivalListShowsAndStoresTheCarSign() throws Exception {
        // The key joins "CAR_SIGN" with the stored JOB_NUMBER value, so the sign belongs to the
        // logged-in courier.
        SPUtils.saveStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"), "CQ210001");
        CaptureActivity screen = openList("到件扫描", false);
        assertNotNull(find(screen.getWindow().getDecorView(), "车签号：CQ210001"));
        String no = waybill("zhongtong", "created");
        showToCamera(screen, no);
        TestBackend.await(() -> !rows("到件扫描", no).isEmpty());
        // The stored row carries the sign shown on the screen, not just the scan number.
        assertEquals("CQ210001", rows("到件扫描", no).get(0).carSignCode);
    }

    @Test
    public void checkAnsweredAfterTheListScreenClosedIsStillStored() throws Exception {
        CaptureActivity screen = openList("派件扫描", true);
        String no = waybill("zhongtong", "arrived");
        cameraSees(screen, no);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 2000 iterations, sleeping 2 ms when the looper is idle, so the loop waits
        // for background work without draining later tasks.
        for (int i = 0; i < 2000 && find(screen.getWindow().getDecorView(), "已扫描：1") == null; i++) {
            if (main.isIdle()) Thread.sleep(2);
            else main.runOneTask(); // one at a time: stop once the code is listed and its check sent, before the answer
        }
        closeAll(); // the courier leaves before the answer
        // The row must still be written even though every screen was destroyed before the check
        // was answered.
        TestBackend.await(() -> !rows("派件扫描", no).isEmpty());
    }
}
