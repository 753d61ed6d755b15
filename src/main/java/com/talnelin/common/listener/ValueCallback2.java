/*
 * Generic callback that hands one value of type T to onValue.
 */
package com.talnelin.common.listener;

public interface ValueCallback2<T> {

    void onValue(T value);
}
