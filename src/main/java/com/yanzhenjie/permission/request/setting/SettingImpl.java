/*
 * Setting that wraps a PermissionSource; each start call creates a new SettingStarter for that
 * source and launches it with the given request code.
 */
package com.yanzhenjie.permission.request.setting;

import com.yanzhenjie.permission.source.PermissionSource;

public class SettingImpl implements Setting {

    private PermissionSource source;

    public SettingImpl(PermissionSource source) {
        this.source = source;
    }

    @Override
    /**
     * Start a settings to set the permission.
     */
    public void start(int requestCode) {
        new SettingStarter(source)
                .start(requestCode);
    }
}
