/*
 * Works with the input-device Bluetooth profile through reflection. inputDeviceProfile reads the
 * profile's constant by name, and the constructor builds three ServiceListener objects that act
 * when a profile proxy connects. The first refreshes connectedDevices and reports it to listener,
 * the second calls the proxy's connect on pendingDevice, and the third adds connected devices to
 * the list and calls disconnect on pendingDevice. All three share connectedDevices and
 * pendingDevice, and each swallows any exception it meets.
 */
package com.evbelor.m300lib;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothProfile.ServiceListener;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class ProfileConnector {
    DeviceListListener listener;
    public ProfileConnector(Context context) {
        profileListener = new ServiceListener() {

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                try {
                    // The list is cleared and refilled only for the input-device profile, but
                    // listener is called for any profile; a null listener throws, and that
                    // exception is silently swallowed.
                    if (profile == inputDeviceProfile()) {

                        connectedDevices.clear();
                        for(BluetoothDevice dev: proxy.getConnectedDevices()) {
                            connectedDevices.add(dev);
                        }
                    }
                    listener.onDevices(connectedDevices);
                } catch (Exception e) {

                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
        connectListener = new ServiceListener() {

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                try {
                    if (profile == inputDeviceProfile() && pendingDevice != null) {
                        // connect 为隐藏 API，通过反射调用
                        Method connect = proxy.getClass().getMethod("connect", BluetoothDevice.class);
                        connect.invoke(proxy, pendingDevice);
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
        disconnectListener = new ServiceListener() {

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                try {
                    if (profile == inputDeviceProfile()) {

                        // Unlike the refresh listener, this one appends without clearing, so
                        // devices already in the list are added again.
                        for(BluetoothDevice dev : proxy.getConnectedDevices()) {
                            connectedDevices.add(dev);
                        }
                        if (pendingDevice != null) {
                            Method disconnect = proxy.getClass().getMethod("disconnect", BluetoothDevice.class);
                            disconnect.invoke(proxy, pendingDevice);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };



    }

    /**
     * Scans the public fields of BluetoothProfile for a static final one named INPUT_DEVICE and
     * returns its int value; -1 means no such field was found or it could not be read.
     */
    public static int inputDeviceProfile() {

        // INPUT_DEVICE 为隐藏常量，通过反射读取
        for (Field field:BluetoothProfile.class.getFields()) {
            
            int modifiers = field.getModifiers();
            if(Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                
                try {
                    if (field.getName().equals("INPUT_DEVICE")) {
                        return field.getInt(null);
                    }
                } catch (Exception e) {
                    
                }
            }
            
        }
        return -1;
    }

    /**
     * Target of the connect and disconnect listeners; when it is null, both skip their reflective
     * call.
     */
    private BluetoothDevice pendingDevice;
    private ServiceListener profileListener;
    private ServiceListener connectListener;
    private ServiceListener disconnectListener;

    public interface DeviceListListener {
        public void onDevices(ArrayList<BluetoothDevice> connectedDevices);
    }

    /**
     * Shared by the refresh and disconnect listeners and handed to onDevices as the same list
     * object.
     */
    ArrayList<BluetoothDevice> connectedDevices = new ArrayList<>();
}
