/*
 * View model contract, on top of UIAttachable, for attaching, detaching, checking and reading a
 * view of type V.
 */
package com.talnelin.base.viewmodel;

public interface IMvvmBaseViewModel<V> extends UIAttachable<V> {

    /**
     * 绑定View层的接口对象。
     */
    void attachUI(V ui);

    void detachUI();

    boolean isUIAttached();

    V getPageView();

}
