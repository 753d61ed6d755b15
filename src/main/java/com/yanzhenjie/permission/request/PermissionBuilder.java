/*
 * Collects the permissions, an optional rationale and the granted and denied actions through
 * chained setters, and does nothing until start(). start() finds the missing permissions, may
 * route through the rationale, and then asks the system through RequestFragment. Every path ends
 * in dispatch(), which checks the permissions again at that moment instead of reading the system's
 * answer, so the outcome follows the actual grant state.
 */
package com.yanzhenjie.permission.request;

import androidx.fragment.app.FragmentActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.source.PermissionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime permission request. start(): when all are granted, onGranted gets them; otherwise, if the system would
 * explain one of them and a rationale is set, the rationale is shown first; then the system is asked and onGranted
 * (all granted) or onDenied (the ones still denied) is called.
 */
public class PermissionBuilder {
    private final PermissionSource source;
    private final String[] permissions;
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionBuilder(PermissionSource source, String... permissions) {
        this.source = source;
        this.permissions = permissions;
    }

    public PermissionBuilder rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionBuilder onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionBuilder onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        // Only permissions not yet granted are asked for; with none missing, the request ends at
        // once and onGranted gets every requested permission.
        List<String> missing = deniedPermissions();
        if (missing.isEmpty()) {
            dispatch();
            return;
        }
        List<String> explain = new ArrayList<>();
        // Only permissions the system would explain go to the rationale; if none qualify, explain
        // stays empty, the rationale is skipped and the system is asked directly.
        for (String permission : missing) {
            if (source.isRationale(permission)) {
                explain.add(permission);
            }
        }
        if (rationale != null && !explain.isEmpty()) {
            rationale.showRationale(source.getContext(), explain, new RequestExecutor() {
                @Override
                public void execute() {
                    ask(missing);
                }

                @Override
                public void cancel() {
                    // Cancelling asks nothing, so dispatch finds the same permissions still
                    // missing and passes them to onDenied.
                    dispatch();
                }
            });
        } else {
            ask(missing);
        }
    }

    private void ask(List<String> missing) {
        // Without a FragmentActivity no fragment can be added, so nothing is asked and dispatch
        // reports the current state.
        if (source.getContext() instanceof FragmentActivity) {
            RequestFragment.askPermissions((FragmentActivity) source.getContext(), missing.toArray(new String[0]), this::dispatch);
        } else {
            dispatch();
        }
    }

    private void dispatch() {
        List<String> missing = deniedPermissions();
        if (missing.isEmpty()) {
            if (granted != null) {
                // onGranted gets the whole requested array, not only the newly granted ones; for
                // example, CAMERA already held plus LOCATION granted now passes all three strings.
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    private List<String> deniedPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!AndPermission.hasPermissions(source.getContext(), permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
