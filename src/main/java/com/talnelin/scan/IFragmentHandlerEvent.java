/*
 * Callback contract for handling an event of the given type.
 */
package com.talnelin.scan;

public interface IFragmentHandlerEvent<T> {
    void fragmentHandlerEvent(T entity);
}
