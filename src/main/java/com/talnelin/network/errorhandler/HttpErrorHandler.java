/*
 * RxJava error-recovery function that converts any throwable into an error stream carrying the
 * result of ExceptionHandle.handle.
 */
package com.talnelin.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handle(throwable));
    }
}
