package com.yanzhenjie.permission.request.option;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.request.PermissionBuilder;
import com.yanzhenjie.permission.request.setting.Setting;

/**
 * Entry for a request: permission() returns a builder for the given permissions, setting() a
 * settings starter.
 */
public interface Request {
    /**
     * Add the permission collection for application.
     */
    PermissionBuilder permission(@NonNull String... permissions);

    /**
     * Start a settings to set the permission.
     */
    Setting setting();
}
