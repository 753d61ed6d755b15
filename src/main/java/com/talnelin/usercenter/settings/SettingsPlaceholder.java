/*
 * An empty class with no fields, methods or state.
 */
package com.talnelin.usercenter.settings;

public class SettingsPlaceholder {
}
