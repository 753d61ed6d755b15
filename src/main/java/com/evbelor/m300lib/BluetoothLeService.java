/*
 * Bound service that owns one BluetoothGatt link. A client binds, gets the instance through
 * LocalBinder, calls initialize and then connect. The GATT callback turns each event into an
 * app-local broadcast carrying the raw bytes, and notifications are split by their first byte into
 * work-mode answers and scan data. Services and characteristics are fetched by position, and
 * write, read and notify act on the current gatt. Unbinding closes the link and forgets the
 * address.
 */
package com.evbelor.m300lib;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

/**
 * GATT connection to the M300 device. Connection changes, discovered services, read answers and notifications are
 * broadcast as com.evbelor.m300lib.ACTION_* intents with the value in the extra EXTRA_DATA; PrinterManager listens
 * to them. Services and characteristics are addressed by their index in the discovered lists.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";
    public static final String ACTION_GATT_CONNECTED = "com.evbelor.m300lib.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.evbelor.m300lib.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.evbelor.m300lib.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.evbelor.m300lib.ACTION_DATA_AVAILABLE";
    public static final String ACTION_DATA_WORK_MODEL = "com.evbelor.m300lib.ACTION_DATA_WORK_MODEL";
    public static final String ACTION_GATT_SCAN_DATA = "com.evbelor.m300lib.ACTION_GATT_SCAN_DATA";
    /** The extra PrinterManager reads the value from. */
    public static final String EXTRA_DATA = "";
    /** First byte of the work-mode command and of its answer. */
    private static final byte WORK_MODE = 0x31;

    /**
     * initialize reports false until some other code sets this to true, even when an adapter
     * exists.
     */
    public static boolean enabled;
    private final IBinder binder = new LocalBinder();
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private String address;
    /**
     * volatile because it is written from the GATT callback and read in connect.
     */
    private volatile boolean connected;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Only STATE_CONNECTED sets it. Intermediate states clear it without sending a
            // broadcast.
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED, null);
                // Discovery starts as soon as the link is up. Until it succeeds, getGattService
                // finds an empty list and returns null.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_GATT_SERVICES_DISCOVERED, null);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only successful reads are broadcast; a failed read produces no intent.
                broadcast(ACTION_DATA_AVAILABLE, c.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            // A value whose first byte is WORK_MODE goes out as ACTION_DATA_WORK_MODEL. A null or
            // empty value, or any other first byte, goes out as ACTION_GATT_SCAN_DATA.
            broadcast(value != null && value.length > 0 && value[0] == WORK_MODE ? ACTION_DATA_WORK_MODEL : ACTION_GATT_SCAN_DATA, value);
        }
    };

    private void broadcast(String action, byte[] value) {
        // setPackage limits delivery to receivers inside this app. A null value sends the intent
        // without the extra.
        Intent intent = new Intent(action).setPackage(getPackageName());
        if (value != null) {
            intent.putExtra(EXTRA_DATA, value);
        }
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing on unbind means a later bind starts with no gatt and no remembered address.
        close();
        return super.onUnbind(intent);
    }

    public boolean initialize() {
        if (adapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager == null ? null : manager.getAdapter();
        }
        // The adapter is looked up once and cached. The result also needs the static enabled flag.
        return enabled && adapter != null;
    }

    /** Connects (or stays connected) to the device at this address. */
    public boolean connect(String address) {
        if (adapter == null || address == null) {
            return false;
        }
        // Same address with an existing gatt: the link is reused. The method returns true when
        // already connected and otherwise asks the gatt to reconnect.
        if (gatt != null && address.equals(this.address)) {
            return connected || gatt.connect();
        }
        // A different address first releases the old gatt. The new one connects directly
        // (autoConnect false).
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        gatt = device.connectGatt(this, false, callback);
        this.address = address;
        return gatt != null;
    }

    public void disconnect() {
        if (gatt != null) {
            // Keeps gatt and address, so connect with the same address can reconnect. Only close
            // releases them.
            gatt.disconnect();
        }
    }

    private void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
        address = null;
    }

    public BluetoothGattService getGattService(int index) {
        List<BluetoothGattService> services = gatt == null ? null : gatt.getServices();
        // Returns null when not connected, before discovery, or when the index is past the end.
        return services == null || index >= services.size() ? null : services.get(index);
    }

    public BluetoothGattCharacteristic getCharacteristic(BluetoothGattService service, int index) {
        List<BluetoothGattCharacteristic> list = service == null ? null : service.getCharacteristics();
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public boolean setCharacteristicNotification(BluetoothGattCharacteristic c, boolean enable) {
        // Returns false when there is no gatt or no characteristic; otherwise returns the platform
        // call's result.
        return gatt != null && c != null && gatt.setCharacteristicNotification(c, enable);
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic c, byte[] value) {
        if (gatt == null || c == null) {
            return false;
        }
        // The value is stored on the characteristic and then sent. The result only says whether
        // the write was started, since this callback has no write-completion handler.
        c.setValue(value);
        return gatt.writeCharacteristic(c);
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic c) {
        if (gatt == null || c == null) {
            Log.w(TAG, "read: not connected");
            return false;
        }
        // The answer arrives later as ACTION_DATA_AVAILABLE, and only if the read succeeds.
        return gatt.readCharacteristic(c);
    }
}
