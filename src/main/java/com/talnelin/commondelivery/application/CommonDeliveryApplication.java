package com.talnelin.commondelivery.application;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.logging.CrashHandler;
import com.talnelin.common.broadcast.NetBroadcastReceiver;
import com.talnelin.commondelivery.BuildConfig;

/**
 * 应用入口：设置服务地址、应用类型，并初始化各组件
 */
public class CommonDeliveryApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // 服务地址可通过系统属性覆盖（测试环境指向本机）
        serverUrl = System.getProperty("app.server.url", BuildConfig.SERVER_URL);
        setSerialNo(System.getProperty("app.webview.url", BuildConfig.WEBVIEW_URL));
        setAppId(BuildConfig.APPLICATION_ID);
        setModel(System.getProperty("app.type", String.valueOf(BuildConfig.ENV_TYPE)));
        super.onCreate();
        CrashHandler.getInstance().init(this);
        JPushInterface.init(this);
        // 网络变化监听：连上网络后通知各页面刷新
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
