/*
 * Null-tolerant string checks: emptiness, length, ASCII digits, ASCII lowercase, and equality that
 * treats null and empty alike.
 */
package com.ixnevik.utils;

import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        // Only null or a String equal to "" counts as empty; an empty StringBuilder does not,
        // because String.equals needs a String argument.
        if (s == null || "".equals(s)) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String s) {
        if (s == null || "".equals(s)) {
            return true;
        }
        return false;
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str))
            return false;
        // matches() must cover the whole string, so "123" passes but "12a", "-1" and "1.5" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    public static boolean hasLowerChar(CharSequence cur) {
        boolean flag = false;
        if (isEmpty(cur)) {
            return false;
        } else {
            String curValue = cur.toString();
            char[] charCur = curValue.toCharArray();
            for (char c : charCur) {
                // Only ASCII a–z count, so "éB" gives false and "aB" gives true.
                if (c >= 'a' && c <= 'z') {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
    public static boolean strEquals(String str1, String str2) {
        // Null and "" are equal here, so strEquals(null, "") is true, while strEquals("a", null)
        // is false.
        if (StringUtils.isEmpty(str1) && StringUtils.isEmpty(str2)) {
            return true;
        }else if (str1 != null && str1.equals(str2)) {
            return true;
        }
        return false;
    }
}
