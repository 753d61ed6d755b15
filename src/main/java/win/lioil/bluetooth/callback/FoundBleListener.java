package win.lioil.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Told of each Bluetooth device that discovery finds (and of the remembered scan gun when it pairs).
 */
public interface FoundBleListener {
    void foundDev(BluetoothDevice dev);
}
