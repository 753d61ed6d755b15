/*
 * Covers the empty-box query screen, whose two fragments list all nearby cabinets and the user's
 * favourites. setUp opens the screen, waits for both list requests and then for both tabs to show
 * rows, so every test starts from filled lists. Rows are found by their address line, and buttons
 * are found by climbing from that line to the enclosing row. Favourite changes are checked both in
 * the backend store under user "21000101" and in the favourites tab, which reloads its list when
 * the tab is clicked again.
 */
package com.talnelin.locker.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talnelin.common.bean.BaseCityBean;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.locker.fragment.EmptyBoxAllFragment;
import com.talnelin.locker.fragment.EmptyBoxMyFavoriteFagment;
import com.talnelin.selectcity.SelectCityActivity;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.webview.JsBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.locker.LockerTestSupport.byText;
import static com.talnelin.testsupport.TestBackend.lastBody;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Empty-box query: all cabinets near the courier and the favourites, adding and removing a favourite, map, reserve, city. */
@RunWith(RobolectricTestRunner.class)
public class QueryEmptyBoxActivityTest {
    /**
     * Address lines as the lists show them: the address followed by the cabinet serial in 【】,
     * which cabinets() relies on to pick out rows.
     */
    private static final String GZ1001 = "南京市江宁区竹山路100号东门【GZ1001】", GZ1002 = "南京市江宁区天元东路8号北门【GZ1002】",
            GZ2001 = "上海市闵行区虹梅路1号【GZ2001】";
    private QueryEmptyBoxActivity screen;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        // Both counts are read before the screen starts, since both tabs load as soon as it opens.
        int all = sent("sys/queryDevice"), fav = sent("sys/queryCollectionList");
        screen = LockerTestSupport.start(QueryEmptyBoxActivity.class);
        awaitSent("sys/queryDevice", all);
        awaitSent("sys/queryCollectionList", fav);
        // Both lists fill in after their answers arrive; waiting until neither is empty keeps the
        // first assertions from reading a blank tab.
        TestBackend.await(() -> !cabinets(EmptyBoxAllFragment.class).isEmpty() && !cabinets(EmptyBoxMyFavoriteFagment.class).isEmpty());
    }

    @After
    public void tearDown() {
        LockerTestSupport.close();
    }

    private View tab(Class<?> type) {
        // The screen is laid out before a tab's view is read.
        LockerTestSupport.layout(screen);
        // get() throws if no fragment of that type is attached.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** The cabinets a tab lists (address lines). */
    private List<String> cabinets(Class<?> type) {
        // Keeps only text ending in 】, so the size counts and button labels in each row are
        // dropped.
        return texts(tab(type)).stream().filter(t -> t.endsWith("】")).collect(Collectors.toList());
    }

    /** Clicks a button in the row of the given cabinet. */
    private void clickInRow(Class<?> type, String cabinet, String button) {
        View v = byText(tab(type), cabinet);
        while (byText(v, button) == null) v = (View) v.getParent();
        byText(v, button).performClick();
        TestBackend.idle(300);
    }

    @Test
    public void cabinetsListedAndFavouritesAddedAndRemoved() {
        assertEquals(Arrays.asList(GZ1001, GZ1002, GZ2001), cabinets(EmptyBoxAllFragment.class));
        // Per-size free counts shown for a cabinet; they match the size labels the quick-delivery
        // list offers (small 1, medium 2, extra-large 0).
        assertTrue(texts(tab(EmptyBoxAllFragment.class)).contains("小1  中2  大1  超大0"));
        assertEquals(Arrays.asList(GZ1001), cabinets(EmptyBoxMyFavoriteFagment.class));

        int adds = sent("sys/addCollection");
        clickInRow(EmptyBoxAllFragment.class, GZ1002, "收藏");
        awaitSent("sys/addCollection", adds);
        TestBackend.await(() -> TestBackend.get().store().favourites.get("21000101").size() > 1); // the add shows nothing: its saved value
        assertEquals(Arrays.asList(1001, 1002), TestBackend.get().store().favourites.get("21000101"));

        // GZ1001 is already a favourite: the add request is still sent, but the stored list stays
        // 1001, 1002 with no duplicate, and a toast says it is already saved.
        clickInRow(EmptyBoxAllFragment.class, GZ1001, "收藏");
        awaitSent("sys/addCollection", adds + 1);
        TestBackend.await(() -> "已收藏该柜子".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(1001, 1002), TestBackend.get().store().favourites.get("21000101"));

        int lists = sent("sys/queryCollectionList");
        // Switching to the favourites tab sends a fresh list request, so the count is read first.
        LockerTestSupport.clickTab(screen, "我的收藏");
        awaitSent("sys/queryCollectionList", lists);
        TestBackend.await(() -> cabinets(EmptyBoxMyFavoriteFagment.class).size() > 1);
        assertEquals(Arrays.asList(GZ1001, GZ1002), cabinets(EmptyBoxMyFavoriteFagment.class));
        int removes = sent("sys/removeCollection");
        clickInRow(EmptyBoxMyFavoriteFagment.class, GZ1002, "取消收藏");
        awaitSent("sys/removeCollection", removes);
        // The store and the displayed list update separately, so the wait covers both before
        // asserting.
        TestBackend.await(() -> TestBackend.get().store().favourites.get("21000101").size() < 2
                && cabinets(EmptyBoxMyFavoriteFagment.class).contains(GZ1001) && !cabinets(EmptyBoxMyFavoriteFagment.class).contains(GZ1002));
        assertTrue(lastBody("sys/removeCollection").contains("\"deviceId\":1002"));
        assertEquals(Arrays.asList(1001), TestBackend.get().store().favourites.get("21000101"));
        assertEquals(Arrays.asList(GZ1001), cabinets(EmptyBoxMyFavoriteFagment.class));
    }

    @Test
    public void favouriteCabinetWithOneBoxSizeIsListed() {
        List<Integer> favourites = TestBackend.get().store().favourites.get("21000101");
        // The store is changed under its own lock, since backend requests may read it at the same
        // time.
        synchronized (TestBackend.get().store()) { favourites.add(2001); }
        try {
            int lists = sent("sys/queryCollectionList");
            LockerTestSupport.clickTab(screen, "我的收藏");
            awaitSent("sys/queryCollectionList", lists);
            TestBackend.await(() -> cabinets(EmptyBoxMyFavoriteFagment.class).size() > 1);
            assertEquals(Arrays.asList(GZ1001, GZ2001), cabinets(EmptyBoxMyFavoriteFagment.class));
        } finally {
            // Removed again so later tests see the original favourites; Integer.valueOf selects
            // remove(Object) instead of remove by index 2001.
            synchronized (TestBackend.get().store()) { favourites.remove(Integer.valueOf(2001)); }
        }
    }

    @Test
    public void rowOpensTheMapAndTheReservationPage() {
        clickInRow(EmptyBoxAllFragment.class, GZ1002, "导航");
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://api.map.baidu.com/marker?location=31.9522,118.8483&title="));
        // The title parameter is the address without the serial suffix.
        assertEquals("南京市江宁区天元东路8号北门", map.getData().getQueryParameter("title"));

        clickInRow(EmptyBoxAllFragment.class, GZ1002, "预约");
        Intent h5 = shadowOf(screen).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("柜机预约", h5.getStringExtra("title"));
        // The reservation page's address ends with the cabinet's device id, 1002.
        assertTrue(h5.getStringExtra("url"), h5.getStringExtra("url").contains("cabinetReserve?") && h5.getStringExtra("url").endsWith("cellId=1002"));
    }

    @Test
    public void chosenCityReloadsItsCabinets() {
        LockerTestSupport.click(screen, "切换城市");
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The city picker is started for a result with request code 108.
        assertEquals(108, picker.requestCode);

        BaseCityBean city = new BaseCityBean();
        city.setName("上海市");
        int n = sent("sys/queryDevice");
        // Returning a city bean named 上海市 sends queryDevice again, this time with that city.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("ACTIVITY_RESULT", city));
        awaitSent("sys/queryDevice", n);
        TestBackend.await(() -> cabinets(EmptyBoxAllFragment.class).contains(GZ2001) && !cabinets(EmptyBoxAllFragment.class).contains(GZ1001));
        assertTrue(lastBody("sys/queryDevice").contains("\"cityName\":\"上海市\""));
        // The header shows the city name without the trailing 市.
        assertTrue(texts(screen).contains("上海"));
        assertEquals(Arrays.asList(GZ2001), cabinets(EmptyBoxAllFragment.class));
    }
}
