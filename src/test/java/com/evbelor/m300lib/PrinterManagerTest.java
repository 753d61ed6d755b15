/*
 * Tests PrinterManager and BluetoothLeService with Robolectric's Bluetooth shadows. The first test
 * binds a service instance built by hand, connects a remote device, adds a writable characteristic
 * to the simulated GATT and simulates a connection. It then checks the connected callback, the
 * bytes written for work mode 2 and that work mode 3 is refused. The second test only checks that
 * setting a scan listener after disconnect does not throw, and the third checks that connecting
 * after a disconnection broadcasts ACTION_GATT_CONNECTED once more.
 */
package com.evbelor.m300lib;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;

import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The M300 over GATT: connecting reports onConnected once the device is connected; the work mode is written to it. */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {
    /** The app reads the stand-in's address when its Application starts (also when this class runs first). */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void connectThenSetWorkMode() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, BluetoothLeService.class);
        // Any bindService call for this component in the app then gets this service's binder, so
        // the manager works with the instance created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.buildService(BluetoothLeService.class, bind).create().get().onBind(bind));
        BluetoothDevice m300 = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        // An array, because the anonymous listener can only capture effectively final locals but
        // still needs to set this flag.
        boolean[] connected = {false};
        PrinterManager printer = PrinterManager.getInstance(app);
        printer.setDevice(m300);
        printer.connect(app, new PrinterManager.ConnectionListener() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onConnectFailed() {
            }
        });
        // Runs queued main-thread work before reading the GATT objects that the connect opened on
        // the device.
        ShadowLooper.idleMainLooper();
        // The first GATT opened on the device is the one checked for the connection and the write.
        BluetoothGatt gatt = shadowOf(m300).getBluetoothGatts().get(0);
        // The service and characteristic get random UUIDs; the fixed parts are the primary service
        // type and the write property and permission.
        BluetoothGattService settings = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        settings.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(settings);
        // The listener's onConnected is expected only after the looper below has run.
        shadowOf(m300).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertTrue(connected[0]);
        assertTrue(printer.sendWorkMode(2));
        // The exact bytes of the last write to the GATT for mode 2.
        assertArrayEquals(new byte[]{0x31, 1, 2, 0x34}, shadowOf(gatt).getLatestWrittenBytes());
        // sendWorkMode is expected to return false for mode 3.
        assertFalse(printer.sendWorkMode(3));
    }

    @Test
    public void scanListenerCanBeSetWhileDisconnected() {
        PrinterManager printer = PrinterManager.getInstance(RuntimeEnvironment.getApplication());
        printer.disconnect();
        printer.setScanListener(data -> { });
    }

    @Test
    public void reconnectsAfterTheDeviceDisconnected() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothLeService.enabled = true;
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        BluetoothDevice m300 = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        assertTrue(service.initialize() && service.connect(m300.getAddress()));
        shadowOf(m300).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Connected and then disconnected, so the next connect is for a device the service has
        // already used.
        shadowOf(m300).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // Counted after the disconnection, so only broadcasts from the second connect add to the
        // total.
        int before = connectedBroadcasts(app);
        assertTrue(service.connect(m300.getAddress()));
        // The reconnect must broadcast exactly one more connected action.
        assertEquals(before + 1, connectedBroadcasts(app));
    }

    private static int connectedBroadcasts(Application app) {
        int n = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Counts only ACTION_GATT_CONNECTED among all the broadcasts the application has sent.
            n += BluetoothLeService.ACTION_GATT_CONNECTED.equals(sent.getAction()) ? 1 : 0;
        }
        return n;
    }
}
