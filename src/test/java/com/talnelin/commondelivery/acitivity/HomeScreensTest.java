/*
 * Drives the home screens and the sync alarm in Robolectric against one shared stub backend,
 * logging in before each test. Activities are built through start, which records each controller
 * so close can tear it down after the test. Tests wait on backend request counts or on view state
 * through TestBackend.await. The RP grid tests read tiles and counters by walking the view tree
 * and compare the counters with the same endpoint fetched directly over HTTP with the saved token.
 * The tabbed-home tests select bottom-navigation items and inspect the activity's fragments array,
 * and the sync tests fire AlarmService and AlarmReceive through the shadowed AlarmManager and
 * LiveDataBus.
 */
package com.talnelin.commondelivery.acitivity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.service.AlarmReceive;
import com.talnelin.commondelivery.service.AlarmService;
import com.talnelin.locker.fragment.HomeFragment;
import com.talnelin.scan.fragment.HomePageFragment;
import com.talnelin.station.fragment.StationHomePageFragment;
import com.talnelin.testsupport.PdaDevice;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.fragment.UserCenterFragment;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.talnelin.testsupport.Views.find;
import static com.talnelin.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homes after login (RP grid and tabbed), the all-functions editor and the background sync alarm. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Controllers built by start, or added by hand in the recreate test, which close walks after
     * each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Read from SPUtils right after login; backendGet sends it as the token header, and the first
     * RP test checks that the app sent the same value.
     */
    private String token;

    @BeforeClass
    public static void backend() {
        // Called only so the shared backend exists before any test logs in or reads its URL.
        TestBackend.get();
    }

    /** Logged in as the app leaves it after the SMS step. */
    @Before
    public void loggedIn() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login();
        // Must follow login, since login is what saves USER_TOKEN.
        token = SPUtils.getStringValue("USER_TOKEN");
    }

    @After
    public void close() {
        // Activities from setup() are resumed, so each one is moved down through pause, stop and
        // destroy in lifecycle order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out when it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Taps the grid tile with this title. */
    private static void tapTile(View root, String title) {
        // The inTile check keeps a text with the same title outside the grid from being picked.
        View v = find(root, TextView.class, t -> title.contentEquals(t.getText()) && t.getParent() != null && inTile(t));
        while (!(v.getParent() instanceof BaseCustomView)) v = (View) v.getParent();
        v.performClick();
    }

    private static boolean inTile(View v) {
        // Stops at the first BaseCustomView ancestor (true) or at a parent that is not a View,
        // such as the window root (false).
        for (Object p = v.getParent(); p != null; p = ((View) p).getParent()) {
            if (p instanceof BaseCustomView) return true;
            if (!(p instanceof View)) return false;
        }
        return false;
    }

    private static List<String> tiles(View root) {
        List<String> out = new ArrayList<>();
        // The predicate returns false after every add, so find keeps going and every tile text is
        // collected in traversal order. The "\\d*" match drops empty texts and number-only texts.
        find(root, TextView.class, t -> inTile(t) && t.isShown() && !t.getText().toString().matches("\\d*") && !out.add(t.getText().toString()));
        return out;
    }

    /** The number shown above a counter's label. */
    private static String counter(View root, String label) {
        // Counters are laid out as a box whose first child is the number and which also holds the
        // label, so the label's parent is that box.
        ViewGroup box = (ViewGroup) text(root, label).getParent();
        return ((TextView) box.getChildAt(0)).getText().toString();
    }

    private JsonObject backendGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        c.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the "data" object of the response is returned, the part whose fields the
            // counters show.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private MainForRyActivity rpHome() {
        // Baseline count, so the wait below passes only on a request made by this start and not on
        // one left by an earlier test.
        int daily = TestBackend.get().requests("sys/daliy-orgemp").size();
        MainForRyActivity home = start(MainForRyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainForRyActivity.class));
        TestBackend.await(() -> TestBackend.get().requests("sys/daliy-orgemp").size() > daily);
        // Waits until the "待派件" number is no longer "0", which relies on the stub reporting a
        // nonzero count for it.
        TestBackend.await(() -> !"0".equals(counter(home.getWindow().getDecorView(), "待派件")));
        return home;
    }

    @Test
    public void rpHomeShowsTodaysCountersAndSevenTilesAndStartsSync() throws Exception {
        MainForRyActivity home = rpHome();
        View root = home.getWindow().getDecorView();
        JsonObject today = backendGet("sys/daliy-orgemp");
        assertEquals(today.get("needDeliveryNum").getAsString(), counter(root, "待派件"));
        assertEquals(today.get("deliveryNum").getAsString(), counter(root, "已派件"));
        assertEquals(today.get("signNum").getAsString(), counter(root, "已签收"));
        // Looks at the last recorded request to that endpoint, the one this home just made.
        assertEquals(token, TestBackend.get().requests("sys/daliy-orgemp").get(TestBackend.get().requests("sys/daliy-orgemp").size() - 1).headers.get("token"));
        List<String> tiles = tiles(root);
        assertEquals("到件扫描", tiles.get(0));
        // Index 7 is the eighth text: seven function tiles come first and "更多" comes last.
        assertEquals("更多", tiles.get(7));
        assertTrue(SPUtils.getBooleanValue("JUMP_TO_HOME_SUCCESS"));
        // The application shadow records service starts, so this shows the home started
        // AlarmService.
        assertEquals(AlarmService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rpHomeWithAPasswordRememberedOverAWeekAgoGoesBackToLogin() {
        SPUtils.saveBooleanValue("REMEBER_PWD", true);
        // 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms, eight days back, which is past the one-week
        // limit.
        SPUtils.saveLongValue("REMEBER_PWD_TIME", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        MainForRyActivity home = start(MainForRyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainForRyActivity.class));
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allFunctionsEditChangesTheHomeGrid() {
        MainForRyActivity home = rpHome();
        tapTile(home.getWindow().getDecorView(), "更多");
        // peek leaves the intent queued so getNextStartedActivity can take it on the next line.
        TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(AllFunctionActivity.class.getName(), more.getComponent().getClassName());
        AllFunctionActivity all = start(AllFunctionActivity.class, more);
        View root = all.getWindow().getDecorView();
        text(root, "编辑").performClick();
        tapTile(root, "发往扫描");
        tapTile(root, "扫描记录");
        TestBackend.await(() -> true);
        text(root, "保存").performClick();
        // Saving in edit mode sets this SPUtils flag.
        assertTrue(SPUtils.getBooleanValue("21000101IS_USER_EDIT_FUNCTION"));
        // A fresh RP home rebuilds its grid from the saved choice, so the removed tile should be
        // gone and the added one present.
        List<String> now = tiles(rpHome().getWindow().getDecorView());
        assertTrue(now.toString(), now.contains("扫描记录"));
        assertTrue(now.toString(), !now.contains("发往扫描"));
    }

    @Test
    public void tabbedHomeFillsItsFourTabsOverTheComponentBus() {
        MainActivity home = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        BottomNavigationView nav = find(home.getWindow().getDecorView(), BottomNavigationView.class, v -> true);
        assertEquals(4, nav.getMenu().size());
        Class<?>[] pages = {HomePageFragment.class, HomeFragment.class, StationHomePageFragment.class, UserCenterFragment.class};
        for (int i = 0; i < 4; i++) {
            // Selects by id i, so this relies on the four menu items having ids 0 to 3.
            nav.setSelectedItemId(i);
            TestBackend.await(() -> true);
            Fragment shown = home.fragments[i];
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.isAdded() && !shown.isHidden());
        }
        // After the loop the last tab is showing, and the first page is hidden rather than
        // removed.
        assertTrue(home.fragments[0].isHidden());
    }

    @Test
    public void tabbedHomeRecreatedKeepsOnePagePerTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        opened.add(c);
        c.recreate();
        TestBackend.await(() -> true);
        MainActivity home = c.get();
        // recreate restores fragments from saved state, so exactly one fragment tagged "Scan"
        // means the restored page was reused rather than added a second time.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> "Scan".equals(f.getTag())).count());
        assertTrue(home.fragments[0].isAdded() && !home.fragments[0].isHidden());
    }

    @Test
    public void rpHomeOnAScannerScansWithTheDeviceByDefault() {
        PdaDevice.start("K7");
        try {
            // Logs in again after the device is set, so the session starts with the device in
            // place.
            TestBackend.login();
            MainForRyActivity home = rpHome();
            tapTile(home.getWindow().getDecorView(), "到件扫描");
            TestBackend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(new ComponentName(home, CustomeScanActivity.class), shadowOf(home).getNextStartedActivity().getComponent());
        } finally {
            // In finally so later tests never run with the device still set.
            PdaDevice.reset();
        }
    }

    @Test
    public void syncAlarmAsksTheServerAndTellsTheListsToRefresh() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) passes flags 0 and start id 1, which is enough for the service to
        // schedule its alarm.
        Robolectric.buildService(AlarmService.class, new Intent(app, AlarmService.class)).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 60 × 60 × 1000 = 3,600,000 ms, an hourly repeat.
        assertEquals(60 * 60 * 1000L, alarm.getIntervalMs());
        Boolean[] synced = {null};
        // LiveData delivers only to owners at least STARTED, so Started stands in for a list
        // screen in front.
        LiveDataBus.get().with("SyschronizedDeliverySuccess", Boolean.class).observe(new Started(), (Boolean b) -> synced[0] = b);
        int asked = TestBackend.get().requests("sys/can-check-delivery-signed").size();
        // The alarm's PendingIntent targets the AlarmReceive receiver.
        assertEquals(AlarmReceive.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarm.operation.send();
        TestBackend.await(() -> synced[0] != null);
        assertTrue(synced[0]);
        // Exactly one more check request than before the alarm fired.
        assertEquals(asked + 1, TestBackend.get().requests("sys/can-check-delivery-signed").size());
        assertEquals(AlarmService.class.getName(), shadowOf((android.app.Application) app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void syncServiceStartedByTheAlarmInTheBackgroundGoesForeground() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty process list, so the app does not appear in the foreground when the receiver
        // runs.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        new AlarmReceive().onReceive(app, new Intent(app, AlarmReceive.class));
        Intent started = shadowOf((android.app.Application) app).getNextStartedService();
        AlarmService service = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1).get();
        // The service then called startForeground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void alarmBroadcastShowsItsToast() {
        // setPackage keeps the "intent_alarm" broadcast within the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("intent_alarm").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        TestBackend.await(() -> true);
        assertEquals("时间到了！", ShadowToast.getTextOfLatestToast());
    }

    /** A lifecycle owner that stays started, as a list screen in front does. */
    private static final class Started implements LifecycleOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        Started() {
            // Set straight to RESUMED so observers added later are active at once.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
