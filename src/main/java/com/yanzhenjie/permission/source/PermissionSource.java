/*
 * Base class for the places a permission flow can start from: subclasses supply the Context, the
 * way activities are launched and the rationale check. The shared code works out whether the app
 * may install packages. It uses the platform API or an app-op check, depending on the device level
 * and the app's target SDK. The package name, AppOpsManager, PackageManager and target SDK are
 * looked up from the subclass's context on first use and cached.
 */
package com.yanzhenjie.permission.source;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <p>
 * 权限操作源封装
 * </p>
 */
public abstract class PermissionSource {

    private String packageName;
    private AppOpsManager appOpsManager;
    private PackageManager packageManager;
    private int targetSdkVersion;

    /**
     * Reads the int constant named by op from AppOpsManager by reflection and passes it, with this
     * app's uid and package, to checkOpNoThrow. If any reflective step throws, hasPermission keeps
     * its default of true.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private boolean checkOp(String op) {
        int uid = getContext().getApplicationInfo().uid;
        Method method;
        boolean hasPermission = true;
        try {
            method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Field field = AppOpsManager.class.getDeclaredField(op);
            // The field is static, so the object passed to get is ignored.
            int value = (Integer) field.get(Integer.class);
            int result = ((Integer) method.invoke(getAppOpsManager(), value, uid, getPackageName()));
            // Modes 0, 4 and 5 count as granted
            hasPermission = result == AppOpsManager.MODE_ALLOWED || result == 4 || result == 5;
        } catch (Throwable e) {
        }
        return hasPermission;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private AppOpsManager getAppOpsManager() {
        if (appOpsManager == null)
            appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        return appOpsManager;
    }

    private PackageManager getPackageManager() {
        if (packageManager == null)
            packageManager = getContext().getPackageManager();
        return packageManager;
    }

    /**
     * <p>
     * 跳转指定的Activity
     * </p>
     */
    public abstract void start(Intent intent);

    /**
     * <p>
     * 携带请求码跳转到指定的Activity
     * </p>
     */
    public abstract void start(Intent intent, int requestCode);

    /**
     * <p>
     * 判断是否允许安装应用
     * </p>
     */
    public final boolean canInstallPackages() {
        // Below API 23 and from 23 up to 25, installs are treated as allowed. Example: a device on
        // API 28 with targetSdkVersion 25 takes the app-op path; with targetSdkVersion 26 it asks
        // PackageManager.canRequestPackageInstalls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getTargetSdkVersion() < Build.VERSION_CODES.O) {
                return checkOp("OP_REQUEST_INSTALL_PACKAGES");
            } else {
                return getPackageManager().canRequestPackageInstalls();
            }
        } else {
            return true;
        }
    }

    public abstract boolean isRationale(String permission);

    public abstract Context getContext();

    public String getPackageName() {
        if (packageName == null)
            packageName = getContext().getApplicationContext().getPackageName();
        return packageName;
    }

    public int getTargetSdkVersion() {
        // The field starts at 0, so the first call reads it from ApplicationInfo; any value below
        // 14 is read again on every call instead of being cached.
        if (targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
        return targetSdkVersion;
    }

}
