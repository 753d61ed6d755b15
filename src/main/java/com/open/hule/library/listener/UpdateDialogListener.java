package com.open.hule.library.listener;

/**
 * Implemented by the screen that shows the update dialog.
 */
public interface UpdateDialogListener {
    /**
     * The new version is downloaded but the app may not install packages yet: ask the user for the
     * "install unknown apps" permission, then dismiss the dialog (which installs the package once allowed).
     */
    void requestInstallPermission();

    /**
     * The user left a forced update: the app must close.
     */
    void cancelUpdate();
}
