/*
 * Robolectric tests for CustomScanOcrActivity as the send-to screen opens it, optionally switched
 * to asynchronous mode by clicking its switch. Waybills reach it through hardware-scanner
 * MessageEvents, direct OCR results, or the typed-number dialog. Each test waits on the list
 * adapter's rows and their server status, drives dialogs through ScanRig's tap helpers, and then
 * inspects upload requests, dialog text or toasts. Login comes before each test and closeAll after
 * it.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talnelin.base.BaseApplication;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cn.net.talnelin.drive.MessageEvent;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The camera and phone-OCR scan page: hardware scans, the edited waybill, uploads and their prompts. */
@RunWith(RobolectricTestRunner.class)
public class OcrScanScreenTest {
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

    /** As the send-to screen's camera button opens it, for this tab. */
    private static CustomScanOcrActivity open(String tab, boolean async) {
        Intent open = new Intent(BaseApplication.getAppContext(), CustomScanOcrActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab);
        CustomScanOcrActivity screen = start(CustomScanOcrActivity.class, open);
        // The click happens after the screen has settled, so the screen is already in asynchronous
        // mode when it is returned.
        if (async) screen.findViewById(R.id.async_switch_view).performClick();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static List<AddressItemViewViewModel> items(CustomScanOcrActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // getmItems can be null before anything is listed; it is mapped to an empty list so the
        // stream checks in callers never throw.
        List<AddressItemViewViewModel> shown = ((ScansListRecyclerViewAdapter<AddressItemViewViewModel>) list.getAdapter()).getmItems();
        return shown == null ? List.of() : shown;
    }

    /** Waits until the waybill is listed with the server's verdict. */
    private static void awaitChecked(CustomScanOcrActivity screen, String no, int status) {
        // Both the number and the exact orderStatus must match, so a row that is still unchecked
        // or has another verdict keeps the wait going.
        TestBackend.await(() -> items(screen).stream().anyMatch(m -> m.scanCode.equals(no) && m.orderStatus == status));
    }

    private static View root(CustomScanOcrActivity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void hardwareScanAfterARefusedOneIsChecked() {
        CustomScanOcrActivity screen = open("派件扫描", false);
        String signed = waybill("zhongtong", "signed"), next = waybill("zhongtong", "arrived");
        screen.onMessage(new MessageEvent(signed));
        // The signed parcel raises a dialog; it is dismissed before the next scan to show that a
        // refused code does not block later ones.
        TestBackend.await(() -> dialogText().contains("已做签收"));
        tapInDialog("确定");
        screen.onMessage(new MessageEvent(next));
        awaitChecked(screen, next, 200);
    }

    /** Types n new waybills at once and waits until all are checked and listed. */
    private static List<String> typeChecked(CustomScanOcrActivity screen, int n) {
        List<String> nos = new ArrayList<>();
        for (int i = 0; i < n; i++) nos.add(waybill("zhongtong", "created"));
        tap(root(screen), "手输单号");
        ((EditText) dialog().findViewById(R.id.edt_alert_dialog_content)).setText(String.join(",", nos));
        tapInDialog("确定");
        // Waits for exactly n rows, every one with status 200, before any upload is tapped.
        TestBackend.await(() -> items(screen).size() == n && items(screen).stream().allMatch(m -> m.orderStatus == 200));
        return nos;
    }

    @Test
    public void typedWaybillsGoUpFortyPerRequest() {
        CustomScanOcrActivity screen = open("到件扫描", false);
        List<String> nos = typeChecked(screen, 81);
        tap(root(screen), "全部上传");
        TestBackend.await(() -> items(screen).isEmpty());
        // Keeps only dispatchaction requests that carry one of this test's fresh numbers, so other
        // tests' uploads are ignored, then counts each body's JSON array.
        List<Integer> sizes = TestBackend.get().requests("sys/dispatchaction").stream().filter(r -> nos.stream().anyMatch(r.body::contains))
                .map(r -> JsonParser.parseString(r.body).getAsJsonArray().size()).sorted().collect(Collectors.toList());
        // 81 rows in batches of at most 40 gives 40, 40 and 1; sorted ascending, that is [1, 40,
        // 40].
        assertEquals(List.of(1, 40, 40), sizes);
    }

    @Test
    public void editedWaybillIsStoredInAsynchronousMode() {
        CustomScanOcrActivity screen = open("到件扫描", true);
        String scanned = waybill("zhongtong", "created"), typed = waybill("zhongtong", "created");
        // Feeds the OCR result straight to the screen, as the recognizer callback would.
        screen.onScanOcrResult(scanned, "", null);
        awaitChecked(screen, scanned, 200);
        // Called with null to open the edit dialog for the waybill just listed; the typed number
        // must then be checked and listed.
        screen.editWaybillOrPhoneNum(null);
        ((EditText) dialog().findViewById(R.id.edit_waybill)).setText(typed);
        tapInDialog("确定");
        awaitChecked(screen, typed, 200);
    }

    @Test
    public void dispatchedRowGetsTheDeliveryPromptOnTheSecondUpload() {
        CustomScanOcrActivity screen = open("派件扫描", true);
        // The extra pair stores cod as the number 12.5 through the key/value arguments of waybill.
        String cod = waybill("zhongtong", "arrived", "cod", 12.5), dispatched = waybill("zhongtong", "delivering");
        screen.onMessage(new MessageEvent(cod));
        awaitChecked(screen, cod, 200);
        tap(root(screen), "全部上传");
        tapInDialog("确定上传");
        TestBackend.await(() -> items(screen).isEmpty());
        screen.onMessage(new MessageEvent(dispatched));
        // The delivering parcel is listed with status 609 rather than 200.
        awaitChecked(screen, dispatched, 609);
        tap(root(screen), "全部上传");
        // dialogText is also the failure message, so a failed assertion prints the dialog's
        // contents.
        assertTrue(dialogText(), dialogText().contains("已做派件"));
    }

    @Test
    public void uploadWithNoAbnormalRowsWarnsOfNone() {
        CustomScanOcrActivity screen = open("到件扫描", false);
        // 41 rows go up in two requests (40 and 1), all checked with status 200, so the
        // abnormal-rows warning must not appear.
        typeChecked(screen, 41);
        tap(root(screen), "全部上传");
        TestBackend.await(() -> items(screen).isEmpty());
        assertTrue(ShadowToast.showedToast("数据上传成功!"));
        assertFalse(ShadowToast.showedToast("异常件不能上传！"));
    }
}
