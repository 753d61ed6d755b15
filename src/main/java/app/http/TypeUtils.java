/*
 * Reflection and body helpers for the converter and call-adapter code. getRawType reduces any
 * reflective Type to a Class. getCallResponseType takes the element type out of a parameterized
 * Call. buffer turns a streamed body into one held in memory. All methods are static and keep no
 * state.
 */
package app.http;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Type and body helpers for the converter and call-adapter factories of this package.
 */
final class TypeUtils {

    /**
     * isInstance also matches subclasses of cls, and an empty array gives false.
     */
    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works recursively. For a generic array List<String>[], the component type is reduced to
     * List, and an empty List array gives List[].class.
     */
    static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // Any type variable gives Object, whatever its bounds.
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Uses only the first upper bound; a wildcard with only a lower bound, such as ? super
            // X, has upper bound Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    /**
     * Reads the whole body into memory and returns a copy with the same media type.
     */
    static ResponseBody buffer(ResponseBody body) {
        try {
            Buffer buffer = new Buffer();
            // readAll drains the original source, so only the returned copy can still be read. The
            // copy keeps the original contentLength, which may be -1 when unknown.
            body.source().readAll(buffer);
            return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The T of Call<T>; a wildcard gives its upper bound.
     */
    static Type getCallResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Only the first type argument is read. For example, Call<? extends Foo> gives Foo and
        // Call<?> gives Object.
        Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        return type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
    }
}
