package win.lioil.bluetooth.autoconnect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * Registers itself on the given context (the screen unregisters it). Reports every device discovery finds and every
 * device that finishes pairing to the listener; when the adapter is switched on it starts discovery, so a remembered
 * scan gun is found again and reconnected by the device list (auto-connect).
 */
public class BluetoothReceiver extends BroadcastReceiver {
    private final FoundBleListener listener;

    public BluetoothReceiver(Context context, FoundBleListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if (dev != null && listener != null) {
                listener.foundDev(dev);
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            if (dev != null && listener != null
                    && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                listener.foundDev(dev);
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON) {
                adapter.startDiscovery();
            }
        }
    }
}
