/*
 * Retrofit converter factory that wraps whichever converter would otherwise handle a response
 * body. An empty body becomes a null result and a toast, and is never passed on to the wrapped
 * converter.
 */
package com.talnelin.network.converter;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class NullableBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Skips this factory and asks Retrofit for the next matching converter, so real parsing
        // stays with the factories registered after this one.
        final Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // An empty body is reported to the user and converted to null
                if (value.contentLength() == 0) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "服务端无响应");
                    return null;
                }
                // OkHttp reports an unknown length as -1, so a body without a length header still
                // reaches the delegate.
                return converter.convert(value);
            }
        };
    }
}
