/*
 * Same request pipeline as ApiBase's ApiSubscribe, except that errors are mapped by
 * HttpErrorHandler instead of ThrowableToObservableFunction.
 */
package com.talnelin.network;

import com.talnelin.network.errorhandler.HttpErrorHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Base of the clients that create their services through ApiServiceFactory.
 */
public class BaseApiClient extends ApiBase {

    public BaseApiClient(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Without a flag, errors are not toasted.
     */
    protected <T> void request(Observable<T> observable, Observer<T> observer) {
        request(observable, observer, true);
    }

    protected <T> void request(Observable<T> observable, Observer<T> observer, boolean ignoreToast) {
        handle(observable, new HttpErrorHandler<T>(), observer, ignoreToast);
    }
}
