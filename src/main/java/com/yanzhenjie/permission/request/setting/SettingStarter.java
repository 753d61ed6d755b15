/*
 * Builds the system "application details" intent for the source's package, addressed by a package
 * URI, and hands it to source.start with the caller's request code.
 */
package com.yanzhenjie.permission.request.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yanzhenjie.permission.source.PermissionSource;

/**
 * Opens this app's page in the system settings.
 */
public class SettingStarter {
    private final PermissionSource source;

    public SettingStarter(PermissionSource source) {
        this.source = source;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", source.getPackageName(), null));
        source.start(intent, requestCode);
    }
}
