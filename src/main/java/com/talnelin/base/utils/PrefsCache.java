/*
 * Stores objects and lists as JSON strings in SharedPreferences and reads them back with Gson.
 * Each key gets its own preferences file named after the key, and the JSON sits under that same
 * key inside it. Writes use commit, so they finish on disk before the method returns. A null
 * value, and for lists also an empty one, is stored as an empty string, which the getters return
 * as null.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class PrefsCache<T> {

    /**
     * The method declares its own T, separate from the class parameter, so any class can be read
     * whatever type the cache was created with.
     */
    public <T> T getObject(String key, Class<T> type) {
        T t = null;
        SharedPreferences sp = BaseApplication.getAppContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing key or a stored empty string leaves t as null.
        String str = sp.getString(key, null);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            t = gson.fromJson(str, type);

        }
        return t;

    }

    public void putObject(String key, T t) {

        SharedPreferences sp = BaseApplication.getAppContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Gson gson = new Gson();
        String str = t == null ? "" : gson.toJson(t);

        editor.putString(key, str);
        editor.commit();

    }

    public void putList(String key, List<T> list) {
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Gson gson = new Gson();
        // An empty list is saved as an empty string, so getList returns null for it rather than an
        // empty list.
        String str = (list == null || list.size() == 0) ? "" : gson.toJson(list);

        editor.putString(key, str);
        editor.commit();
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        List<T> t = null;
        SharedPreferences sp = BaseApplication.getAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        String str = sp.getString(key, null);

        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            // Passing List<clazz> as the type makes Gson build clazz instances for the elements
            // instead of generic maps.
            Type type = new ListTypeImpl(clazz);
            t = gson.fromJson(str, type);
        }

        return t;
    }

    /**
     * List<elementType>的参数化类型，供Gson反序列化列表使用
     */
    private class ListTypeImpl implements ParameterizedType {
        /**
         * Element class supplied by getList; it is reported as the single type argument.
         */
        Class elementType;

        public ListTypeImpl(Class elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getOwnerType() {
            // The owner type is null because List is a top-level interface.
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }

}
