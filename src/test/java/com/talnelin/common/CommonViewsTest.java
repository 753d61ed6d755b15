/*
 * Opens real screens against the shared test backend and exercises shared views where they appear.
 * These are the title bar, the filter panel of the arrival record screen, adapter rows, the locker
 * row's navigation, waybill rows on the scan and waiting screens, and the network receiver on the
 * home screen. Requests are checked in three steps: count with sent before an action, wait with
 * awaitSent for the count to grow, then read the newest body or headers with last. Each test logs
 * in after dropping leftover bus listeners, and every opened screen is destroyed afterwards so
 * none reacts during a later test.
 */
package com.talnelin.common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.adapter.CustomeSignAdapter;
import com.talnelin.commondelivery.acitivity.MainActivity;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.ExpressLockerItemView;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.scan.activity.ExpressArrivedErrorActivity;
import com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity;
import com.talnelin.scan.databinding.ActivityExpressArrivedErrorBinding;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.activity.AdviceActivity;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.net.talnelin.drive.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talnelin.common.CommonScreens.all;
import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.testsupport.TestBackend.idle;
import static com.talnelin.common.CommonScreens.last;
import static com.talnelin.common.CommonScreens.layout;
import static com.talnelin.common.CommonScreens.open;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.common.CommonScreens.tap;
import static com.talnelin.common.CommonScreens.text;
import static com.talnelin.common.CommonScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared views on the screens that use them: title bar, filter panel, waybill rows, network receiver. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void login() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login();
    }

    @After
    public void close() {
        // Destroys the screens this test opened, newest first.
        CommonScreens.closeAll();
    }

    @Test
    public void titleBarBackFinishesAndRightButtonCallsBackOnlyWhenEnabled() {
        AdviceActivity back = open(AdviceActivity.class, new Intent(app, AdviceActivity.class));
        // The first button in the window is the title bar's back button; tapping it finishes the
        // screen.
        tap(all(back.getWindow().getDecorView(), Button.class).get(0));
        assertTrue(back.isFinishing());

        AdviceActivity advice = open(AdviceActivity.class, new Intent(app, AdviceActivity.class));
        View root = advice.getWindow().getDecorView();
        // tap sends real touch events, so a disabled submit button takes the touch without
        // clicking. No request must appear within 300 ms while the text is empty.
        int before = sent("sys/user-suggest");
        tap(text(root, "提交"));
        idle(300);
        assertEquals(before, sent("sys/user-suggest"));

        all(root, EditText.class).get(0).setText("扫描页希望能显示电量");
        // Idling lets the screen react to the new text before the tap.
        ShadowLooper.idleMainLooper();
        tap(text(root, "提交"));
        // Once enabled, submit sends one suggestion, and the screen finishes after the backend
        // answers.
        awaitSent("sys/user-suggest", before);
        TestBackend.await(advice::isFinishing);
    }

    /** The arrival record screen (opened by the scan screen's "今日记录"), on its failure tab with the filter open. */
    private ExpressArrivedErrorActivity openFailureFilter() {
        // The screen asks for the courier's carriers on open. Waiting for that request lets the
        // filter list carrier rows.
        int carriers = sent("sys/emp-rel-express");
        ExpressArrivedErrorActivity a = open(ExpressArrivedErrorActivity.class, new Intent(app, ExpressArrivedErrorActivity.class));
        awaitSent("sys/emp-rel-express", carriers);
        // Lays the window out tall so the tabs exist with real sizes and can be clicked.
        layout(a);
        int loads = sent("sys/query-push-fail-list");
        // Clicks the tab whose title starts with "失败列表"; the title may carry more text after it.
        for (ClipPagerTitleView tab : all(a.getWindow().getDecorView(), ClipPagerTitleView.class)) {
            if (String.valueOf(tab.getText()).startsWith("失败列表")) tab.performClick();
        }
        awaitSent("sys/query-push-fail-list", loads); // the tab's own load, so the filter's request comes after it
        // The filter button is reached through the screen's private binding field.
        ActivityExpressArrivedErrorBinding binding = ReflectionHelpers.getField(a, "binding");
        binding.mFilterImage.performClick();
        layout(a);
        // The filter is ready once its carrier rows show a known carrier.
        TestBackend.await(() -> texts(a.findViewById(R.id.ll_filter_parent)).contains("中通"));
        return a;
    }

    @Test
    public void filterChoiceReachesTheListsNextRequest() {
        ExpressArrivedErrorActivity a = openFailureFilter();
        View panel = a.findViewById(R.id.ll_filter_parent);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Picks one carrier and the "昨天" range, then confirms.
        text(panel, "中通").performClick();
        text(panel, "昨天").performClick();
        int fails = sent("sys/query-push-fail-list");
        text(panel, "确定").performClick();
        awaitSent("sys/query-push-fail-list", fails);
        String body = last("sys/query-push-fail-list").body;
        String yesterday = DateUtils.getDateByOffset(-1);
        // The next failure-list request carries the carrier's code and covers yesterday from
        // 00:00:00 to 23:59:59.
        assertTrue(body, body.contains("\"expressCompCode\":\"zhongtong\"") && body.contains(yesterday + " 00:00:00")
                && body.contains(yesterday + " 23:59:59"));
        // Confirming also hides the panel.
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Picks a date in the open date picker: the wheels stay, the year wheel is moved back by the given years. */
    private static void pick(int yearsBack) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker in the dialog is the year wheel.
        NumberPicker year = all(picker.getWindow().getDecorView(), NumberPicker.class).get(0);
        if (yearsBack > 0) {
            // setValueInternal with true notifies the change listener as a user scroll would; the
            // public setValue does not notify.
            ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, year.getValue() - yearsBack),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        // With yearsBack 0, this confirms the date the picker opened with.
        text(picker.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filterRefusesAnEndDateBeforeTheStart() {
        ExpressArrivedErrorActivity a = openFailureFilter();
        View panel = a.findViewById(R.id.ll_filter_parent);
        String start = DateUtils.getDateByOffset(-3);
        // Replaces the first four characters, the year, with the year minus one, and keeps month
        // and day.
        String refused = (Integer.parseInt(start.substring(0, 4)) - 1) + start.substring(4);
        panel.findViewById(R.id.tv_start_time).performClick();
        pick(0);
        // Confirming a start date while no end date is set asks for the end date first.
        assertEquals("请选择截止日期!", ShadowToast.getTextOfLatestToast());
        panel.findViewById(R.id.tv_end_time).performClick();
        pick(1);
        // An end date a year back is refused with a toast, and the end label goes back to its
        // placeholder.
        assertEquals("截止时间不能小于开始时间!", ShadowToast.getTextOfLatestToast());
        assertEquals("截止日期", ((TextView) panel.findViewById(R.id.tv_end_time)).getText().toString());

        int fails = sent("sys/query-push-fail-list");
        text(panel, "确定").performClick();
        awaitSent("sys/query-push-fail-list", fails);
        String body = last("sys/query-push-fail-list").body;
        // The refused date must not appear in the list's next request.
        assertFalse(body, body.contains(refused));
    }

    @Test
    public void filterRowTappedRightAfterResetIsIgnored() {
        ExpressArrivedErrorActivity a = openFailureFilter();
        View panel = a.findViewById(R.id.ll_filter_parent);
        // Reset clears the chosen carrier and range and lists the rows again.
        text(panel, "重置").performClick();
        text(panel, "昨天").performClick(); // the lists are not laid out again yet, so the rows have no position
        text(panel, "中通").performClick();
        int fails = sent("sys/query-push-fail-list");
        text(panel, "确定").performClick();
        awaitSent("sys/query-push-fail-list", fails);
        String body = last("sys/query-push-fail-list").body;
        // Both taps after the reset were ignored, so the request keeps the defaults: today's range
        // and no carrier.
        assertTrue(body, body.contains(DateUtils.getDateByOffset(0) + " 00:00:00") && !body.contains("zhongtong"));
    }

    @Test
    public void signTypeDeleteTappedTwiceRemovesOneRow() {
        // The list is mutable because the adapter removes rows from this same list, which the
        // assertions then read.
        List<CustomeSignTypeModel> types = new ArrayList<>(Arrays.asList(new CustomeSignTypeModel(901L, "放门卫", "", true, "A001"),
                new CustomeSignTypeModel(902L, "放前台", "", true, "A001")));
        Activity activity = open(Activity.class, new Intent(app, Activity.class));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CustomeSignAdapter(types, t -> { }));
        // A fixed 1000 by 1000 size and a manual layout make the first row exist as child 0.
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 1000));
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        View delete = list.getChildAt(0).findViewById(R.id.delete);
        delete.performClick();
        delete.performClick(); // the row is still on screen while it is being removed
        // Two taps remove only one row: the second tap must not delete the row that moved up.
        assertEquals(1, types.size());
        assertEquals("放前台", types.get(0).getTitleName());
    }

    @Test
    public void lockerNavigationKeepsAnAddressWithAHashWhole() {
        Activity activity = open(Activity.class, new Intent(app, Activity.class));
        ExpressLockerItemView row = new ExpressLockerItemView(activity);
        ExpressLockerItemViewViewModel model = new ExpressLockerItemViewViewModel();
        model.latitude = 31.9522;
        model.longitude = 118.8483;
        // The '#' in the address would start a URI fragment. Reading the title back whole shows it
        // was encoded.
        model.cabinetAddress = "南京市江宁区天元东路8号 3#楼";
        row.setData(model);
        row.gotoNavigation(row);
        Uri map = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("南京市江宁区天元东路8号 3#楼", map.getQueryParameter("title"));
        assertEquals("bd09ll", map.getQueryParameter("coord_type"));
    }

    private static AddressItemView row(Activity a, String waybill) {
        // Lays the screen out first so list rows are bound. Returns the first row whose texts
        // include the waybill, or null if none does.
        layout(a);
        for (AddressItemView v : all(a.getWindow().getDecorView(), AddressItemView.class)) {
            if (texts(v).contains(waybill)) return v;
        }
        return null;
    }

    @Test
    public void scanScreenRowIsCheckedAndSwipeDeleted() {
        CustomeScanActivity scan = open(CustomeScanActivity.class, new Intent(app, CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "到件扫描"));
        String no = CommonScreens.parcel("73", "zhongtong", "created"); // the arrival scan refuses YTO parcels
        int checks = sent("sys/waybillNo/verifier");
        scan.onMessage(new MessageEvent(no));
        awaitSent("sys/waybillNo/verifier", checks);
        // Comment already there; the row also needs the verifier's answer before its checkbox and
        // delete button are tested.
        TestBackend.await(() -> row(scan, no) != null && row(scan, no).getViewModel().opType != null); // the check's answer gives the row its opType
        AddressItemView row = row(scan, no);
        // If the row is missing, the failure message lists every text on the screen.
        assertNotNull(texts(scan.getWindow().getDecorView()).toString(), row);

        // Tapping the check area marks the row, and the screen shows its "已勾选" text.
        row.getDataBinding().chbLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(row.getViewModel().isSubCheck());
        assertTrue(texts(scan.getWindow().getDecorView()).contains("已勾选"));

        row.getDataBinding().deleteBtn.performClick();
        // Deleting takes effect within the 300 ms idle, after which no row has the number.
        idle(300);
        assertNull(row(scan, no));
    }

    @Test
    public void scannedRowStaysAfterTheScreenResumes() {
        CustomeScanActivity scan = open(CustomeScanActivity.class, new Intent(app, CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "到件扫描"));
        String no = CommonScreens.parcel("73", "zhongtong", "created");
        int checks = sent("sys/waybillNo/verifier");
        scan.onMessage(new MessageEvent(no));
        awaitSent("sys/waybillNo/verifier", checks);
        TestBackend.await(() -> row(scan, no) != null);
        // Pausing and resuming the screen must keep the scanned row in the list.
        CommonScreens.pauseAndResume(scan);
        assertNotNull(row(scan, no));
    }

    @Test
    public void waitingParcelRowCallsTheRecipient() {
        // A delivering parcel is listed on the waiting screen with the recipient phone that parcel
        // stores.
        String parcel = CommonScreens.parcel("YT9", "yuantong", "delivering");
        ExpressWaitDeliveriedErrorActivity a = open(ExpressWaitDeliveriedErrorActivity.class,
                new Intent(app, ExpressWaitDeliveriedErrorActivity.class));
        TestBackend.await(() -> row(a, parcel) != null);
        AddressItemView row = row(a, parcel);
        text(row, "拨打").performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(a).getNextStartedActivity();
        // The call button starts ACTION_CALL straight to the recipient's number, not the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900009999", call.getDataString());
    }

    @Test
    public void reconnectingRefreshesTheHomeCounters() {
        int counters = sent("sys/daliy-orgemp");
        open(MainActivity.class, new Intent(app, MainActivity.class));
        awaitSent("sys/daliy-orgemp", counters);
        // Recounts after the first load, so any extra requests from opening the screen are already
        // included.
        int after = sent("sys/daliy-orgemp");

        app.sendBroadcast(network(NetworkInfo.State.DISCONNECTED));
        idle(300);
        // A disconnect sends no counters request within 300 ms.
        assertEquals(after, sent("sys/daliy-orgemp"));
        app.sendBroadcast(network(NetworkInfo.State.CONNECTED));
        // Reconnecting asks for the counters again.
        awaitSent("sys/daliy-orgemp", after);
    }

    private static Intent network(NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo whose detailed state matches the given state, with subtype 0
        // and marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
        // The receiver reads the network state from EXTRA_NETWORK_INFO of a CONNECTIVITY_ACTION
        // broadcast.
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }
}
