/*
 * Callback contract for handing an event of the given type to an activity.
 */
package com.talnelin.scan;

public interface IFragmentSendEventToActivity<T> {
    void activityHandlerEvent(T entity);
}
