/*
 * Declares a cloneable, cancelable call that executes synchronously and returns a Retrofit
 * Response.
 */
package app.http;

import java.io.IOException;

import retrofit2.Response;

public interface Call<T> extends Cloneable {

    void cancel();
    Call<T> clone();
    Response<T> execute() throws IOException;
    boolean isCanceled();

}
