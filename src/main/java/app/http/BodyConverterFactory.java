/*
 * Supplies Retrofit with body converters for raw OkHttp types. Response bodies come back buffered,
 * or untouched when the method is marked @Streaming. Void responses are closed and discarded, and
 * any RequestBody parameter is sent as given. For every other type both factory methods return
 * null, which makes Retrofit ask the next registered factory. Each converter is a stateless
 * singleton reached through its INSTANCE field, so one instance serves all calls.
 */
package app.http;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class BodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The check is identity on the class, so only a plain ResponseBody type matches; a
        // subclass or a parameterized type falls through to null.
        if (type == ResponseBody.class) {
            return !TypeUtils.isAnnotationPresent(annotations, Streaming.class) ?
                    BufferingResponseBodyConverter.INSTANCE :
                    IdentityResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Unlike the response side, this matches the raw type with isAssignableFrom, so any
        // RequestBody subclass is also passed through unchanged.
        if (RequestBody.class.isAssignableFrom(TypeUtils.getRawType(type))) {
            return IdentityRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();
        @Override
        public Void convert(ResponseBody value) {
            value.close();
            return null;
        }
    }
    static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();
        @Override
        public ResponseBody convert(ResponseBody value) {
            // The original body is closed in finally, so its connection is released even when
            // TypeUtils.buffer throws.
            try {
                return TypeUtils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    static final class IdentityRequestBodyConverter implements Converter<RequestBody, RequestBody> {
        static final IdentityRequestBodyConverter INSTANCE = new IdentityRequestBodyConverter();
        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }


    static final class IdentityResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        static final IdentityResponseBodyConverter INSTANCE = new IdentityResponseBodyConverter();
        @Override
        public ResponseBody convert(ResponseBody value) {
            // The live stream is returned as is; whoever receives it owns it and must close it.
            return value;
        }
    }
    static final class ToStringConverter implements Converter<Object, String> {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            return value.toString();
        }
    }

}
