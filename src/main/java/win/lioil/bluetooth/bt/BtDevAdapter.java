/*
 * Keeps the found Bluetooth devices in a static list shared by every instance and binds them as
 * rows showing name, address and connection state. A row tap, or the remembered gun being listed,
 * opens an RFCOMM socket on a worker thread. connect() stores the address in private preferences,
 * so the last device tapped becomes the one connected automatically later. mSocket and mConnecting
 * are volatile because the worker thread writes them while the main thread reads them in addDevice
 * and onBindViewHolder; the worker posts its row refreshes and barcodes through mHandler.
 */
package win.lioil.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import win.lioil.bluetooth.R;

/**
 * The "select pistol" list: the Bluetooth devices found so far (one list for the whole app). Tapping a device pairs it
 * if needed and connects to it as a serial (SPP) scan gun; every line the gun sends is one barcode, handed on the main
 * thread to {@link BleScanResult#handlerBleScanData}. The gun used last is remembered and connected again as soon as
 * it is listed or, when already paired, when the list is created.
 */
public class BtDevAdapter extends RecyclerView.Adapter<BtDevAdapter.VH> {
    private static final String TAG = "BtDevAdapter";
    /**
     * The well-known Serial Port Profile UUID; the gun must offer this service for
     * createRfcommSocketToServiceRecord to reach it.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String KEY_GUN = "BT_GUN_ADDRESS";
    /**
     * Static, so devices found through one adapter instance stay listed for the next one; clear()
     * empties the list for all of them.
     */
    private static final List<BluetoothDevice> mDevices = new ArrayList<>();

    private final Context mContext;
    private final BleScanResult mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile BluetoothSocket mSocket;
    private volatile String mConnecting;

    public interface BleScanResult {
        void handlerBleScanData(String barcode);
    }

    public BtDevAdapter(Context context, BleScanResult listener) {
        // Keeps the application context, so neither the adapter nor its worker thread holds on to
        // a screen.
        mContext = context.getApplicationContext();
        mListener = listener;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String gun = prefs().getString(KEY_GUN, null);
        try {
            // Only paired devices are checked here: if the remembered gun is paired and the
            // adapter is on, it is added, and addDevice then starts connecting to it.
            if (gun != null && adapter != null && adapter.isEnabled()) {
                for (BluetoothDevice dev : adapter.getBondedDevices()) {
                    if (gun.equals(dev.getAddress())) {
                        addDevice(dev);
                    }
                }
            }
        } catch (SecurityException e) {
            // Without the Bluetooth permission the paired devices cannot be listed; the gun is found by discovery.
            Log.w(TAG, "paired devices", e);
        }
    }

    public static List<BluetoothDevice> getDevices() {
        return mDevices;
    }

    public void addDevice(BluetoothDevice dev) {
        if (dev == null) {
            return;
        }
        boolean known = false;
        for (BluetoothDevice d : mDevices) {
            // Matches by address rather than by object, so a device reported again by discovery or
            // pairing is listed once.
            known |= d.getAddress().equals(dev.getAddress());
        }
        if (!known) {
            mDevices.add(dev);
            notifyDataSetChanged();
        }
        // Runs even for a device that is already listed, but only while nothing is connected or
        // connecting, so a repeat report of the gun does not restart a live connection.
        if (mSocket == null && mConnecting == null && dev.getAddress().equals(prefs().getString(KEY_GUN, null))) {
            connect(dev);
        }
    }

    /** Closes the connection to the gun (the remembered gun stays remembered). */
    public void release() {
        BluetoothSocket socket = mSocket;
        // Clearing the field first makes the connection look gone at once; closing the socket
        // makes the worker's blocked readLine throw, which ends that thread through its finally
        // block.
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close", e);
            }
        }
    }

    /** Empties the device list. */
    public void clear() {
        mDevices.clear();
        notifyDataSetChanged();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences("bluetooth_gun", Context.MODE_PRIVATE);
    }

    private void connect(final BluetoothDevice dev) {
        // Any current connection is closed first, so this adapter keeps at most one gun connected.
        release();
        mConnecting = dev.getAddress();
        // Saved before connecting, so a device that then fails to connect still becomes the
        // auto-connect target.
        prefs().edit().putString(KEY_GUN, dev.getAddress()).apply();
        // Redraws the rows so the tapped device shows as connecting.
        notifyDataSetChanged();
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    // Android advises cancelling discovery before connecting, because discovery
                    // slows connections down.
                    adapter.cancelDiscovery();
                }
                if (dev.getBondState() == BluetoothDevice.BOND_NONE) {
                    dev.createBond();
                }
                socket = dev.createRfcommSocketToServiceRecord(SPP_UUID);
                // Blocks until connected or throws IOException, which skips to the catch block and
                // leaves mSocket unchanged.
                socket.connect();
                mSocket = socket;
                mConnecting = null;
                mHandler.post(this::notifyDataSetChanged);
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                // readLine blocks until a whole line arrives; the loop ends when the gun closes
                // the stream or when the socket is closed and the read throws.
                while ((line = reader.readLine()) != null) {
                    final String code = line.trim();
                    // Lines that are blank after trimming are dropped; each code is posted so the
                    // listener runs on the main thread.
                    if (!code.isEmpty() && mListener != null) {
                        mHandler.post(() -> mListener.handlerBleScanData(code));
                    }
                }
            } catch (IOException e) {
                Log.w(TAG, "scan gun " + dev.getAddress() + " disconnected", e);
            } finally {
                // If this thread's socket is still the current one, release clears and closes it;
                // if a newer connect replaced it, only this thread's own socket is closed, so the
                // newer connection survives.
                if (mSocket == socket) {
                    release();
                } else if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        Log.w(TAG, "close", e);
                    }
                }
                // Clears the connecting marker only when it still names this device, so a newer
                // connect to another device keeps its marker.
                if (dev.getAddress().equals(mConnecting)) {
                    mConnecting = null;
                }
                mHandler.post(this::notifyDataSetChanged);
            }
        }, "bt-gun").start();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_dev_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final BluetoothDevice dev = mDevices.get(position);
        String name = dev.getName();
        holder.name.setText(TextUtils.isEmpty(name) ? mContext.getString(R.string.dev_bt_unknown) : name);
        holder.address.setText(dev.getAddress());
        BluetoothSocket socket = mSocket;
        // A row shows as connected only when the live socket's remote address equals the row's
        // address; otherwise it shows connecting when mConnecting names it, else tap to connect.
        boolean connected = socket != null && socket.getRemoteDevice() != null && dev.getAddress().equals(socket.getRemoteDevice().getAddress());
        holder.state.setText(connected ? R.string.dev_bt_connected : dev.getAddress().equals(mConnecting) ? R.string.dev_bt_connecting : R.string.dev_bt_tap_to_connect);
        // Tapping any row, even the connected one, closes the current connection and connects
        // again.
        holder.itemView.setOnClickListener(v -> connect(dev));
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView state;

        VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bt_dev_name);
            address = itemView.findViewById(R.id.bt_dev_address);
            state = itemView.findViewById(R.id.bt_dev_state);
        }
    }
}
