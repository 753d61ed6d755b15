/*
 * Robolectric tests for the problem-report screen, each opened for one waybill through the
 * ERROR_EXPRESS_WAYBILL_NO extra. open waits until the carrier's problem types are loaded. The
 * tests then choose a type and a subtype in the picker screens, take a photo, and submit. There is
 * no real camera: the test writes a small JPEG to the file behind the capture intent's output Uri
 * and hands the result back. The capture result starts the image upload, and the upload must
 * finish before submit is pressed. Other tests cover a submit refused for lack of a photo, an
 * upload that cannot reach the server, and a type picker that is recreated.
 */
package com.talnelin.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.databinding.ActivityExpressErrorScanBinding;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import backend.stub.Store;

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a problem parcel, opened as the waiting list's "问题件" button opens it for the ticked waybill. */
@RunWith(RobolectricTestRunner.class)
public class ExpressErrorScanActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        TestBackend.login();
        // Camera permission is granted at the start so tapping the photo row goes straight to a
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider keeps the roots it first read, but each test has its own files dir
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void tearDown() {
        ScanTestSupport.closeAll();
    }

    /**
     * Returns the opened activity only after its errorTypeData field is non-null, read by
     * reflection.
     */
    private ExpressErrorScanActivity open(String no) {
        ExpressErrorScanActivity a = ScanTestSupport.open(ExpressErrorScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressErrorScanActivity.class).putExtra("ERROR_EXPRESS_WAYBILL_NO", no));
        // the type rows open their pickers once the carrier's problem types were answered
        TestBackend.await(() -> ReflectionHelpers.getField(a, "errorTypeData") != null);
        return a;
    }

    @Test
    public void reportWithTypeAndPhotoReachesTheBackend() throws IOException {
        // A parcel in "delivering" status; its number is what the report is filed for.
        String no = ScanTestSupport.parcel("delivering", null, null);
        ExpressErrorScanActivity a = open(no);
        ActivityExpressErrorScanBinding b = ScanTestSupport.binding(a);
        // The carrier name is filled in from the waybill's data without any user input.
        assertEquals("圆通", b.expressNameText.getText().toString());
        // Layout runs first so heights are measured; a height of zero would mean a row a reporter
        // could not tap.
        ScanTestSupport.layout(a);
        assertTrue("the rows a reporter taps take room", b.errorTypeLayout.getHeight() > 0 && b.scanImage.getHeight() > 0);

        b.errorTypeLayout.performClick();
        // pick waits for the picker screen and runs the click on it; the type must be chosen
        // before the subtype row lists matching entries.
        ScanTestSupport.pick(a, p -> ScanTestSupport.clickItem(p.getWindow().getDecorView(), "地址问题"));
        b.deleteLayout.performClick();
        ScanTestSupport.pick(a, p -> ScanTestSupport.clickItem(p.getWindow().getDecorView(), "地址不详"));
        assertEquals("地址问题", b.errorTypeText.getText().toString());
        assertEquals("地址不详", b.errorSubTypeText.getText().toString());

        b.scanImage.performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo must sit where the screen will read it: the pictures dir plus "OriPicture/"
        // plus the Uri's last segment. A Uri ending in "a.jpg" maps to Pictures/OriPicture/a.jpg.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "OriPicture/" + out.getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(photo)) {
            // A 40×30 bitmap saved as JPEG at quality 90 gives a real, decodable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Counted before the result arrives, so the wait below needs an upload that the camera
        // result started.
        int pics = TestBackend.sent("sys/trouble-img-upload");
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload must be sent and its success toast shown before submit, since the report body
        // carries the uploaded file's path.
        TestBackend.await(() -> TestBackend.sent("sys/trouble-img-upload") > pics && "上传成功!".equals(ShadowToast.getTextOfLatestToast()));

        int n = TestBackend.sent("sys/trouble-package");
        byText(a.getWindow().getDecorView(), "提交").performClick();
        TestBackend.await(() -> TestBackend.sent("sys/trouble-package") > n && a.isFinishing());
        String body = TestBackend.lastBody("sys/trouble-package");
        // The body must hold the waybill, the codes "01" and "0101" sent for the chosen type and
        // subtype, and a "/files/" path from the photo upload.
        assertTrue(body, body.contains(no) && body.contains("\"errorType\":\"01\"") && body.contains("\"serrorType\":\"0101\"") && body.contains("/files/"));
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        // Submitting sets RESULT_OK and finishes the screen, so the list that opened it can react.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        Store st = TestBackend.get().store();
        synchronized (st) {
            // The backend store now holds a problem record under this waybill number.
            assertTrue(Store.find(st.problemParcels, p -> no.equals(Store.str(p, "waybillNo"))) != null);
        }
    }

    @Test
    public void submitWithoutAPhotoIsRefused() {
        String no = ScanTestSupport.parcel("delivering", null, null);
        ExpressErrorScanActivity a = open(no);
        ActivityExpressErrorScanBinding b = ScanTestSupport.binding(a);
        b.errorTypeLayout.performClick();
        ScanTestSupport.pick(a, p -> ScanTestSupport.clickItem(p.getWindow().getDecorView(), "地址问题"));
        b.deleteLayout.performClick();
        ScanTestSupport.pick(a, p -> ScanTestSupport.clickItem(p.getWindow().getDecorView(), "地址不详"));
        int n = TestBackend.sent("sys/trouble-package");
        byText(a.getWindow().getDecorView(), "提交").performClick();
        // The refusal toast is read straight after the click, with no wait, so the check happens
        // during the click itself.
        assertEquals("请拍照！", ShadowToast.getTextOfLatestToast());
        // After idling, an unchanged count shows no report request was sent.
        TestBackend.idle(300);
        assertEquals(n, TestBackend.sent("sys/trouble-package"));
    }

    @Test
    public void photoUploadThatCannotReachTheServerSaysSo() throws IOException {
        ExpressErrorScanActivity a = open(ScanTestSupport.parcel("delivering", null, null));
        ScanTestSupport.<ActivityExpressErrorScanBinding>binding(a).scanImage.performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream os = new FileOutputStream(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "OriPicture/" + out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The real URL is saved and restored in finally so later tests reach the stub backend
        // again.
        String url = BaseApplication.serverUrl;
        BaseApplication.serverUrl = "http://127.0.0.1:1/"; // no server listens there: the network is down
        // Clearing the singleton makes the client build anew from the changed URL. It is cleared
        // again in finally so the next use picks up the restored one.
        ReflectionHelpers.setStaticField(ExpressApiClient.class, "instance", null);
        try {
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
            TestBackend.await(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BaseApplication.serverUrl = url;
            ReflectionHelpers.setStaticField(ExpressApiClient.class, "instance", null);
        }
    }

    @Test
    public void typePickerKeepsItsRowsWhenRecreated() {
        ExpressErrorScanActivity a = open(ScanTestSupport.parcel("delivering", null, null));
        ScanTestSupport.<ActivityExpressErrorScanBinding>binding(a).errorTypeLayout.performClick();
        // The controller drives the picker built from the exact intent the type row started.
        ActivityController<ErrorTypeInforActivity> picker = ScanTestSupport.controller(ErrorTypeInforActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent);
        // Recreating destroys and rebuilds the picker, so the row clicked next must survive the
        // rebuild.
        picker.recreate();
        ScanTestSupport.clickItem(picker.get().getWindow().getDecorView(), "地址问题");
        // The picked row's text comes back in the ERROR_TYPE extra.
        assertEquals("地址问题", shadowOf(picker.get()).getResultIntent().getStringExtra("ERROR_TYPE"));
    }
}
