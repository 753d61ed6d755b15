/*
 * Robolectric tests that drive CustomeScanActivity from a PDA scan broadcast, from a simulated
 * Bluetooth gun, and through the location-permission prompt for the gun list. Each test calls
 * openScanScreen first; it stores the screen and controller in fields, and it records in `checks`
 * how many verifier requests already existed. assertScanned uses that count, so it only accepts
 * requests sent after the screen opened. The tests reach views by their visible text with the
 * recursive find, and they answer permission requests by calling the screen's callback directly.
 * close runs after every test and resets PdaDevice even when no screen was opened.
 */
package com.uuzuche.lib_zxing.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.testsupport.PdaDevice;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Codes from the PDA scanner and from the Bluetooth gun reach the unified scan screen; opening the gun list asks for
 * the location permission first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenDeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CustomeScanActivity> controller;
    private CustomeScanActivity screen;
    /**
     * Number of verifier requests recorded before this test's screen opened. For example, if three
     * exist, assertScanned skips those three before it looks for the code.
     */
    private int checks;

    /**
     * Calls TestBackend.get() once before any test in the class runs; the result is not kept.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        // Runs the remaining lifecycle steps in order so the activity is destroyed before the next
        // test builds a new one.
        if (controller != null) controller.pause().stop().destroy();
        PdaDevice.reset();
    }

    /** As the home screen opens the arrival scan tab. */
    private void openScanScreen() {
        // Called before login and before the screen is built, so only this test's screen receives
        // the bus events.
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
        TestBackend.login();
        Intent intent = new Intent(app, CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", "到件扫描");
        // setup() moves the activity through create, start and resume, so the screen is visible
        // and interactive when it returns.
        controller = Robolectric.buildActivity(CustomeScanActivity.class, intent).setup();
        screen = controller.get();
        checks = TestBackend.sent("sys/waybillNo/verifier");
    }

    /**
     * Depth-first search that returns the first TextView whose text equals `text` in child order,
     * or null. contentEquals compares the characters of any CharSequence, so styled text still
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen shows the code and has sent it to the server for checking (in a request after the screen opened). */
    private void assertScanned(String code) {
        // Polls until two conditions hold together: the code is on screen, and a verifier request
        // whose body contains it comes after the first `checks` requests.
        TestBackend.await(() -> find(screen.getWindow().getDecorView(), code) != null
                && TestBackend.get().requests("sys/waybillNo/verifier").stream().skip(checks).anyMatch(r -> r.body.contains(code)));
    }

    /**
     * The label's parent view takes the click. Idling the main looper runs the posted work, so the
     * permission request exists when answer reads it.
     */
    private void tapGunButton() {
        ((View) find(screen.getWindow().getDecorView(), "蓝牙扫描枪").getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user answers the system's permission question; when refusing, may the app ask again. */
    private void answer(boolean grant, boolean mayAskAgain) {
        // Answers the most recent request, which is the one that tapping the gun button made.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // A grant goes to the application shadow. A refusal sets the rationale flag, and the
            // screen acts on that flag: it shows a toast when the flag is true and a settings
            // dialog when it is false.
            if (grant) shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            else shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked.requestedPermissions[i], mayAskAgain);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Robolectric shows no system permission dialog, so the result is sent straight to the
        // activity callback with the same request code.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pdaScanReachesScanScreen() {
        // Started before the screen opens, so the scanner device is in place while the screen sets
        // itself up.
        PdaDevice.start("K7");
        openScanScreen();
        app.sendBroadcast(new Intent("com.talnelin.action.GET_SCANDATA").putExtra("data", "YT8800000011"));
        assertScanned("YT8800000011");
    }

    @Test
    public void gunBarcodeReachesScanScreen() throws Exception {
        openScanScreen();
        tapGunButton();
        answer(true, false);
        // After the grant, the newest dialog is the gun list.
        Dialog list = ShadowDialog.getLatestDialog();
        BluetoothDevice gun = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The name set here is the text find later looks for in the device list.
        shadowOf(gun).setName("Scan Gun");
        // An ACTION_FOUND broadcast stands in for discovery and adds the device to the list.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, gun));
        ShadowLooper.idleMainLooper();
        RecyclerView devices = list.findViewById(com.uuzuche.lib_zxing.R.id.select_pistol_recycle_list);
        ((View) find(devices, "Scan Gun").getParent()).performClick();
        RecyclerView.Adapter<?> adapter = devices.getAdapter();
        // The adapter connects asynchronously after the row is clicked. Its private mSocket field
        // is read by reflection until it is set.
        TestBackend.await(() -> ReflectionHelpers.getField(adapter, "mSocket") != null);
        BluetoothSocket socket = ReflectionHelpers.getField(adapter, "mSocket");
        // Bytes written to the feeder are what the adapter reads from the socket; CRLF ends the
        // code.
        shadowOf(socket).getInputStreamFeeder().write("YT8800000012\r\n".getBytes(StandardCharsets.UTF_8));
        assertScanned("YT8800000012");
    }

    @Test
    public void gunListWithLocationRefusedSaysWhy() {
        openScanScreen();
        tapGunButton();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Refused with the rationale flag true.
        answer(false, true);
        assertEquals("没有授权定位权限，暂时不能使用蓝牙！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gunListWithLocationRefusedForGoodOffersSettings() {
        openScanScreen();
        tapGunButton();
        // Refused with the rationale flag false. The dialog's positive button then starts the
        // application-details settings page, whose URI carries the package name.
        answer(false, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
