/*
 * Opens the box reservation screen for one cabinet and taps the per-size plus and minus buttons,
 * which are found by their shown sign and their order on screen. Taps beyond the free count or
 * below zero are refused with toasts, and the total shown next to the total label follows the
 * counts. Each test logs in the seed courier first and closes the screens and resets the locker
 * state afterwards.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.view.View;

import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talnelin.locker.LockerTestSupport.byText;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reserving boxes of a cabinet: counts per size within what is free, a running price total, submit as written. */
@RunWith(RobolectricTestRunner.class)
public class AppointExpressCabinetActivityTest {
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

    /**
     * row is the index among the shown views with that sign, counted in view order; laying out
     * first keeps every row measured so the index matches.
     */
    private static void tap(AppointExpressCabinetActivity a, String sign, int row) {
        LockerTestSupport.layout(a);
        byText(a.getWindow().getDecorView(), sign, row).performClick();
        TestBackend.idle(100);
    }

    @Test
    public void countsStayWithinFreeBoxesAndTheTotalFollows() {
        ExpressLockerItemViewViewModel cabinet = new ExpressLockerItemViewViewModel(1001, 1, 2, 0, 0, false, "南京市江宁区竹山路100号东门", 557f, true);
        AppointExpressCabinetActivity screen = LockerTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                AppointExpressCabinetActivity.class).putExtra("LOCKER_EXPRESS_CABINET_APPOINT_DATA", cabinet));
        List<String> shown = texts(screen);
        // The instruction text, the size row label, the total label and the submit button all
        // appear before any tap.
        assertTrue(shown.toString(), shown.containsAll(List.of("请选择需要预约的格口", "小格口", "合计：", "立即预约")));

        tap(screen, "+", 1);
        // The second plus on row 1 is refused, so that size allows only one box to be reserved.
        tap(screen, "+", 1);
        assertEquals("不能超过剩余数量！", ShadowToast.getTextOfLatestToast());
        tap(screen, "-", 0);
        // Row 0 is still at zero, so each minus there is refused with the below-zero toast.
        tap(screen, "-", 0);
        assertEquals("预约数量不能小于0！", ShadowToast.getTextOfLatestToast());
        shown = texts(screen);
        // texts lists the shown texts in view order, so the total's value is the entry right after
        // its label; with one box on row 1 and none on row 0 it reads 0.8.
        int total = shown.indexOf("合计：");
        assertEquals(shown.toString(), "0.8", shown.get(total + 1));

        LockerTestSupport.click(screen, "立即预约");
        // Submitting does not send anything; it only shows this toast.
        assertEquals("该功能正在开发中，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
