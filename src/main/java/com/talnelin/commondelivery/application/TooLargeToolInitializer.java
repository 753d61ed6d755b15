/*
 * Starts TooLargeTool logging at app startup through the androidx.startup Initializer contract,
 * then hands the startup library the tool's single instance as this initializer's result.
 */
package com.talnelin.commondelivery.application;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.gu.toolargetool.TooLargeTool;

import java.util.Collections;
import java.util.List;

public class TooLargeToolInitializer implements Initializer<TooLargeTool> {

    @NonNull
    @Override
    public TooLargeTool create(@NonNull Context context) {
        // The cast only works if the context given here is the Application object itself.
        TooLargeTool.startLogging((Application) context);
        return TooLargeTool.INSTANCE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run before this one.
        return Collections.emptyList();
    }

}
