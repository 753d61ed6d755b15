/*
 * Retrofit service interface with two GET calls for the scan page. Each call returns an RxJava
 * Observable that emits the parsed response bean. Both calls send the same three headers, Source,
 * Authorization and Date, and add every entry of the caller's map as a query parameter, so callers
 * must supply all of these on each request.
 */
package com.talnelin.scan.api;

import com.talnelin.scan.api.bean.MainScanChannelsBean;
import com.talnelin.scan.api.bean.MainScanListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface ScanApiInterface {


    /**
     * 扫描页面通知列表
     */
    @GET("release/news")
    Observable<MainScanListBean> getNewsList(@Header("Source") String source,
                                             @Header("Authorization") String token,
                                             @Header("Date") String Date,
                                             @QueryMap Map<String, String> map);

    /**
     * 扫描页面通知标签
     */
    @GET("release/channel")
    Observable<MainScanChannelsBean> getNewsChannels(@Header("Source") String source,
                                                     @Header("Authorization") String token,
                                                     @Header("Date") String Date,
                                                     @QueryMap Map<String, String> map);
}
