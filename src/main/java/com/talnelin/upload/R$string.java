/*
 * Holds the integer resource id constant for the app name string.
 */
package com.talnelin.upload;

public final class R$string {
public static final int app_name = 2131755052;
private R$string() {
}
}
