/*
 * Holds one shared debug switch set to true, and being final it cannot be reassigned.
 */
package com.talnelin.commondelivery;

/**
 * 调试标志
 */
public final class DebugFlags {

    public static final Boolean enabled = true;
}
