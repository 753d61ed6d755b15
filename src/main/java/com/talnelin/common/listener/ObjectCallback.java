/*
 * Generic single-method callback that delivers one result object of type T.
 */
package com.talnelin.common.listener;

public interface ObjectCallback<T> {
    void onResult(T obj);
}
