/*
 * Opens real screens of the MVVM base against the shared test backend and checks two services. The
 * first is the sound clips and toasts a scan screen gives for the codes it receives. The second is
 * the location flow on the city picker: it prompts while location is off, stores the fix in
 * SPUtils once the user returns from the system settings, and later requests carry that fix as
 * headers. Each test logs in first and closes all its screens afterwards. The stub.location
 * properties are cleared, so the next test starts without a preset fix.
 */
package com.talnelin.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.SoundPool;
import android.provider.Settings;
import android.widget.TextView;

import com.talnelin.base.R;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.commondelivery.acitivity.MainActivity;
import com.talnelin.common.CommonScreens;
import com.talnelin.selectcity.SelectCityActivity;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.FutureTask;

import backend.stub.BackendStub;
import cn.net.talnelin.drive.MessageEvent;

import static com.talnelin.common.CommonScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen services of the MVVM base: the sounds after a scan, and the location (with its prompt) that requests carry. */
@RunWith(RobolectricTestRunner.class)
public class ScanSoundAndLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void login() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login();
    }

    @After
    public void close() {
        CommonScreens.closeAll();
        // Only the location test sets these; clearing them keeps later tests from getting its fix.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.city");
    }

    @Test
    public void scanPlaysItsSounds() {
        // the player measures each clip with MediaPlayer while loading; give the clips a length as a device would
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // The tab name chooses which scan operation the screen runs. IS_SCAN_ALLWAYS keeps it in
        // continuous scanning.
        CustomeScanActivity scan = CommonScreens.open(CustomeScanActivity.class, new Intent(app, CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "到件扫描"));
        // Reaches private fields by reflection. Until the load task is done the pool has no clips,
        // so wasResourcePlayed would be false whatever the screen did.
        SoundPlayer player = ReflectionHelpers.getField(scan, "soundPlayer");
        FutureTask<?> loading = ReflectionHelpers.getField(player, "loadTask");
        TestBackend.await(loading::isDone);
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(player, "soundPool"));

        // sent gives how many requests have been recorded at this path so far. awaitSent later
        // waits for the count to rise past it, which shows this scan asked the verifier.
        int checks = TestBackend.sent("sys/waybillNo/verifier");
        scan.onMessage(new MessageEvent("731000000002"));
        // This assertion comes before the verifier request is awaited, so the already_scaned clip
        // plays as soon as the code arrives.
        assertTrue(pool.wasResourcePlayed(R.raw.already_scaned));
        TestBackend.awaitSent("sys/waybillNo/verifier", checks);

        scan.onMessage(new MessageEvent("ABC"));
        // "ABC" fails the waybill format, so the screen plays illegal_waybillno and shows the
        // "非法单号！" toast.
        assertTrue(pool.wasResourcePlayed(R.raw.illegal_waybillno));
        assertEquals("非法单号！", ShadowToast.getTextOfLatestToast());

        // Runs 1100 ms of scheduled main-thread work before the same code is scanned again. The
        // repeat clip and toast are checked after this wait.
        TestBackend.idle(1100);
        scan.onMessage(new MessageEvent("731000000002"));
        assertTrue(pool.wasResourcePlayed(R.raw.repeat_scan));
        assertEquals("重复扫描！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationPromptThenTheFixIsStoredAndSentWithRequests() {
        System.setProperty("stub.location.lat", "32.0603");
        System.setProperty("stub.location.lng", "118.7969");
        System.setProperty("stub.location.city", "南京市");
        // Permissions are granted, so the only thing blocking a fix is location being switched
        // off.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        // Empty values let the later assertions tell a freshly stored fix from one left over by an
        // earlier test. The keys are spelled as the app spells them.
        SPUtils.saveStringValue("LATIUDE", "");
        SPUtils.saveStringValue("LONGITUDE", "");

        SelectCityActivity picker = CommonScreens.open(SelectCityActivity.class, new Intent(app, SelectCityActivity.class));
        // With location off, opening the picker shows a prompt. Its confirm button starts the
        // location settings screen for a result.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        text(prompt.getWindow().getDecorView(), "确定").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Nothing is stored while location stays off.
        assertEquals("", SPUtils.getStringValue("LATIUDE"));

        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Coming back from settings with GPS on makes the picker request a location. 300 ms of
        // idling lets the fix arrive, be saved and fill the city label.
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_OK, null);
        TestBackend.idle(300);
        assertEquals("32.0603", SPUtils.getStringValue("LATIUDE"));
        assertEquals("118.7969", SPUtils.getStringValue("LONGITUDE"));
        assertEquals("南京市", ((TextView) picker.findViewById(com.talnelin.selectcity.R.id.btn_city_name)).getText().toString());

        // The home screen's counters request must carry the stored fix in its latitude and
        // longitude headers.
        int counters = TestBackend.sent("sys/daliy-orgemp");
        CommonScreens.open(MainActivity.class, new Intent(app, MainActivity.class));
        TestBackend.awaitSent("sys/daliy-orgemp", counters);
        BackendStub.Recorded last = CommonScreens.last("sys/daliy-orgemp");
        assertEquals("32.0603", last.headers.get("latitude"));
        assertEquals("118.7969", last.headers.get("longitude"));
        // The prompt from the picker is no longer showing by the end of the flow.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void systemLocationUpdatesStopWhenTheScreenCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MvvmActivity<?, ?> picker = CommonScreens.open(SelectCityActivity.class, new Intent(app, SelectCityActivity.class));
        picker.onActivityResult(2, Activity.RESULT_OK, null); // back from the GPS settings with GPS on
        // After the return from settings, the screen's listener is registered with the
        // LocationManager for updates.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(picker.locationListener));

        CommonScreens.closeAll();
        // Destroying the screen must remove its listener, or the LocationManager would keep
        // calling a closed screen.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(picker.locationListener));
    }
}
