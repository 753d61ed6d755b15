/*
 * Builds Retrofit call adapters for methods that return this package's Call type. get rejects any
 * other raw return type with null and takes the response type from TypeUtils.getCallResponseType.
 * adapt then wraps each created call in an ExecutorCall. The wrapper forwards cancel, execute and
 * isCanceled straight to the wrapped call, and the factory's executor is handed to every wrapper
 * it makes.
 */
package app.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Response;
import retrofit2.Retrofit;

final class ExecutorCallAdapterFactory  extends CallAdapter.CallAdapterFactory {
    final Executor callbackExecutor;

    ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.CallAdapterFactory.getRawType(type) != Call.class) return null;

        final Type responseType = TypeUtils.getCallResponseType(type);
        return new CallAdapter<Object, Call<?>>() {
            @Override public Type responseType() {
                return responseType;
            }

            @Override public Call<Object> adapt(Call<Object> call) {
                return new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    /**
     * Wraps a {@link Call}, delegating every operation to it.
     */
    static final class ExecutorCall<T> implements Call<T> {
        final Executor callbackExecutor;
        final Call<T> delegate;

        ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override public Call<T> clone() {
            // Cloning the delegate as well gives the copy its own underlying call, while it keeps
            // the same executor.
            return new ExecutorCall<>(callbackExecutor, delegate.clone());
        }

        @Override public void cancel() {
            delegate.cancel();
        }

        @Override  public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override public boolean isCanceled() {
            return delegate.isCanceled();
        }
    }
}
