/*
 * Wraps one shared, lenient Gson instance built at class load and uses it for every conversion to
 * and from JSON.
 */
package com.talnelin.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson gson;


    static {
        gson = createGson();
        createExposeGson();
    }

    private static Gson createGson() {
        return newGsonBuilder()
                .create();
    }

    public static <T> T fromJson(String json,Type clazz){
        return gson.fromJson(json,clazz);
    }
    public static String toJson(Object object){
        return gson.toJson(object);
    }


    private static GsonBuilder newGsonBuilder() {
        GsonBuilder gsonBuilder=new GsonBuilder();
        gsonBuilder.setLenient();
        // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names; dates use
        // year-month-day, a literal T, the time and a numeric zone offset such as +0800.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return gsonBuilder;
    }

    private static Gson createExposeGson() {
        return newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
