/*
 * Carries a request into the fragment lifecycle. The static starters put either permissions or an
 * intent, plus a callback, into a new fragment and commit it at once, and onCreate then sends the
 * permission request or starts the activity. Either result callback calls finish(), which removes
 * the fragment and runs the callback once.
 */
package com.yanzhenjie.permission.request;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * An invisible fragment added to the requesting screen: it asks the system for permissions (or opens a settings
 * page) and, when the answer comes back to it, removes itself and runs the callback.
 */
public class RequestFragment extends Fragment {
    private static final int CODE = 0x5A;
    private String[] permissions;
    private Intent intent;
    private Runnable callback;

    static void askPermissions(FragmentActivity activity, String[] permissions, Runnable callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitNow runs the transaction synchronously, so the fragment is attached before this
        // returns; the state-loss variant still commits after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    public static void startForResult(FragmentActivity activity, Intent intent, Runnable callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates has none of these fields set, so with no callback
        // it only removes itself.
        if (callback == null) {
            finish();
        } else if (permissions != null) {
            requestPermissions(permissions, CODE);
        } else {
            startActivityForResult(intent, CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant results are ignored here; the callback checks the permissions again itself.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        finish();
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        Runnable done = callback;
        // Clearing the field before running it means the callback runs at most once, even if
        // finish is reached again.
        callback = null;
        if (done != null) {
            done.run();
        }
    }
}
