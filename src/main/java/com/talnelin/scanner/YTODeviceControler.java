/*
 * Sends commands to device system services as Android broadcasts; the class keeps no state apart
 * from constants. Each method builds an Intent with a fixed action and optional extras and passes
 * it to sendBroadcast on the given Context, so nothing is returned and no confirmation comes back.
 * Scanner power and continuous mode carry an int under "extra". System toggles carry a boolean
 * under "enable", time a long under "datetime", and network a "type" string plus "enable". Calls
 * are independent and can be made in any order; scan results arrive separately through the
 * broadcasts YTOScanBroadcast listens for.
 */
package com.talnelin.scanner;

import android.content.Context;
import android.content.Intent;

public class YTODeviceControler {
    /**
     * Instance constants rather than static ones, so a caller needs an object to read them; 1 and
     * 0 are the values sent under "extra" for the scan switch.
     */
    public final int LIAN_SAO_OPEN = 1;
    public final int LIAN_SAO_CLOSE = 0;
    /**
     * Intended values for the aType argument of setNet.
     */
    public final String NET_TYPE_WIFI = "wifi";
    public final String NET_TYPE_MOBILE = "mobile";

    /**
     * 打开或关闭扫描枪硬件
     *
     * @param aContext
     * @param enable   1 打开 0 关闭
     */
    public void openOrCloseScanner(Context aContext, int enable) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        // The int is sent unchanged with no range check, so values other than 1 or 0 reach the
        // receiver as they are.
        intent.putExtra("extra", enable);
        aContext.sendBroadcast(intent);
    }

    public void openScanner(Context aContext) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        // Sends the same broadcast as openOrCloseScanner(aContext, LIAN_SAO_OPEN).
        intent.putExtra("extra", LIAN_SAO_OPEN);
        aContext.sendBroadcast(intent);
    }

    public void closeScanner(Context aContext) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.SCAN_SWITCH");
        intent.putExtra("extra", LIAN_SAO_CLOSE);
        aContext.sendBroadcast(intent);
    }

    public void scan(Context aContext) {
        Intent intent = new Intent();
        // Triggers one scan and carries no extras; the decoded barcode comes back later as a
        // separate broadcast, not as a return value.
        intent.setAction("com.talnelin.action.START_SCAN");
        aContext.sendBroadcast(intent);
    }

    /**
     * 连续扫描
     *
     * @param aContext
     * @param isContinueScan 1 允许 0 不允许
     */
    public void continuousScan(Context aContext, int isContinueScan) {
        Intent intent = new Intent();
        intent.setAction("com.talnelin.action.CONTINUE_SCAN");
        // Same int-under-"extra" form as the scanner switch, only with the continuous-scan action.
        intent.putExtra("extra", isContinueScan);
        aContext.sendBroadcast(intent);
    }


    /**
     * 设置Home键和多任务键启用或禁用状态
     *
     * @param aContext
     * @param aEnable  true 启用Home或多任务键 false 禁用Home或多任务键
     */
    public void setHomeKeyEnable(Context aContext, boolean aEnable) {
        Intent intent = new Intent("com.talnelin.action.HOMEKEY_SWITCH_STATE");
        // Sent as a boolean extra, so the receiver has to read it as a boolean rather than as the
        // 1/0 ints used by the scanner actions.
        intent.putExtra("enable", aEnable);
        aContext.sendBroadcast(intent);
    }

    /**
     * 设置状态栏及下拉状图禁用或启用状态
     *
     * @param aContext
     * @param aEnable
     */
    public void setStatusbarEnable(Context aContext, boolean aEnable) {
        Intent intent = new Intent("com.talnelin.action.STATUSBAR_SWITCH_STATE");
        intent.putExtra("enable", aEnable);
        aContext.sendBroadcast(intent);
    }

    /**
     * 设置系统时间
     *
     * @param aContext
     * @param aDatetime 时间
     */
    public void setTime(Context aContext, long aDatetime) {
        Intent intent = new Intent("com.talnelin.action.SET_DATETIME");
        // Because aDatetime is a long, the long putExtra overload is used and the receiver must
        // read it with getLongExtra.
        intent.putExtra("datetime", aDatetime);
        aContext.sendBroadcast(intent);
    }

    /**
     * 设置net开关
     *
     * @param aContext
     * @param aType    mobile\wifi
     */
    public void setNet(Context aContext, String aType, boolean aEnable) {
        Intent intent = new Intent("com.talnelin.action.CHANGE_NETWORK_STATE");
        // aType is not checked against NET_TYPE_WIFI or NET_TYPE_MOBILE; any string is forwarded.
        intent.putExtra("type", aType);
        intent.putExtra("enable", aEnable);
        aContext.sendBroadcast(intent);
    }

    /**
     * 设置是否允许安装应用
     *
     * @param aContext
     * @param aEnable
     */
    public void setInstallApkEnable(Context aContext, boolean aEnable) {
        Intent intent = new Intent("com.talnelin.action.APP_INSTALL_ENABLE");
        intent.putExtra("enable", aEnable);
        aContext.sendBroadcast(intent);
    }

    /**
     * 设置是否可连接adb
     *
     * @param aContext
     * @param aEnable
     */
    public void setAdbPushEnable(Context aContext, boolean aEnable) {
        Intent intent = new Intent("com.talnelin.action.SET_ADB");
        intent.putExtra("enable", aEnable);
        aContext.sendBroadcast(intent);
    }


}
