/*
 * Deprecated fragment dialog on the platform android.app.DialogFragment whose onCreateView only
 * returns the superclass result, adding no view or behaviour of its own.
 */
package com.talnelin.base.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 自定义fragment Dialog
 */
@Deprecated
public class SDCustomFragmentDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
