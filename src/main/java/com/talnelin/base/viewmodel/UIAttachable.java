/*
 * Lets an implementer receive a UI object of type V.
 */
package com.talnelin.base.viewmodel;

public interface UIAttachable<V> {
    void attachUI(V ui);
}
