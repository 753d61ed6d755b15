/*
 * Typed read and write helpers over one private preferences file opened from the application
 * context. Readers fall back to an empty string, false or zero when a key is absent, and lists are
 * stored as a JSON string under their key. Each write builds a one-entry edit and hands it to
 * PrefsUtils.commitEditor.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevik.utils.DeviceUtils;
import com.talnelin.base.BaseApplication;

import java.util.ArrayList;

/**
 * 应用配置的存取，全部保存在同一个 SharedPreferences 文件中
 */
public class SPUtils {

    static final String PREFS_NAME = "app_config";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key) {
        return prefs().getString(key, "");
    }

    public static boolean getBooleanValue(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * 未保存过时使用该项的默认值：扫描枪开关在手机上默认关闭
     */
    public static boolean getBooleanValueWithCustomDefaults(String key) {
        // Only an unsaved key takes the special default: the scan-gun switch key reads true on a
        // phone, and every other unsaved key reads false; once a value is saved, the stored value
        // wins.
        if (!prefs().contains(key)) {
            return "CLOSE_BAR_GUN_SCAN_SWITCH".equals(key) && DeviceUtils.isMobilePhone;
        }
        return prefs().getBoolean(key, false);
    }

    public static int getIntValue(String key) {
        return prefs().getInt(key, 0);
    }

    public static long getLongValue(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void saveStringValue(String key, String value) {
        PrefsUtils.commitEditor(prefs().edit().putString(key, value));
    }

    public static void saveBooleanValue(String key, boolean value) {
        PrefsUtils.commitEditor(prefs().edit().putBoolean(key, value));
    }

    public static void saveIntValue(String key, int value) {
        PrefsUtils.commitEditor(prefs().edit().putInt(key, value));
    }

    public static void saveLongValue(String key, long value) {
        PrefsUtils.commitEditor(prefs().edit().putLong(key, value));
    }

    /**
     * 读取以 JSON 保存的列表，未保存过时返回空列表
     */
    public static <T> ArrayList<T> getArrayEntity(String key, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        String json = getStringValue(key);
        if (!TextUtils.isEmpty(json)) {
            // TypeToken.getParameterized builds ArrayList of clazz at runtime so Gson creates
            // elements of clazz instead of generic maps; a stored JSON null gives null, which
            // leaves the empty list in place.
            ArrayList<T> stored = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
            if (stored != null) {
                list = stored;
            }
        }
        return list;
    }

    public static void saveArrayEntity(String key, ArrayList<?> list) {
        // A null list is stored as the empty string, which getArrayEntity reads back as an empty
        // list.
        saveStringValue(key, list == null ? "" : new Gson().toJson(list));
    }
}
