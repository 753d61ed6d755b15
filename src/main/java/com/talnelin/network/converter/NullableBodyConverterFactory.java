package com.talnelin.network.converter;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;

import app.http.d_2;
import app.http.l;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Wraps the body converter for each requested type so that an empty response body becomes null
 * instead of being parsed.
 */
public class NullableBodyConverterFactory extends d_2.a_2 {
    @Override
    public d_2<ResponseBody, ?> a(Type type, Annotation[] annotations, l retrofit) {
        // Resolved once when this factory is asked for the type, then reused for every response
        // body.
        final d_2<ResponseBody, ?> converter = retrofit.a(this, type, annotations);
        return new d_2<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) throws IOException {
                // An empty body is reported to the user and converted to null
                if (value.contentLength() == 0) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "服务端无响应");
                    return null;
                }
                return converter.a(value);
            }
        };
    }
}
