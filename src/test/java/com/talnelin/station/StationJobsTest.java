/*
 * Exercises the parcel-station screens under Robolectric against the BackendStub server. Each test
 * starts from a logged-in session with camera permission, seeds parcels straight into the server's
 * Store or scans them through the check-in page, and then checks screen content or the request
 * bodies the server recorded. Screen control (start, open, tap, pick, scan) comes from ScanRig's
 * static helpers, and closeAll() runs after every test. Helpers such as openDetail and tapRow wait
 * for data or force a layout before they touch rows, because lists are empty until answers arrive
 * and RecyclerView builds no rows without a layout pass.
 */
package com.talnelin.station;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.station.activity.StationHomeRyActivity;
import com.talnelin.station.activity.StationInOrOutInforActivity;
import com.talnelin.station.activity.StationInOrOutListActivity;
import com.talnelin.station.activity.StationSettingActivity;
import com.talnelin.station.fragment.StationHomePageFragment;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.stub.Store;

import static com.uuzuche.lib_zxing.activity.ScanRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The village parcel station: home, station tab, in/out lists and details, settings, check-in and check-out scans. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    @BeforeClass
    public static void backend() {
        // Starts the server once per JVM before any screen is built.
        TestBackend.get();
    }

    @Before
    public void setUp() {
        login();
        // Granted so the scan pages can open their camera views without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** A parcel checked in today at the station, as the backend keeps it after a check-in upload. */
    private static String checkedIn(String station) {
        // The task code is "A1-" plus System.nanoTime() % 10000, so it runs from A1-0 to A1-9999;
        // each call gives its own waybill number.
        String no = waybill("zhongtong", "instation", "stationCode", station, "taskCode", "A1-" + System.nanoTime() % 10000);
        // A check-in record as stored after an upload: optType "91", stationOp "in", scan and
        // upload time now. The task code is read back from the stored waybill, so the two always
        // agree.
        JsonObject rec = Store.obj("id", Store.nextId(), "waybillNo", no, "optType", "91", "stationOp", "in", "expressCode", "zhongtong",
                "stationCode", station, "empCode", "21000101", "empName", "张三", "orgCode", "210001", "scanTime", Store.now(),
                "uploadTime", Store.now(), "pushStatus", 1, "inStoragePushStatus", 1, "inStorageMessageStatus", 2,
                "taskCode", Store.str(TestBackend.get().store().waybill(no), "taskCode"));
        // Added straight to the Store, so the station counts and lists see it without a scan on
        // screen.
        TestBackend.get().store().scanRecords.add(rec);
        return no;
    }

    private static int number(TextView view) {
        // The view must hold digits only; other text throws NumberFormatException, which fails an
        // await at once instead of waiting.
        return Integer.parseInt(view.getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static List<AddressItemViewViewModel> rows(StationInOrOutInforActivity detail) {
        RecyclerView list = detail.findViewById(R.id.listview);
        // The adapter's own item list, so a size or field read here shows what is bound right now.
        return ((RecyclerViewAdapter<AddressItemViewViewModel>) list.getAdapter()).getItems();
    }

    /**
     * "入库量" as MODULE_NAME selects the check-in listing, and the station code and name select the
     * station.
     */
    private static StationInOrOutInforActivity openDetail(String station, String name) {
        Intent intent = new Intent(BaseApplication.getAppContext(), StationInOrOutInforActivity.class)
                .putExtra("MODULE_NAME", "入库量").putExtra("STATION_CODE", station).putExtra("STATION_NAME", name);
        StationInOrOutInforActivity detail = start(StationInOrOutInforActivity.class, intent);
        // Blocks until rows arrive, so the station must already have a record, or this fails after
        // 10 s.
        TestBackend.await(() -> !rows(detail).isEmpty());
        return detail;
    }

    /** The check-in page with a station picked and the shelf typed, as a courier prepares it. */
    private static CustomeScanActivity checkInPage(String shelf) {
        CustomeScanActivity scan = open("入库扫描");
        // Opens the station chooser; pick then supplies the chosen name and code extras.
        scan.findViewById(com.uuzuche.lib_zxing.R.id.express_station_name).performClick();
        pick(scan, "EXPRESS_STATION_NAME", "东山菜鸟驿站", "EXPRESS_STATION_CODE", "ST001");
        // A null shelf leaves the field empty, which the refusal test relies on.
        if (shelf != null) ((EditText) scan.findViewById(com.uuzuche.lib_zxing.R.id.slide_shelf_number_edit)).setText(shelf);
        return scan;
    }

    @Test
    public void homeShowsTodaysCountsAndOpensTheCheckInScan() {
        checkedIn("ST001"); // so the home's own answer shows a count above the "0" it starts with
        StationHomeRyActivity home = start(StationHomeRyActivity.class, new Intent(BaseApplication.getAppContext(), StationHomeRyActivity.class));
        // stationInCount is read through the activity's private binding field.
        TextView in = ReflectionHelpers.<com.talnelin.station.databinding.ActivityStationHomeRyBinding>getField(home, "binding").stationInCount;
        TestBackend.await(() -> number(in) > 0);
        int before = number(in);
        checkedIn("ST001");
        // Calling onResume directly makes the home ask for counts again; the count must rise by
        // exactly the one record added.
        home.onResume();
        TestBackend.await(() -> number(in) == before + 1);
        tap(root(home), "入库扫描");
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomeScanActivity.class.getName(), scan.getComponent().getClassName());
        // The tapped entry opens the scan page on the tab named by this extra.
        assertEquals("入库扫描", scan.getStringExtra("CURRENT_SCAN_TAB_NAME"));
        tap(root(home), "短信管理");
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").contains("smsManagement/index"));
    }

    @Test
    public void stationTabFromTheBusShowsCountsAndOpensCheckOutScan() {
        // Gets the station fragment through a CC component call; the fragment comes back under the
        // key held in the string resource Component_parameter_fragment.
        Fragment tab = CC.obtainBuilder("Station").setActionName("getMyStationHomeFragment").build().call()
                .getDataItem(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment));
        FragmentActivity host = start(FragmentActivity.class, new Intent(BaseApplication.getAppContext(), FragmentActivity.class));
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        checkedIn("ST001");
        StationHomePageFragment station = (StationHomePageFragment) tab;
        // Waits on the fragment's pageEntity, since the view keeps showing "0" until its answer
        // arrives.
        TestBackend.await(() -> !"0".equals(station.pageEntity.getInCount()));
        assertTrue(find(tab.getView(), station.pageEntity.getInCount()) != null);
        tap(tab.getView(), "出库扫描");
        assertEquals("出库扫描", shadowOf(host).getNextStartedActivity().getStringExtra("CURRENT_SCAN_TAB_NAME"));
    }

    @Test
    public void inListShowsEachStationAndOpensItsDetail() {
        checkedIn("ST002");
        Intent intent = new Intent(BaseApplication.getAppContext(), StationInOrOutListActivity.class).putExtra("MODULE_NAME", "入库量");
        StationInOrOutListActivity list = start(StationInOrOutListActivity.class, intent);
        RecyclerView stations = list.findViewById(R.id.listview);
        TestBackend.await(() -> stations.getAdapter().getItemCount() > 0);
        // An exact 1080 x 2000 measure and layout make RecyclerView create row views that tap can
        // find.
        stations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        stations.layout(0, 0, 1080, 2000);
        tap(stations, "竹山路兔喜生活");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StationInOrOutInforActivity.class.getName(), detail.getComponent().getClassName());
        // ST002's row (竹山路兔喜生活) opens its detail with that station code.
        assertEquals("ST002", detail.getStringExtra("STATION_CODE"));
    }

    @Test
    public void inListFilteredToYesterdayCountsAndListsYesterday() {
        StationInOrOutListActivity list = start(StationInOrOutListActivity.class,
                new Intent(BaseApplication.getAppContext(), StationInOrOutListActivity.class).putExtra("MODULE_NAME", "入库量"));
        tap(root(list), "筛选");
        // Filter, then "昨天", then confirm opens the detail with the chosen range in its intent.
        tap(root(list), "昨天");
        tap(root(list), "确定");
        Intent detail = shadowOf(list).getNextStartedActivity();
        String counts = "sys/stationOrder/queryStationStatic", records = "sys/stationOrder/queryStationPage";
        // Counts taken before the detail starts, so since() returns only the detail's own
        // requests.
        int c = TestBackend.sent(counts), r = TestBackend.sent(records);
        leaveAndReturn(list);
        start(StationInOrOutInforActivity.class, detail);
        TestBackend.await(() -> TestBackend.sent(counts) > c && TestBackend.sent(records) > r);
        // Both the counts and records requests must start at yesterday's date at 00:00:00, as
        // formatted by DateUtils.getDateByOffset(-1).
        String range = "\"startTime\":\"" + DateUtils.getDateByOffset(-1) + " 00:00:00\"";
        assertTrue(TestBackend.since(counts, c).get(0).body.contains(range));
        assertTrue(TestBackend.since(records, r).get(0).body.contains(range));
    }

    @Test
    public void detailLoadsTwentyRecordsAPage() {
        // 21 records, one more than a page, so a second page exists.
        for (int i = 0; i < 21; i++) checkedIn("ST003");
        StationInOrOutInforActivity detail = openDetail("ST003", "湖南路妈妈驿站");
        assertEquals(20, rows(detail).size());
        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        int pages = TestBackend.sent("sys/stationOrder/queryStationPage");
        // The load-more listener is taken from SmartRefreshLayout's private field and called
        // directly, as a pull-up would trigger it.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        TestBackend.await(() -> rows(detail).size() > 20);
        // Only requests sent after the first page are searched for pageNo 2.
        assertTrue(TestBackend.get().requests("sys/stationOrder/queryStationPage").stream().skip(pages).anyMatch(r -> r.body.contains("\"pageNo\":2")));
        // The header shows the row count with "个", e.g. "21个" when only these 21 records exist for
        // ST003.
        assertTrue(find(root(detail), rows(detail).size() + "个") != null);
    }

    @Test
    public void detailResendsThePickupCodeOfTheTickedParcel() {
        String no = checkedIn("ST002");
        StationInOrOutInforActivity detail = openDetail("ST002", "竹山路兔喜生活");
        // The SMS count before the resend, so growth proves a new send.
        int sms = TestBackend.get().store().smsSends.size();
        tapRow(detail, no);
        tap(root(detail), "重发取件码");
        // The resend request names the ticked waybill and carries the station code.
        assertTrue(awaitSent("sys/stationOrder/repeatSendTakeCode", no).body.contains("\"stationCode\":\"ST002\""));
        TestBackend.await(() -> TestBackend.get().store().smsSends.size() > sms);
        // The ticked row's pickCodeStatus must change to "发送中" after the answer.
        TestBackend.await(() -> "发送中".equals(rows(detail).stream().filter(m -> no.equals(m.scanCode)).findFirst().get().pickCodeStatus));
    }

    @Test
    public void detailUploadsAllRecordsAtOnce() {
        String no = checkedIn("ST002");
        StationInOrOutInforActivity detail = openDetail("ST002", "竹山路兔喜生活");
        // "全选" ticks every row, so the single upload covers all records.
        tap(root(detail), "全选");
        tap(root(detail), "上传");
        String body = awaitSent("sys/stationOrder/stationInOutPutUpload", no).body;
        assertTrue(body.contains("\"stationCode\":\"ST002\""));
        // Waits for the toast, since it appears only after the upload answer is handled.
        TestBackend.await(() -> "数据上传成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingsChooseThePickupCodeModeAndNoticeForCheckIn() {
        CustomeScanActivity scan = checkInPage("B2");
        tap(root(scan), "设置");
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(StationSettingActivity.class.getName(), opened.getComponent().getClassName());
        StationSettingActivity settings = start(StationSettingActivity.class, opened);
        tap(root(settings), "取件码模式");
        NumberPicker wheel = findWheel(dialog().getWindow().getDecorView());
        // setValueInternal with notifyChange true fires the wheel's value-change listener, which
        // the public setValue does not; value 1 is the second wheel entry.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tapInDialog("确定");
        // The chosen mode is shown by name on the settings page.
        assertTrue(find(root(settings), "货架号+层号+序号") != null);
        settings.findViewById(R.id.sms_notification_switch_view).performClick();
        settle();
        // The scan page is left and shown again, so it is resumed after the settings change.
        leaveAndReturn(scan);
        String no = waybill("zhongtong", "arrived");
        pdaScan(scan, no);
        // In this mode a scan without a layer number is refused with a toast.
        assertEquals("请输入层数！", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(com.uuzuche.lib_zxing.R.id.layer_input_edit)).setText("3");
        scanChecked(scan, no);
        tap(root(scan), "全部上传");
        String body = awaitSent("sys/stationOrder/stationInOutPutUpload", no).body;
        // The upload carries taskCodeType "2" and isSendTaskCode 0, the mode and notice switch
        // chosen above.
        assertTrue(body.contains("\"taskCodeType\":\"2\"") && body.contains("\"isSendTaskCode\":0"));
    }

    @Test
    public void checkInThenCheckOutMoveTheParcelThroughTheStation() {
        CustomeScanActivity in = checkInPage("A1");
        String no = waybill("zhongtong", "arrived");
        scanChecked(in, no);
        // The verify request for the scanned parcel names the picked station ST001.
        assertTrue(sent("sys/stationOrder/stationInOutPutVerify", no).get(0).body.contains("\"stationCode\":\"ST001\""));
        tap(root(in), "全部上传");
        assertTrue(awaitSent("sys/stationOrder/stationInOutPutUpload", no).body.contains("\"optType\":\"91\""));
        TestBackend.await(() -> "instation".equals(Store.str(TestBackend.get().store().waybill(no), "status")));
        // Example: a waybill number ending in "5678" gets task code "A1-5678", the shelf typed
        // plus its last four characters.
        assertEquals("A1-" + no.substring(no.length() - 4), Store.str(TestBackend.get().store().waybill(no), "taskCode"));
        closeAll();
        CustomeScanActivity out = open("出库扫描");
        scanChecked(out, no);
        tap(root(out), "全部上传");
        // Check-out moves the same waybill from "instation" to "signed".
        TestBackend.await(() -> "signed".equals(Store.str(TestBackend.get().store().waybill(no), "status")));
        closeAll();
        // the check-in detail lists the parcel's check-in only, not its check-out
        StationInOrOutInforActivity detail = openDetail("ST001", "东山菜鸟驿站");
        assertEquals(1, rows(detail).stream().filter(m -> no.equals(m.scanCode)).count());
    }

    @Test
    public void serialModeGivesEachParcelOnALayerItsOwnPickupCode() {
        // Stores pickup-code mode 2 under a key ending in the job number 21000101, the empCode
        // checkedIn also uses, before the page opens.
        SPUtils.saveIntValue("STATION_COUNTRY_PICK_UP_CODE_MODEL21000101", 2);
        CustomeScanActivity scan = checkInPage("B3");
        ((EditText) scan.findViewById(com.uuzuche.lib_zxing.R.id.layer_input_edit)).setText("2");
        String a = waybill("zhongtong", "arrived"), b = waybill("zhongtong", "arrived");
        scanChecked(scan, a);
        scanChecked(scan, b);
        tap(root(scan), "全部上传");
        TestBackend.await(() -> "instation".equals(Store.str(TestBackend.get().store().waybill(a), "status"))
                && "instation".equals(Store.str(TestBackend.get().store().waybill(b), "status")));
        String codeA = Store.str(TestBackend.get().store().waybill(a), "taskCode"), codeB = Store.str(TestBackend.get().store().waybill(b), "taskCode");
        // Both codes take the form shelf-layer-serial on B3 layer 2, and the serials must differ.
        assertTrue(codeA + " " + codeB, codeA.matches("B3-2-\\d+") && codeB.matches("B3-2-\\d+") && !codeA.equals(codeB));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checkInAtThePickedStationIsListedUnderItsName() {
        CustomeScanActivity scan = open("入库扫描");
        scan.findViewById(com.uuzuche.lib_zxing.R.id.express_station_name).performClick();
        pick(scan, "EXPRESS_STATION_NAME", "竹山路兔喜生活", "EXPRESS_STATION_CODE", "P002"); // the picker's poststationCode
        ((EditText) scan.findViewById(com.uuzuche.lib_zxing.R.id.slide_shelf_number_edit)).setText("C1");
        String no = waybill("zhongtong", "arrived");
        scanChecked(scan, no);
        tap(root(scan), "全部上传");
        TestBackend.await(() -> "instation".equals(Store.str(TestBackend.get().store().waybill(no), "status")));
        StationInOrOutListActivity list = start(StationInOrOutListActivity.class,
                new Intent(BaseApplication.getAppContext(), StationInOrOutListActivity.class).putExtra("MODULE_NAME", "入库量"));
        RecyclerView stations = list.findViewById(R.id.listview);
        TestBackend.await(() -> stations.getAdapter().getItemCount() > 0);
        List<LeftContentRightArrowItemViewModel> rows = ((RecyclerViewAdapter<LeftContentRightArrowItemViewModel>) stations.getAdapter()).getItems();
        // No station row may come back without a title.
        assertTrue(rows.stream().noneMatch(r -> r.title == null || r.title.isEmpty()));
        // A check-in made with code P002 is still listed under its station name.
        assertTrue(rows.stream().anyMatch(r -> "竹山路兔喜生活".equals(r.title)));
    }

    @Test
    public void checkInWithoutShelfIsRefusedBeforeAsking() {
        CustomeScanActivity scan = checkInPage(null);
        String no = waybill("zhongtong", "arrived");
        pdaScan(scan, no);
        assertEquals("请输入货架号！", ShadowToast.getTextOfLatestToast());
        // The missing shelf stops the scan before any verify request is sent and before the parcel
        // is added to the page.
        assertTrue(sent("sys/stationOrder/stationInOutPutVerify", no).isEmpty());
        assertTrue(items(scan).isEmpty());
    }

    private static void tapRow(StationInOrOutInforActivity detail, String no) {
        RecyclerView list = detail.findViewById(R.id.listview);
        // The tall exact layout lets rows up to 4000 px get views; only laid-out children are
        // searched, so a row past that height is reported as missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof com.talnelin.common.views.listItem.AddressItemView
                    && no.equals(((com.talnelin.common.views.listItem.AddressItemView) row).getViewModel().scanCode)) {
                ((com.talnelin.common.views.listItem.AddressItemView) row).getDataBinding().chbLayout.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row for " + no);
    }

    /**
     * Depth-first search for the first NumberPicker under the view; returns null when there is
     * none.
     */
    private static NumberPicker findWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = findWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
