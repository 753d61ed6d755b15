/*
 * Holds one PermissionSource and hands it to every request it creates. runtime() returns a Request
 * whose permission() builds a PermissionBuilder and whose setting() builds a SettingImpl, while
 * install() builds an InstallRequest. Each call makes a new object, so requests from one Option
 * share only the source.
 */
package com.yanzhenjie.permission.request.option;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.request.PermissionBuilder;
import com.yanzhenjie.permission.request.install.InstallRequest;
import com.yanzhenjie.permission.request.setting.Setting;
import com.yanzhenjie.permission.request.setting.SettingImpl;
import com.yanzhenjie.permission.source.PermissionSource;

/**
 * What can be asked from one source: runtime permissions (and their settings page) or the install permission.
 */
public class Option {
    private final PermissionSource source;

    public Option(PermissionSource source) {
        this.source = source;
    }

    public Request runtime() {
        return new Request() {
            @Override
            public PermissionBuilder permission(@NonNull String... permissions) {
                return new PermissionBuilder(source, permissions);
            }

            @Override
            public Setting setting() {
                return new SettingImpl(source);
            }
        };
    }

    public InstallRequest install() {
        return new InstallRequest(source);
    }
}
