/*
 * Turns connectivity broadcasts into app-level signals. A connected Wi-Fi or mobile network is
 * logged, posted on the default EventBus with its display name under the tag "connectedNetwork",
 * and then reported to networkListener as 0. Any state other than connected-and-available is
 * logged and reported as 1. networkListener is a public field that the owner assigns after
 * creating the receiver.
 */
package com.talnelin.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnelin.base.utils.LogUtils;

import org.simple.eventbus.EventBus;

/**
 * 网络变化监听：网络连上时以 EventBus "connectedNetwork" 通知各页面刷新，并回调 networkListener（如已设置）。
 * 需在 Application 中用 CONNECTIVITY_ACTION 动态注册
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Optional; called with the new state after the EventBus post.
     */
    public NetworkStateListener networkListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is handled; any other action falls through with no effect.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // A connected network of any type other than Wi-Fi or mobile, such as Ethernet,
                // produces no log, post or callback. Only non-connected states reach the else
                // branch.
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.logInfo(getNetworkName(networkInfo.getType()) + "连上");
                        EventBus.getDefault().post(getNetworkName(networkInfo.getType()), "connectedNetwork");
                        if (networkListener != null) {
                            networkListener.onNetworkChanged(0);
                        }
                    }
                } else {
                    // getNetworkName returns an empty string for types other than Wi-Fi or mobile,
                    // so the log then holds only the suffix.
                    LogUtils.logInfo(getNetworkName(networkInfo.getType()) + "断开");
                    if (networkListener != null) {
                        networkListener.onNetworkChanged(1);
                    }
                }
            }
        }
    }

    private String getNetworkName(int type) {
        String name = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            name = "移动数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            name = "WIFI网络";
        }
        return name;
    }

    /**
     * 定义接口，监听网络变化状态
     */
    public interface NetworkStateListener {
        /**
         * 网络变化
         * @param status 0-网络连上，1-网络断开
         */
        void onNetworkChanged(int status);
    }
}
