/*
 * Sets process-wide values at app start and then brings up shared services. Server, web view and
 * app type values come from system properties when present, otherwise from build constants, and
 * all are stored before super.onCreate runs. One upload base address then feeds the callback
 * address, the uploader and its three per-operation auth entries. After that, components are
 * registered, push is started and a connectivity receiver is added.
 */
package com.talnelin.commondelivery.application;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.billy.cc.core.component.CC;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.logging.CrashHandler;
import com.talnelin.common.broadcast.NetBroadcastReceiver;
import com.talnelin.commondelivery.component.LoginComponent;
import com.talnelin.database.DbHelper;
import com.talnelin.locker.component.LockerComponent;
import com.talnelin.scan.component.ScanFragmentComponent;
import com.talnelin.station.component.StationComponent;
import com.talnelin.upload.AuthInfo;
import com.talnelin.upload.YtoUpload;
import com.talnelin.usercenter.component.UserCenterRouter;
import com.talnelin.commondelivery.BuildConfig;

/**
 * 应用入口：设置服务地址、应用类型，并初始化各组件
 */
public class CommonDeliveryApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // 服务地址可通过系统属性覆盖（测试环境指向本机）
        serverUrl = System.getProperty("app.server.url", BuildConfig.SERVER_URL);
        setWebviewUrl(System.getProperty("app.webview.url", BuildConfig.WEBVIEW_URL));
        // 消息中心页面地址
        setControlWebviewUrl(System.getProperty("app.control.webview.url", BuildConfig.CONTRO_WEBVIEW_URL));
        setAppId(BuildConfig.APPLICATION_ID);
        // Stored as a string: the build's ENV_TYPE passed through String.valueOf, unless app.type
        // overrides it.
        setModel(System.getProperty("app.type", String.valueOf(BuildConfig.ENV_TYPE)));
        super.onCreate();
        CrashHandler.getInstance().init(this);
        DbHelper.init(this);
        // 签收图片上传：临时凭证与回调地址（可通过系统属性指向本机）
        String ossUrl = System.getProperty("app.oss.url", serverUrl);
        // Paths such as oss/callback are joined by plain concatenation with no separator added, so
        // the base must end with a slash for them to sit under it.
        setIp(ossUrl + "oss/callback");
        try {
            // The uploader's sts address and each auth entry's server come from the same base, so
            // overriding app.oss.url moves all of them together.
            YtoUpload.init(YtoUpload.builder(this)
                    .setSstServer(ossUrl + "oss/sts")
                    .setCallbackUrl(ossUrl + "oss/callback")
                    .setSnNumber(sn)
                    .addAuthInfo(ossAuth("710", ossUrl), ossAuth("741", ossUrl), ossAuth("745", ossUrl))
                    .build());
        } catch (IllegalStateException alreadyInitialised) {
            // 同一进程内再次创建应用（测试）时保留已有的上传器
        }
        // 组件注册：登录、扫描、快递柜、驿站、个人中心
        CC.init(this);
        CC.registerComponent(new LoginComponent());
        CC.registerComponent(new ScanFragmentComponent());
        CC.registerComponent(new LockerComponent());
        CC.registerComponent(new StationComponent());
        CC.registerComponent(new UserCenterRouter());
        JPushInterface.init(this);
        // 网络变化监听：连上网络后通知各页面刷新
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 上传操作码对应的授权信息
     */
    private static AuthInfo ossAuth(String opCode, String ossUrl) {
        // The operation code fills both the op code and the key, and the application id fills the
        // token, so entries differ only by code: 741 gives op code 741 and key 741.
        AuthInfo info = new AuthInfo();
        info.setAuthOpCode(opCode);
        info.setAuthToken(BuildConfig.APPLICATION_ID);
        info.setAuthKey(opCode);
        info.setAuthServer(ossUrl + "oss/sts");
        return info;
    }
}
