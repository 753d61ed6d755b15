/*
 * Gson model for a channel list response: the body under showapi_res_body carries a total count, a
 * return code and a list of channels, each with an id and a name.
 */
package com.talnelin.scan.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnelin.network.common.api.bean.BaseResponse;

import java.util.List;

public class MainScanChannelsBean extends BaseResponse {
    /**
     * Expose only matters for a Gson built to skip fields without it; every field here carries it.
     */
    @SerializedName("showapi_res_body")
    @Expose
    public ShowapiResBody showapiResBody;

    public class ShowapiResBody {

        @SerializedName("totalNum")
        @Expose
        public Integer totalNum;
        @SerializedName("channelList")
        @Expose
        public List<ChannelList> channelList = null;
        @SerializedName("ret_code")
        @Expose
        public Integer retCode;

    }

    public class ChannelList {

        @SerializedName("channelId")
        @Expose
        public String channelId;
        @SerializedName("name")
        @Expose
        public String name;

    }
}
