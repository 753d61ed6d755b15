package com.yanzhenjie.permission;

/**
 * Handed to a {@link Rationale}: execute() asks the system, cancel() ends the request as denied.
 */
public interface RequestExecutor {
    void execute();

    void cancel();
}
