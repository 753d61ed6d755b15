/*
 * Pairs a display name with a millisecond value; toString returns the name.
 */
package com.talnelin.usercenter.entity;

public class SynchronizaTimeEntity {
    public String showName;
    public long mMillisecond;

    @Override
    public String toString() {
        return showName;
    }
}
