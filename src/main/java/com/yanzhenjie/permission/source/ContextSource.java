/*
 * PermissionSource backed by any Context, such as the Application, where no Activity is on hand.
 * It can start activities only in a new task and cannot receive results. It checks for a rationale
 * by calling shouldShowRequestPermissionRationale through reflection on the PackageManager.
 */
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * <p>
 * Application权限操作源
 * </p>
 */
public class ContextSource extends PermissionSource {

    private Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public void start(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void start(Intent intent, int requestCode) {
        // A plain Context cannot receive activity results, so request-code starts are refused.
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public boolean isRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        PackageManager packageManager = context.getPackageManager();
        Method method;
        Object object = null;
        Class clazz = packageManager.getClass();
        try {
            method = clazz.getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            if (!method.isAccessible())
                method.setAccessible(true);
            // Any failure to find or invoke the method counts as no rationale; a null result does
            // too.
            object = method.invoke(packageManager, new Object[]{permission});
        } catch (Exception ex) {
            return false;
        }
        return (object != null && (Boolean) object);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
