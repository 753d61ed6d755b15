/*
 * Gathers device helpers: reading the IMEI, sending broadcasts that switch the home key and status
 * bar or set the clock, and opening system settings. getPhoneIMEI first asks getImei for a generic
 * TelephonyManager value. For three exact Build.MODEL values it then replaces that value with a
 * model-specific lookup: getK7IMEI, a system property, or ImeiReader through getUROVO_IMEI.
 * Lookups can yield null or an empty string when nothing is found, so callers must check the
 * result. The class keeps no state and uses DeviceUtils only for the isNtf10 check.
 */
package com.ixnevik.utils;

import vendor.device.ImeiReader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    public static String getPhoneIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = getImei(tm);

        // Model names are compared exactly and case-sensitively, unlike DeviceUtils, which
        // lowercases the model; on these models the generic value computed above is discarded.
        if ("K7".equals(Build.MODEL)) {
            imei = getK7IMEI(context);
        } else if ("K2".equals(Build.MODEL)) {
            imei = SystemProperties.get("gsm.cenon.imei1");
            Log.d(TAG, "Kaicom K2 device ID->imei1:" + imei + ",imei2:" + SystemProperties.get("gsm.cenon.imei2") + ",meid:" + SystemProperties.get("gsm.cenon.meid"));
        } else if ("I6310B".equals(Build.MODEL)) {
            imei = getUROVO_IMEI();
        }
        return imei;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    @TargetApi(23)
    private static String getImei(TelephonyManager tm) {
        String imei = tm.getDeviceId();
        // A device ID that is null or shorter than 15 characters counts as missing, and the same
        // length rule is applied to each later candidate.
        if (imei == null || imei.length() < 15) {
            int ver = 0;
            try {
                ver = Integer.valueOf(Build.VERSION.SDK);
            } catch (NumberFormatException e) {
                Log.e(TAG,e.getMessage());
            }

            // getDeviceId(int) is only tried from API 23; slot 1 is used as the fallback.
            if (ver > 22) {
                imei = tm.getDeviceId(1);
                if (imei == null || imei.length() < 15) {
                    imei = null;
                }
            } else {
                imei = null;
            }
        }
        // On devices matched by DeviceUtils.isNtf10, getImei(int) for slot 0 is called by
        // reflection. When it gives 15 or more characters, it overrides whatever was found above;
        // any reflection failure is logged and the earlier value is kept.
        if (DeviceUtils.isNtf10()) {
            String num0 = tm.getDeviceId(0);
            String num1 = tm.getDeviceId(1);
            String num2 = tm.getDeviceId(2);
            // These three reads are only printed to standard output; none of them feeds the
            // returned value.
            System.out.println("num0 = " + num0);
            System.out.println("num1 = " + num1);
            System.out.println("num2 = " + num2);

            try {
                Method method = TelephonyManager.class.getMethod("getImei", new Class[]{int.class});
                method.setAccessible(true);
                Object Str_imei = method.invoke(tm, new Object[]{0});
                if (Str_imei != null) {
                    String imei1 = (String)Str_imei;
                    System.out.println("nft10 imei1 = " + imei1);
                    if (imei1!= null && imei1.length() >= 15) {
                        imei = imei1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG,e.getMessage());
            }
        }
        return imei;
    }
    public static void setHomeKeyEnable(Context context, boolean isEnable) {
        // On API levels above 10 the broadcast carries the inverse of isEnable, so passing true
        // sends enable=false there and enable=true at API 10 or below.
        if (Build.VERSION.SDK_INT > 10) {
            isEnable = !isEnable;
        }
        Intent intent = new Intent("android.intent.action.HOMEKEY_SWITCH_STATE");
        intent.putExtra("enable", isEnable);
        context.sendBroadcast(intent);
    }

    public static void setStutusbarEnable(Context context, boolean isEnable) {
        // Same inversion as setHomeKeyEnable: above API 10 the extra is the opposite of the flag
        // passed in.
        if (Build.VERSION.SDK_INT > 10) {
            isEnable = !isEnable;
        }
        Intent intent = new Intent("android.intent.action.STATUSBAR_SWITCH_STATE");
        intent.putExtra("enable", isEnable);
        context.sendBroadcast(intent);
    }

    public static void setSystemDateTime(Context context, long time) {
        Intent intent = new Intent("android.intent.action.SET_DATETIME");
        intent.putExtra("datetime", time);
        context.sendBroadcast(intent);
    }

    public static String getK7IMEI(Context context) {
        String imei = null;
        Log.e(TAG, "getK7IMEI: " + Build.DISPLAY);
        // The two characters at indexes 5 and 6 of Build.DISPLAY are parsed as a number. A display
        // string shorter than 7 characters, or with non-digits there, throws here, outside the try
        // below.
        int Bocpmpilation = Integer.parseInt(Build.DISPLAY.substring(5, 7));

        if (Bocpmpilation >= 31) {
            return SystemProperties.get("gsm.cenon.imei2");

        }

        // strings[1] holds the slot-1 value that becomes the result; three lookups fill it in
        // turn, and each runs only while the previous one left it null or empty.
        String[] strings = new String[2];
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");

            strings[0] =  telephonyManager.getDeviceId();
            try {
                //反射获取
                Method method = telephonyManager.getClass().getDeclaredMethod("getDeviceId",
                        int.class);
                method.setAccessible(true);
                strings[1] = (String) method.invoke(telephonyManager, 1);
            } catch (Exception e) {
                strings[1] = null;
            }
            if (strings[1] == null || "".equals(strings[1])) {
                String phoneService = "phone";
                try {
                    //反射出额外的方法
                    Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
                    // PhoneFactory.getServiceName is asked for the phone service name for slot 1,
                    // and that service's TelephonyManager is then asked for its device ID.
                    Method getServiceName = phoneFactory.getMethod("getServiceName", String.class, int.class);
                    String serviceName = (String) getServiceName.invoke(phoneFactory, phoneService, 1);
                    TelephonyManager telephonyManagerCN = (TelephonyManager) context.getSystemService(serviceName);
                    strings[1] = telephonyManagerCN.getDeviceId();
                } catch (Exception e) {
                    strings[1] = null;
                }
            }
            if (strings[1] == null || "".equals(strings[1])) {
                try {
                    //反射获取
                    Method method = telephonyManager.getClass().getDeclaredMethod("getSimSerialNumber",
                            int.class);
                    // As a last resort the SIM serial number of slot 1 goes into the same slot, so
                    // the result may be a SIM serial rather than an IMEI.
                    method.setAccessible(true);
                    strings[1] = (String) method.invoke(telephonyManager, 1);
                } catch (Exception e) {
                    strings[1] = null;
                }
            }

        } catch (IllegalArgumentException e) {
        }
        imei = strings[1];

        return imei;
    }

    public static String getUROVO_IMEI() {
        String imei = "";
        try {
            // Any exception from ImeiReader is logged, and the empty string set above is returned
            // instead.
            imei = new ImeiReader().getImei(0);
        } catch (Exception e) {
            Log.d(TAG, "getUROVO_IMEI: " + e.getMessage());
        }
        return imei;

    }

    public static void startSystemSetting(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

}
