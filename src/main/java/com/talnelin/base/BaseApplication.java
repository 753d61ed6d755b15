/*
 * Application base class that keeps process-wide login, device and server settings in public
 * static fields, so any code can read them without a reference to the application. The static
 * setters and the instance setters write the same static fields. onCreate publishes the context
 * and instance, fills in the version string, registers the LoadSir page-state callbacks, and
 * starts the profile connector, the scanner and the location helper. The static getters return
 * null until onCreate has run.
 */
package com.talnelin.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.evbelor.m300lib.ProfileConnector;
import com.kingja.loadsir.core.LoadSir;
import com.talnelin.base.loadsir.EmptyCallback;
import com.talnelin.base.loadsir.ErrorCallback;
import com.talnelin.base.loadsir.LoadingCallback;
import com.talnelin.base.map.LocationHelper;
import com.talnelin.base.utils.SessionManager;
import com.ixnevik.scan.ScanUtils;
import com.ixnevik.utils.DeviceUtils;

public class BaseApplication extends Application {
    public static String sn;
    public static String token;
    public static String account;
    public static String appId;
    public static String password;
    public static String deviceNo;
    public static String controlWebviewUrl;
    public static String brand;
    public static String model;
    public static String address;
    public static String mac;
    public static String ip;
    // 服务端接口地址，由应用的 Application 子类设置
    public static String serverUrl;
    // H5 页面的根地址，由应用的 Application 子类设置
    public static String webviewUrl;
    // 检查版本更新时上送的版本信息
    public static String versionInfo;
    /**
     * Plain static flags that any code in the process can read and write.
     */
    public static boolean blockYtoOrder;
    public static boolean testMode;
    public static boolean debugMode;
    public LocationHelper helper;
    private static Context appContext;
    private static BaseApplication instance;
    /**
     * A no-argument Handler binds to the looper of the thread that first loads this class, and
     * postToMain queues its tasks there.
     */
    public static final Handler mainHandler = new Handler();
    private static ScanUtils scanUtils;


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the same context as getAppContext.
     */
    public static Context getmContext() {
        return appContext;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void setLevel(int level) {
        // No-op.
    }

    /**
     * Null on devices where DeviceUtils reports a mobile phone, because onCreate only builds the
     * scanner on other devices.
     */
    public static ScanUtils getScanUtils() {
        return scanUtils;
    }

    public static void setDebugMode(boolean debugMode) {
        BaseApplication.debugMode = debugMode;
    }

    public static void setControlWebviewUrl(String controlWebviewUrl) {
        BaseApplication.controlWebviewUrl = controlWebviewUrl;
    }

    public static void setAddress(String address) {
        BaseApplication.address = address;
    }

    public static void setIp(String ip) {
        BaseApplication.ip = ip;
    }

    public static void setSn(String sn) {
        BaseApplication.sn = sn;
    }

    public static void setModel(String model) {
        BaseApplication.model = model;
    }

    public static void setMac(String mac) {
        BaseApplication.mac = mac;
    }

    public static void setBrand(String brand) {
        BaseApplication.brand = brand;
    }

    /**
     * This and the following instance setters assign static fields through this, so the value is
     * shared by the whole process, not just this instance.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the static getters return this application for all of the setup that
        // follows.
        appContext = this;
        instance = this;
        SessionManager.getInstance().register(this);
        // A subclass can set versionInfo before this runs; only a null value is replaced. If the
        // package lookup fails, it becomes an empty string rather than staying null.
        if (versionInfo == null) {
            try {
                versionInfo = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception e) {
                versionInfo = "";
            }
        }
        // Registers the empty, error and loading page states once for the whole app; commit makes
        // them the global LoadSir defaults.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .commit();
        DeviceUtils.hasAppAuth();
        // The profile connector is only created on API 14 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            new ProfileConnector(this);
        }
        // The scanner is only set up on non-phone devices, and init must follow getInstance before
        // it is used.
        if (!DeviceUtils.isMobilePhone) {
            scanUtils = ScanUtils.getInstance(this);
            scanUtils.init();
        }
        helper = new LocationHelper(getApplicationContext());
    }
}
