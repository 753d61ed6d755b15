/*
 * Robolectric tests of the user-centre info screens. Each test logs in as the same phone number,
 * opens one screen through ScanTestSupport and checks it against the shared backend stub. The
 * barcode and QR tests read the drawn image back with zxing and compare the decoded text. The
 * feedback and express tests check what the stub recorded. All screens are closed after each test.
 */
package com.talnelin.usercenter.activity;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.databinding.ActivityAppQrcodeBinding;
import com.talnelin.usercenter.databinding.ActivityEmpBarcodeBinding;

import backend.stub.Store;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.talnelin.testsupport.TestBackend.login;
import static com.talnelin.usercenter.UcSession.binding;
import static com.talnelin.usercenter.UcSession.click;
import static com.talnelin.usercenter.UcSession.edits;
import static com.talnelin.usercenter.UcSession.shows;
import static com.talnelin.usercenter.UcSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Employee barcode, app download QR code, feedback, about us and the linked express companies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class InfoScreensTest {
    @BeforeClass
    public static void backend() {
        // Starts, or reuses, the shared backend once for the class.
        TestBackend.get();
    }

    @After
    public void close() {
        // Closes every screen the test opened, so a later test does not see it.
        ScanTestSupport.closeAll();
    }

    /** Reads the code shown in the image view back with zxing (a drawn code, not a photo: a pure barcode). */
    private static String decode(ImageView view) throws Exception {
        // Assumes the image view holds a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        // Copies the pixels row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        RGBLuminanceSource src = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px);
        // The PURE_BARCODE hint tells the reader the image holds only the code. If no code is
        // found, decode throws and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(src)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void employeeBarcodeCarriesTheJobNumberAndIsSaved() throws Exception {
        login("13800000001");
        Activity screen = ScanTestSupport.open(EmpBarcodeActivity.class, null);
        ActivityEmpBarcodeBinding b = binding(screen);
        // The name line shows job number 21000101, and the barcode must encode that same number
        // after the EMP_BARCODE prefix.
        text(screen, "张三 21000101");
        assertEquals("EMP_BARCODE21000101", decode(b.barcodeImage));
        click(screen.getWindow().getDecorView(), "保存到相册");
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast());
        try (Cursor gallery = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Saving must add exactly one image to the media store.
            assertEquals(1, gallery.getCount());
        }
    }

    @Test
    public void appQrCodeCarriesTheDownloadAddress() throws Exception {
        login("13800000001");
        // stored by the last version check
        SPUtils.saveStringValue("APP_DOWNLOAD_URL", TestBackend.get().url() + "download/app-v1.1.2.6.apk");
        Activity screen = ScanTestSupport.open(AppQrcodeActivity.class, null);
        ActivityAppQrcodeBinding b = binding(screen);
        // The QR code must encode the stored download address unchanged.
        assertEquals(TestBackend.get().url() + "download/app-v1.1.2.6.apk", decode(b.qrcodeImage));
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackCannotBe() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(AdviceActivity.class, null);
        TextView send = text(screen, "提交");
        // With the box empty, the send button starts disabled.
        assertFalse(send.isEnabled());
        EditText box = edits(screen.getWindow().getDecorView()).get(0);
        box.setText("扫描后希望能自动播报单号");
        // The condition holds at once, so await is passed through once before the enabled state is
        // read.
        TestBackend.await(() -> true);
        assertTrue(send.isEnabled());
        // Clearing the text must disable the button again.
        box.setText("");
        TestBackend.await(() -> true);
        assertFalse(send.isEnabled());
        box.setText("扫描后希望能自动播报单号");
        TestBackend.await(() -> true);
        send.performClick();
        // Waits for the success toast; the screen must then be finishing.
        TestBackend.await(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        synchronized (TestBackend.get().store()) {
            // The stored suggestion must carry both the typed text and the logged-in phone number.
            assertTrue(TestBackend.get().store().suggestions.stream()
                    .anyMatch(o -> Store.str(o, "contents").equals("扫描后希望能自动播报单号") && Store.str(o, "userPhone").equals("13800000001")));
        }
    }

    @Test
    public void aboutUsShowsTheGuideText() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(AboutUsActivity.class, null);
        // The guide text is matched exactly, so its trailing newline is part of the expected
        // string.
        TestBackend.await(() -> shows(screen.getWindow().getDecorView(), "快递员助手：到件、派件、签收、驿站与快递柜投递一站完成。\n"));
    }

    @Test
    public void linkedExpressCompaniesAreListed() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(ExpressActivity.class, null);
        // Waits for one carrier to appear, which shows the list has loaded; the other carriers are
        // then asserted directly.
        TestBackend.await(() -> shows(screen.getWindow().getDecorView(), "极兔"));
        text(screen, "圆通");
        text(screen, "中通");
        // The list request must name the logged-in user's job number 21000101.
        assertTrue(TestBackend.get().requests("sys/emp-rel-express").stream().anyMatch(r -> r.query.contains("userCode=21000101")));
    }
}
