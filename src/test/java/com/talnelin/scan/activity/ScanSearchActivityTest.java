/*
 * Robolectric tests for the search screen opened with the arrival tab name. One test writes a scan
 * record straight into the local greenDAO table and searches for it by number. It then ticks its
 * row and submits, and checks four things: the dispatch request body, the success toast, the
 * backend waybill status, and the activity result. It also checks that the local record was
 * deleted. The other test searches for a number that no parcel was created with and expects a
 * no-data toast and no row. Before each test, setUp logs in and opens a fresh screen, and tearDown
 * closes every opened screen.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.database.DbHelper;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.databinding.ActivityScanSearchBinding;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.stub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the locally kept arrival scans and uploading one, as the arrival scan screen opens the search. */
@RunWith(RobolectricTestRunner.class)
public class ScanSearchActivityTest {
    private ScanSearchActivity screen;
    private ActivityScanSearchBinding b;

    @BeforeClass
    public static void backend() {
        // Fetches the shared backend once for the class, before any setUp logs in against it.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        TestBackend.login();
        // The tab name passed here is the same string keptScan writes into each record's tabName.
        screen = ScanTestSupport.open(ScanSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanSearchActivity.class).putExtra("CURRENT_SCAN_TAB_NAME", "到件扫描"));
        b = ScanTestSupport.binding(screen);
    }

    @After
    public void tearDown() {
        ScanTestSupport.closeAll();
    }

    /** A scan the arrival screen kept on the device, not yet uploaded. */
    private static void keptScan(String no) {
        ScanResultModel m = new ScanResultModel();
        m.tabName = "到件扫描";
        // Uses whatever job number the login left in preferences, so the record carries the
        // logged-in account's number.
        m.jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        m.expressScanNo = no;
        m.expressCmpCode = "yuantong";
        m.expressName = "圆通";
        m.orderCode = 200;
        m.date = Store.now();
        // Inserted directly through the DAO, so the screen can find it without any camera scan
        // having taken place.
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().insert(m);
    }

    @Test
    public void keptScanIsFoundAndUploaded() {
        // The backend parcel starts in the "created" status, which the upload later moves to
        // "arrived".
        String no = ScanTestSupport.parcel("created", null, null);
        keptScan(no);
        b.searchInput.setText(no);
        b.searchButton.performClick();
        // Forces a layout pass so the RecyclerView binds its rows before byText searches them.
        ScanTestSupport.layout(screen);
        android.view.View row = ScanTestSupport.byText(b.recyclerView, no);
        while (!(row instanceof com.talnelin.common.views.picturetitleview.PictureTitleView)) row = (android.view.View) row.getParent();
        ((com.talnelin.common.views.picturetitleview.PictureTitleView) row).getDataBinding().subCheckBox.performClick();
        // Snapshot of the request count, so awaitSent waits for a request made after this point
        // rather than an earlier one.
        int n = TestBackend.sent("sys/dispatchaction");
        b.submitButton.performClick();
        TestBackend.awaitSent("sys/dispatchaction", n);
        String body = TestBackend.lastBody("sys/dispatchaction");
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        // The "10" opt type is the arrival value.
        assertTrue(body, body.contains(no) && body.contains("\"optType\":\"10\""));
        TestBackend.await(() -> "数据上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("arrived", Store.str(ScanTestSupport.waybill(no), "status"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA").contains(no));
        // After the upload, the local table holds no record with this number.
        assertTrue(DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(com.talnelin.greendao.gen.ScanResultModelDao.Properties.ExpressScanNo.eq(no)).list().isEmpty());
    }

    @Test
    public void searchForANumberNeverScannedFindsNothing() {
        // No parcel was created with this number in this test.
        b.searchInput.setText("YT0000000000000");
        b.searchButton.performClick();
        assertEquals("未查询到数据！", ShadowToast.getTextOfLatestToast());
        // Lays out first so the null check below is not just an unbound list.
        ScanTestSupport.layout(screen);
        assertNull(ScanTestSupport.byText(b.recyclerView, "YT0000000000000"));
    }
}
