/*
 * Base ViewModel that holds its page only through a weak reference, together with a data model
 * that subclasses assign. detachUI() drops the page reference and cancels the model's work.
 * getPageView() returns null before attach, after detach, or once the page has been
 * garbage-collected.
 */
package com.talnelin.base.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.talnelin.base.model.SuperBaseModel;

import java.lang.ref.WeakReference;

/**
 * ViewModel基类：持有页面的弱引用和数据模型，页面解绑时取消模型的请求
 */
public abstract class MvvmBaseViewModel<V, M extends SuperBaseModel> extends ViewModel implements IMvvmBaseViewModel<V>, LifecycleObserver {

    private WeakReference<V> uiRef;

    protected M model;

    @Override
    public void attachUI(V ui) {
        uiRef = new WeakReference<>(ui);
    }

    @Override
    public V getPageView() {
        return uiRef == null ? null : uiRef.get();
    }

    @Override
    public boolean isUIAttached() {
        return getPageView() != null;
    }

    @Override
    public void detachUI() {
        if (uiRef != null) {
            uiRef.clear();
            uiRef = null;
        }
        if (model != null) {
            model.cancel();
        }
    }
}
