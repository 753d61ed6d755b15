/*
 * Robolectric tests that send a sign photo through the upload path to the shared in-process
 * backend stub, then check what the stub recorded: the storage callback values, the waybill's
 * image list and the credential request. Each test first counts the callbacks already stored and
 * looks only at later ones, because the store lives in the static backend and keeps entries from
 * earlier tests. Uploads complete asynchronously, so each test polls with TestBackend.await until
 * its callback or error appears, and only then asserts.
 */
package com.talnelin.upload;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.view.h.SignImageUploadModel;

import backend.stub.BackendStub;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign photos go to object storage (credentials from oss/sts, values to oss/callback) as the Application set it up. */
@RunWith(RobolectricTestRunner.class)
public class SignPhotoUploadTest {
    /**
     * Set once per class from TestBackend.get(), so every test here reads and writes the same stub
     * and store.
     */
    private static BackendStub backend;

    @BeforeClass
    public static void start() {
        backend = TestBackend.get();
    }

    @Test
    public void signPhotoReachesStorageWithItsCallbackValues() throws Exception {
        // The org code and IMSI saved here are what the callback must carry as x:opOrgCode and
        // x:snNumber.
        SPUtils.saveStringValue("EXPRESS_YTO_ORG_CODE", "210001");
        SPUtils.saveStringValue("ANDROID_IMSI", "SN-0001");
        // Callbacks stored before this upload; callbackFor skips them so an older upload of the
        // same waybill cannot satisfy the wait.
        int callbacks = backend.store().ossCallbacks.size();

        new SignImageUploadModel().uploadImage(photo(), "YT1000000000002", "741");
        TestBackend.await(() -> callbackFor("YT1000000000002", callbacks) != null);

        JsonObject callback = callbackFor("YT1000000000002", callbacks);
        assertEquals("210001", callback.getAsJsonObject("vars").get("x:opOrgCode").getAsString());
        assertEquals("SN-0001", callback.getAsJsonObject("vars").get("x:snNumber").getAsString());
        assertTrue(callback.get("callbackUrl").getAsString().endsWith("/oss/callback"));
        // Only the last entry of signImgList is checked, since earlier uploads in the same run may
        // already have added entries.
        JsonArray images = backend.store().waybill("YT1000000000002").getAsJsonArray("signImgList");
        assertTrue(images.get(images.size() - 1).getAsString().endsWith("YT1000000000002"));
        // the uploader keeps a 741 token for the process, so it may have been asked for an earlier upload of the JVM
        assertTrue(backend.requests("oss/sts").stream().anyMatch(r -> r.body.contains("\"opCode\":\"741\"")
                && r.body.contains("\"appId\":\"com.talnelin.commondelivery\"") && r.body.contains("\"sign\"")));
    }

    @Test
    public void uploadForUnknownWaybillIsRefused() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        int callbacks = backend.store().ossCallbacks.size();
        // An unknown waybill with 710 as its op code; the observer records each key or error the
        // upload reports.
        YtoUpload.getInstance().upload(info("YT9999999999999"), null, observer(errors, keys));
        TestBackend.await(() -> !errors.isEmpty());

        // No key means onNext was never called: the refusal comes only through onError.
        assertTrue(keys.isEmpty());
        // A callback still reaches the stub for the refused waybill, and its body carries the 710
        // op code.
        assertTrue(callbackFor("YT9999999999999", callbacks).get("body").getAsString().contains("\"opCode\":\"710\""));
        // The refused upload leaves no waybill record behind.
        assertNull(backend.store().waybill("YT9999999999999"));
    }

    /**
     * Upload info for the waybill with org 210001, a freshly written photo and 710 as both the
     * auth and the upload op code.
     */
    private static UploadInfo info(String waybillNo) throws Exception {
        UploadInfo info = new UploadInfo();
        info.setWaybillNo(waybillNo);
        info.setOrgCode("210001");
        info.setPath(photo().getAbsolutePath());
        info.setAuthOpCode("710");
        info.setUploadOpCode("710");
        return info;
    }

    private static Observer<String> observer(List<Throwable> errors, List<String> keys) {
        return new Observer<String>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(String key) { keys.add(key); }
            public void onError(Throwable e) { errors.add(e); }
            public void onComplete() { }
        };
    }

    /** The first OSS callback for the waybill among those after the first {@code skip}. */
    private static JsonObject callbackFor(String waybillNo, int skip) {
        // Reads under the store's lock, the same lock the tests take elsewhere when reading the
        // store.
        synchronized (backend.store()) {
            // Only entries from index skip onward are scanned. For example, with 3 callbacks
            // stored before the test, skip is 3 and the scan starts at the fourth.
            for (JsonObject c : backend.store().ossCallbacks.subList(skip, backend.store().ossCallbacks.size())) {
                if (waybillNo.equals(c.getAsJsonObject("vars").get("x:waybillNo").getAsString())) return c;
            }
        }
        return null;
    }

    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight bytes that open with the JPEG start marker FF D8 and close with the end marker
            // FF D9. Each call overwrites the same cache file.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
