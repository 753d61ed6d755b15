/*
 * Base RxJava observer that hands each subscription's Disposable to the given model and routes
 * every error into one abstract callback taking ExceptionHandle.ResponeThrowable, which subclasses
 * implement together with onNext.
 */
package com.talnelin.network.callback;

import android.util.Log;

import com.talnelin.base.model.SuperBaseModel;
import com.talnelin.network.errorhandler.ExceptionHandle;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

    SuperBaseModel baseModel;

    public BaseObserver(SuperBaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("lvr", String.valueOf(e.getMessage()));
        // Errors that are already classified pass straight through; anything else is wrapped with
        // code UNKNOWN, and its message field is left unset.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            onError((ExceptionHandle.ResponeThrowable) e);
        } else {
            onError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null model is allowed, and the subscription is then not registered anywhere.
        if (baseModel != null) {
            baseModel.addDisposable(d);
        }
    }
    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
