/*
 * Drives a BLE printer through a bound BluetoothLeService. connect binds the service, and the
 * ServiceConnection callback registers a broadcast receiver and connects to the device stored by
 * setDevice. The receiver turns each broadcast action from the service into a call on the matching
 * listener, checking the payload length to choose between onData and onEmpty. Request methods such
 * as requestSettings, setAckListener and sendWorkMode store a listener, reconnect by address and
 * then write or read a characteristic; any reply comes back later through the receiver. A single
 * shared instance comes from getInstance, and setDevice must run before the bind completes or no
 * connection is attempted.
 */
package com.evbelor.m300lib;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

public class PrinterManager {

    /**
     * Formats one byte through String.format between two constant strings; the result branch of
     * the receiver joins two of these, trims them and parses them as a base-16 number.
     */
    public static String byteToHex(byte paramByte) {
        return "" + String.format("", new Object[]{Byte.valueOf(paramByte)}) + "";
    }

    /**
     * The builder's initial capacity is one char per byte and it grows as needed; the result is
     * used only for logging, and a null array throws NullPointerException at the length read.
     */
    public static String bytesToHex(byte[] paramArrayOfByte) {
        StringBuilder localStringBuilder = new StringBuilder(paramArrayOfByte.length);
        int i = paramArrayOfByte.length;
        for (int j = 0; j < i; j++) {
            localStringBuilder.append(String.format("", new Object[]{Byte.valueOf(paramArrayOfByte[j])}));
        }
        return localStringBuilder.toString();
    }

    /**
     * Builds the filter used when the receiver is registered in onServiceConnected; an action
     * missing here never reaches the matching branch of onReceive.
     */
    private static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evbelor.m300lib.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_DATA_WORK_MODEL");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_READ_POWER_DATA");
        intentFilter.addAction("com.evbelor.m300lib.ACTION_GATT_SCAN_DATA");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addAction("");
        return intentFilter;
    }

    DataListener dataListener;
    AckListener ackListener;
    /**
     * Swaps in a no-op ack listener, but because it goes through setAckListener it still
     * reconnects and issues the ack characteristic read when a service is bound; the receiver
     * calls it right after reporting a GATT connection.
     */
    public void clearAckListener(){
        setAckListener(new AckListener() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onData(byte[] data) {

            }
        });
    }

    /**
     * Receives data-available payloads: onData for arrays longer than 16 bytes, onEmpty otherwise.
     */
    public interface DataListener {
        void onEmpty();

        void onData(byte[] data);
    }
    /**
     * onEmpty is reported by setAckListener when the reconnect or the characteristic read fails;
     * onData receives the raw ack payload from the receiver.
     */
    public interface AckListener {
        void onEmpty();

        void onData(byte[] data);
    }

    /**
     * Null until the binder is received, and null again after disconnect or an unexpected service
     * loss, which sends request methods down their failure paths.
     */
    private BluetoothLeService service;
    private boolean gattConnected;
    ArrayList scanResult = new ArrayList();
    Intent serviceIntent;
    /**
     * Holds the result of bindService so that disconnect only unbinds a service that was bound.
     */
    boolean bound = false;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Initialization failure is only logged; the connection attempt below still runs.
            service = ((BluetoothLeService.LocalBinder) binder).getService();
            System.out.println("bindservice");
            if (!service.initialize()) {
                Log.e("TAG", "Unable to initialize Bluetooth");
            }

            // The receiver is registered and a connection attempted only when setDevice ran before
            // the bind finished; each such bind registers the receiver again.
            if (device != null) {
                context.registerReceiver(receiver, createIntentFilter());
                connected = service.connect(device.getAddress());
                System.out.println("BLE connection：" + connected);
                if (!connected) {
                    connectionListener.onConnectFailed();
                }
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Dropping the service reference makes later requests fail fast; the static connection
            // listener set in connect is told the connection failed.
            service = null;
            connectionListener.onConnectFailed();
        }
    };
    /**
     * 连接打印机监听。GATT 连接成功后回调 onConnected
     *
     * @see PrinterManager#connect(Context, ConnectionListener)
     */
    public interface ConnectionListener {
        /**
         * 连接成功（GATT 已连接）
         */
        void onConnected();

        /**
         * 连接失败或服务断开
         */
        void onConnectFailed();
    }

    public interface DisconnectListener {
        void onDisconnected();

    }

    DisconnectListener disconnectListener;

    /**
     * Runs on each broadcast and dispatches on the action string, and each branch checks payload
     * length before handing bytes to its listener.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext,
                              Intent paramIntent) {
            String action = paramIntent.getAction();

            if ("com.evbelor.m300lib.ACTION_GATT_CONNECTED".equals(action)) {
                // The connected flag is set even when no connection listener exists, but the
                // delayed callback and the ack reset are skipped in that case.
                gattConnected = true;
                if(connectionListener ==null){
                    return;
                }
                // Blocks the thread delivering broadcasts for one second before onConnected is
                // reported.
                try { Thread.sleep(1000L); } catch (InterruptedException e) {e.printStackTrace();}
                connectionListener.onConnected();
                clearAckListener();
            } else if ("com.evbelor.m300lib.ACTION_GATT_DISCONNECTED".equals(action)) {
                gattConnected = false;
                // Only when a disconnect listener is set is it notified and the receiver
                // unregistered; otherwise the receiver stays registered.
                if(disconnectListener!=null){
                    disconnectListener.onDisconnected();
                    if(receiver !=null){
                        paramContext.unregisterReceiver(receiver);
                    }
                }
            } else if ("com.evbelor.m300lib.ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
            } else if ("com.evbelor.m300lib.ACTION_DATA_AVAILABLE"
                    .equals(action)) {

                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                Log.d("Print：", "SettingData:" + bytesToHex(arrayOfByte));
                if (dataListener != null) {
                    // A 17-byte payload goes to onData whole; 16 bytes or fewer give onEmpty.
                    if (arrayOfByte.length > 16) {
                        dataListener.onData(arrayOfByte);
                    } else {
                        dataListener.onEmpty();
                    }
                }
            } else if ("".equals(action)) {

                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                // Passes the raw ack bytes on, then calls the onDataReceived hook with an empty
                // array.
                ackListener.onData(arrayOfByte);
                byte data[] = {};
                onDataReceived(data);

            } else if ("com.evbelor.m300lib.ACTION_READ_POWER_DATA"
                    .equals(action)) {

                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (powerListener != null) {
                    // Only a payload of exactly 6 bytes counts as power data.
                    if (arrayOfByte.length == 6) {
                        powerListener.onData(arrayOfByte);
                    } else {
                        powerListener.onEmpty();
                    }
                }
            } else if ("com.evbelor.m300lib.ACTION_DATA_WORK_MODEL"
                    .equals(action)) {
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (workModeListener != null) {
                    // Only a 4-byte payload counts as a work-mode reply.
                    if (arrayOfByte.length == 4) {
                        workModeListener.onData(arrayOfByte);
                    } else {
                        workModeListener.onEmpty();
                    }
                }
            } else if
                        ("com.evbelor.m300lib.ACTION_GATT_SCAN_DATA"
                            .equals(action)) {
                System.out.println("");
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (scanListener != null) {
                    // Scan bytes are forwarded with no length check.
                    scanListener.onScanData(arrayOfByte);
                }

            } else if
            ("".equals(action)) {
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (statusListener != null) {
                    // Only a 4-byte payload counts as status data.
                    if (arrayOfByte.length == 4) {
                        statusListener.onData(arrayOfByte);
                    } else {
                        statusListener.onEmpty();
                    }
                }
            } else if
                    ("".equals(action)) {
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (settingListener != null) {
                    // Drops the first two bytes and the last one: a 10-byte payload yields the 7
                    // bytes at indices 2 to 8.
                    if (arrayOfByte.length > 3) {
                        byte[] data = new byte[arrayOfByte.length - 3];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = arrayOfByte[i + 2];

                        }
                        settingListener.onData(data);
                    } else {
                        settingListener.onEmpty();
                    }
                }
            } else if
                    ("".equals(action)) {
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (resultListener != null) {
                    // Payloads other than 8 bytes are dropped with no callback; bytes 2 and 3 give
                    // the buffer value, bytes 4 and 5 give the sent count, and byte 6 set to zero
                    // reports failure.
                    if (arrayOfByte.length == 8) {
                        int buffer = Integer.parseInt((byteToHex(arrayOfByte[2]) + byteToHex(arrayOfByte[3])).trim(), 16);
                        int sended = Integer.parseInt((byteToHex(arrayOfByte[4]) + byteToHex(arrayOfByte[5])).trim(), 16);
                        if (arrayOfByte[6] == 0) {
                            resultListener.onResult(false, buffer, sended);
                        } else {
                            resultListener.onResult(true, buffer, sended);
                        }
                    }
                }
            } else if
                    ("".equals(action)) {
                byte[] arrayOfByte = paramIntent
                        .getByteArrayExtra("");
                if (frameListener != null && arrayOfByte != null && arrayOfByte.length >= 3) {
                    // Byte 1 holds the frame length plus one, and byte 2 is passed on as the frame
                    // index; a 7-byte payload with byte 1 equal to 4 yields the 3 bytes at indices
                    // 3 to 5. Because bytes are signed, a byte 1 value of 0 or above 0x7F gives a
                    // negative length and the frame is dropped.
                    int frameLength = arrayOfByte[1] - 1;
                    if (frameLength >= 0 && frameLength <= arrayOfByte.length - 3) {
                        byte[] data = new byte[frameLength];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = arrayOfByte[i + 3];
                        }
                        frameListener.onFrame(data, arrayOfByte[2]);
                    }
                }
            }
        }
    };
    ScanListener scanListener;
    StatusListener statusListener;
    SettingListener settingListener;
    /**
     * Static, so it is shared by every instance even though connect assigns it through this.
     */
    static ConnectionListener connectionListener;
    PowerListener powerListener;
    WorkModeListener workModeListener;
    FrameListener frameListener;
    /**
     * Set by the constructor and replaced by each connect call; it is used for registering the
     * receiver and for unbinding.
     */
    Context context;
    ResultListener resultListener;
    private String address;

    /**
     * Stores the device and its address; request methods reconnect with this address, and a null
     * device throws NullPointerException.
     */
    public void setDevice(BluetoothDevice device) {
        this.device = device;
        address = device.getAddress();
    }

    BluetoothDevice device;
    boolean connected;

    /**
     * 连接打印机
     * 非阻塞方法，在绑定/连接 BLE 服务后触发 onConnected
     *
     * @see ConnectionListener#onConnected()
     * @param context Context
     * @param connectionListener ConnectionListener
     */
    public void connect(Context context, ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
        this.context = context;
        BluetoothLeService.enabled = true;
        serviceIntent = new Intent(context, BluetoothLeService.class);
        // BIND_AUTO_CREATE starts the service if needed; onServiceConnected does the actual
        // connecting, so this call returns before any result.
        bound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Reconnects, enables notifications on characteristic 1 of GATT service 0 and writes the
     * request to characteristic 0. If the write fails, it waits 500 ms and repeats the whole
     * sequence once. Success returns quietly and the reply arrives through the receiver; any
     * failure ends in onEmpty. The sleep blocks the calling thread.
     */
    public void requestSettings(SettingListener listener) {
        this.settingListener = listener;
        if (service != null && service.initialize()) {
            if (!service.connect(address)) {

                settingListener.onEmpty();
                return;
            }

            service.setCharacteristicNotification(service.getCharacteristic(service.getGattService(0), 1), true);

            if (!service.writeCharacteristic(service.getCharacteristic(service.getGattService(0), 0),
                    new byte[]{})) {
                // 写入失败时等待 500ms 后重试一次
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (service.initialize() && service.connect(address)) {
                    service.setCharacteristicNotification(service.getCharacteristic(service.getGattService(0), 1), true);

                    if (service.writeCharacteristic(service.getCharacteristic(service.getGattService(0), 0),
                            new byte[]{})) {

                        return;
                    }
                }
            } else {
                return;
            }

        }

        // Reached when there is no service, initialization fails or the retry also fails.
        settingListener.onEmpty();

    }
    public interface ScanListener {
        void onScanData(byte[] data);
    }

    /**
     * onData receives the setting payload already trimmed by the receiver.
     */
    public interface SettingListener {
        void onEmpty();

        void onData(byte[] data);
    }

    public interface PowerListener {
        void onEmpty();

        void onData(byte[] data);
    }

    public interface FrameListener {
        /**
         * index is byte 2 of the payload widened from a signed byte, so values above 0x7F arrive
         * negative.
         */
        void onFrame(byte[] data, int index);
    }

    public interface WorkModeListener {
        void onEmpty();

        void onData(byte[] data);
    }

    public interface StatusListener {
        void onEmpty();

        void onData(byte[] data);
    }

    /**
     * Registering a listener while a service and device are present also disconnects the GATT link
     * and unbinds, so setting it acts as a disconnect request.
     */
    public void setDisconnectListener(DisconnectListener disconnectListener){
        this.disconnectListener = disconnectListener;
        if(service!=null&&device!=null){
            service.disconnect();
            disconnect();
        }
    }

    /**
     * With no bound service only the listener is stored; otherwise notifications on characteristic
     * 1 of GATT service 0 are enabled and the outcome is logged.
     */
    public void setScanListener(ScanListener listener) {
        scanListener = listener;
        if (service != null) {
            boolean data;
            data = service.setCharacteristicNotification(service.getCharacteristic(service.getGattService(0), 1),
                    true);
            Log.d("", "data-->" + data);
        }
    }

    public interface ResultListener {
        void onResult(boolean success, int buffer, int sended);
    }

    /**
     * Follows the same reconnect-then-retry-once pattern as requestSettings, but reads
     * characteristic 3 of GATT service 2 instead of writing; every failure path ends in onEmpty.
     */
    public void setAckListener(AckListener listener) {
        ackListener = listener;
        if (service != null && service.initialize()) {
            if (!service.connect(address)) {
                ackListener.onEmpty();
                return;
            }
            if (!service.readCharacteristic(service.getCharacteristic(service.getGattService(2), 3))) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (service.initialize() && service.connect(address)) {
                    if (service.readCharacteristic(service.getCharacteristic(service.getGattService(2), 3))) {
                        return;
                    }
                }
            } else {
                return;
            }
        }
        ackListener.onEmpty();
    }

    /**
     * Only modes 1 and 2 are sent; the frame ends with mode plus 0x32, so mode 1 sends 0x31, 0x01,
     * 0x01, 0x33. The return value reflects only whether the write call succeeded, not any reply.
     */
    public boolean sendWorkMode(int mode) {
        if (mode != 1 && mode != 2)
            return false;
        if (service != null && service.initialize()) {
            if (!service.connect(address)) {
                return false;
            }

            if (service.writeCharacteristic(service.getCharacteristic(service.getGattService(0), 0),
                    new byte[]{0x31, 1, (byte) mode, (byte) (mode + 0x32)}))
                return true;
        }
        return false;

    }

    /**
     * Hook called from the ack branch of the receiver with an empty array.
     */
    public void onDataReceived(byte[] data) {

    }

    /**
     * The single & operators evaluate all three checks. Unbinding and stopping happen only when
     * bound, but the service reference is cleared every time; the receiver is not unregistered
     * here.
     */
    public void  disconnect(){


        if (bound & (connection!=null) & (context!=null)) {
            context.unbindService(connection);
            if(serviceIntent!=null){
                context.stopService(serviceIntent);
            }
            bound = false;
            System.out.println("unBundService");
        }
        service =  null;




    }




    /**
     * Holds a Context statically, and the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static PrinterManager instance;

    private PrinterManager(Context context) {
        this.context = context;

    }

    /**
     * Keeps the context from the first call; later callers' contexts are ignored until connect
     * replaces it.
     */
    public static PrinterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager(context);
                }
            }
        }
        return instance;
    }
}
