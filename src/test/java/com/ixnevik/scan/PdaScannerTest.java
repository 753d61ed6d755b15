/*
 * Runs each scanner driver under Robolectric. PdaDevice.start sets a device model, and the
 * Application builds the matching ScanUtils for it. Each test then feeds that driver its own
 * input, either a broadcast intent or a ScannerManager call, and checks which codes reach a
 * listener. listen() does what a screen does on resume: it enables the scanner and appends each
 * code, read as UTF-8, to codes. After each test the engine property and the device model are
 * cleared, so the next test starts on a phone with no driver.
 */
package com.ixnevik.scan;

import android.app.Application;
import android.content.Intent;

import com.ixnevik.industry.ScannerManager;
import com.talnelin.base.BaseApplication;
import com.talnelin.testsupport.PdaDevice;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.uuzuche.lib_zxing.activity.ScanRig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Application picks the scanner driver by device model; each driver hands its codes to the scan listeners. */
@RunWith(RobolectricTestRunner.class)
public class PdaScannerTest {
    /**
     * Holds codes in the order they arrive. JUnit builds a new test instance for each method, so
     * every test starts with an empty list.
     */
    private final List<String> codes = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        // Brings up the shared test backend once, before any test of this class builds its
        // Application.
        TestBackend.get();
    }

    @After
    public void phone() {
        // Clears the engine's decode target and the device model. Without this, a driver left by
        // one test would break phoneHasNoScanner when that test runs later.
        System.clearProperty("scanner.target");
        PdaDevice.reset();
    }

    /** What a screen does on resume: switch the scanner on and listen. */
    private void listen() {
        ScanUtils scanner = BaseApplication.getScanUtils();
        scanner.setEnable(true);
        // The listener converts the raw bytes to text, so each assertion compares plain strings.
        scanner.addListener((utils, data) -> codes.add(new String(data, StandardCharsets.UTF_8)));
    }

    private void send(Application app, Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery. Idling the main looper runs the receivers before
        // the test reads codes.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneHasNoScanner() {
        // With no PdaDevice.start, the Application has no scanner model and builds no driver, so
        // getScanUtils returns null.
        assertNull(BaseApplication.getScanUtils());
    }

    @Test
    public void broadcastPdaSwitchesScannerOnAndDeliversCode() {
        Application app = PdaDevice.start("K7");
        // The newest broadcast sent during start is taken to be the switch command, with 1 in its
        // "extra" int.
        Intent switchOn = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.talnelin.action.SCAN_SWITCH", switchOn.getAction());
        assertEquals(1, switchOn.getIntExtra("extra", -1));
        listen();
        // The broadcast driver reads the scanned code from the string extra "data".
        send(app, new Intent("com.talnelin.action.GET_SCANDATA").putExtra("data", "YT8800000001"));
        assertEquals(List.of("YT8800000001"), codes);
    }

    @Test
    public void screenSwitchesTheBroadcastScannerOffWhenLeft() {
        Application app = PdaDevice.start("K7");
        ScanRig.login();
        CustomeScanActivity screen = ScanRig.open("到件扫描");
        ScanRig.leaveAndReturn(screen);
        // After leaving and returning, the screen has exactly one GET_SCANDATA receiver, so
        // resuming does not register a second one. Closing the screens must bring the count to 0.
        assertEquals(1, scanReceivers(app));
        ScanRig.closeAll();
        assertEquals(0, scanReceivers(app));
    }

    private static long scanReceivers(Application app) {
        // Counts receivers by the action they listen for, so a receiver registered twice shows up
        // as 2.
        return shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.intentFilter.hasAction("com.talnelin.action.GET_SCANDATA")).count();
    }

    @Test
    public void broadcastWithEmptyCodeIsDropped() {
        Application app = PdaDevice.start("K7");
        listen();
        // The empty code is refused. The code sent right after it still arrives, which shows the
        // driver keeps working after dropping one.
        send(app, new Intent("com.talnelin.action.GET_SCANDATA").putExtra("data", ""));
        send(app, new Intent("com.talnelin.action.GET_SCANDATA").putExtra("data", "YT8800000009"));
        assertEquals(List.of("YT8800000009"), codes);
    }

    @Test
    public void newlandPdaDeliversOnlyCodesReadOk() {
        Application app = PdaDevice.start("FMT10");
        listen();
        // Both intents use the same action, so only SCAN_STATE decides: the "fail" one is dropped
        // and the "ok" one is delivered.
        send(app, new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "YT8800000002").putExtra("SCAN_STATE", "fail"));
        send(app, new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "YT8800000003").putExtra("SCAN_STATE", "ok"));
        assertEquals(List.of("YT8800000003"), codes);
    }

    @Test
    public void hikPdaStartsVendorServiceAndDeliversBarcode() {
        Application app = PdaDevice.start("MV-IDP5004-332");
        boolean launched = false;
        // Any broadcast sent during start may be the launch request, so all of them are checked,
        // not just the last.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            launched |= "com.pda.service.launch".equals(sent.getAction());
        }
        assertTrue(launched);
        listen();
        send(app, new Intent("com.service.scanner.data").putExtra("barcode", "YT8800000004"));
        assertEquals(List.of("YT8800000004"), codes);
    }

    @Test
    public void sdkPdaDeliversWhatTheEngineDecodes() {
        PdaDevice.start("N5");
        listen();
        // The engine decodes whatever this property holds. The assertion right after singleScan
        // has no looper idle, so the code is delivered within the call.
        System.setProperty("scanner.target", "YT8800000005");
        ScannerManager.getInstance().singleScan();
        assertEquals(List.of("YT8800000005"), codes);
    }

    @Test
    public void sdkPdaTogglesContinuousScanningOnAndOff() {
        PdaDevice.start("N5");
        ScanUtils scanner = BaseApplication.getScanUtils();
        // Starts from the driver's current state, so the test holds whatever the default is.
        boolean was = scanner.isContinueScanning();
        scanner.toggleContinueScanning();
        assertEquals(!was, scanner.isContinueScanning());
        scanner.toggleContinueScanning();
        assertEquals(was, scanner.isContinueScanning());
    }

    @Test
    public void broadcastScannerToggleSendsTheConfigOfTheNewState() {
        Application app = RuntimeEnvironment.getApplication();
        // Built directly on the test Application with null as the first argument, not through
        // PdaDevice, so no device model is involved.
        ScannerBroadcast scanner = new ScannerBroadcast(null, app);
        scanner.toggleContinueScanning();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(scanner.isContinueScanning());
        // Compares the "config" extra of the newest broadcast byte for byte with the ASCII bytes
        // of this text.
        assertArrayEquals("07 c6 04 08 ff 8a 04 fd 9a".getBytes(), sent.get(sent.size() - 1).getByteArrayExtra("config"));
    }
}
