/*
 * Robolectric tests for the waiting-for-delivery screen. waiting opens it and returns the
 * WaitDeliverFragment view once a given waybill is listed. Each test ticks one row and presses a
 * bottom button, or first switches to the problem tab. It then checks the request path and body,
 * the toast shown, and the change in the backend store. The store is locked whenever a test edits
 * or reads parcel records directly.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.fragment.UploadErrorListFragment;
import com.talnelin.scan.fragment.WaitDeliverFragment;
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

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Parcels waiting for delivery, opened as the home tab's "待派件" counter opens them. */
@RunWith(RobolectricTestRunner.class)
public class ExpressWaitDeliveriedErrorActivityTest {
    /**
     * The screen most recently opened by waiting; the problem-tab test uses it to switch tabs.
     */
    private Activity screen;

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

    /**
     * Returns only once no shows in the waiting fragment, so a tick right after it finds the row.
     */
    private View waiting(String no) {
        screen = ScanTestSupport.open(ExpressWaitDeliveriedErrorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressWaitDeliveriedErrorActivity.class));
        ScanTestSupport.awaitShown(screen, () -> ScanTestSupport.fragment(screen, WaitDeliverFragment.class).getView(), no);
        return ScanTestSupport.fragment(screen, WaitDeliverFragment.class).getView();
    }

    @Test
    public void signingOffATickedParcelUploadsItsSignature() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        View list = waiting(no);
        ScanTestSupport.tick(list, no);
        // Counted before the click so awaitSent waits for the sign request this tick causes.
        int n = TestBackend.sent("sys/dispatchaction");
        byText(list, "签收").performClick();
        TestBackend.awaitSent("sys/dispatchaction", n);
        assertTrue(TestBackend.lastBody("sys/dispatchaction").contains(no));
        TestBackend.await(() -> "数据上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Signing moves the parcel's status to "signed" in the store.
        assertEquals("signed", Store.str(ScanTestSupport.waybill(no), "status"));
    }

    @Test
    public void signingOffAConfirmedCollectOnDeliveryParcelSendsTheSigningType() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        synchronized (TestBackend.get().store()) {
            // The cod amount is set under the store's lock, before the screen opens, so the listed
            // parcel already carries it.
            ScanTestSupport.waybill(no).addProperty("cod", 12.5);
        }
        View list = waiting(no);
        ScanTestSupport.tick(list, no);
        int n = TestBackend.sent("sys/dispatchaction");
        byText(list, "签收").performClick();
        // With a cod amount a confirm dialog comes up first, and "确定签收" must be pressed before
        // anything is sent.
        ScanTestSupport.answerDialog("确定签收");
        TestBackend.awaitSent("sys/dispatchaction", n);
        String body = TestBackend.lastBody("sys/dispatchaction");
        // That signing is sent with optType "40".
        assertTrue(body, body.contains(no) && body.contains("\"optType\":\"40\""));
    }

    @Test
    public void deletingATickedParcelTakesItOffTheCouriersList() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        View list = waiting(no);
        ScanTestSupport.tick(list, no);
        int n = TestBackend.sent("sys/remove-delivery-list");
        byText(list, "删除").performClick();
        ScanTestSupport.answerDialog("确定");
        TestBackend.awaitSent("sys/remove-delivery-list", n);
        assertTrue(TestBackend.lastBody("sys/remove-delivery-list").contains(no));
        TestBackend.await(() -> "已删除!".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting clears courierCode to an empty string rather than removing the waybill.
        assertEquals("", Store.str(ScanTestSupport.waybill(no), "courierCode"));
    }

    @Test
    public void problemTabDeletesAReportedParcel() {
        String no = ScanTestSupport.problemParcel();
        // A reported parcel must also be listed on the waiting tab before the problem tab is
        // opened.
        waiting(no);
        ScanTestSupport.clickTab(screen, "问题件");
        ScanTestSupport.awaitShown(screen, () -> ScanTestSupport.fragment(screen, UploadErrorListFragment.class).getView(), no);
        View problems = ScanTestSupport.fragment(screen, UploadErrorListFragment.class).getView();
        ScanTestSupport.tick(problems, no);
        int n = TestBackend.sent("sys/trouble-packages-del");
        byText(problems, "删除").performClick();
        ScanTestSupport.answerDialog("确定");
        TestBackend.awaitSent("sys/trouble-packages-del", n);
        TestBackend.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store st = TestBackend.get().store();
        synchronized (st) {
            // The report stays in the store, flagged as deleted.
            assertTrue(Store.bool(Store.find(st.problemParcels, p -> no.equals(Store.str(p, "waybillNo"))), "deleted"));
        }
    }
}
