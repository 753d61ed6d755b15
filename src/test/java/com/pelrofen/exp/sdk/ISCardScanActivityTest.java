package com.pelrofen.exp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.RelativeLayout;

import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recognition screen checks the SDK licence first: a short app key is checked online at the licence host the
 * first commit names (auth.sdkvendor.example), whose name does not resolve; the failed lookup ends the check with 204,
 * which the screen reports before it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ISCardScanActivityTest {
    /** The app reads the stand-in's address when its Application starts (also when this class runs first). */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private Integer initError;

    @Test
    public void failedLicenceLookupIsReportedAndScreenCloses() throws Exception {
        ISCardScanActivity.resultCallback = new ISCardScanActivity.ResultCallback() {
            @Override
            public void onResult(String name, String result) {
            }

            @Override
            public void onKeepPreviewResult(String name, String result, int lineCount) {
            }

            @Override
            public void onInitError(int err) {
                initError = err;
            }

            @Override
            public void onCameraReady(Activity activity, RelativeLayout preview, Camera camera) {
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ISCardScanActivity.class)
                .putExtra("EXTRA_KEY_APP_KEY", "test-app-key");
        ISCardScanActivity screen = Robolectric.buildActivity(ISCardScanActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (initError == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Integer.valueOf(204), initError);
        assertTrue(screen.isFinishing());
    }
}
