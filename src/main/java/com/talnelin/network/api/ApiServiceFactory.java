package com.talnelin.network.api;

import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.talnelin.base.utils.FileHelper;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.network.HeaderProvider;
import com.talnelin.network.converter.NullableBodyConverterFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. A client's constructor builds its Retrofit first (through ApiBase)
 * and then creates its services, so create() uses the Retrofit last built on the same thread.
 */
public final class ApiServiceFactory {

    private static final ThreadLocal<Retrofit> current = new ThreadLocal<>();

    /**
     * The session headers: token, location and device serial, read from SPUtils and the devSn
     * file at request time. Empty values are left out.
     */
    private static final HeaderProvider HEADERS = new HeaderProvider() {
        @Override
        public HashMap<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("token", SPUtils.getStringValue("USER_TOKEN"));
            headers.put("latitude", SPUtils.getStringValue("LATIUDE"));
            headers.put("longitude", SPUtils.getStringValue("LONGITUDE"));
            headers.put("devSn", FileHelper.readDevsnFile(FileHelper.getDevsnFilePath()));
            return headers;
        }

        @Override
        public boolean shouldAttachHeaders() {
            return !TextUtils.isEmpty(SPUtils.getStringValue("USER_TOKEN"));
        }
    };

    public static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!HEADERS.shouldAttachHeaders()) {
                return chain.proceed(request);
            }
            // A header the service method sets itself (e.g. @Header("token")) is kept as it is.
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> e : HEADERS.getHeaders().entrySet()) {
                if (request.header(e.getKey()) == null && !TextUtils.isEmpty(e.getValue())) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
            return chain.proceed(builder.build());
        }).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        current.set(retrofit);
        return retrofit;
    }

    public static <S> S create(Class<S> service) {
        return current.get().create(service);
    }
}
