package com.talnelin.selectcity.view;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Chinese names to pinyin (lower case, no tones or spaces), for the initial letters of the city list and the pinyin
 * search: "上海市" gives "shanghaishi". Uses the platform's ICU Han-Latin transliteration (Android 10 and later), with
 * the place-name readings of a few characters that have several (成都 chengdu, 长沙 changsha, 厦门 xiamen); on older
 * systems the name is returned unchanged.
 */
public class PinyinUtils {

    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        PLACE_READINGS.put('都', "du");
        PLACE_READINGS.put('长', "chang");
        PLACE_READINGS.put('厦', "xia");
        PLACE_READINGS.put('六', "lu");
        PLACE_READINGS.put('乐', "le");
        PLACE_READINGS.put('蚌', "beng");
        PLACE_READINGS.put('番', "pan");
    }

    private static Transliterator transliterator;

    public static synchronized String toPinyin(String name) {
        if (name == null || name.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return name == null ? "" : name;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String reading = PLACE_READINGS.get(c);
            sb.append(reading != null ? reading : transliterator.transliterate(String.valueOf(c)).trim());
        }
        return sb.toString();
    }
}
