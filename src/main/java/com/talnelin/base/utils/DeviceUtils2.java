/*
 * Collects device identity and hardware details from Build, Settings.Secure, TelephonyManager and
 * network sources, and returns them as strings. The MAC address source is chosen by SDK level:
 * below M it asks WifiManager, from M up to N it reads the wlan0 sysfs file, and from N on it
 * scans NetworkInterface. The three paths share one fixed fallback string and return dashes in
 * place of colons. getDeviceUniqueId also stores its result through SPUtils and logs it through
 * LogUtils. All methods are static, and the class keeps no state of its own.
 */
package com.talnelin.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * @desc   : Android各种版本设备信息获取工具类
 */

public class DeviceUtils2 {
    /**
     * 获取设备厂商，如Xiaomi
     */
    public static String getBrand() {
        return Build.BRAND;
    }
    /**
     * 获取系统id
     */
    public static String getAndroidId(Context context) {
        // Reads the per-device ANDROID_ID value from secure settings through the caller's content
        // resolver; getDeviceId returns this value on Android 10 and above.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * 获取设备型号，如MI2SC
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 厂商与型号，如 "Xiaomi MI2SC"
     */
    public static String getBuildBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }


    /**
     * 获取设备ID，Android 10及以上返回ANDROID_ID，无读取手机状态权限时返回null
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId;
        // From Android 10 (Q) on, the telephony identifier is not read, so ANDROID_ID is returned
        // without any permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId =getAndroidId(context);
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Q the READ_PHONE_STATE permission is required; when it is missing, the user
            // sees a toast and the caller gets null rather than an empty string.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(context, "请先获取读取手机设备权限");
                return null;
            }
            // A granted permission with no telephony identifier yields an empty string, so callers
            // can tell the missing-permission case (null) from the no-identifier case ("").
            if (tm.getDeviceId()!=null){
                deviceId = tm.getDeviceId();
            }else{
                deviceId = "";
            }
        }
        return deviceId;
    }

    /**
     * 获取系统版本，格式为：SDK版本号,系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    private static String getWifiMac(Context context) {
        // Each step that yields nothing returns the fixed fallback: a null context, no
        // WifiManager, a thrown or null connection info, or a null address.
        if (context == null) return "02-00-00-00-00-00";

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return "02-00-00-00-00-00";

        @SuppressLint("MissingPermission") WifiInfo wifiInfo = null;
        // Any exception from getConnectionInfo is swallowed and handled the same way as a null
        // result.
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {

        }
        if (wifiInfo == null) return "02-00-00-00-00-00";

        String macAddress = wifiInfo.getMacAddress();
        if (macAddress == null) return "02-00-00-00-00-00";
        // Upper-casing uses Locale.ENGLISH so the result does not depend on the device language,
        // and colons then become dashes, so "aa:bb:cc:dd:ee:ff" becomes "AA-BB-CC-DD-EE-FF"; an
        // empty address comes back as an empty string.
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress.replaceAll(":", "-");
    }
    /**
     * 获取设备唯一标识符：
     */
    public static String getDeviceUniqueId() {
        // The id is built from ANDROID_ID followed by Build.SERIAL, read through the application
        // context so no Context argument is needed.
        String android_deviceId = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceId = android_deviceId;
        StringBuilder sb = new StringBuilder();
            sb.append(deviceId+Build.SERIAL);
        if (TextUtils.isEmpty(sb.toString())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sb.append(Build.getSerial());
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append("9774d56d682e549c");
        }
        if (!TextUtils.isEmpty(sb.toString())){
            // The combined id is saved under the ANDROID_IMSI preference key and logged on every
            // call, so each call rewrites the stored value.
            SPUtils.saveStringValue("ANDROID_IMSI",sb.toString());
        }
        LogUtils.logInfo("DeviceTool","getSMSI:id" +sb.toString());
        return sb.toString();
    }
    /**
     * 获取设备的MAC地址
     */
    public static String getMacAddress(Context context) {
        // Below M the WifiManager is used, M up to but not including N reads the sysfs file, and N
        // and above scans the network interfaces.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMac(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return readMacFromSysFile();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getMacFromInterfaces();
        } else {
            return "02-00-00-00-00-00";
        }
    }

    private static String readMacFromSysFile() {
        String macSerial = null;
        // Starts from the fixed fallback, which stays in place if the file cannot be opened or
        // read.
        macSerial = "02-00-00-00-00-00";

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            // Only the first line of the file is used, and its letters keep the case they have in
            // the file; the WifiManager and interface paths both produce upper case.
            macSerial = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so the file handle is released whether or not
            // readLine succeeded.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return macSerial.replaceAll(":", "-");
    }

    private static String getMacFromInterfaces() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, in any letter case, is examined; if there is
                // none, the loop ends and the fallback below is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "02-00-00-00-00-00";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon; %X formats a
                    // negative byte as its unsigned value, so (byte) 0xFF gives "FF".
                    res1.append(String.format("%02X:",b));
                }

                // Removes the trailing colon, so "0A:FF:" becomes "0A:FF" and then "0A-FF"; an
                // empty hardware address skips this step and returns an empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString().replaceAll(":", "-");
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces or reading the address falls through to the
            // fallback below.
            e.printStackTrace();
        }
        return "02-00-00-00-00-00";
    }
}
