package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.request.option.Option;
import com.yanzhenjie.permission.source.ActivitySource;

import java.util.List;

/**
 * Entry of the permission requests: with(activity).runtime() for runtime permissions and the settings page,
 * with(activity).install() for the "install unknown apps" permission.
 */
public class AndPermission {

    public static Option with(Activity activity) {
        return new Option(new ActivitySource(activity));
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions was denied for good ("don't ask again"): the system would not show
     * the question any more, so only the settings page can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        ActivitySource source = new ActivitySource(activity);
        for (String permission : deniedPermissions) {
            if (!source.isRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
