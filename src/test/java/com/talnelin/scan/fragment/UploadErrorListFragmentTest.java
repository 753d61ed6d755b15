/*
 * Robolectric tests for the failure list, the second tab of each record screen. Each test creates
 * a failed parcel on the backend and starts the record screen from the tab's record button. It
 * switches to the failure tab and waits for the number to show. Then it ticks the row and presses
 * an action, and checks the request body, the toast, the backend failure state and whether the row
 * stays. Request counts are taken before each action, so awaitSent waits for the request that
 * action causes.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The failure list, the second tab of each record screen: re-push, a re-push that fails again, change carrier. */
@RunWith(RobolectricTestRunner.class)
public class UploadErrorListFragmentTest {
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

    /** The record screen of the scan tab, switched to its failure list. */
    private View failureList(String tab, String no) {
        // The record screen is started from the given scan tab's record button.
        Activity a = ScanTestSupport.start(ScanTestSupport.recordButton(tab));
        // Lets the screen's first loads run before the tab switch.
        TestBackend.idle(500);
        ScanTestSupport.clickTab(a, "失败列表");
        // Waits until the failure fragment's view shows the waybill number.
        ScanTestSupport.awaitShown(a, () -> ScanTestSupport.fragment(a, UploadErrorListFragment.class).getView(), no);
        return ScanTestSupport.fragment(a, UploadErrorListFragment.class).getView();
    }

    /** Waits until the list no longer shows the waybill: the screen removes sent rows once the backend took them. */
    private static void awaitGone(View list, String no) {
        TestBackend.await(() -> {
            ScanTestSupport.layout((Activity) list.getContext());
            return ScanTestSupport.row(list, no) == null;
        });
    }

    @Test
    public void repushOfATickedFailureSendsTheArrivalTypeAndClearsIt() {
        // The "10" passed here is the opt type the arrival scan uses elsewhere in these tests.
        String no = ScanTestSupport.parcel("created", "10", "快递平台接口超时");
        View list = failureList("到件扫描", no);
        ScanTestSupport.tick(list, no);
        int n = TestBackend.sent("sys/repush-failed-package");
        byText(list, "上传").performClick();
        TestBackend.awaitSent("sys/repush-failed-package", n);
        String body = TestBackend.lastBody("sys/repush-failed-package");
        // The re-push of an arrival failure carries scanType 1.
        assertTrue(body, body.contains(no) && body.contains("\"scanType\":1"));
        awaitGone(list, no);
        // The backend no longer holds the parcel as failed.
        assertFalse(ScanTestSupport.stillFailed(no));
        assertNull(ScanTestSupport.row(list, no));
    }

    @Test
    public void tickingAFailureShowsTheTickedTitle() {
        String no = ScanTestSupport.parcel("created", "10", "快递平台接口超时");
        View list = failureList("到件扫描", no);
        ScanTestSupport.tick(list, no);
        assertNotNull(ScanTestSupport.texts(list).toString(), byText(list, "已勾选"));
    }

    @Test
    public void repushThatFailsAgainStaysInTheList() {
        // The parcel is already in the "signed" status, and the test expects its re-push to be
        // refused.
        String no = ScanTestSupport.parcel("signed", "10", "运单已签收");
        View list = failureList("到件扫描", no);
        ScanTestSupport.tick(list, no);
        int n = TestBackend.sent("sys/repush-failed-package");
        byText(list, "上传").performClick();
        TestBackend.awaitSent("sys/repush-failed-package", n);
        // The toast counts one failed re-push.
        TestBackend.await(() -> "重新推送失败1条，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ScanTestSupport.stillFailed(no));
        ScanTestSupport.layout((Activity) list.getContext());
        // A layout pass is needed before the row check so the list is bound.
        assertNotNull(ScanTestSupport.row(list, no));
    }

    @Test
    public void collectionFailureCanHaveItsStationChosen() {
        // Collection failure, whose row offers choosing a station rather than re-pushing.
        String no = ScanTestSupport.parcel("arrived", "91", "驿站不存在");
        View list = failureList("代收入库", no);
        ScanTestSupport.tick(list, no);
        byText(list, "选择驿站").performClick();
        Intent picker = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The picker screen is only checked as started, not opened.
        assertEquals("com.talnelin.scan.activity.SelectExpressStationActivity", picker.getComponent().getClassName());
    }

    @Test
    public void changingTheCarrierRevalidatesThenReuploads() {
        String no = ScanTestSupport.parcel("arrived", "30", "快递平台账号未登录");
        View list = failureList("派件扫描", no);
        ScanTestSupport.tick(list, no);
        byText(list, "修改快递公司").performClick();
        // The latest dialog after the tap is the carrier picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Both counts are taken before the pick, because a single tap leads to the verify request
        // and then the reupload.
        int v = TestBackend.sent("sys/waybillNo/verifier"), up = TestBackend.sent("sys/reupload-failed-package");
        byText(picker.getWindow().getDecorView(), "圆通").performClick();
        TestBackend.awaitSent("sys/waybillNo/verifier", v);
        assertTrue(TestBackend.lastBody("sys/waybillNo/verifier").contains(no));
        // The reupload is waited for after the verify request was seen.
        TestBackend.awaitSent("sys/reupload-failed-package", up);
        String body = TestBackend.lastBody("sys/reupload-failed-package");
        // The new carrier code "yuantong" is sent with scanType 2 for the delivery tab.
        assertTrue(body, body.contains(no) && body.contains("\"expressCompCode\":\"yuantong\"") && body.contains("\"scanType\":2"));
        awaitGone(list, no);
        assertFalse(ScanTestSupport.stillFailed(no));
    }

    @Test
    public void changingTheCarrierOfAFreshParcelReuploadsItOnce() {
        String no = ScanTestSupport.parcel("arrived", "30", "快递平台账号未登录");
        synchronized (TestBackend.get().store()) {
            // The "fresh" flag is set on the backend waybill under the store lock before the list
            // loads.
            ScanTestSupport.waybill(no).addProperty("fresh", true);
        }
        View list = failureList("派件扫描", no);
        ScanTestSupport.tick(list, no);
        byText(list, "修改快递公司").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        int v = TestBackend.sent("sys/waybillNo/verifier"), up = TestBackend.sent("sys/reupload-failed-package");
        byText(picker.getWindow().getDecorView(), "圆通").performClick();
        TestBackend.awaitSent("sys/waybillNo/verifier", v);
        // Waits for a dialog other than the picker that shows "生鲜", then confirms it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != picker && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生鲜") != null);
        ScanTestSupport.answerDialog("确定");
        TestBackend.awaitSent("sys/reupload-failed-package", up);
        awaitGone(list, no);
        // Settles so that a second reupload would have time to be sent.
        TestBackend.settle(300);
        // Exactly one reupload followed the confirmation.
        assertEquals(up + 1, TestBackend.sent("sys/reupload-failed-package"));
    }
}
