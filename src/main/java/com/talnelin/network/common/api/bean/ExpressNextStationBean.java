/*
 * One next-station choice, with a code and a name read from JSON, and text for showing it.
 */
package com.talnelin.network.common.api.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressNextStationBean {

    @SerializedName("sendCode")
    @Expose
    public String sendCode;
    @SerializedName("sendName")
    @Expose
    public String sendName;

    /**
     * Adds the code and "+" only when the code is non-empty: code S1 and name N give "S1+N", a
     * null code gives "N".
     */
    @NonNull
    @Override
    public String toString() {
        return (TextUtils.isEmpty(sendCode) ? "" : sendCode + "+")+
                sendName;
    }
}
