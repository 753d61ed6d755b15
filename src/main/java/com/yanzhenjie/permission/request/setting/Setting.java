package com.yanzhenjie.permission.request.setting;

/**
 * Opens the page where the user grants the app's permissions by hand.
 */
public interface Setting {
    void start(int requestCode);
}
