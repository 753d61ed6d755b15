/*
 * Robolectric tests that drive the unified scan screen through the ScanRig helpers. Each test
 * opens a page by its title, creates waybills on the shared test backend by carrier and status,
 * scans them, and taps controls by their visible label. The checks then read the intent the screen
 * started, the text of the open dialog, on-screen positions after a manual layout, or the row
 * stored in the local database. Every test runs between a fresh login and closeAll, so screens
 * from one test do not reach into the next.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen's other buttons: pickup notice, records, car sign numbers, correcting a waybill, leaving with unsent scans. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenToolsTest {
    @BeforeClass
    public static void backend() {
        // Fetched once per class, before any setUp, so the shared backend is in place when each
        // test logs in.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        login();
    }

    @After
    public void tearDown() {
        // Closes every screen the test opened; the next test's open would otherwise share the
        // window state.
        closeAll();
    }

    /**
     * The decor view, so tap and find search the whole window, dialogs on the activity included.
     */
    private static View root(CustomeScanActivity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickupNoticeOpensWithTheTickedParcels() {
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "本人签收");
        CustomeScanActivity screen = open("签收扫描");
        String a = waybill("zhongtong", "delivering"), b = waybill("zhongtong", "delivering");
        // Both parcels are scanned but only b is ticked, so the notice must carry the ticked
        // subset and not the whole list.
        scanChecked(screen, a);
        scanChecked(screen, b);
        tick(screen, b);
        tap(root(screen), "通知取件");
        // The notice is started for a result, so it appears only in the for-result queue of this
        // screen's shadow.
        Intent notice = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.talnelin.scan.activity.DispatchNoticeActivity", notice.getComponent().getClassName());
        WrapAddressItemEntity<ItemViewWithLeftDelViewModel> chosen = (WrapAddressItemEntity<ItemViewWithLeftDelViewModel>) notice.getSerializableExtra("AddressItemEntity");
        // One entry, holding b: a was scanned but never ticked.
        assertEquals(1, chosen.mList.size());
        assertEquals(b, chosen.mList.get(0).scanCode);
    }

    @Test
    public void todaysRecordsOpenThePagesRecordScreen() {
        // Each row pairs a page title with the class name of the record screen that page's button
        // should start.
        String[][] pages = {{"到件扫描", "com.talnelin.scan.activity.ExpressArrivedErrorActivity"},
                {"指派扫描", "com.talnelin.scan.activity.ExpressAppointDeliveryErrorActivity"},
                {"无人车装车扫描", "com.talnelin.scan.activity.nocar.OrderManagerActivity"}};
        for (String[] page : pages) {
            // A new screen is opened for every page, so each next-started intent comes from that
            // page alone.
            CustomeScanActivity screen = open(page[0]);
            tap(root(screen), "今日记录");
            assertEquals(page[1], shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void carSignNumbersAreAskedPerCarrier() {
        // Turns the carrier flag on before opening, so that carrier is offered in the car sign
        // dialog.
        SPUtils.saveBooleanValue("EXPRESS_JTEXPRESS", true);
        CustomeScanActivity screen = open("派件扫描");
        tap(root(screen), "车签号");
        String shown = dialogText();
        // The dialog text is passed as the message, so a failure shows what was displayed.
        assertTrue(shown, shown.contains("极兔") && shown.contains("确定") && shown.contains("取消"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void toolsAndStationRowsShowAboveTheCollapsedList() {
        SPUtils.saveBooleanValue("EXPRESS_JTEXPRESS", true); // the arrival page's car sign row: its list shows tallest
        for (String[] page : new String[][]{{"到件扫描", "车签号"}, {"驿站直送", "设置"}}) {
            View root = root(open(page[0]));
            // Measured and laid out by hand, so every view has a real position before locations
            // are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            int[] sheet = new int[2];
            // sheet[1] is the top edge, in screen pixels, of the sliding list.
            root.findViewById(com.uuzuche.lib_zxing.R.id.slideLayout).getLocationOnScreen(sheet);
            for (String control : new String[]{"返回", "今日记录", "手输单号", page[1]}) {
                Rect shown = new Rect();
                // Each control must be visible, and its bottom must be above the list's top; a
                // hidden control fails through getGlobalVisibleRect returning false.
                assertTrue(page[0] + " " + control, find(root, control).getGlobalVisibleRect(shown) && shown.bottom < sheet[1]);
            }
        }
    }

    @Test
    public void scannedWaybillOpensForCorrection() {
        CustomeScanActivity screen = open("派件扫描");
        String no = waybill("zhongtong", "delivering");
        scanChecked(screen, no);
        // Called directly, with a null view, rather than through a tap.
        screen.editWaybillOrPhoneNum(null);
        // The correction dialog must show the scanned number and a confirm button.
        assertTrue(dialogText(), dialogText().contains(no) && dialogText().contains("确定"));
    }

    @Test
    public void leavingWithUnsentScansAsksFirst() {
        CustomeScanActivity screen = open("到件扫描");
        // A waybill in the created state, scanned but not yet uploaded, makes the exit prompt
        // appear.
        scanChecked(screen, waybill("zhongtong", "created"));
        tap(root(screen), "返回");
        assertTrue(dialogText().contains("还有1件未上传完，现在是否退出？"));
        // Cancelling keeps the screen open; only the second attempt, confirmed, finishes it.
        tapInDialog("取消");
        assertFalse(screen.isFinishing());
        tap(root(screen), "返回");
        tapInDialog("确定");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingDoesNotStoreTheTickedScanAsNoticed() {
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "本人签收");
        CustomeScanActivity screen = open("签收扫描");
        String no = waybill("zhongtong", "delivering");
        scanChecked(screen, no);
        tick(screen, no);
        tap(root(screen), "返回");
        tapInDialog("确定");
        // The screen is closed before the database is read, so anything it writes on the way out
        // is already stored.
        closeAll();
        // unique() yields the single row for this number; with no row it is null and the next line
        // throws.
        ScanResultModel stored = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(ScanResultModelDao.Properties.ExpressScanNo.eq(no)).unique();
        assertNotEquals("发送中", stored.getSmsStatus());
    }
}
