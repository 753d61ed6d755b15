/*
 * Process-wide static switches, both false until other code assigns them.
 */
package com.talnelin.base.constants;

/**
 * 运行时开关：isDebug 打开扫描页的调试信息，isTest 表示测试模式
 */
public class AppFlags {
    public static boolean isDebug;
    public static boolean isTest;
}
