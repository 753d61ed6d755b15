/*
 * Walks the screens reached from login in Robolectric: RP login after logout, password recovery
 * over picture and SMS codes, and the network self-test. Codes come from the stub backend, which
 * also counts the requests sent so a test can prove that none was made. Activities are built
 * through start and torn down in close. Buttons that guard against double taps are pressed through
 * tap, which waits out the guard in real time and then waits for the button to be enabled.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.stub.Store;

import static com.talnelin.testsupport.Views.field;
import static com.talnelin.testsupport.Views.fields;
import static com.talnelin.testsupport.Views.find;
import static com.talnelin.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens around login: the RP login, getting back a password, the network self-test. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelpScreensTest {
    /**
     * Controllers built by start, torn down in order by close after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void dropLeftovers() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A tap a moment after the last one (the screens drop a second tap on a button within 500 ms of wall time). */
    private static void tap(View button) {
        // 600 ms of real time is past the 500 ms window, so two taps in a row are not merged into
        // one.
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        TestBackend.await(button::isEnabled);
        button.performClick();
    }

    @Test
    public void rpLogoutOpensRpLoginWhichSendsTheAccountToTheSmsStep() {
        // Sets the global app model before logout, so logout picks the RP login screen.
        BaseApplication.model = AppTypeEnum.RONGPEI.getEnvTypeCode();
        // Any activity that offers logout will do; it is started without an intent.
        PrivacyPolicyActivity any = start(PrivacyPolicyActivity.class, null);
        any.logout();
        Intent next = shadowOf(any).getNextStartedActivity();
        assertEquals(LoginRpActivity.class.getName(), next.getComponent().getClassName());
        LoginRpActivity login = start(LoginRpActivity.class, next);
        List<EditText> form = fields(login.getWindow().getDecorView());
        // The first three inputs are filled in layout order: outlet code, phone number, password.
        form.get(0).setText("210001");
        form.get(1).setText("13800000001");
        form.get(2).setText("123456");
        login.findViewById(com.talnelin.commondelivery.R.id.login_submit_button).performClick();
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent sms = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsLoginActivityNew.class.getName(), sms.getComponent().getClassName());
        // The password typed here is handed to the SMS step as the LOGIN_PWD extra.
        assertEquals("123456", sms.getStringExtra("LOGIN_PWD"));
    }

    @Test
    public void forgottenPasswordIsResetOverPictureAndSmsCodes() {
        LoginActivity login = start(LoginActivity.class, null);
        text(login.getWindow().getDecorView(), "忘记密码？").performClick();
        GetBackPwdActivity page = start(GetBackPwdActivity.class, shadowOf(login).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        field(root, "请输入网点编码").setText("320002");
        field(root, "请输入手机号").setText("13800000009");
        tap(text(root, "下一步"));
        TestBackend.await(() -> field(root, "请输入图形验证码").isShown());
        // The backend keeps the last picture code it issued, which stands in for reading the
        // image.
        field(root, "请输入图形验证码").setText(TestBackend.get().lastPicCode());
        text(root, "获取验证码").performClick();
        TestBackend.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        field(root, "请输入短信验证码").setText(TestBackend.get().lastSmsCode("13800000009"));
        tap(text(root, "下一步"));
        TestBackend.await(() -> field(root, "请输入新密码").isShown());
        field(root, "请输入新密码").setText("654321");
        // Differs from the first entry by one digit, so the mismatch path runs first.
        field(root, "请再次输入新密码").setText("654320");
        int updates = TestBackend.sent("sys/updateUserPwd");
        tap(text(root, "确定"));
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so the mismatch was caught on the device and no update request
        // went out.
        assertEquals(updates, TestBackend.sent("sys/updateUserPwd"));
        field(root, "请再次输入新密码").setText("654321");
        tap(text(root, "确定"));
        TestBackend.await(page::isFinishing);
        JsonObject account = TestBackend.get().store().account("13800000009", "320002");
        // The store holds an MD5 form of the password, so the check compares against
        // md5("654321").
        assertTrue(Store.passwordMatches(account, Store.md5("654321")));
        // Puts the shared account back to "123456", the password the other login tests type.
        Store.setPassword(account, "123456");
    }

    @Test
    public void networkSelfTestFillsItsFourRows() {
        LoginActivity login = start(LoginActivity.class, null);
        text(login.getWindow().getDecorView(), "网络检测").performClick();
        NetworkTestActivity page = start(NetworkTestActivity.class, shadowOf(login).getNextStartedActivity());
        // results[3] is the last row, so once it leaves "检测中" all four checks are done; the next
        // wait makes sure the view shows that text.
        TestBackend.await(() -> !page.results[3].startsWith("检测中"));
        TestBackend.await(() -> text(page.getWindow().getDecorView(), page.results[3]) != null);
        View root = page.getWindow().getDecorView();
        for (String row : new String[]{"网络连接", "域名解析", "服务器连接", "接口访问"}) assertNotNull(text(root, row));
        assertTrue(page.results[2], page.results[2].startsWith("正常：127.0.0.1:" + TestBackend.get().port()));
        assertTrue(page.results[3], page.results[3].startsWith("正常：HTTP 200"));
        assertNotNull(find(root, android.widget.TextView.class, t -> t.getText().toString().startsWith("正常：HTTP 200")));
    }
}
