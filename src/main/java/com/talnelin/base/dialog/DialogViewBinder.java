/*
 * Hook that fills an inflated dialog view and its AlertDialog.Builder before creation.
 */
package com.talnelin.base.dialog;

import android.app.AlertDialog;
import android.view.View;

public interface DialogViewBinder {
    void setupView(View view, AlertDialog.Builder builder);
}
