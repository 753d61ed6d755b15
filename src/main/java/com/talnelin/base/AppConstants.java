/*
 * Holds a single shared integer constant, CODE_VALUE, for the app.
 */
package com.talnelin.base;

public class AppConstants {
    public static final int CODE_VALUE = 62;
}
