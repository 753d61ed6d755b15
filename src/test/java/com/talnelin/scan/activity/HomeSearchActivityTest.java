/*
 * One Robolectric test for the home search screen. It puts an arrival scan into the local
 * database, opens HomeSearchActivity, searches for the number, and uploads it. Then it checks that
 * the send request carries optType "10", that the success toast shows, and that the waybill's
 * store status becomes "arrived".
 */
package com.talnelin.scan.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.database.DbHelper;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.databinding.FragmentHomeSearchBinding;
import com.talnelin.scan.fragment.HomeSearchFragment;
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

/** The home search (reached by its Intent only): a kept arrival scan is found by number and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {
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
    public void keptArrivalScanIsFoundAndUploaded() {
        // A waybill in "created" status, so an arrival upload can move it on.
        String no = ScanTestSupport.parcel("created", null, null);
        ScanResultModel m = new ScanResultModel();
        m.tabName = "到件扫描";
        // The job number is read after login in setUp, so the kept scan carries the current user's
        // value.
        m.jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        m.expressScanNo = no;
        m.expressCmpCode = "yuantong";
        m.expressName = "圆通";
        m.orderCode = 200;
        m.date = Store.now();
        // The row is written straight into the local database before the screen opens, so the
        // search finds a scan that was never made on screen.
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().insert(m);

        HomeSearchActivity screen = ScanTestSupport.open(HomeSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        TestBackend.idle(300);
        // The binding is taken from the fragment's root view, where the search input and upload
        // button live.
        FragmentHomeSearchBinding b = DataBindingUtil.getBinding(ScanTestSupport.fragment(screen, HomeSearchFragment.class).getView());
        b.searchEdit.setText(no);
        byText(screen.getWindow().getDecorView(), "搜索").performClick();
        // Uploading needs the found row on screen first.
        ScanTestSupport.awaitShown(screen, null, no);
        int n = TestBackend.sent("sys/send");
        b.bottomButton.performClick();
        TestBackend.awaitSent("sys/send", n);
        String body = TestBackend.lastBody("sys/send");
        // An arrival upload is sent with optType "10".
        assertTrue(body, body.contains(no) && body.contains("\"optType\":\"10\""));
        TestBackend.await(() -> "数据上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("arrived", Store.str(ScanTestSupport.waybill(no), "status"));
    }
}
