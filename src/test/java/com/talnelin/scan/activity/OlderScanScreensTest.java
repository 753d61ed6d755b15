/*
 * Robolectric tests for the older per-type scan screens, each opened by an explicit Intent. They
 * check each screen's title and the waybill check that follows a scan, including a retry after a
 * check that could not reach the server. They also check the waiting list's load, search, sign
 * buttons and upload-all. Uploading many kept arrivals must be split into requests of at most
 * forty waybills each. Backend requests are checked by counting calls to a path before and after
 * each action.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.database.DbHelper;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.databinding.ActivityExpressArrivedBinding;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveriedBinding;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.stub.BackendStub;
import backend.stub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older per-type scan screens, which nothing in the program opens: reachable by their Intents only. */
@RunWith(RobolectricTestRunner.class)
public class OlderScanScreensTest {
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
    public void eachOpensByItsIntentWithItsTitle() {
        // Each pair is a screen class and a title text that must show somewhere in its window.
        Object[][] screens = {{ExpressArrivedActivity.class, "到件扫描"}, {ExpressDeliverActivity.class, "派件扫描"},
                {ExpressSignActivity.class, "签收扫描"}, {ExpressSendToActivity.class, "发往扫描"}, {ExpressAppointDeliveryErrorActivity.class, "指派扫描"}};
        for (Object[] s : screens) {
            // The array holds Object, so the class is cast back to an activity class.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) s[0];
            Activity a = ScanTestSupport.open(c, new Intent(RuntimeEnvironment.getApplication(), c));
            TestBackend.idle(300);
            ScanTestSupport.layout(a);
            assertTrue(c.getSimpleName(), ScanTestSupport.texts(a.getWindow().getDecorView()).contains(s[1]));
            // Closed inside the loop so each screen is checked on its own.
            ScanTestSupport.closeAll();
        }
    }

    @Test
    public void olderArrivalsScreenChecksAScannedWaybillAndListsIt() {
        String no = ScanTestSupport.parcel("created", null, null);
        ExpressArrivedActivity a = ScanTestSupport.open(ExpressArrivedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressArrivedActivity.class));
        TestBackend.idle(300);
        int n = TestBackend.sent("sys/waybillNo/verifier");
        // The number is delivered through onMessage as a MessageEvent, the screen's entry point
        // for scanned data.
        a.onMessage(new cn.net.talnelin.drive.MessageEvent(no));
        TestBackend.awaitSent("sys/waybillNo/verifier", n);
        assertTrue(TestBackend.lastBody("sys/waybillNo/verifier").contains(no));
        ScanTestSupport.awaitShown(a, null, no);
    }

    @Test
    public void assignScanWhoseCheckCouldNotReachTheServerCanBeScannedAgain() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        ExpressAppointDeliveryErrorActivity a = ScanTestSupport.open(ExpressAppointDeliveryErrorActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressAppointDeliveryErrorActivity.class));
        TestBackend.idle(300);
        String url = BaseApplication.serverUrl;
        BaseApplication.serverUrl = "http://127.0.0.1:1/"; // no server listens there: the network is down
        // The cleared singleton is rebuilt from the unreachable URL; it is cleared again in
        // finally so the next use rebuilds from the restored one.
        ReflectionHelpers.setStaticField(CommonApi.class, "instance", null);
        try {
            a.handlerBleScanData(no);
            TestBackend.await(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BaseApplication.serverUrl = url;
            ReflectionHelpers.setStaticField(CommonApi.class, "instance", null);
        }
        // After the failed check the same number is scanned again, and a verifier request has to
        // go out for it.
        int n = TestBackend.sent("sys/waybillNo/verifier");
        a.handlerBleScanData(no);
        TestBackend.awaitSent("sys/waybillNo/verifier", n);
        assertTrue(TestBackend.lastBody("sys/waybillNo/verifier").contains(no));
        ScanTestSupport.awaitShown(a, null, no);
    }

    @Test
    public void olderWaitingListShowsTheCouriersParcels() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        int n = TestBackend.sent("sys/query-delivery-list");
        Activity a = ScanTestSupport.open(ExpressWaitDeliveriedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressWaitDeliveriedActivity.class));
        TestBackend.awaitSent("sys/query-delivery-list", n);
        ScanTestSupport.awaitShown(a, null, no);
    }

    @Test
    public void uploadingAllOfManyKeptArrivalsSendsAtMostFortyPerRequest() {
        List<String> nos = new ArrayList<>();
        // 81 kept arrivals are 40 + 40 + 1, so with at most forty per request at least three
        // requests must be sent.
        for (int i = 0; i < 81; i++) {
            ScanResultModel m = new ScanResultModel();
            m.tabName = "到件扫描";
            m.jobNumber = SPUtils.getStringValue("JOB_NUMBER");
            m.expressScanNo = ScanTestSupport.parcel("created", null, null);
            m.expressCmpCode = "yuantong";
            m.expressName = "圆通";
            m.orderCode = 200;
            m.date = Store.now();
            // Each row goes into the local database under the arrival tab and the current job
            // number, where upload-all reads it.
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().insert(m);
            nos.add(m.expressScanNo);
        }
        ExpressArrivedActivity a = ScanTestSupport.open(ExpressArrivedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressArrivedActivity.class));
        TestBackend.idle(300);
        ((ActivityExpressArrivedBinding) ScanTestSupport.binding(a)).carSignEt.setText("CS0001");
        int n = TestBackend.sent("sys/dispatchaction");
        ScanTestSupport.byText(a.getWindow().getDecorView(), "全部上传").performClick();
        // The wait stops at two requests; the settle after it gives later batches time to be
        // recorded before counting.
        TestBackend.await(() -> TestBackend.sent("sys/dispatchaction") >= n + 2);
        TestBackend.settle(300);
        int total = 0;
        for (BackendStub.Recorded r : TestBackend.since("sys/dispatchaction", n)) {
            // Counts how many of the stored numbers this request's body contains.
            int inThis = (int) nos.stream().filter(r.body::contains).count();
            assertTrue(inThis + " in one request", inThis <= 40);
            total += inThis;
        }
        // A total of 81, with no request over 40, means every stored number went out, spread over
        // three or more requests.
        assertEquals(81, total);
    }

    @Test
    public void uploadAllTakesTheUploadedRowsOffTheWaitingList() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        int n = TestBackend.sent("sys/query-delivery-list");
        ExpressWaitDeliveriedActivity a = ScanTestSupport.open(ExpressWaitDeliveriedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressWaitDeliveriedActivity.class));
        ActivityExpressWaitDeliveriedBinding b = ScanTestSupport.binding(a);
        TestBackend.awaitSent("sys/query-delivery-list", n);
        TestBackend.settle(300);
        // Counted again after the first load has settled, so the next wait is for the search's
        // request.
        n = TestBackend.sent("sys/query-delivery-list");
        b.searchEt.setText(no);
        a.onClickSearchBtn(null);
        TestBackend.awaitSent("sys/query-delivery-list", n);
        // Uploading and then checking for this row's removal depend on the list holding this
        // parcel only.
        TestBackend.settle(300); // the search answer replaced the list: upload-all takes this parcel only
        ScanTestSupport.awaitShown(a, () -> b.listview, no);
        int up = TestBackend.sent("sys/dispatchaction");
        // Called with a null view, like the search above.
        a.uploadAllData(null);
        TestBackend.awaitSent("sys/dispatchaction", up);
        assertTrue(TestBackend.lastBody("sys/dispatchaction").contains(no));
        // The row has to leave the list after the upload; layout runs on each try so the check
        // sees the current rows.
        TestBackend.await(() -> {
            ScanTestSupport.layout(a);
            return ScanTestSupport.byText(b.listview, no) == null;
        });
    }

    @Test
    public void olderWaitingListShowsItsSignButtonsOnceAParcelIsTicked() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        Activity a = ScanTestSupport.open(ExpressWaitDeliveriedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressWaitDeliveriedActivity.class));
        ScanTestSupport.awaitShown(a, null, no);
        ScanTestSupport.tick(a.getWindow().getDecorView(), no);
        // The sign buttons, including "其他签收", are expected only after a row is ticked.
        ScanTestSupport.awaitShown(a, null, "其他签收");
    }
}
