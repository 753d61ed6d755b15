/*
 * Wraps a string in a SpannableString and colours chosen parts with TextAppearanceSpan styles:
 * orange from style_color_ff8040 and green from style_color_15B214. The fixed-prefix methods span
 * characters 0 to n, while highlightPatterns spans every regex match. Each call builds a new
 * SpannableString and leaves the caller's string unchanged.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.talnelin.base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {

    /**
     * 高亮颜色：字符串的前四个字符
     */
    public static SpannableString highlightFirstFourOrange(Context context, String content) {
        // Spans [0, 4) in orange. Content shorter than 4 characters makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_ff8040), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 高亮颜色匹配
     *
     * @param orderInfo 待检验字符串
     * @param patternJN 以橙色高亮的正则
     * @param pattern   以绿色高亮的正则
     */
    public static SpannableString highlightPatterns(Context context, String orderInfo, String patternJN, String pattern, String pattern2, String pattern3) {
        // Applies the four regexes in order: patternJN in orange, then pattern2, pattern3 and
        // pattern in green. Where matches overlap, the span set later is applied after the earlier
        // one, so green drawn over an orange match shows green. A null regex makes Pattern.compile
        // throw.
        SpannableString spannable = new SpannableString(orderInfo);
        Pattern pattern1Pre = Pattern.compile(patternJN);
        // Matching runs on the spannable itself, a CharSequence with the same text, so each match
        // offset is a valid span offset.
        Matcher matcher1Pre = pattern1Pre.matcher(spannable);
        while (matcher1Pre.find()) {
            int start = matcher1Pre.start();
            int end = matcher1Pre.end();
            spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_ff8040), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern pattern2Pre = Pattern.compile(pattern2);
        Matcher matcher2Pre = pattern2Pre.matcher(spannable);
        while (matcher2Pre.find()) {
            int start = matcher2Pre.start();
            int end = matcher2Pre.end();
            spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern pattern3Pre = Pattern.compile(pattern3);
        Matcher matcher3Pre = pattern3Pre.matcher(spannable);
        while (matcher3Pre.find()) {
            int start = matcher3Pre.start();
            int end = matcher3Pre.end();
            spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern patternPre = Pattern.compile(pattern);
        Matcher matcherPre = patternPre.matcher(spannable);
        while (matcherPre.find()) {
            int start = matcherPre.start();
            int end = matcherPre.end();
            spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 高亮颜色：字符串的前四个字符
     */
    public static SpannableString highlightFirstFour(Context context, String content) {
        // Needs at least 4 characters, or setSpan throws.
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 高亮颜色：字符串的前五个字符
     */
    public static SpannableString highlightFirstFive(Context context, String content) {
        // Needs at least 5 characters. With "abcd", the end offset 5 is past the length and
        // setSpan throws.
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    /**
     * 高亮颜色：字符串的前六个字符
     */
    public static SpannableString highlightFirstSix(Context context, String content) {
        // Needs at least 6 characters, in the same way as the shorter prefix methods.
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new TextAppearanceSpan(context, R.style.style_color_15B214), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
