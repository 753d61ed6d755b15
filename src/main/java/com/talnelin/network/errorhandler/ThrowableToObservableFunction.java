/*
 * Rx function that replaces any upstream error with an error Observable carrying ExceptionHandle's
 * classified ResponeThrowable.
 */
package com.talnelin.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ThrowableToObservableFunction<T> implements Function <Throwable, Observable <T>>{

    @Override
    public Observable <T> apply(Throwable t) {
        return Observable.error(ExceptionHandle.handle(t));
    }
}
