package com.talnelin.network.common.api.bean.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 网络请求返回的类
 */
public class BasePageResponseBean<T>{
    /**
     * 页码
     */
    @Expose
    @SerializedName(value = "pageNo")
    public int pageNo;

    /**
     * 总条数
     */
    public int total;

    /**
     * 总页数
     */
    @Expose
    @SerializedName(value = "pages")
    public int pages;

    /**
     * 返回数据
     */
    @Expose
    @SerializedName(value = "resultData")
    public ArrayList<T> resultData;
}
