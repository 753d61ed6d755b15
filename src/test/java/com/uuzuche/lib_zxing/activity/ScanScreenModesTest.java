/*
 * Tests each scan type of CustomeScanActivity using the statically imported ScanRig helpers. setUp
 * logs in and tearDown calls closeAll around every test. Most tests follow the same order: open
 * the screen on a tab by its title, fill in the extra the type needs, create a waybill in the stub
 * store with a given status, scan it until its check is answered, tap upload, and read fields from
 * the recorded request body. The recorded request body is awaited because the upload is
 * asynchronous, and some tests then check the stub store. The class-wide
 * ScanRig.ShadowJpegYuvImage shadow is there for the camera-frame scan.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.activity.SelectExpressStationActivity;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.stub.BackendStub;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan types of the unified scan screen: sign, dispatch, assign, send-to and station collection. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanRig.ShadowJpegYuvImage.class)
public class ScanScreenModesTest {
    /**
     * Calls TestBackend.get() once before any test in the class runs.
     */
    @BeforeClass
    public static void backend() {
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

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void signScanWithChosenSignerUploadsTheSignature() {
        CustomeScanActivity screen = open("签收扫描");
        tap(root(screen), "签收人：");
        // pick returns the intent for the picker the screen started, here the signer picker. The
        // chosen value later appears as signBy in the upload.
        Intent picker = pick(screen, "ADD_CUSTOME_SIGN_TYPE_TITLE", "门卫代签");
        assertEquals("com.talnelin.scan.activity.SelectExpressSignerActivity", picker.getComponent().getClassName());
        tap(root(screen), "无图签收");
        // Creates a waybill under the carrier code with status "delivering" and returns its
        // number.
        String no = waybill("zhongtong", "delivering");
        scanChecked(screen, no);
        tap(root(screen), "全部上传");
        String body = awaitSent("sys/dispatchaction", no).body;
        // optType 40 is the value the sign upload carries.
        assertTrue(body.contains("\"optType\":\"40\"") && body.contains("\"signBy\":\"门卫代签\""));
        // The stub store changes the waybill's status after the upload, so this waits for it.
        TestBackend.await(() -> "signed".equals(backend.stub.Store.str(TestBackend.get().store().waybill(no), "status")));
    }

    @Test
    public void photoSignFromTheTrackPageUploadsThePhotoThenTheSignature() throws Exception {
        // The saved signer is sent as signBy (checked below), because this path opens no picker.
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "本人签收");
        String no = waybill("zhongtong", "delivering");
        AddressItemViewViewModel parcel = new AddressItemViewViewModel();
        parcel.scanCode = no;
        parcel.expressCmpCode = "zhongtong";
        parcel.expressName = "中通";
        // The parcel arrives as the WAYBILL_NO extra with always-scan off, the way the track page
        // opens the photo-sign tab.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", false).putExtra("CURRENT_SCAN_TAB_NAME", "拍照签收").putExtra("WAYBILL_NO", parcel);
        CustomeScanActivity screen = start(CustomeScanActivity.class, intent);
        cameraScan(screen, no);
        // The order of recorded requests is fixed: the photo's storage callback, then
        // uploadSignFile with the number in its query, then the dispatch action that carries
        // signImgList.
        BackendStub.Recorded photo = awaitSent("oss/callback", no);
        assertTrue(photo.body.contains("sign-img"));
        TestBackend.await(() -> TestBackend.get().requests("sys/orderFile/uploadSignFile").stream().anyMatch(r -> r.query != null && r.query.contains(no)));
        String body = awaitSent("sys/dispatchaction", no).body;
        assertTrue(body.contains("signImgList") && body.contains("\"signBy\":\"本人签收\""));
        // After uploading, the screen finishes and returns RESULT_OK.
        TestBackend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void dispatchTakesTheCourierFromHisEmployeeBarcode() {
        CustomeScanActivity screen = open("派件扫描");
        // The employee barcode prefix is followed by the courier code 21000103. The screen looks
        // up the courier and shows the courier's name before any parcel is scanned.
        pdaScan(screen, "EMP_BARCODE21000103");
        TestBackend.await(() -> find(root(screen), "王五") != null);
        String no = waybill("zhongtong", "arrived");
        scanChecked(screen, no);
        tap(root(screen), "全部上传");
        String body = awaitSent("sys/dispatchaction", no).body;
        // Dispatch uses optType 30, and optEmpCode is the code taken from the barcode.
        assertTrue(body.contains("\"optType\":\"30\"") && body.contains("\"optEmpCode\":\"21000103\""));
        TestBackend.await(() -> "21000103".equals(backend.stub.Store.str(TestBackend.get().store().waybill(no), "courierCode")));
    }

    @Test
    public void assignTakesTheCourierPickedFromTheList() {
        CustomeScanActivity screen = open("指派扫描");
        tap(root(screen), "派件员：");
        // The assign picker returns both a name and a code as extras.
        Intent picker = pick(screen, "CHOOSE_PERSON_NAME", "王五", "CHOOSE_PERSON_CODE", "21000103");
        assertEquals("com.talnelin.scan.activity.SelectDeliveryPersonActivity", picker.getComponent().getClassName());
        String no = waybill("zhongtong", "arrived");
        scanChecked(screen, no);
        // The courier code is already in the check request, so it is applied when the parcel is
        // scanned, not only at upload.
        assertTrue(sent("sys/waybillNo/verifier", no).get(0).body.contains("\"pushEmpCode\":\"21000103\""));
        tap(root(screen), "全部上传");
        String body = awaitSent("sys/dispatchaction", no).body;
        assertTrue(body.contains("\"optType\":\"21\"") && body.contains("\"empName\":\"王五\""));
        TestBackend.await(() -> "王五".equals(backend.stub.Store.str(TestBackend.get().store().waybill(no), "courierName")));
        assertEquals("21000103", backend.stub.Store.str(TestBackend.get().store().waybill(no), "courierCode"));
    }

    @Test
    public void sendToGoesUpWithTheChosenNextStation() {
        CustomeScanActivity screen = open("发往扫描");
        tap(root(screen), "请选择下一站");
        pick(screen, "CHOOSE_NEXT_STATION_NAME", "南京中通分拨中心", "CHOOSE_NEXT_STATION_CODE", "025101");
        TestBackend.await(() -> find(root(screen), "南京中通分拨中心") != null);
        String no = waybill("zhongtong", "created");
        scanChecked(screen, no);
        tap(root(screen), "全部上传");
        String body = awaitSent("sys/send", no).body;
        // Send-to posts the rows wrapped in a dataList object. The list empties once the upload
        // succeeds.
        assertTrue(body.startsWith("{\"dataList\":") && body.contains("\"nextExpressOrgCode\":\"025101\""));
        TestBackend.await(() -> items(screen).isEmpty());
    }

    @Test
    public void collectionIntoStationGoesUpWithTheStationChosenInItsPicker() {
        CustomeScanActivity screen = open("代收入库");
        String no = waybill("zhongtong", "arrived");
        pdaScan(screen, no);
        // Scanning before a station is chosen gives only this toast, and the same code is scanned
        // again below.
        assertEquals("请选择驿站！", ShadowToast.getTextOfLatestToast());
        tap(root(screen), "请选择驿站");
        // The test starts the real station picker with the intent the screen asked for. It then
        // passes the picker's result code and intent back by hand, because Robolectric does not
        // route results between activities.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        SelectExpressStationActivity picker = start(SelectExpressStationActivity.class, asked.intent);
        ScanTestSupport.awaitShown(picker, null, "东山菜鸟驿站");
        tap(root(picker), "东山菜鸟驿站");
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        scanChecked(screen, no);
        tap(root(screen), "全部上传");
        String body = awaitSent("sys/dispatchaction", no).body;
        // On failure, the body becomes the assertion message. The station's code and name go in
        // the courier fields.
        assertTrue(body, body.contains("\"courierCode\":\"P001\"") && body.contains("\"courierName\":\"东山菜鸟驿站\""));
    }
}
