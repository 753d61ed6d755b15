package com.talnelin.testsupport;

import android.app.Application;

import com.ixnevik.scan.ScanUtils;
import com.ixnevik.utils.DeviceUtils;
import com.talnelin.base.BaseApplication;

import cn.net.talnelin.drive.BaseDeviceScannerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app on a given device model: the model is read once per process (DeviceUtils at class load, the
 * scanner singleton at the Application's start), so the Application is started again after the model is set.
 * {@link #reset()} puts the phone back for the tests that follow in the same JVM.
 */
public final class PdaDevice {
    public static Application start(String model) {
        ShadowBuild.setModel(model);
        ReflectionHelpers.setStaticField(DeviceUtils.class, "model", model.toLowerCase());
        DeviceUtils.isMobilePhone = false;
        clearScanner();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(DeviceUtils.class, "model", "robolectric");
        DeviceUtils.isMobilePhone = true;
        clearScanner();
    }

    private static void clearScanner() {
        ReflectionHelpers.setStaticField(ScanUtils.class, "sInstance", null);
        ReflectionHelpers.setStaticField(BaseApplication.class, "scanUtils", null);
        BaseDeviceScannerActivity.scanUtils = null;
    }

    private PdaDevice() {
    }
}
