/*
 * Calls the static helpers of the base utils directly with sample inputs and checks their answers.
 * These cover date comparison and parsing, phone and password checks, MD5 digests, the operation
 * type of each scan tab name, the express type of a carrier name or scanned code, and phone
 * masking.
 */
package com.talnelin.base.utils;

import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: date ranges, input checks, express codes. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void dateRangeRules() {
        // isFirstBigger is true when both dates are equal, so it works as "not earlier".
        assertTrue(DateUtils.isFirstBigger("2024-01-05", "2024-01-05"));
        assertFalse(DateUtils.isFirstBigger("2024-01-04", "2024-01-05"));
        // A time part on the first argument is ignored, so the date alone is compared.
        assertTrue(DateUtils.isFirstBigger("2024-01-05 00:00:00", "2024-01-05"));
        // A placeholder label instead of a date gives false.
        assertFalse(DateUtils.isFirstBigger("截止日期", "2024-01-05"));
        assertTrue(DateUtils.isFirstBigger(DateUtils.getDateByOffset(0), DateUtils.getDateByOffset(-1)));
        assertFalse(DateUtils.isFirstBigger(DateUtils.getDateByOffset(-3), DateUtils.getDateByOffset(-2)));
        // Returns year, month and day as ints, with the month counted from 1: "03" becomes 3.
        assertArrayEquals(new int[]{2024, 3, 9}, DateUtils.parseDate("2024/03/09", "yyyy/MM/dd"));
        // Month 13 is refused with null rather than rolled into the next year.
        assertNull(DateUtils.parseDate("2024-13-01"));
        assertNull(DateUtils.parseDate("开始日期", "yyyy/MM/dd"));
    }

    @Test
    public void phoneAndPasswordRules() {
        // Spaces around the number are trimmed, and a hyphenated area code also counts.
        assertTrue(InputValidator.isPhoneNumber(" 13800000001 "));
        assertTrue(InputValidator.isPhoneNumber("021-12345678"));
        // A mobile number starting with 12 is refused, and 10 digits are too few.
        assertFalse(InputValidator.isPhoneNumber("12800000001"));
        assertFalse(InputValidator.isPhoneNumber("1380000000"));
        // A password needs letters as well as digits, and 7 characters are too short.
        assertTrue(InputValidator.isValidPassword("abc12345"));
        assertFalse(InputValidator.isValidPassword("12345678"));
        assertFalse(InputValidator.isValidPassword("abc1234"));
        // Picks the 11-digit number out of mixed text, but finds nothing inside the 13-digit run
        // on the next line.
        assertEquals("13800000001", InputValidator.extractPhoneNumber("张三，13800000001转2"));
        assertEquals("", InputValidator.extractPhoneNumber("运单2138000000011"));
    }

    @Test
    public void md5IsTheHashOfTheTextsUtf8Bytes() {
        // Lower-case hex digests; the second case hashes the UTF-8 bytes of Chinese text.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Md5Utils.md5("中文"));
    }

    @Test
    public void expressCodeRules() {
        assertEquals("50", ExpressUtils.getOptType("到派合一"));
        assertEquals("60", ExpressUtils.getOptType("问题件扫描"));
        assertEquals("22", ExpressUtils.getOptType("驿站直送"));
        assertEquals("40", ExpressUtils.getOptType("签收扫描"));
        assertEquals("30", ExpressUtils.getOptType("派件扫描"));
        assertEquals("20", ExpressUtils.getOptType("发往扫描"));
        assertEquals("10", ExpressUtils.getOptType("到件扫描"));
        // A tab name without a scan operation maps to an empty string.
        assertEquals("", ExpressUtils.getOptType("设置"));
        // Accepts either a carrier code or a Chinese carrier name; null gives OTHER.
        assertEquals(ExpressTypeEnum.ZTO, ExpressUtils.getExpressType("ZHONGTONG"));
        assertEquals(ExpressTypeEnum.STO, ExpressUtils.getExpressType("申通快递"));
        assertEquals(ExpressTypeEnum.OTHER, ExpressUtils.getExpressType(null));
        // The scanned code is trimmed and read regardless of case; a number that is too short
        // gives OTHER.
        assertEquals(ExpressTypeEnum.YTO, ExpressUtils.judgeExpressFromScanCode(" yt1000000000001 "));
        assertEquals(ExpressTypeEnum.OTHER, ExpressUtils.judgeExpressFromScanCode("YT10000"));
        // Masking keeps the first three and last four digits.
        assertEquals("138****0001", ExpressUtils.maskPhone("13800000001"));
    }
}
