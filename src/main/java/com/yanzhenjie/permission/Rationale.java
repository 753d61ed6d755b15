package com.yanzhenjie.permission;

import android.content.Context;

/**
 * Explains to the user why the permissions are needed before asking again; the executor continues or cancels.
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
