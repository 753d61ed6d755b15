/*
 * Checks the locker tab of the home screen: it lists its six tiles in order, and each tile starts
 * its screen, opens the reservations web page or only shows a toast. Selecting the tab creates
 * HomeFragment as fragments[1], and every click reads the started intent from the hosting
 * activity.
 */
package com.talnelin.locker.fragment;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnelin.commondelivery.acitivity.MainActivity;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.locker.activity.DeliveryRecordActivity;
import com.talnelin.locker.activity.FastDeliveryActivity;
import com.talnelin.locker.activity.QueryEmptyBoxActivity;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.webview.JsBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.talnelin.locker.LockerTestSupport.clickRow;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The locker tab of the home screen (CC Locker/getMainHomeFragment) and where its tiles lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
    }

    @After
    public void tearDown() {
        LockerTestSupport.close();
    }

    @Test
    public void lockerTabTilesOpenTheirScreens() {
        MainActivity main = LockerTestSupport.start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(com.talnelin.commondelivery.R.id.bottom_navigation)).setSelectedItemId(1);
        TestBackend.idle(300);
        assertTrue(main.fragments[1] instanceof HomeFragment);
        View tab = main.fragments[1].getView();
        LockerTestSupport.layout(main);
        // Refresh and loading hints are dropped from the texts, so only the tile labels are
        // compared, in order.
        assertEquals(Arrays.asList("快递柜", "空箱查询", "投递记录", "快速投递", "我的预约", "录单投递"),
                texts(tab).stream().filter(t -> !t.contains("刷新") && !t.contains("加载")).collect(java.util.stream.Collectors.toList()));

        // Each pair is a tile label and the activity its click must start; the loop consumes one
        // started intent per tile.
        String[][] routes = {{"空箱查询", QueryEmptyBoxActivity.class.getName()}, {"投递记录", DeliveryRecordActivity.class.getName()},
                {"快速投递", FastDeliveryActivity.class.getName()}};
        for (String[] r : routes) {
            clickRow(tab, r[0]);
            assertEquals(r[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        clickRow(tab, "我的预约");
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("我的预约", h5.getStringExtra("title"));
        assertTrue(h5.getStringExtra("url"), h5.getStringExtra("url").contains("appointmentList?"));

        clickRow(tab, "录单投递");
        // The record-entry tile starts nothing and only shows a "coming soon" toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("正在加紧开发，敬请期待！", ShadowToast.getTextOfLatestToast());
    }
}
