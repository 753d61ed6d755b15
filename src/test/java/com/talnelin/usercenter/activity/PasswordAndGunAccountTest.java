/*
 * Robolectric tests of changing the password and of the carrier gun accounts, run against the
 * shared backend stub. Tests that change server records (a password, an account's name, third
 * number or checks) put the old values back in finally blocks, because later tests log in as the
 * same accounts. Store reads and writes are made under the store's lock. The gun-account helpers
 * open the list, pass the login password prompt and then the settings screen. Each one destroys
 * the screens it creates so they stop listening on the shared buses.
 */
package com.talnelin.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.google.gson.JsonObject;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.acitivity.LoginActivity;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;

import backend.stub.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talnelin.testsupport.TestBackend.login;
import static com.talnelin.usercenter.UcSession.click;
import static com.talnelin.usercenter.UcSession.edits;
import static com.talnelin.usercenter.UcSession.shows;
import static com.talnelin.usercenter.UcSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password (UpdatePwdActivity) and the carrier gun accounts (SpearManagerActivity, SpearSettingActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class PasswordAndGunAccountTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /** Fills old / new / confirm and presses the title's 完成, which must be enabled once all three are filled. */
    private static void changePassword(Activity screen, String old, String nw, String confirm) {
        // Fields in layout order: old, new and confirm password.
        List<EditText> f = edits(screen.getWindow().getDecorView());
        f.get(0).setText(old);
        f.get(1).setText(nw);
        f.get(2).setText(confirm);
        // Runs the main looper's pending work, so the text changes are handled before 完成 is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView done = text(screen, "完成");
        // Fails with this message if the button did not turn on after all three fields were
        // filled.
        assertTrue("完成 stays disabled", done.isEnabled());
        done.performClick();
    }

    /** The password screen as the settings screen's 修改密码 row opens it. */
    private static Activity passwordFromSettings() {
        Activity settings = ScanTestSupport.open(SettingActivity.class, null);
        click(settings.getWindow().getDecorView(), "修改密码");
        // The settings row must start the password screen, and that same intent is used to open
        // it.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdatePwdActivity.class.getName(), open.getComponent().getClassName());
        return ScanTestSupport.open(UpdatePwdActivity.class, open);
    }

    @Test
    public void passwordChangedOverTheCcRouteThenLoginAgain() {
        // login returns the account's server record, which is used later to check and restore the
        // password.
        JsonObject account = login("13800000009");
        // the SMS login step gets the page over CC UserCenter/getUpdatePwdActivity and starts it by class
        Object page = CC.obtainBuilder("UserCenter").setActionName("getUpdatePwdActivity").build().call().getDataMap().get("Activity");
        // The screen is started by the class that the CC call returned, as the login flow does.
        Activity screen = ScanTestSupport.open(UpdatePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), page.getClass()));
        // Whatever the assertions do, the finally puts the password back to 123456 so later logins
        // as this account still work.
        try {
            changePassword(screen, "123456", "abc12345", "abc12345");
            TestBackend.await(() -> "密码修改成功!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // After the change the saved token is cleared to an empty string.
            assertEquals("", SPUtils.getStringValue("USER_TOKEN"));
            synchronized (TestBackend.get().store()) {
                // Either stored form is accepted: the plain new password or its MD5.
                assertTrue(Store.passwordMatches(account, "abc12345") || Store.passwordMatches(account, Store.md5("abc12345")));
            }
        } finally {
            synchronized (TestBackend.get().store()) {
                Store.setPassword(account, "123456");
            }
        }
    }

    @Test
    public void passwordRulesAndWrongOldPasswordAreRefused() {
        login("13800000001");
        Activity screen = passwordFromSettings();
        // The request count before the attempts; the two refused attempts below must not add to
        // it.
        int sent = TestBackend.get().requests("sys/changeuserpass").size();
        // A confirm that differs by one character is refused with a toast.
        changePassword(screen, "123456", "abc12345", "abc12346");
        assertEquals("两次密码输入不一致，请确认!", ShadowToast.getTextOfLatestToast());
        // abc123 has only 6 characters, below the 8 to 20 the rule asks for.
        changePassword(screen, "123456", "abc123", "abc123");
        assertEquals("新密码不符合要求，需8-20位字母与数字的组合", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestBackend.get().requests("sys/changeuserpass").size());
        // Here the rules pass, so a request is sent, and the server refuses the wrong old
        // password.
        changePassword(screen, "999999", "abc12345", "abc12345");
        TestBackend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open.
        assertFalse(screen.isFinishing());
    }

    /** The gun account list; a tap asks for the login password and opens the account's settings. */
    private static Intent openGunAccount(String carrier) {
        // A controller, not a plain open, so this helper can destroy the list itself.
        ActivityController<SpearManagerActivity> screen = ScanTestSupport.controller(SpearManagerActivity.class, null);
        Activity list = screen.get();
        TestBackend.await(() -> shows(list.getWindow().getDecorView(), carrier));
        click(list.getWindow().getDecorView(), carrier);
        // The latest dialog is the password prompt that the tap opened.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // Types the login password saved in preferences, so the prompt accepts it.
        edits(ask.getWindow().getDecorView()).get(0).setText(SPUtils.getStringValue("LOGIN_PWD"));
        click(ask.getWindow().getDecorView(), "确定");
        Intent open = shadowOf(list).getNextStartedActivity();
        screen.pause().stop().destroy(); // leaves the item-click bus
        return open;
    }

    /**
     * Opens the account's settings, its name changed on the server since the list was read, and waits until the screen
     * shows the account it loaded (sys/emp-express-code-info): the screen copies that answer into the page and binds it
     * again, so what was typed before it could be undone. The server's name is put back once it is shown.
     */
    private static ActivityController<SpearSettingActivity> openLoaded(Intent open, JsonObject account, String carrier) {
        // Renames the account on the server under the store lock, so the screen can be seen
        // showing freshly loaded data.
        JsonObject link = Store.link(account, carrier);
        String name = Store.str(link, "expressEmpName");
        synchronized (TestBackend.get().store()) {
            link.addProperty("expressEmpName", "张三丰");
        }
        try {
            ActivityController<SpearSettingActivity> controller = ScanTestSupport.controller(SpearSettingActivity.class, open);
            // Seeing 张三丰 proves the screen's own load has been bound, so later typing will not be
            // overwritten by it.
            TestBackend.await(() -> shows(controller.get().getWindow().getDecorView(), "张三丰"));
            return controller;
        } finally {
            // Put back even when the wait fails.
            synchronized (TestBackend.get().store()) {
                link.addProperty("expressEmpName", name);
            }
        }
    }

    @Test
    public void gunAccountListOpensTheAccountAfterTheLoginPassword() {
        login("13800000001");
        // The edit right is a preference keyed by the user's job number; without it the tap is
        // refused, as the next test shows.
        SPUtils.saveBooleanValue("IS_CAN_EDIT_SPEAR21000101", true);
        Intent open = openGunAccount("圆通");
        assertEquals(SpearSettingActivity.class.getName(), open.getComponent().getClassName());
        // The screen receives the current token as an extra.
        assertEquals(SPUtils.getStringValue("USER_TOKEN"), open.getStringExtra("USER_TOKEN"));
        // The tapped account travels in the intent as GUN_BEAN.
        SpearListItemBean bean = (SpearListItemBean) open.getExtras().get("GUN_BEAN");
        assertEquals("YT-G001", bean.gunCode);
        assertEquals("YT0101", bean.expressEmpCode);
    }

    @Test
    public void gunAccountListWithoutTheEditRightIsRefused() {
        login("13800000001");
        // The edit-right flag is not set here, so the tap must only show a toast and start no
        // screen.
        ActivityController<SpearManagerActivity> screen = ScanTestSupport.controller(SpearManagerActivity.class, null);
        Activity list = screen.get();
        TestBackend.await(() -> shows(list.getWindow().getDecorView(), "圆通"));
        click(list.getWindow().getDecorView(), "圆通");
        assertEquals("暂无权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // Destroys the list so it leaves the shared buses.
        screen.pause().stop().destroy();
    }

    @Test
    public void gunAccountIsValidatedAndSaved() {
        JsonObject account = login("13800000001");
        SPUtils.saveBooleanValue("IS_CAN_EDIT_SPEAR21000101", true);
        Intent open = openGunAccount("中通");
        // The server's name before the test, kept so the finally can put it back after the save,
        // which runs while the screen shows 张三丰.
        String name = Store.str(Store.link(account, "zhongtong"), "expressEmpName");
        SpearSettingActivity screen = openLoaded(open, account, "zhongtong").get();
        text(screen, "中通-中通掌中通");
        List<EditText> f = edits(screen.getWindow().getDecorView());
        // The third number is the last field on the screen and starts empty.
        EditText thirdNumber = f.get(f.size() - 1);
        assertEquals("", thirdNumber.getText().toString());
        click(screen.getWindow().getDecorView(), "账号校验");
        // With the third number empty, 账号校验 is refused with a toast.
        assertEquals("请输入三段码", ShadowToast.getTextOfLatestToast());
        thirdNumber.setText("D02");
        click(screen.getWindow().getDecorView(), "账号校验");
        // the screen's own result dialog: the process's latest dialog may be one that a screen left open by an
        // earlier test shows on the shared buses after it
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ownerOf(d) == screen
                && shows(d.getWindow().getDecorView(), "成功")));
        // Saving follows a successful check.
        click(screen.getWindow().getDecorView(), "保存");
        try {
            TestBackend.await(() -> "把枪信息修改成功!".equals(ShadowToast.getTextOfLatestToast()));
            synchronized (TestBackend.get().store()) {
                // The saved third number must reach the server record.
                assertEquals("D02", Store.str(Store.link(account, "zhongtong"), "thirdNumber"));
            }
            assertTrue(screen.isFinishing());
        } finally {
            // Clears the third number, restores the name and removes the gunChecks entry that the
            // check added, so later tests see the account as before.
            synchronized (TestBackend.get().store()) {
                Store.link(account, "zhongtong").addProperty("thirdNumber", "");
                Store.link(account, "zhongtong").addProperty("expressEmpName", name);
                Store.link(account, "zhongtong").remove("gunChecks");
            }
        }
    }

    @Test
    public void unchangedGunAccountIsNotSaved() {
        JsonObject account = login("13800000001");
        SPUtils.saveBooleanValue("IS_CAN_EDIT_SPEAR21000101", true);
        Intent open = openGunAccount("圆通");
        ActivityController<SpearSettingActivity> controller = openLoaded(open, account, "yuantong");
        Activity screen = controller.get();
        // The request count before the save; an unchanged form must not add to it.
        int before = TestBackend.get().requests("sys/update-emp-express").size();
        click(screen.getWindow().getDecorView(), "保存");
        assertEquals("信息未修改，无需保存", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requests("sys/update-emp-express").size());
        controller.pause().stop().destroy(); // leaves the account buses of the next screens
    }

    /** The activity a dialog was built on. */
    private static Activity ownerOf(android.app.Dialog dialog) {
        // Unwraps ContextWrapper layers until it reaches an Activity. If the chain ends first, the
        // result is null.
        android.content.Context c = dialog.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }
}
