package com.yanzhenjie.permission;

/**
 * Result of a request: the permissions (or file) it was about.
 */
public interface Action<T> {
    void onAction(T data);
}
