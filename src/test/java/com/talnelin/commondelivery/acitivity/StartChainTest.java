/*
 * Follows the app's start chain, from the launcher intent through WelcomeActivity to
 * LoginActivity, and checks what the login form does with its three fields: it passes the account
 * on to the SMS step, refuses an empty phone without sending a request, and fills remembered
 * values in through its view binding. Each test builds the welcome screen, takes the activity it
 * starts as the login intent and builds LoginActivity from it.
 */
package com.talnelin.commondelivery.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.R;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * Only the login controller is kept, so close can run that screen down after each test.
     */
    private ActivityController<LoginActivity> login;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** A login screen left open would still hear later tests' bus events. */
    @After
    public void close() {
        if (login != null) login.pause().stop().destroy();
    }

    /**
     * Collects EditTexts depth-first in layout order, so indexes 0, 1 and 2 are the org code,
     * phone and password fields the tests fill.
     */
    private static List<EditText> edits(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private LoginActivity openLoginFromLauncher() {
        return openLoginFromLauncher(null);
    }

    private LoginActivity openLoginFromLauncher(Runnable beforeStart) {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Runs after the welcome screen and before the login is built, so values saved here are
        // already stored when the login screen is created.
        if (beforeStart != null) beforeStart.run();
        login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        return login.get();
    }

    @Test
    public void launcherLeadsToLoginWhichSendsTheAccountToTheSmsStep() {
        LoginActivity login = openLoginFromLauncher();
        List<EditText> fields = edits(login.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, fields.size());
        fields.get(0).setText("210001");
        fields.get(1).setText("13800000001");
        fields.get(2).setText("123456");
        login.findViewById(R.id.login_submit_button).performClick();
        // Waits until the login has started an activity, because the intent is only available
        // after that.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent sms = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsLoginActivityNew.class.getName(), sms.getComponent().getClassName());
        assertEquals("13800000001", sms.getStringExtra("LOGIN_PHONE"));
        assertEquals("210001", sms.getStringExtra("ORG_CODE"));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLoginFromLauncher();
        List<EditText> fields = edits(login.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("210001");
        fields.get(2).setText("123456");
        // Counted before the click; an unchanged count afterwards shows the phone was refused
        // before any request went out.
        int before = TestBackend.get().requests().size();
        login.findViewById(R.id.login_submit_button).performClick();
        TestBackend.await(() -> true);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requests().size());
    }

    @Test
    public void bindingMapsViewsByTagAndPinnedIdAndPushesBoundValues() {
        LoginActivity login = openLoginFromLauncher(() -> {
            SPUtils.saveStringValue("ORG_CODE", "210001");
            SPUtils.saveStringValue("LOGIN_PHONE", "13800000001");
        });
        // 2131296710 is header_item's pinned number in the first commit's binding tables
        View header = login.findViewById(2131296710);
        assertNotNull(header);
        // The pinned number and R.id.header_item must resolve to the very same view.
        assertSame(header, login.findViewById(R.id.header_item));
        List<EditText> fields = edits(login.getWindow().getDecorView(), new ArrayList<>());
        // the remembered account reaches the fields through the binding
        assertEquals("210001", fields.get(0).getText().toString());
        assertEquals("13800000001", fields.get(1).getText().toString());
    }
}
