/*
 * Checks the map screen's place search within the city passed in the intent. An empty search
 * field, a place with no results and a place with two results are tried in turn on the same
 * screen, and each outcome is read from the toast or from the place list.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;

import com.talnelin.locker.LockerTestSupport;
import com.talnelin.locker.R;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.testsupport.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The map screen: searching a place in the city (the map stand-in's place list). */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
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
    public void searchInTheCity() {
        // The city and area extras set the search scope; TAVIGATION_FLAG is passed as false.
        LocationActivity screen = LockerTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("LOCATION_CITY", "南京").putExtra("LOCATION_AREA", "竹山路").putExtra("TAVIGATION_FLAG", false));
        screen.findViewById(R.id.img_search_layout).performClick();
        // Clicking with the field still empty only prompts for search text, and no search is run.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The input is found by its hint text, not by id.
        Views.field(screen.getWindow().getDecorView(), "请输入地址").setText("火星路");
        screen.findViewById(R.id.img_search_layout).performClick();
        // The search answers asynchronously, so the test idles before reading the toast.
        TestBackend.idle(300);
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());

        Views.field(screen.getWindow().getDecorView(), "请输入地址").setText("竹山路");
        screen.findViewById(R.id.img_search_layout).performClick();
        TestBackend.idle(300);
        ListView places = screen.findViewById(R.id.poi_list);
        // Two places match "竹山路"; the first must carry the locker's name and full address.
        assertEquals(2, places.getAdapter().getCount());
        PoiInfo first = (PoiInfo) places.getAdapter().getItem(0);
        assertEquals("竹山路快递柜", first.name);
        assertEquals("南京市江宁区竹山路100号东门", first.address);
    }
}
