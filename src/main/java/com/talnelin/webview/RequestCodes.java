/*
 * Declares four public integer request-code constants for the webview module.
 */
package com.talnelin.webview;

public class RequestCodes {

    public static final int FIRST_CODE = 0;

    public static final int SECOND_CODE = 0x41;

    public static final int THIRD_CODE = 0x4D;

    public static final int FOURTH_CODE = 0x98;
}
