/*
 * Sends device-control requests through the given Context, as broadcasts or an activity launch.
 * Each method returns at once, and nothing here confirms that a request took effect.
 */
package com.ixnevik.android.system;

import android.content.Context;
import android.content.Intent;

/**
 * 系统配置
 */

public class SystemManager {


    /**
     * state :true打开、false禁用home键
     *
     * @param context
     * @param state
     */
    public static void setHomeKeyEnable(Context context, boolean state) {
        Intent intent = new Intent("android.intent.action.HOMEKEY_SWITCH_STATE");
        // Both toggles use the same boolean extra key "enable": true enables the key and false
        // disables it.
        intent.putExtra("enable", state);
        context.sendBroadcast(intent);
    }

    /**
     * state :true打开、false禁用statusbar
     *
     * @param context
     * @param state
     */
    public static void setStutusbarEnable(Context context, boolean state) {
        Intent intent = new Intent("android.intent.action.STATUSBAR_SWITCH_STATE");
        intent.putExtra("enable", state);
        context.sendBroadcast(intent);
    }

    /**
     * 修改系统时间
     *
     * @param context
     * @param time
     */
    public static void setSystemDateTime(Context context, long time) {
        Intent intent = new Intent("android.intent.action.SET_DATETIME");
        intent.putExtra("datetime", time);
        context.sendBroadcast(intent);
    }

    /**
     * 开启系统设置界面
     *
     * @param context
     */
    public static void startSystemSetting(Context context) {
        Intent it = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // Because the intent does not set FLAG_ACTIVITY_NEW_TASK, this startActivity call requires
        // the context to be an Activity.
        context.startActivity(it);
    }

}
