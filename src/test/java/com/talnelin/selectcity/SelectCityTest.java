/*
 * Drives the city picker under Robolectric against the BackendStub server. Each test opens
 * SelectCityActivity, either straight from an intent or through the empty-box screen, and clicks
 * views found by their visible text. It then checks the listed cities, the result intent and the
 * history list kept in SPUtils under "HISTORY_SELECT_CITY". Every controller a test opens is
 * recorded in OPENED and destroyed after that test, and leftover LiveDataBus observers are dropped
 * before it. The open helper waits until the list has an adapter, so later calls to shown() read
 * loaded data.
 */
package com.talnelin.selectcity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.bean.BaseCityBean;
import com.talnelin.locker.activity.QueryEmptyBoxActivity;
import com.talnelin.selectcity.view.SideBar;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city (province, then city; search; A-Z bar) for the empty-box screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    /**
     * Static because the static open helper adds to it; close() empties it after each test so no
     * controller is destroyed twice.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        // Starts the server once per JVM and sets the app's URL system properties before any
        // activity of this class is built.
        TestBackend.get();
    }

    @Before
    public void dropLeftovers() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
    }

    /** Screens left open would still hear later tests' bus events. */
    @After
    public void close() {
        // Walking pause, stop and destroy in order runs the full lifecycle, so lifecycle-bound
        // observers on these screens are removed.
        for (ActivityController<?> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
    }

    @Test
    public void cityChosenByProvinceReachesTheEmptyBoxScreen() {
        // Saves the seed courier's session in SPUtils before the empty-box screen is built.
        TestBackend.login();
        ActivityController<QueryEmptyBoxActivity> c = Robolectric.buildActivity(QueryEmptyBoxActivity.class).setup();
        OPENED.add(c);
        QueryEmptyBoxActivity box = c.get();
        // The condition already holds, so await only runs the main looper once to drain what setup
        // posted.
        TestBackend.await(() -> true);
        // find returns null when no visible TextView carries this exact text, and the test then
        // fails with a NullPointerException here.
        find(box.getWindow().getDecorView(), "切换城市").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(box).getNextStartedActivityForResult();
        // Pins the request code the picker is started with; the same captured intent is replayed
        // into the screen below.
        assertEquals(108, opened.requestCode);

        SelectCityActivity picker = open(opened.intent);
        find(picker.getWindow().getDecorView(), "广东省").performClick();
        idle();
        // After a province is tapped, the list holds only that province's cities, in the order
        // asserted.
        assertEquals(List.of("东莞市", "广州市", "深圳市"), shown(picker));
        find(picker.getWindow().getDecorView(), "东莞市").performClick();
        idle();

        // The picker returns the chosen BaseCityBean as the serializable extra "ACTIVITY_RESULT".
        BaseCityBean chosen = (BaseCityBean) shadowOf(picker).getResultIntent().getSerializableExtra("ACTIVITY_RESULT");
        assertEquals("东莞市", chosen.getName());
        // The newest choice sits at index 0 of the saved history.
        assertEquals("东莞市", SPUtils.getArrayEntity("HISTORY_SELECT_CITY", BaseCityBean.class).get(0).getName());
        // Taking the count first lets the wait below look only at requests sent after the result
        // is delivered.
        int before = TestBackend.get().requests().size();
        shadowOf(box).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Passes only once a later request body names the chosen city as cityName; await fails
        // after 10 s otherwise.
        TestBackend.await(() -> TestBackend.get().requests().stream().skip(before)
                .anyMatch(r -> r.body != null && r.body.contains("\"cityName\":\"东莞市\"")));
    }

    @Test
    public void citySearchAndLetterBar() {
        SelectCityActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        ViewGroup searchBar = picker.findViewById(R.id.search_layout);
        // Child 1 of the search layout is the search trigger; tapping it with an empty field only
        // shows a toast.
        searchBar.getChildAt(1).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        EditText search = (EditText) ((ViewGroup) searchBar.getChildAt(0)).getChildAt(0);
        // A Latin-letter query still narrows the list to one Chinese city name, so matching is not
        // limited to the Chinese text.
        search.setText("shen");
        assertEquals(List.of("深圳市"), shown(picker));
        search.setText("州");
        assertEquals(List.of("广州市", "杭州市", "苏州市", "温州市"), shown(picker));
        search.setText("");
        // Clearing the query brings back the full list of 15 cities.
        assertEquals(15, shown(picker).size());

        SideBar bar = picker.findViewById(R.id.sidrbar);
        TextView letter = picker.findViewById(R.id.dialog);
        ListView list = picker.findViewById(R.id.country_lvcountry);
        // Example: y = cell * 8 + 1 lies one pixel inside the cell at index 8, which is W in the
        // order listed; cell * 1 + 1 lands on C.
        float cell = bar.getHeight() / 27f; // letters B C D G H M N S W Y
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, cell * 8 + 1, 0));
        idle();
        assertEquals("W", letter.getText().toString());
        // Touching a letter scrolls the list past its top rows.
        assertTrue(list.getFirstVisiblePosition() > 2);
        // ACTION_MOVE continues the same gesture, so the bar switches letters without a new
        // touch-down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, cell * 1 + 1, 0));
        idle();
        assertEquals("C", letter.getText().toString());
        // shown() starts after the header rows, so a city's index plus the header count gives its
        // adapter position; the list must land on 成都市 as the first row under C.
        assertEquals(shown(picker).indexOf("成都市") + list.getHeaderViewsCount(), list.getFirstVisiblePosition());
    }

    @Test
    public void sixthNewCityKeepsTheSwitchEntryLastInHistory() {
        ArrayList<BaseCityBean> history = new ArrayList<>();
        // Six entries with the switch entry (code "-1") last, saved before the picker opens.
        String[][] seeded = {{"北京市", "110100"}, {"上海市", "310100"}, {"杭州市", "330100"}, {"南京市", "320100"},
                {"成都市", "510100"}, {"切换城市", "-1"}};
        for (String[] s : seeded) {
            BaseCityBean city = new BaseCityBean();
            city.setName(s[0]);
            city.setCode(s[1]);
            history.add(city);
        }
        SPUtils.saveArrayEntity("HISTORY_SELECT_CITY", history);

        SelectCityActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        find(picker.getWindow().getDecorView(), "广东省").performClick();
        idle();
        find(picker.getWindow().getDecorView(), "东莞市").performClick();
        idle();

        List<String> saved = new ArrayList<>();
        for (BaseCityBean city : SPUtils.getArrayEntity("HISTORY_SELECT_CITY", BaseCityBean.class)) saved.add(city.getName());
        // The new city goes first and 成都市, the last real city, drops out, so the length stays six
        // and "切换城市" stays last.
        assertEquals(List.of("东莞市", "北京市", "上海市", "杭州市", "南京市", "切换城市"), saved);
    }

    @Test
    public void failedLocationAfterALocatedCityKeepsThatCity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // With permissions granted and location enabled, the picker starts locating when it opens.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        SelectCityActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        idle();
        TextView located = picker.findViewById(R.id.btn_city_name);
        assertEquals("上海市", located.getText().toString());
        // LocationReceiver is an inner class, so it is built on the picker instance and called
        // directly.
        picker.new LocationReceiver().onReceiveLocation(new BDLocation()); // a failed fix carries no address
        assertEquals("上海市", located.getText().toString());
    }

    private static SelectCityActivity open(Intent intent) {
        ActivityController<SelectCityActivity> c = Robolectric.buildActivity(SelectCityActivity.class, intent).setup();
        OPENED.add(c);
        SelectCityActivity picker = c.get();
        ListView list = picker.findViewById(R.id.country_lvcountry);
        // Waits up to 10 s for the city list to get its adapter, so callers can read or tap rows
        // at once.
        TestBackend.await(() -> list.getAdapter() != null);
        return picker;
    }

    private static List<String> shown(SelectCityActivity picker) {
        ListView list = picker.findViewById(R.id.country_lvcountry);
        List<String> names = new ArrayList<>();
        // Reads items by adapter position, skipping header rows, and casts each one to
        // BaseCityBean.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(((BaseCityBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static void idle() {
        // Moves the paused main looper's clock 100 ms and runs whatever falls due, such as delayed
        // clicks or scrolls; unlike TestBackend.await, it does not wait on worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search for the first visible TextView whose text equals this string exactly; a
     * hidden view hides its whole subtree, and null means no match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
