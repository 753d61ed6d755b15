package com.talnelin.network;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.network.api.ApiServiceFactory;
import com.talnelin.network.errorhandler.AppDataErrorHandler;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.errorhandler.ThrowableToObservableFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * Base of the API clients: builds the Retrofit for baseUrl and runs each request off the main
 * thread, handing the result to the observer on the main thread.
 */
public class ApiBase {

    protected Retrofit retrofit;

    public ApiBase(String baseUrl) {
        retrofit = ApiServiceFactory.retrofit(baseUrl);
    }

    protected <T> void ApiSubscribe(Observable<T> observable, Observer<T> observer) {
        ApiSubscribe(observable, observer, true);
    }

    protected <T> void ApiSubscribe(Observable<T> observable, Observer<T> observer, boolean ignoreToast) {
        handle(observable, new ThrowableToObservableFunction<T>(), observer, ignoreToast);
    }

    /**
     * Responses pass AppDataErrorHandler (data kept only for codes 200 and 1300) and errors become
     * ExceptionHandle.ResponeThrowable. With ignoreToast false an error's message is also toasted.
     */
    @SuppressWarnings("unchecked")
    protected <T> void handle(Observable<T> observable, Function<Throwable, Observable<T>> errorHandler,
                              Observer<T> observer, final boolean ignoreToast) {
        subscribe(((Observable<T>) observable.map(new AppDataErrorHandler())).onErrorResumeNext(errorHandler)
                .observeOn(AndroidSchedulers.mainThread()).doOnError(e -> {
                    if (!ignoreToast && e instanceof ExceptionHandle.ResponeThrowable) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), ((ExceptionHandle.ResponeThrowable) e).message);
                    }
                }), observer);
    }

    protected <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
