/*
 * Controls an external PDA scanning service using only explicit broadcasts to two receivers in one
 * service package. startService launches the service, then sends this app's package name and turns
 * OCR off, in that order; stopService sends the stop action. setImagePath and cancelImage switch
 * barcode image capture on and off through the same control receiver. No state is kept: each call
 * builds and sends a fresh Intent.
 */
package com.ixnevik.scan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talnelin.base.utils.LogUtils;

public class HKPhoneManager {

    /**
     * The explicit ComponentName delivers the launch action only to LaunchReceiver. The two
     * follow-up broadcasts go to ServiceControlReceiver.
     */
    public static void startService(Context context) {
        LogUtils.logInfo("hkpda.startService");
        Intent intent = new Intent("com.pda.service.launch");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);//include stopped packages
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",//package name of pda5004service
                    "com.pda.service.LaunchReceiver");//full class path of LaunchReceiver class;
        intent.setComponent(name);
        context.sendBroadcast(intent);
        setPackageName(context);
        enableOCR(context, false);
    }

    /**
     * Sends only the stop action. The package name and OCR settings sent by startService are not
     * reset.
     */
    public static void stopService(Context context) {
      LogUtils.logInfo("hkpda.stopService");
        Intent intent = new Intent("com.pda.service.stop");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);//include stopped packages
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",//package name of pda5004service
                "com.pda.service.LaunchReceiver");//full class path of LaunchReceiver class;
        intent.setComponent(name);
        context.sendBroadcast(intent);
    }

    /**
     * Sends context.getPackageName() under the userappid extra. Being private, it is only sent as
     * part of startService.
     */
    private static void setPackageName(Context context) {
        LogUtils.logInfo("hkpda.setPackageName");
        Intent intent = new Intent("com.user.applicationid.set");
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",
                "com.pda.service.ServiceControlReceiver");
        intent.setComponent(name);
        intent.putExtra("userappid", context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Public so callers can switch OCR on afterwards; startService itself always sends false.
     */
    public static void enableOCR(Context context, boolean enable) {
        LogUtils.logInfo("hkpda.enableOCR");
        Intent intent = new Intent("com.pda.ocr.enable");
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",
                "com.pda.service.ServiceControlReceiver");
        intent.setComponent(name);
        intent.putExtra("ocrenable", enable);
        context.sendBroadcast(intent);
    }

    /**
     * Turns image capture on, with path as the save location and a fixed quality of 90. It is sent
     * through the application context.
     */
    public static void setImagePath(Context context, String path) {
        LogUtils.logInfo("hkpda.setImagePath");
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SAVEIMAGE");
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",
                "com.pda.service.ServiceControlReceiver");
        intent.setComponent(name);
        intent.putExtra("switch", true); //false=关闭 true=开启获取条码图像
        intent.putExtra("path", path);
        intent.putExtra("quality", 90);
        context.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Sends switch set to false with no path or quality extras.
     */
    public static void cancelImage(Context context) {
        LogUtils.logInfo("hkpda.cancelImage");
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SAVEIMAGE");
        ComponentName name = new ComponentName("com.hikrobotics.pda5004service",
                "com.pda.service.ServiceControlReceiver");
        intent.setComponent(name);
        intent.putExtra("switch", false); //false=关闭 true=开启获取条码图像
        context.getApplicationContext().sendBroadcast(intent);
    }

}
