/*
 * Robolectric tests for the problem-parcel list screen, run against the shared test backend. Each
 * test logs in and opens ExpressErrorActivity through problems, which waits for the list loads and
 * for a given text before handing back the ExpressErrorFragment view. The tests then act on that
 * view: they check and delete a reported row, read the courier picker's entries, or search for a
 * waybill that has no report. Every request the screen makes is checked by counting calls to its
 * backend path before and after the action. After each test all opened screens are closed.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.scan.fragment.ExpressErrorFragment;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.testsupport.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.stub.Store;

import java.util.Arrays;
import java.util.List;

import static com.talnelin.scan.ScanTestSupport.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Problem parcels, opened as the home tab's "问题件" tile opens them. */
@RunWith(RobolectricTestRunner.class)
public class ExpressErrorActivityTest {
    /**
     * Set by each problems call and read by the tests to reach the activity's decor view, where
     * the delete and search buttons are found.
     */
    private Activity screen;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        TestBackend.login();
    }

    @After
    public void tearDown() {
        ScanTestSupport.closeAll();
    }

    /**
     * Opens the list screen and returns the fragment's root view once shown appears in it; shown
     * is normally the waybill number a test is about to act on.
     */
    private View problems(String shown) {
        // The count is taken before the screen opens, so the wait below counts only this screen's
        // own loads: with 3 earlier loads it waits for 5.
        int loads = TestBackend.sent("sys/error/list");
        screen = ScanTestSupport.open(ExpressErrorActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressErrorActivity.class));
        // The tab loads its list when its view is created and again when resumed: a later answer replaces the rows
        // (and their ticks), so both loads are answered and handled before the row is looked at.
        TestBackend.await(() -> TestBackend.sent("sys/error/list") >= loads + 2);
        TestBackend.settle(300);
        ScanTestSupport.awaitShown(screen, () -> ScanTestSupport.fragment(screen, ExpressErrorFragment.class).getView(), shown);
        return ScanTestSupport.fragment(screen, ExpressErrorFragment.class).getView();
    }

    @Test
    public void listShowsTheReportAndDeleteRemovesIt() {
        // problemParcel hands back the number of a parcel that has a problem report, which the
        // list is expected to show with its reason text.
        String no = ScanTestSupport.problemParcel();
        View list = problems(no);
        assertTrue(ScanTestSupport.texts(ScanTestSupport.row(list, no)).contains("门牌号缺失"));
        ScanTestSupport.tick(list, no);
        // Counting before the click makes awaitSent wait for a delete request sent after it, not
        // an earlier one.
        int n = TestBackend.sent("sys/trouble-packages-del");
        byText(screen.getWindow().getDecorView(), "删除").performClick();
        ScanTestSupport.answerDialog("确定");
        TestBackend.awaitSent("sys/trouble-packages-del", n);
        TestBackend.await(() -> { // the list reloads once the delete was answered
            ScanTestSupport.layout(screen);
            return ScanTestSupport.row(list, no) == null;
        });
        // The record must still be found and carry a true "deleted" flag, so deleting marks the
        // report rather than removing it from the store.
        Store st = TestBackend.get().store();
        synchronized (st) {
            assertTrue(Store.bool(Store.find(st.problemParcels, p -> no.equals(Store.str(p, "waybillNo"))), "deleted"));
        }
    }

    @Test
    public void courierPickerNamesEachCompany() {
        View list = problems(ScanTestSupport.problemParcel());
        byText(list, "全部").performClick();
        // The predicate accepts any NumberPicker, so the first one found in the most recent dialog
        // is taken.
        NumberPicker wheel = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, w -> true);
        List<String> names = Arrays.asList(wheel.getDisplayedValues());
        // "全部" has to come first, ahead of the company names.
        assertEquals("全部", names.get(0));
        assertTrue(names.toString(), names.contains("圆通"));
    }

    @Test
    public void searchForAWaybillWithNoReportShowsAnEmptyList() {
        // Waiting for "JT1000000000002" proves that row is listed before the search, so its
        // absence afterwards comes from the search.
        View list = problems("JT1000000000002");
        EditText input = find(screen.getWindow().getDecorView());
        input.setText("YT0000000000000");
        int n = TestBackend.sent("sys/error/list");
        byText(screen.getWindow().getDecorView(), "搜索").performClick();
        TestBackend.awaitSent("sys/error/list", n);
        // The first list request after the click has to carry the typed number in its body.
        assertTrue(TestBackend.since("sys/error/list", n).get(0).body.contains("YT0000000000000"));
        ScanTestSupport.awaitShown(screen, () -> list, "暂无数据");
        // byText returns null when no view in the list shows that text.
        assertNull(byText(list, "JT1000000000002"));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none; the search test takes the screen's first input this way.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
