/*
 * Classifies any Throwable from a network call into a ResponeThrowable that carries a user-facing
 * message and either an ERROR code or a ServerException's own code. handle() tests types in a
 * fixed order, and the first match wins. The original throwable is kept as the cause.
 */
package com.talnelin.network.errorhandler;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionHandle {


    /**
     * Never returns null; each branch builds a new ResponeThrowable and sets its message field.
     */
    public static ResponeThrowable handle(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.TokenException);
            httpException.code();
            ex.message = "网络链接超时，请重新登录";
            return ex;
        } else if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            ex = new ResponeThrowable(exception, exception.code);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "数据异常";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络链接超时，请确认网络是否正常";
            return ex;
        } else if (e instanceof NullPointerException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "数据异常";
            return ex;
        }else if (e instanceof EOFException){
            ex = new ResponeThrowable(e, ERROR.ISSUES_ERROR);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        }else if (e instanceof UnknownHostException){
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        }else if (e instanceof IOException){
            ex = new ResponeThrowable(e, ERROR.ISSUES_ERROR);
            ex.message = "网络异常";
            return ex;
        } else if (e instanceof RuntimeException){
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "网络异常，请检查网络后重试";
            return ex;
        }



    }


    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * TOEKN 异常
         */
        public static final int TokenException = 1003;
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 请求超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 连接中断
         */
        public static final int ISSUES_ERROR = 1007;

    }


    /**
     * 约定异常
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }


    /**
     * Single error type passed to observers. Its message is a separate public field, not the value
     * returned by getMessage().
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * Only the code is set here; callers must assign message themselves, as handle() does, or
         * it stays null.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }


    }
}
