/*
 * Runs under Robolectric. The user centre is set up as the screen in front with a saved login
 * token, and a message-received intent carrying an id and text is delivered by starting
 * PushService directly. After the main looper drains, the test finds the "NoticeDialog" fragment
 * on that screen and searches its views for the message text. The static notice flag is set false
 * and leftover listeners are dropped first, so state from earlier tests does not carry over.
 */
package cn.jiguang.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.activity.UserCenterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.jiguang.sdk.jpush.PushService;
import cn.jiguang.sdk.utils.JGConstants;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A custom push message (push initialised by the Application) goes through PushService and the app's receiver to the popup over the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class JiGuangPushTest {
    private ActivityController<UserCenterActivity> controller;

    @BeforeClass
    public static void backend() {
        // Called before any test in the class, so it is set up before loginToken is used below.
        TestBackend.get();
    }

    @After
    public void close() {
        // Takes the activity through the rest of its lifecycle so it does not outlive this test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the displayed CharSequence, which need not be a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // Searches every descendant view, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void customMessageShowsNoticePopup() {
        JGConstants.sShowNoticeFlag = false;
        TestBackend.dropLeftoverListeners(); // a screen an earlier class left open would take the message first
        // the screen in front: the user centre, as the RP home's "我的" opens it
        SPUtils.saveStringValue("USER_TOKEN", TestBackend.get().loginToken("13800000001"));
        controller = Robolectric.buildActivity(UserCenterActivity.class, new Intent().setComponent(
                new ComponentName(BaseApplication.appId, UserCenterActivity.class.getName()))).setup();
        UserCenterActivity<?> screen = controller.get();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushService.class)
                .setAction(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "今日有新的派件通知");
        // startCommand passes the intent to onStartCommand with flags 0 and start id 1, after
        // create has run.
        Robolectric.buildService(PushService.class, push).create().startCommand(0, 1);
        // Runs the posted main-thread work so the dialog is added before the fragment lookup.
        ShadowLooper.idleMainLooper();
        DialogFragment notice = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("NoticeDialog");
        assertNotNull(notice);
        assertTrue(shows(notice.getDialog().getWindow().getDecorView(), "今日有新的派件通知"));
    }
}
