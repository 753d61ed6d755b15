/*
 * PermissionSource backed by an Activity: it starts intents directly or for a result, and asks the
 * Activity whether to show a permission rationale.
 */
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * <p>
 * App权限操作源
 * </p>
 */

public class ActivitySource extends PermissionSource {

    private Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void start(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void start(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isRationale(String permission) {
        // Below API 23 there are no runtime permissions, so no rationale is ever needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? false :
                activity.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Context getContext() {
        return activity;
    }

}
