/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA, with yyyy-MM-dd as the
 * default pattern, and formats durations as hours and minutes. A new formatter is created on every
 * call, so no formatter is shared between threads. All parsing goes through one strict helper that
 * returns null on failure.
 */
package com.talnelin.base.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期字符串默认格式为 yyyy-MM-dd
 */
public class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * 今天之后（负数为之前）offset 天的日期，如 getDateByOffset(-1) 为昨天
     */
    public static String getDateByOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so on the first of a month an offset of -1
        // gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 按 pattern 格式化的当前时间
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 把日期字符串拆成 {年, 月, 日}，无法解析时返回 null
     */
    public static int[] parseDate(String date) {
        return parseDate(date, DAY_PATTERN);
    }

    public static int[] parseDate(String date, String pattern) {
        Date parsed = toDate(date, pattern);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar months are zero-based, hence the +1. "2024-03-09" gives {2024, 3, 9}.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * first 的日期不早于 second（同一天为 true）；只比较日期部分，无法解析时为 false
     */
    public static boolean isFirstBigger(String first, String second) {
        Date a = toDate(first, DAY_PATTERN);
        Date b = toDate(second, DAY_PATTERN);
        // !a.before(b) makes equal dates true, so "2024-01-05" against itself returns true.
        return a != null && b != null && !a.before(b);
    }

    /**
     * 毫秒数转为“x小时y分钟”
     */
    public static String formatDuration(long millis) {
        // Negative input counts as 0 and leftover seconds are dropped. 5,400,000 ms is 90 minutes
        // and gives 1小时30分钟, while 30,000 ms gives 0 minutes and is shown as 1分钟.
        long minutes = Math.max(0, millis) / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return Math.max(minutes, 1) + "分钟";
    }

    // 只解析字符串开头符合 pattern 的部分，如 "2024-01-05 00:00:00" 得到 2024-01-05
    private static Date toDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects impossible dates such as "2024-02-30". Parsing with a
        // ParsePosition returns null instead of throwing.
        format.setLenient(false);
        return format.parse(date.trim(), new ParsePosition(0));
    }
}
