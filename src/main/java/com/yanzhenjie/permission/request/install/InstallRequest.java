package com.yanzhenjie.permission.request.install;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.request.RequestFragment;
import com.yanzhenjie.permission.source.PermissionSource;

import java.io.File;

/**
 * The "install unknown apps" permission. start(): granted at once when the app may install packages; otherwise the
 * system page for it opens and, back from it, onGranted or onDenied follows what the user chose (given no file).
 */
public class InstallRequest {
    private final PermissionSource source;
    private Action<File> granted;
    private Action<File> denied;

    public InstallRequest(PermissionSource source) {
        this.source = source;
    }

    public InstallRequest onGranted(Action<File> granted) {
        this.granted = granted;
        return this;
    }

    public InstallRequest onDenied(Action<File> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (source.canInstallPackages() || !(source.getContext() instanceof FragmentActivity)) {
            dispatch();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + source.getPackageName()));
        RequestFragment.startForResult((FragmentActivity) source.getContext(), intent, this::dispatch);
    }

    private void dispatch() {
        Action<File> action = source.canInstallPackages() ? granted : denied;
        if (action != null) {
            action.onAction(null);
        }
    }
}
