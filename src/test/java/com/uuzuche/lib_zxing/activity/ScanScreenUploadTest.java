/*
 * Robolectric tests of how scans leave the unified scan screen for the backend stub. Each test
 * opens the arrival page, scans or types waybills created on the shared backend, then uploads them
 * by button or by the screen's timer. The results are read from three places: the requests
 * recorded for sys/dispatchaction, the screen's list, and the backend store. The store is read for
 * waybill status and push records. Upload work is asynchronous, so most checks wait through
 * TestBackend.await or awaitSent rather than asserting at once.
 */
package com.uuzuche.lib_zxing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.stub.BackendStub;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Uploading scans from the unified scan screen: all, selected, automatically, in batches, and failed pushes. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenUploadTest {
    @BeforeClass
    public static void backend() {
        // Fetched once per class, so the shared backend exists before the first login.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        login();
    }

    @After
    public void tearDown() {
        // Closes every screen the test opened, so later tests start without it.
        closeAll();
    }

    private static View root(CustomeScanActivity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void uploadAllSendsEveryScanAndEmptiesTheList() {
        CustomeScanActivity screen = open("到件扫描");
        String a = waybill("zhongtong", "created"), b = waybill("zhongtong", "created");
        scanChecked(screen, a);
        scanChecked(screen, b);
        tap(root(screen), "全部上传");
        // awaitSent gives back the request whose body holds a; b in that same body shows both went
        // up together.
        BackendStub.Recorded up = awaitSent("sys/dispatchaction", a);
        assertTrue(up.body.contains(b));
        TestBackend.await(() -> items(screen).isEmpty());
        assertEquals("数据上传成功!", ShadowToast.getTextOfLatestToast());
        // The backend also moved the waybill from created to arrived.
        assertEquals("arrived", backend.stub.Store.str(TestBackend.get().store().waybill(a), "status"));
    }

    @Test
    public void uploadSelectedSendsOnlyTheTickedScan() {
        CustomeScanActivity screen = open("到件扫描");
        String a = waybill("zhongtong", "created"), b = waybill("zhongtong", "created");
        scanChecked(screen, a);
        scanChecked(screen, b);
        // Only b is ticked; the untouched a must stay in the list and never be sent.
        tick(screen, b);
        tap(root(screen), "上传");
        awaitSent("sys/dispatchaction", b);
        assertTrue(sent("sys/dispatchaction", a).isEmpty());
        TestBackend.await(() -> codes(screen).equals(List.of(a)));
    }

    @Test
    public void arrivalIsUploadedByItselfAfterFiveMinutes() {
        CustomeScanActivity screen = open("到件扫描");
        String no = waybill("zhongtong", "created");
        scanChecked(screen, no);
        // Four minutes of main-looper time pass and nothing is sent; settle lets queued work
        // finish before absence is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        settle();
        assertTrue(sent("sys/dispatchaction", no).isEmpty());
        // One more minute brings the total to five, and the automatic upload fires.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        awaitSent("sys/dispatchaction", no);
        TestBackend.await(() -> items(screen).isEmpty());
    }

    @Test
    public void typedWaybillsGoUpFortyPerRequest() {
        CustomeScanActivity screen = open("到件扫描");
        List<String> nos = new ArrayList<>();
        // 41 numbers force a second request when batches hold 40: 40 plus 1.
        for (int i = 0; i < 41; i++) nos.add(waybill("zhongtong", "created"));
        tap(root(screen), "手输单号");
        // The typed numbers go into the dialog's first text field as one comma-separated string.
        firstEdit(dialog().getWindow().getDecorView()).setText(String.join(",", nos));
        tapInDialog("确定");
        // Waits until all 41 are listed and each has orderStatus 200 before uploading.
        TestBackend.await(() -> items(screen).size() == 41 && items(screen).stream().allMatch(m -> m.orderStatus == 200));
        tap(root(screen), "全部上传");
        TestBackend.await(() -> items(screen).isEmpty());
        List<BackendStub.Recorded> batches = new ArrayList<>();
        // Requests from earlier tests stay recorded, so only bodies holding this test's first or
        // last number count. With batches of 40, numbers 0 and 40 fall in different requests.
        for (BackendStub.Recorded r : TestBackend.get().requests("sys/dispatchaction")) if (r.body.contains(nos.get(0)) || r.body.contains(nos.get(40))) batches.add(r);
        assertEquals(2, batches.size());
        int total = 0;
        // Each body is a JSON array of scans, so the array sizes add up to the waybills sent.
        for (BackendStub.Recorded r : batches) total += com.google.gson.JsonParser.parseString(r.body).getAsJsonArray().size();
        assertEquals(41, total);
        // One batch of 40 means the other held the single remaining scan.
        assertTrue(batches.stream().anyMatch(r -> com.google.gson.JsonParser.parseString(r.body).getAsJsonArray().size() == 40));
    }

    @Test
    public void pushRefusedByTheCarrierIsKeptAndCountedForRepush() {
        CustomeScanActivity screen = open("到件扫描");
        TextView corner = screen.findViewById(com.uuzuche.lib_zxing.R.id.corner_mark_tv);
        // Waits until the badge shows a number, which is then the baseline count.
        TestBackend.await(() -> corner.getText().length() > 0);
        int before = Integer.parseInt(corner.getText().toString());
        String no = waybill("zhongtong", "created");
        scanChecked(screen, no);
        TestBackend.get().store().waybill(no).addProperty("status", "signed"); // signed elsewhere meanwhile
        tap(root(screen), "全部上传");
        awaitSent("sys/dispatchaction", no);
        // Two seconds of looper time let delayed work after the failed push run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The badge must read one more than before, for example 3 becoming 4.
        TestBackend.await(() -> String.valueOf(before + 1).equals(corner.getText().toString()));
        JsonObject rec = TestBackend.get().store().scanRecords.stream()
                .filter(r -> no.equals(backend.stub.Store.str(r, "waybillNo"))).findFirst().get();
        // The backend kept the scan record with pushStatus 0.
        assertEquals(0, rec.get("pushStatus").getAsInt());
        // The screen still drops the scan from its list.
        assertFalse(codes(screen).contains(no));
    }

    /**
     * Searches depth first in child order and returns the first EditText found, or null if there
     * is none.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
