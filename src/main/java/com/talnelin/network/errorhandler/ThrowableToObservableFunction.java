package com.talnelin.network.errorhandler;

import io.reactivex.i;
import io.reactivex.t.f_2;

public class ThrowableToObservableFunction<T> implements f_2 <Throwable, i <T>>{

    @Override
    public i <T> apply(Throwable t) {
        // Every upstream error is normalised into a ResponeThrowable before being handed on.
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handle(t);

        return i.a(throwable);
    }
}
