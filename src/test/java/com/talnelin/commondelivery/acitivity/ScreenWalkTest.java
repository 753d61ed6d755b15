/*
 * Goes from the launcher intent through sign-in, the SMS step and the privacy notice into
 * MainActivity, then opens each bottom tab and every clickable entry on it. Every press is a real
 * down/up MotionEvent pair sent from the root view, so hit testing and overlapping views count.
 * touch fails the test at once when a view is disabled or not reached. Layout faults found by
 * checkShown and missing tab words are appended to faults instead, and the single assertion at the
 * end reports them all together. Each opened activity is checked and finished, and each dialog is
 * checked and dismissed, before the next entry is touched.
 */
package com.talnelin.commondelivery.acitivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnebex.library.SlideBottomLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.commondelivery.R;
import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.talnelin.testsupport.Views.field;
import static com.talnelin.testsupport.Views.fields;
import static com.talnelin.testsupport.Views.find;
import static com.talnelin.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the launcher on a 360x740 dp phone, by touch: sign-in, SMS step, privacy notice, each tab of the
 * main screen and what its tiles and rows open. Fails on a shown control or text that is 0 px or off the screen, on a
 * tab without its word, and on a touch that does not reach its view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * Holds every layout and tab-word fault found, one per line, for the final assertion.
     */
    private final StringBuilder faults = new StringBuilder();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void launcherToEveryMainTabByTouch() {
        TestBackend.dropLeftoverListeners();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The welcome screen's next started activity is the sign-in screen.
        Activity login = start(shadowOf(welcome).getNextStartedActivity());
        checkShown("sign-in", login.getWindow().getDecorView());
        List<EditText> account = fields(login.getWindow().getDecorView());
        String[] typed = {"210001", "13800000001", "123456"};
        for (int i = 0; i < typed.length; i++) {
            // Touching before typing makes each input prove it is enabled and reachable.
            touch(account.get(i));
            account.get(i).setText(typed[i]);
        }
        TestBackend.idle(200); // the binding enables the button on the next frame
        touch(login.findViewById(R.id.login_submit_button));
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        SmsLoginActivityNew sms = (SmsLoginActivityNew) start(shadowOf(login).getNextStartedActivity());
        // The captcha token is loaded asynchronously, so the picture-code step waits for it.
        TestBackend.await(() -> sms.pageEntity.captchaToken != null);
        View root = sms.getWindow().getDecorView();
        checkShown("SMS step", root);
        touch(field(root, "请输入图形验证码"));
        field(root, "请输入图形验证码").setText(TestBackend.get().lastPicCode());
        View ask = text(root, "获取短信验证码");
        // touch asserts that the view is enabled, so it first waits for the button to become
        // enabled.
        TestBackend.await(ask::isEnabled);
        touch(ask);
        TestBackend.await(() -> TestBackend.get().lastSmsCode("13800000001") != null);
        touch(field(root, "请输入短信验证码"));
        field(root, "请输入短信验证码").setText(TestBackend.get().lastSmsCode("13800000001"));
        View submit = sms.findViewById(R.id.sms_submit_button);
        TestBackend.await(submit::isEnabled);
        touch(submit);
        // After the code is accepted, the SMS step shows the privacy notice as a dialog, and the
        // home screen starts only once it is dismissed.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        checkShown("privacy notice", notice.getWindow().getDecorView());
        touch(text(notice.getWindow().getDecorView(), "我知道了"));

        Intent home = shadowOf(sms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Activity main = start(home);
        View mainRoot = main.getWindow().getDecorView();
        BottomNavigationView tabs = find(mainRoot, BottomNavigationView.class, v -> true);
        // The first child of the BottomNavigationView holds one item view per menu entry, in menu
        // order, so index i matches getItem(i).
        ViewGroup items = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            int id = tabs.getMenu().getItem(i).getItemId();
            touch(items.getChildAt(i));
            TestBackend.settle(300);
            assertEquals(id, tabs.getSelectedItemId());
            View page = main.findViewById(R.id.container);
            // Entries are collected before any is touched, so later touches act on views found
            // while this tab was showing.
            for (TextView entry : entries(page)) {
                touch(entry);
                // getNextStartedActivity consumes the intent, so each entry's start is seen only
                // once; an intent without a component is not started.
                Intent next = shadowOf(main).getNextStartedActivity();
                Dialog shown = ShadowDialog.getLatestDialog();
                if (next != null && next.getComponent() != null) {
                    Activity opened = start(next);
                    checkShown(opened.getClass().getSimpleName(), opened.getWindow().getDecorView());
                    // Finished right away so opened screens do not pile up during the walk.
                    opened.finish();
                } else if (shown != null && shown.isShowing()) {
                    checkShown("dialog of " + entry.getText(), shown.getWindow().getDecorView());
                    shown.dismiss();
                }
                TestBackend.idle(100);
            }
            checkShown("tab " + i, mainRoot);
            for (int j = 0; j < tabs.getMenu().size(); j++) {
                CharSequence title = tabs.getMenu().getItem(j).getTitle();
                // Every tab item, not only the selected one, must show its menu title as visible
                // text.
                if (find(items.getChildAt(j), TextView.class, t -> t.isShown() && title.toString().contentEquals(t.getText())) == null) {
                    faults.append("tab ").append(i).append(": tab ").append(title).append(" shows no word\n");
                }
            }
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /** The tiles and rows of a tab that open something: each shown text whose view, or a parent, takes clicks. */
    private static List<TextView> entries(View page) {
        List<TextView> out = new ArrayList<>();
        find(page, TextView.class, t -> {
            View v = t;
            while (v != page && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            // v != page means a clicking view was found below the page. "退出登录" is skipped.
            if (t.isShown() && t.getText().length() > 0 && v != page && !"退出登录".contentEquals(t.getText())) out.add(t);
            // Always false, so find visits every text on the page.
            return false;
        });
        return out;
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            TestBackend.settle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger on the view's centre, through its window; fails when the view is disabled or the touch does not reach it. */
    private static void touch(View v) {
        assertTrue(describe(v) + " is disabled", v.isEnabled());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates, e.g. a 100×40 view at (20, 100) is touched at (70, 120);
        // the root view receives the events in the same coordinates.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        boolean[] reached = {false};
        // The temporary listener only records that dispatch reached v and returns false, so the
        // view still handles the touch.
        v.setOnTouchListener((t, e) -> {
            reached[0] = true;
            return false;
        });
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, which the view treats as a tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        v.setOnTouchListener(null);
        assertTrue("touch does not reach " + describe(v), reached[0]);
        TestBackend.idle(100);
    }

    /** Every shown text, input or clickable view has a size and lies on the screen (or in a scrolling, pull-to-refresh or sliding container). */
    private void checkShown(String where, View root) {
        StringBuilder found = new StringBuilder();
        collect(root, false, found);
        if (found.length() > 0) faults.append(where).append(":\n").append(found);
    }

    private static void collect(View v, boolean scrolled, StringBuilder faults) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        boolean blank = v instanceof TextView && ((TextView) v).getText().toString().trim().isEmpty();
        // Counted as used: any EditText, a TextView with non-blank text, or a clickable view other
        // than a blank text without a background.
        boolean used = v instanceof EditText || !blank && v instanceof TextView || v.isClickable() && !(blank && v.getBackground() == null);
        if (used) {
            Rect r = new Rect();
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            r.set(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            View top = v.getRootView();
            // A 1 px allowance on the right and bottom edges keeps rounding at the screen edge
            // from counting as off-screen.
            boolean off = r.left < 0 || r.top < 0 || r.right > top.getWidth() + 1 || r.bottom > top.getHeight() + 1;
            // Zero width or height is always a fault; being off-screen is a fault only outside a
            // scrolling container.
            if (v.getWidth() == 0 || v.getHeight() == 0 || (!scrolled && off)) faults.append(describe(v)).append(" at ").append(r).append('\n');
        }
        if (v instanceof ViewGroup) {
            // Once inside a scrolling, pull-to-refresh or sliding container, every descendant is
            // exempt from the off-screen check.
            boolean s = scrolled || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ViewPager || v instanceof SmartRefreshLayout || v instanceof SlideBottomLayout;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s, faults);
        }
    }

    private static String describe(View v) {
        // Ids above 0x7f000000 are app resources, the only ones whose entry name is looked up;
        // other ids, including none (-1), add nothing to the description.
        String id = v.getId() > 0x7f000000 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String shown = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        return v.getClass().getSimpleName() + id + shown;
    }
}
