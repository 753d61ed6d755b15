/*
 * Drives the SMS login step under Robolectric against the shared stub backend, then follows the
 * session it stores into the home, user-center, vehicle-map, gun-account, next-station, scan and
 * privacy screens. Activities are built through open, start or directly, and each controller goes
 * into opened so close can run it down after the test. Most steps read a request or toast count
 * first and then wait with TestBackend.await until it grows, so a new request is told apart from
 * those earlier tests left in the same backend. Tests that change carrier links in the store set
 * them back before they end.
 */
package com.talnelin.commondelivery.acitivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Telephony;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.R;
import com.talnelin.common.views.SwitchView;
import com.talnelin.scan.activity.ExpressSelectNextStationActivity;
import com.talnelin.scan.activity.nocar.NoCarMapActivity;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.activity.HomeFunctionEditActivity;
import com.talnelin.usercenter.activity.SpearManagerActivity;
import com.talnelin.usercenter.activity.SpearSettingActivity;
import com.talnelin.usercenter.activity.UpdatePwdActivity;
import com.uuzuche.lib_zxing.activity.ScanRig;

import backend.stub.BackendStub;
import backend.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.talnelin.testsupport.Views.field;
import static com.talnelin.testsupport.Views.fields;
import static com.talnelin.testsupport.Views.find;
import static com.talnelin.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS step as LoginActivity opens it: picture code, SMS code, countdown, login, carrier checks, privacy texts, and what the stored session opens. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginStepTest {
    /**
     * Holds every controller a test builds; it starts empty for each test because JUnit makes a
     * new instance per test method, and close works through it in the order the controllers were
     * added.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        // Touches the shared backend once before any test of the class, so it exists before the
        // first activity is built.
        TestBackend.get();
    }

    /** A screen an earlier class left open (e.g. a function editor) would still take this test's bus events. */
    @Before
    public void dropLeftovers() {
        TestBackend.dropLeftoverListeners();
    }

    @After
    public void close() {
        // Each controller goes through pause, stop and destroy in that order, the lifecycle path
        // down from the resumed state that setup leaves it in.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        ScanRig.closeAll(); // the scan page one test opens would still take later tests' scanner events
    }

    /**
     * Builds the SMS step with the extras LoginActivity would pass: this phone and password, the
     * fixed org code 210001 and the remember flag set to true.
     */
    private SmsLoginActivityNew open(String phone, String pwd) {
        // Counted before the build, so the wait below needs the picture-code request this screen
        // sends rather than one from an earlier screen.
        int pics = TestBackend.get().requests("sys/getCaptchCode").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsLoginActivityNew.class)
                .putExtra("LOGIN_PHONE", phone).putExtra("ORG_CODE", "210001").putExtra("LOGIN_PWD", pwd).putExtra("REMEBER_PWD", true);
        ActivityController<SmsLoginActivityNew> c = Robolectric.buildActivity(SmsLoginActivityNew.class, intent).setup();
        opened.add(c);
        // Both conditions are needed: the request count only shows the request was sent, while
        // captchaToken shows its answer reached the screen, after which lastPicCode belongs to
        // this screen.
        TestBackend.await(() -> TestBackend.get().requests("sys/getCaptchCode").size() > pics && c.get().pageEntity.captchaToken != null);
        return c.get();
    }

    /** Types the picture code and taps "获取短信验证码"; returns the screen's root. */
    private View askSms(SmsLoginActivityNew screen, String picCode) {
        View root = screen.getWindow().getDecorView();
        // Counted before the click, so the wait needs a validation request caused by this tap.
        int before = TestBackend.get().requests("sys/validateCaptchCode").size();
        field(root, "请输入图形验证码").setText(picCode);
        View ask = text(root, "获取短信验证码");
        // The button is clicked only once it is enabled, since a click on a disabled button does
        // nothing.
        TestBackend.await(ask::isEnabled);
        ask.performClick();
        // Counted after the click, so the wait needs a toast from the validation result, such as
        // "短信验证码已发送" on success or "图形验证码错误" on a wrong code.
        int toasts = ShadowToast.shownToastCount();
        TestBackend.await(() -> TestBackend.get().requests("sys/validateCaptchCode").size() > before && ShadowToast.shownToastCount() > toasts);
        return root;
    }

    private static void submit(SmsLoginActivityNew screen) {
        View submit = screen.findViewById(R.id.sms_submit_button);
        // Same wait as for the SMS button: a click before the button is enabled would be lost.
        TestBackend.await(submit::isEnabled);
        submit.performClick();
    }

    /** Picture code, SMS code and submit, up to the privacy notice shown after a good login. */
    private Dialog loginToPrivacyNotice(SmsLoginActivityNew screen, String phone) {
        // Uses the backend's latest picture code and the latest SMS code it sent to this phone, so
        // both codes are right and the login goes through.
        View root = askSms(screen, TestBackend.get().lastPicCode());
        field(root, "请输入短信验证码").setText(TestBackend.get().lastSmsCode(phone));
        submit(screen);
        // The first dialog that is showing after submit is taken as the privacy notice; the
        // callers tap "我知道了" on it or follow its links.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void codesThenLoginSavesRealTokenAndOpensHome() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        Dialog notice = loginToPrivacyNotice(screen, "13800000001");
        text(notice.getWindow().getDecorView(), "我知道了").performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        // Tapping "我知道了" on the notice starts MainActivity for this account.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The stored token must name a session in the backend store for this phone, which shows
        // the screen saved the token the backend issued.
        String token = SPUtils.getStringValue("USER_TOKEN");
        assertEquals("13800000001", TestBackend.get().store().session(token).get("phone").getAsString());
        assertEquals("21000101", SPUtils.getStringValue("JOB_NUMBER"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    public void rpAppTypeGoesToRpHomeWhoseProfileShowsTheFeeSummary() {
        // Sets the static app type before the login, so the SMS step chooses MainForRyActivity
        // instead of MainActivity.
        BaseApplication.model = AppTypeEnum.RONGPEI.getEnvTypeCode();
        Intent home = seedCourierHome();
        assertEquals(MainForRyActivity.class.getName(), home.getComponent().getClassName());
        // Opens UserCenterActivity by its class name in the app's package, because start loads the
        // activity class named in the intent's component.
        Activity hub = start(new Intent().setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.usercenter.activity.UserCenterActivity")));
        TestBackend.await(() -> text(hub.getWindow().getDecorView(), "关于我们") != null);
        assertNotNull(text(hub.getWindow().getDecorView(), "计费汇总"));
    }

    @Test
    public void vehicleMapKeepsUsingTheStoredFixWhichLogoutForgets() {
        // Location permissions are granted first so the vehicle page can take a fix and store it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = (MainActivity) start(seedCourierHome());
        TestBackend.await(() -> tile(main.getWindow().getDecorView(), "无人车配送") != null);
        tap(main.getWindow().getDecorView(), "无人车配送");
        Activity vehicles = start(shadowOf(main).getNextStartedActivity());
        tap(vehicles.getWindow().getDecorView(), "用车");
        Intent useCar = shadowOf(vehicles).getNextStartedActivity();
        start(useCar);
        // The fix is stored under LATIUDE, which is empty until then.
        TestBackend.await(() -> !SPUtils.getStringValue("LATIUDE").isEmpty());
        // With location services turned off, the second start of the same page may not show the
        // prompt to turn them on, because a stored fix already exists.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        start(useCar);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || text(latest.getWindow().getDecorView(), "该软件需要定位功能，是否去开启?") == null);
        // Selects the bottom navigation item with id 3, where "退出登录" is then tapped.
        find(main.getWindow().getDecorView(), BottomNavigationView.class, v -> true).setSelectedItemId(3);
        TestBackend.await(() -> true);
        tap(main.getWindow().getDecorView(), "退出登录");
        // After logout the stored fix reads as the empty string.
        assertEquals("", SPUtils.getStringValue("LATIUDE"));
    }

    @Test
    public void homeTabShowsTheAccountsVehicleAndPathPlanTilesAndFollowsTheFunctionEditor() {
        // Built here rather than through start because the test needs the controller itself to
        // pause and resume the home later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, seedCourierHome()).setup();
        opened.add(main);
        View home = main.get().getWindow().getDecorView();
        TestBackend.await(() -> tile(home, "到件扫描") != null);
        for (String t : new String[]{"无人车配送", "地址聚合", "路径规划", "派件扫描", "签收扫描"}) assertNotNull(t, tile(home, t));
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), HomeFunctionEditActivity.class));
        for (String off : new String[]{"派件扫描", "签收扫描"}) {
            // The switch is looked up inside the parent of the row's label, so it belongs to that
            // function.
            SwitchView sw = find((View) text(edit.getWindow().getDecorView(), off).getParent(), SwitchView.class, v -> true);
            // Toggled by a dispatched down and up touch rather than performClick.
            touch(sw);
            assertFalse(sw.getState());
        }
        edit.finish();
        // Pausing and resuming gives the home tab a resume after the editor's changes; the wait
        // that follows needs the two switched-off tiles gone while "到件扫描" stays.
        main.pause().resume();
        TestBackend.await(() -> tile(home, "派件扫描") == null);
        assertNull(tile(home, "签收扫描"));
        assertNotNull(tile(home, "到件扫描"));
    }

    @Test
    public void gunAccountOfTheLoggedInCourierOpensForEditing() {
        seedCourierHome();
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), SpearManagerActivity.class));
        TestBackend.await(() -> text(list.getWindow().getDecorView(), "圆通") != null);
        tap(list.getWindow().getDecorView(), "圆通");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Enters the same value the seed courier logs in with; confirming it must start
        // SpearSettingActivity from the list.
        fields(ask.getWindow().getDecorView()).get(0).setText("123456");
        tap(ask.getWindow().getDecorView(), "确定");
        assertEquals(SpearSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carrierValuesOfTheLoginReachTheNextStationListAndTheCarSign() {
        seedCourierHome();
        // Counted before the station page starts, so the wait below needs a line request sent by
        // this page.
        int asked = TestBackend.get().requests("sys/getLineRelated").size();
        start(new Intent(RuntimeEnvironment.getApplication(), ExpressSelectNextStationActivity.class));
        TestBackend.await(() -> TestBackend.get().requests("sys/getLineRelated").size() > asked);
        List<BackendStub.Recorded> sent = TestBackend.get().requests("sys/getLineRelated");
        // The newest request body must carry ytoOrgCode YT210001 from the login's carrier values.
        assertTrue(sent.get(sent.size() - 1).body.contains("\"ytoOrgCode\":\"YT210001\""));
        // The courier's JT account makes the scan page ask for the JT car sign.
        ScanRig.tap(ScanRig.open("派件扫描").getWindow().getDecorView(), "车签号");
        // The car-sign dialog the scan page shows must name 极兔.
        assertTrue(ScanRig.dialogText().contains("极兔"));
    }

    @Test
    public void privacyLinkOpensPolicyScreenWithServerText() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        Dialog notice = loginToPrivacyNotice(screen, "13800000001");
        TextView sub = notice.findViewById(R.id.tv_sub_title);
        Spanned shownText = (Spanned) sub.getText();
        // Goes through every clickable span in the notice's subtitle and clicks only the one whose
        // covered text, taken from span start to span end, is exactly "隐私政策".
        for (ClickableSpan link : shownText.getSpans(0, sub.length(), ClickableSpan.class)) {
            if ("隐私政策".contentEquals(shownText.subSequence(shownText.getSpanStart(link), shownText.getSpanEnd(link)))) link.onClick(sub);
        }
        Intent policy = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("MODULE_NAME"));
        PrivacyPolicyActivity page = (PrivacyPolicyActivity) start(policy);
        // The policy text arrives as an intent extra; it must be non-empty and shown whole on the
        // page next to the "隐私政策" title.
        String shown = policy.getStringExtra("PRIVACY_POLICY_SERVICE_AGREEMENT");
        assertTrue(shown.length() > 0);
        assertNotNull(text(page.getWindow().getDecorView(), shown));
        assertNotNull(text(page.getWindow().getDecorView(), "隐私政策"));
    }

    @Test
    public void initialPasswordAccountGoesToUpdatePassword() {
        // This seed account with password 666666 is led to UpdatePwdActivity instead of the home
        // after the notice, while the stored token still names its session.
        SmsLoginActivityNew screen = open("13800000002", "666666");
        text(loginToPrivacyNotice(screen, "13800000002").getWindow().getDecorView(), "我知道了").performClick();
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000002", TestBackend.get().store().session(SPUtils.getStringValue("USER_TOKEN")).get("phone").getAsString());
    }

    @Test
    public void wrongPictureCodeIsToldAndANewPictureFetched() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        int pics = TestBackend.get().requests("sys/getCaptchCode").size();
        // Chooses a code that cannot match the current one: "0000", unless the current code is
        // "0000", in which case "1111".
        String wrong = "0000".equals(TestBackend.get().lastPicCode()) ? "1111" : "0000";
        askSms(screen, wrong);
        // A rejected picture code makes the screen fetch a new picture, seen as one more
        // getCaptchCode request than before.
        TestBackend.await(() -> TestBackend.get().requests("sys/getCaptchCode").size() > pics);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownRunsSixtySecondsThenAsksForNewCodes() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        View root = askSms(screen, TestBackend.get().lastPicCode());
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        // Matches countdown texts such as "59 秒后失效".
        assertNotNull(find(root, TextView.class, t -> t.getText().toString().matches("\\d+ 秒后失效")));
        int pics = TestBackend.get().requests("sys/getCaptchCode").size();
        // Moves the main looper's clock 61 seconds, one past the sixty-second countdown, so the
        // expiry runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestBackend.await(() -> TestBackend.get().requests("sys/getCaptchCode").size() > pics);
        assertNotNull(text(root, "获取短信验证码"));
        // On expiry the screen fetches a new picture, shows the SMS button's text again and clears
        // the picture-code field.
        assertEquals("", field(root, "请输入图形验证码").getText().toString());
    }

    @Test
    public void incomingSmsFillsTheCode() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        // The broadcast carries one PDU in the "pdus" extra with format "3gpp", as a received SMS
        // delivers it; the screen must pick 482913 out of the body into the SMS-code field.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("106900001", "【验证码】482913（登录），5分钟内有效。")}).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        TestBackend.await(() -> true);
        assertEquals("482913", field(screen.getWindow().getDecorView(), "请输入短信验证码").getText().toString());
    }

    @Test
    public void carrierChecksFailAtLoginThenTheSmsCheckedCarrierIsVerifiedInTheDialog() {
        // Account 13800000003 with password 888888 makes LoginActivity report that its 中通 and 申通
        // checks failed and offer "继续登录"; the SMS step is then built from the intent that button
        // starts.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(login);
        View form = login.get().getWindow().getDecorView();
        List<EditText> fields = fields(form);
        fields.get(0).setText("210001");
        fields.get(1).setText("13800000003");
        fields.get(2).setText("888888");
        login.get().findViewById(R.id.login_submit_button).performClick();
        TestBackend.await(() -> find(form, TextView.class, t -> t.isShown() && t.getText().toString().contains("中通、申通账号验证失败")) != null);
        assertTrue(text(form, "继续登录").isShown());
        text(form, "继续登录").performClick();
        ActivityController<SmsLoginActivityNew> c = Robolectric.buildActivity(SmsLoginActivityNew.class, shadowOf(login.get()).getNextStartedActivity()).setup();
        opened.add(c);
        SmsLoginActivityNew screen = c.get();
        TestBackend.await(() -> screen.pageEntity.captchaToken != null);
        View root = askSms(screen, TestBackend.get().lastPicCode());
        field(root, "请输入短信验证码").setText(TestBackend.get().lastSmsCode("13800000003"));
        submit(screen);
        // After the SMS login, the screen lists carriers still to check, offering "去验证" and
        // "继续登录".
        TestBackend.await(() -> text(root, "去验证") != null);
        assertNotNull(text(root, "继续登录"));
        int logins = TestBackend.get().requests("sys/loginsys").size();
        text(root, "去验证").performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<BackendStub.Recorded> sent = TestBackend.get().requests("sys/zzt-msg-send");
        // The carrier's code goes to 13900000003, not the login phone, so the dialog is filled
        // with the code the backend sent to that number.
        assertTrue(sent.get(sent.size() - 1).body.contains("\"phoneNum\":\"13900000003\""));
        ((EditText) dialog.findViewById(R.id.input_edit)).setText(TestBackend.get().lastSmsCode("13900000003"));
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Confirming the dialog must send another loginsys request and remove "去验证" in favour of
        // "去设置", while the store marks the zhongtong link ok.
        TestBackend.await(() -> TestBackend.get().requests("sys/loginsys").size() > logins && text(root, "去验证") == null);
        assertNotNull(text(root, "去设置"));
        JsonObject zhongtong = Store.link(TestBackend.get().store().account("13800000003", "210001"), "zhongtong");
        assertEquals("ok", zhongtong.get("loginStatus").getAsString());
        // Puts the link back to sms, the state the dialog's verification moved it from, so later
        // tests find it needing verification again.
        zhongtong.addProperty("loginStatus", "sms");
    }

    @Test
    public void secondCarrierToVerifyGetsItsOwnCodeSentToItsOwnPhone() {
        // Marks both the zhongtong and jtexpress links of the seed account for SMS verification,
        // with jtexpress holding its own phone 13700000001.
        JsonObject account = TestBackend.get().store().account("13800000001", "210001");
        JsonObject zhongtong = Store.link(account, "zhongtong"), jt = Store.link(account, "jtexpress");
        zhongtong.addProperty("loginStatus", "sms");
        jt.addProperty("loginStatus", "sms");
        jt.addProperty("expressEmpPhone", "13700000001");
        try {
            SmsLoginActivityNew screen = open("13800000001", "123456");
            View root = askSms(screen, TestBackend.get().lastPicCode());
            field(root, "请输入短信验证码").setText(TestBackend.get().lastSmsCode("13800000001"));
            submit(screen);
            TestBackend.await(() -> text(root, "去验证") != null);
            text(root, "去验证").performClick(); // 中通 first, then given up
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
            // Moves the time kept in lastValidateTime 61000 ms into the past, so the second "去验证"
            // is not held back by the first send.
            ReflectionHelpers.setField(screen, "lastValidateTime", System.currentTimeMillis() - 61000); // a minute later
            int sends = TestBackend.get().requests("sys/zzt-msg-send").size();
            // Picks the "去验证" whose parent row also holds "极兔", so the second carrier is chosen
            // and not the first.
            find(root, TextView.class, t -> "去验证".contentEquals(t.getText()) && text((View) t.getParent(), "极兔") != null).performClick();
            TestBackend.await(() -> TestBackend.get().requests("sys/zzt-msg-send").size() > sends);
            List<BackendStub.Recorded> sent = TestBackend.get().requests("sys/zzt-msg-send");
            // The newest send must name jtexpress together with that carrier's own phone.
            assertTrue(sent.get(sent.size() - 1).body.contains("\"expressCode\":\"jtexpress\",\"phoneNum\":\"13700000001\""));
        } finally {
            // Runs even when an assertion fails, putting back the three values changed at the
            // start.
            zhongtong.addProperty("loginStatus", "ok");
            jt.addProperty("loginStatus", "ok");
            jt.addProperty("expressEmpPhone", "13800000001");
        }
    }

    /** The seed courier through the SMS step and its privacy notice; returns the home the step opens. */
    private Intent seedCourierHome() {
        SmsLoginActivityNew screen = open("13800000001", "123456");
        text(loginToPrivacyNotice(screen, "13800000001").getWindow().getDecorView(), "我知道了").performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            // The class comes from the intent's component name; the cast is unchecked, hence the
            // suppression, and a missing class becomes an AssertionError that fails the test.
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            opened.add(c);
            // setup runs the activity through create, start and resume, so its views exist when
            // the caller looks for them.
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A home tile with this title that is on screen. */
    private static TextView tile(View home, String title) {
        // isShown drops tiles that exist but are hidden, so a tile the editor switched off reads
        // as null.
        return find(home, TextView.class, t -> title.contentEquals(t.getText()) && t.isShown());
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    private static void tap(View root, String label) {
        View v = text(root, label);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** A finger tap on the view's centre, through the window as the screen gets it. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For a view 100 px wide whose left edge is at window x 20, x is 20 + 100 / 2 = 70.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted to the main looper before the caller reads the switch
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER PDU (UCS-2 text) as the radio hands it to the SMS_RECEIVED broadcast. */
    private static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        // Writes the sender's digit count, not its byte count: 9 for "106900001".
        out.write(from.length());
        out.write(0x81);
        // An odd digit count is padded with F, so "106900001" becomes "106900001F" and every pair
        // is complete.
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written with its two digits swapped: "10" gives 0x01, "69" gives 0x96
            // and the last pair "1F" gives 0xF1.
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00);
        out.write(0x08);
        byte[] time = {0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x23};
        out.write(time, 0, time.length);
        // UTF-16BE gives two bytes for each character in the body.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The length written is the byte count; write(int) keeps only the low eight bits, so this
        // holds only while the encoded body is under 256 bytes, that is up to 127 UTF-16 units.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }
}
