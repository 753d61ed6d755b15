/*
 * Robolectric tests of the fourth bottom-bar tab of MainActivity, a UserCenterFragment, against
 * the stub backend from TestBackend. meTab opens the home screen, selects item id 3 and waits
 * until fragments[3] has resumed; the tests then search that fragment's view tree by visible text
 * and click rows by label. Tests that need other backend data change the shared store under its
 * lock and restore it in a finally block, so later tests see the original account and app version.
 * The update tests count requests to VERSION_PATH and expect either a latest-version toast or an
 * update dialog.
 */
package com.talnelin.usercenter.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.commondelivery.acitivity.LoginActivity;
import com.talnelin.commondelivery.acitivity.MainActivity;
import com.talnelin.commondelivery.databinding.ActivityMainBinding;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.usercenter.databinding.RecycleViewListTemLayoutBinding;
import com.talnelin.usercenter.views.RecycleViewItemView;
import com.talnelin.testsupport.TestBackend;

import backend.stub.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talnelin.testsupport.TestBackend.login;
import static com.talnelin.usercenter.UcSession.binding;
import static com.talnelin.usercenter.UcSession.click;
import static com.talnelin.usercenter.UcSession.shows;
import static com.talnelin.usercenter.UcSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" tab of the home screen (CC UserCenter/getMyCenterFragment) and its check-for-update row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class UserCenterTabTest {
    private static final String VERSION_PATH = "sys/latest-appinfo-new/1/210001/v1.1.2.6";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /** Home screen with the fourth tab ("我的") chosen in the bottom bar. */
    private static MainActivity meTab() {
        MainActivity home = ScanTestSupport.open(MainActivity.class, null);
        ActivityMainBinding b = binding(home);
        // The item is chosen by id 3 and the fragment is read at index 3, so both must keep naming
        // the fourth tab.
        b.bottomNavigation.setSelectedItemId(3);
        // The slot can still be null right after selection, so the wait checks that the fragment
        // exists and has resumed.
        TestBackend.await(() -> home.fragments[3] != null && home.fragments[3].isResumed());
        return home;
    }

    @Test
    public void meTabShowsProfileTilesMenuAndAvatar() {
        JsonObject account = login("13800000001");
        String pic = TestBackend.get().url() + "files/avatar-me";
        // The avatar address is put on the account before the tab opens, so the first profile
        // fetch already carries it.
        synchronized (TestBackend.get().store()) {
            account.addProperty("headPic", pic);
        }
        try {
            // Both counts are taken before opening the tab so the waits below see only requests
            // caused by this test.
            int asked = TestBackend.sent("sys/downloadPersonInfo");
            int loads = TestBackend.sent("files/avatar-me");
            MainActivity home = meTab();
            assertTrue(home.fragments[3] instanceof UserCenterFragment);
            View root = home.fragments[3].getView();
            // Waits for a new profile fetch and for the drawn menu, so the texts looked up next
            // come from that fetch.
            TestBackend.await(() -> TestBackend.sent("sys/downloadPersonInfo") > asked && shows(root, "关于我们"));
            for (String s : new String[]{"张三", "快递员", "13800000001", "江宁东山网点", "设置", "巴枪管理", "业务员条码", "消息中心",
                    "检查更新", "v1.1.2.6", "应用下载二维码", "意见反馈", "关于我们", "退出登录"}) {
                text(root, s);
            }
            // the avatar address from the profile reaches the picture view, which loads it
            TestBackend.await(() -> TestBackend.sent("files/avatar-me") > loads);
        } finally {
            // The headPic is emptied even when an assertion fails, keeping the shared account
            // unchanged for later tests.
            synchronized (TestBackend.get().store()) {
                account.addProperty("headPic", "");
            }
        }
    }

    @Test
    public void profileShowsThePhoneUnderTheNameThenTheRole() {
        login("13800000001");
        View root = meTab().fragments[3].getView();
        TestBackend.await(() -> shows(root, "13800000001"));
        // The name's parent holds the text lines in order, so index 1 must be the phone and index
        // 2 the role; swapping them fails.
        ViewGroup lines = (ViewGroup) text(root, "张三").getParent();
        assertEquals("13800000001", ((TextView) lines.getChildAt(1)).getText().toString());
        assertEquals("快递员", ((TextView) lines.getChildAt(2)).getText().toString());
    }

    @Test
    public void updateRowShowsItsTitleWithTheVersionBesideIt() {
        login("13800000001");
        View root = meTab().fragments[3].getView();
        TestBackend.await(() -> shows(root, "检查更新"));
        // From the shown title text the loop walks up the parents until it reaches the row view
        // that owns it.
        View v = text(root, "检查更新");
        while (!(v instanceof RecycleViewItemView)) v = (View) v.getParent();
        // Title and subtitle are read from one row's binding, proving the version sits in the same
        // row as its title.
        RecycleViewListTemLayoutBinding row = ((RecycleViewItemView) v).getDataBinding();
        assertEquals("检查更新", row.title.getText().toString());
        assertEquals("v1.1.2.6", row.subtitle.getText().toString());
    }

    @Test
    public void checkUpdateRowSaysLatestVersion() {
        login("13800000001");
        MainActivity home = meTab();
        View root = home.fragments[3].getView();
        TestBackend.await(() -> shows(root, "检查更新"));
        // Counted just before the click so the assertion below proves the click itself sent a
        // version request.
        int before = TestBackend.get().requests(VERSION_PATH).size();
        click(root, "检查更新");
        // With the store's version unchanged the click must end in the 已是最新版本！ toast.
        TestBackend.await(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestBackend.get().requests(VERSION_PATH).size() > before);
    }

    @Test
    public void checkUpdateRowOffersNewerVersion() {
        login("13800000001");
        Store st = TestBackend.get().store();
        JsonObject old;
        synchronized (st) {
            old = st.appVersion;
            st.appVersion = old.deepCopy();
            st.appVersion.addProperty("versionNum", 1127);
            st.appVersion.addProperty("appVersion", "v1.1.2.7");
        }
        try {
            MainActivity home = meTab();
            View root = home.fragments[3].getView();
            TestBackend.await(() -> shows(root, "检查更新"));
            click(root, "检查更新");
            // The dialog comes after the version reply, so the wait needs it both present and
            // showing.
            TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            text(dialog.getWindow().getDecorView(), "新版本：v1.1.2.7");
            // The check also stores the download address under APP_DOWNLOAD_URL, naming the newer
            // version's apk.
            assertTrue(SPUtils.getStringValue("APP_DOWNLOAD_URL").endsWith("app-v1.1.2.7.apk"));
            View update = dialog.getWindow().getDecorView();
            click(update, "立即更新");
            // The download counts as done when the progress text reads 100% and the update button
            // is visible again.
            TestBackend.await(() -> "100%".equals(((TextView) update.findViewById(com.open.hule.library.R.id.update_dialog_progress_text)).getText().toString())
                    && update.findViewById(com.open.hule.library.R.id.btnUpdateNow).getVisibility() == View.VISIBLE);
        } finally {
            synchronized (st) {
                // The original record goes back even when an assertion fails.
                st.appVersion = old;
            }
        }
    }

    @Test
    public void logoutButtonLeavesForTheLoginScreen() {
        login("13800000001");
        MainActivity home = meTab();
        View root = home.fragments[3].getView();
        click(root, "退出登录");
        Intent next = shadowOf(home).getNextStartedActivity();
        // Other activities may be started along with the login screen, so starts are popped until
        // the LoginActivity one is reached.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPUtils.getStringValue("USER_TOKEN"));
        assertFalse(SPUtils.getBooleanValue("JUMP_TO_HOME_SUCCESS"));
        assertTrue(home.isFinishing());
    }
}
