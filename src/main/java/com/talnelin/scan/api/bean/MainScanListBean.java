/*
 * Gson model for a paged content list response. showapi_res_body holds a return code and a
 * Pagebean. The Pagebean pairs page counts with contentlist entries that describe items by
 * channel, title, date, source, description, link and image URLs.
 */
package com.talnelin.scan.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnelin.network.common.api.bean.BaseResponse;

import java.util.List;

public class MainScanListBean  extends BaseResponse {

    @SerializedName("showapi_res_body")
    @Expose
    public ShowapiResBody showapiResBody;

    /**
     * One listed item; each field takes the JSON key named in its SerializedName, and keys missing
     * from the JSON leave the field null.
     */
    public class Contentlist {

        @SerializedName("allList")
        @Expose
        public List<String> allList = null;
        @SerializedName("channelName")
        @Expose
        public String channelName;
        @SerializedName("pubDate")
        @Expose
        public String pubDate;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("channelId")
        @Expose
        public String channelId;
        @SerializedName("imageurls")
        @Expose
        public List<ImageUrl> imageurls = null;
        @SerializedName("nid")
        @Expose
        public String nid;
        @SerializedName("source")
        @Expose
        public String source;
        @SerializedName("desc")
        @Expose
        public String desc;
        @SerializedName("link")
        @Expose
        public String link;

    }

    /**
     * Width and height arrive as strings, so callers must parse them before using them as numbers.
     */
    public class ImageUrl {

        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("width")
        @Expose
        public String width;
        @SerializedName("height")
        @Expose
        public String height;

    }

    /**
     * Paging data: allPages, currentPage, allNum and maxResult are boxed Integers and stay null
     * when the response omits them.
     */
    public class Pagebean {

        @SerializedName("contentlist")
        @Expose
        public List<Contentlist> contentlist = null;
        @SerializedName("allPages")
        @Expose
        public Integer allPages;
        @SerializedName("currentPage")
        @Expose
        public Integer currentPage;
        @SerializedName("allNum")
        @Expose
        public Integer allNum;
        @SerializedName("maxResult")
        @Expose
        public Integer maxResult;

    }
    /**
     * Holds the page and ret_code; pagebean is null when the key is absent, so readers should
     * check it before walking contentlist.
     */
    public class ShowapiResBody {

        @SerializedName("pagebean")
        @Expose
        public Pagebean pagebean;
        @SerializedName("ret_code")
        @Expose
        public Integer retCode;

    }
}
