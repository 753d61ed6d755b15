package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

/**
 * Adapts a Call<R> into the type T a service method returns.
 */
public interface CallAdapter<R, T> {

    Type responseType();

    T adapt(Call<R> call);

    /**
     * Gives the adapter for a return type, or null when the type is not one it handles.
     */
    abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        protected static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }
    }
}
