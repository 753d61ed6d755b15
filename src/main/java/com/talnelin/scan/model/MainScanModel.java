/*
 * Supplies the scan channel list as predefined JSON chosen by the stored ROLE_TYPE value. The
 * BaseModel hooks it overrides give the preference key, that JSON, and the Gson type
 * ArrayList<Channel> used to read it.
 */
package com.talnelin.scan.model;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.reflect.TypeToken;
import com.talnelin.base.model.BaseModel;
import com.talnelin.common.entity.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainScanModel extends BaseModel<ArrayList<Channel>> {

    public static final String PREDEFINED_ORG_SORTING = "[\n" +
            "    {\n" +
            "        \"channelId\": \"5572a108b3cdc86cf39001cd\",\n" +
            "        \"channelName\": \"到件扫描\"\n" +
            "    }\n" +
            "]";

    public static final String PREDEFINED_ORG_SERVICE = "[\n" +
            "    {\n" +
            "        \"channelId\": \"5572a108b3cdc86cf39001ce\",\n" +
            "        \"channelName\": \"派件扫描\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"channelId\": \"5572a108b3cdc86cf39001ce\",\n" +
            "        \"channelName\": \"签收扫描\"\n" +
            "    }\n" +
            "]";



    private static final String PREF_KEY_HOME_CHANNEL = "pref_key_scan_channel";

    @Override
    protected String getCachedPreferenceKey() {
        return PREF_KEY_HOME_CHANNEL;
    }

    @Override
    protected String getApkString() {
        String string = "";
        // ORG_SORTING is tested first, so a ROLE_TYPE containing both substrings yields the
        // sorting list, and one containing neither leaves the empty string. For example, a value
        // containing ORG_SERVICE but not ORG_SORTING returns the two-entry service list.
        if (SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SORTING")) {
            string = PREDEFINED_ORG_SORTING;
        } else if (SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SERVICE")) {
            string = PREDEFINED_ORG_SERVICE;
        }
        return string;
    }

    @Override
    protected Type getTClass() {
        // The empty anonymous subclass lets Gson's TypeToken capture the full generic type, which
        // a plain class literal would lose.
        return new TypeToken<ArrayList<Channel>>() {
        }.getType();
    }

    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }


}
