/*
 * Robolectric tests of the user-center hub and the profile screen it opens, run against the stub
 * backend from TestBackend on a 400x1000 dp screen. Each test logs in the same phone number, opens
 * a screen through ScanTestSupport, waits with TestBackend.await until a label is drawn, then
 * clicks views by their visible text and checks which activity the shadow recorded as started
 * next. The profile picture flow is driven by calling onActivityResult by hand in the order the
 * real screens would answer: album first, then crop. Backend requests are counted before an action
 * so only the new ones are checked.
 */
package com.talnelin.usercenter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.UcSession;
import com.talnelin.usercenter.databinding.ActivityUserInforBinding;
import com.talnelin.webview.JsBridgeActivity;

import backend.stub.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.talnelin.testsupport.TestBackend.login;
import static com.talnelin.usercenter.UcSession.click;
import static com.talnelin.usercenter.UcSession.shows;
import static com.talnelin.usercenter.UcSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile hub of the RP home screen (UserCenterActivity) and the profile screen it opens (UserInforActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class UserCenterHubTest {
    @BeforeClass
    public static void backend() {
        // Calls TestBackend.get before any test of the class runs, ahead of the first login.
        TestBackend.get();
    }

    @After
    public void close() {
        // ScanTestSupport.closeAll runs after every test, so each test opens its own screens.
        ScanTestSupport.closeAll();
    }

    /** Opened the way MainForRyActivity.onClickMyCenter opens it: by class name. */
    private static Activity hub() {
        // BaseApplication.appId supplies the package part of the component and a plain string
        // names the class, so the intent carries no class reference.
        Intent intent = new Intent().setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.usercenter.activity.UserCenterActivity"));
        Activity hub = ScanTestSupport.open(UserCenterActivity.class, intent);
        // The hub is returned only once its 关于我们 row is shown; a click by label made earlier could
        // find nothing.
        TestBackend.await(() -> shows(hub.getWindow().getDecorView(), "关于我们"));
        return hub;
    }

    private static String next(Activity from) {
        // Pops the oldest start the shadow recorded and returns its class name; with no start
        // recorded the call fails with an exception.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridOpensSettingsGunAccountsBarcodeAndMessageCentre() {
        login("13800000001");
        Activity hub = hub();
        text(hub, "张三");
        text(hub, "江宁东山网点");
        // Each click is followed at once by next(hub), which consumes that start, so each
        // assertion checks the screen opened by the click just before it.
        click(hub.getWindow().getDecorView(), "设置");
        assertEquals(SettingActivity.class.getName(), next(hub));
        click(hub.getWindow().getDecorView(), "巴枪管理");
        assertEquals(SpearManagerActivity.class.getName(), next(hub));
        click(hub.getWindow().getDecorView(), "业务员条码");
        assertEquals(EmpBarcodeActivity.class.getName(), next(hub));
        click(hub.getWindow().getDecorView(), "消息中心");
        // The message centre opens as a web page, so the whole intent is read to check its title
        // and url extras as well as its class.
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("消息中心", web.getStringExtra("title"));
        // The url must end with the token stored under USER_TOKEN at login, read back here through
        // SPUtils.
        assertTrue(web.getStringExtra("url").endsWith("/?token=" + SPUtils.getStringValue("USER_TOKEN")));
        click(hub.getWindow().getDecorView(), "意见反馈");
        assertEquals(AdviceActivity.class.getName(), next(hub));
    }

    @Test
    public void logoutOpensTheRpLoginScreenAndForgetsTheSession() {
        login("13800000001");
        // The flag is set first so that the assertFalse below proves logout cleared it.
        SPUtils.saveBooleanValue("JUMP_TO_HOME_SUCCESS", true);
        Activity hub = hub();
        click(hub.getWindow().getDecorView(), "退出登录");
        assertEquals("com.talnelin.commondelivery.acitivity.LoginRpActivity", next(hub));
        assertFalse(SPUtils.getBooleanValue("JUMP_TO_HOME_SUCCESS"));
        // After logout the token must read back as an empty string.
        assertEquals("", SPUtils.getStringValue("USER_TOKEN"));
        // isFinishing confirms the hub finished itself after starting the login screen.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void profileShowsNameAndGenderAndUploadsACroppedAlbumPicture() throws Exception {
        // login returns the account record that the test later reads and resets under the store's
        // lock.
        JsonObject account = login("13800000001");
        Activity hub = hub();
        // Tapping the hub's title block is what must open the profile.
        hub.findViewById(R.id.user_center_title_layout).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(UserInforActivity.class.getName(), open.getComponent().getClassName());
        // The captured intent is handed to ScanTestSupport.open, so the profile starts with the
        // extras the hub gave it.
        UserInforActivity profile = ScanTestSupport.open(UserInforActivity.class, open);
        // The gender label appears asynchronously, so the test waits for it before reading the
        // name.
        TestBackend.await(() -> shows(profile.getWindow().getDecorView(), "男"));
        text(profile, "张三");

        // a picture picked in the album goes to the system crop screen
        profile.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The album result with request code 3 must make the profile start the crop action for
        // result with request code 1, the code answered below.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(1, crop.requestCode);
        // the crop screen writes its square picture to the output it was given
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The parent folder may not exist yet, so it is created before writing.
        out.getParentFile().mkdirs();
        // Writes 2048 bytes as the picture content that the upload will send.
        Files.write(out.toPath(), new byte[2048]);
        // Upload requests are counted first so the check below sees exactly the one this crop
        // causes.
        int sent = TestBackend.get().requests("sys/uploadPersonInfo").size();
        // Request code 1 with null data reports the crop as done; the picture itself is already in
        // the file.
        profile.onActivityResult(1, Activity.RESULT_OK, null);
        TestBackend.await(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent + 1, TestBackend.get().requests("sys/uploadPersonInfo").size());
        synchronized (TestBackend.get().store()) {
            // The stored headPic must now point under the backend's files/ path, showing the
            // upload reached the account.
            assertTrue(Store.str(account, "headPic").startsWith(TestBackend.get().url() + "files/"));
            // headPic is emptied again so later tests do not start with an avatar set.
            account.addProperty("headPic", "");
        }
    }

    @Test
    public void filesAccessDeclinedInSettingsLeavesTheUserOnTheProfile() {
        login("13800000001");
        // Camera permission is granted so the avatar tap's outcome turns on all-files access
        // alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("storage"); // a device on which all-files access is not granted
        // The manage_external_storage app-op is set to MODE_IGNORED for this app's uid and
        // package, so all-files access reads as not granted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        UserInforActivity profile = ScanTestSupport.open(UserInforActivity.class, null);
        ((ActivityUserInforBinding) UcSession.binding(profile)).userAvatarLayout.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(profile).getNextStartedActivityForResult();
        // The avatar tap must start an activity for result with request code 1024, the code
        // answered just below.
        assertEquals(1024, settings.requestCode);
        profile.onActivityResult(1024, Activity.RESULT_CANCELED, null);
        // A cancelled answer to that request must start nothing more, leaving the profile in
        // front.
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
    }

    @Test
    public void cameraCancelledStartsNoCrop() {
        login("13800000001");
        UserInforActivity profile = ScanTestSupport.open(UserInforActivity.class, null);
        // Request code 0 answered with RESULT_CANCELED must lead to no crop intent at all.
        profile.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
    }
}
