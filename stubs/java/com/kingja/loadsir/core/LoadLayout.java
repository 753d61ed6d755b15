// Stand-in for LoadSir (not the real library): the frame that takes the registered view's place and shows
// either that view (success) or one callback's view over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private SuccessCallback successCallback;
    private Class<? extends Callback> currentCallback;
    private View currentView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(SuccessCallback callback) {
        successCallback = callback;
        callbacks.put(SuccessCallback.class, callback);
        View success = callback.getRootView();
        if (success.getParent() == null) {
            addView(success, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, getContext(), onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    public void showCallback(final Class<? extends Callback> status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showCallback(status));
            return;
        }
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException(status.getSimpleName() + " must be registered with addCallback() first");
        }
        // Showing the state already shown removes and re-adds its view here; LoadSir returns early
        // when the state is unchanged.
        if (currentView != null) {
            removeView(currentView);
            currentView = null;
        }
        currentCallback = status;
        if (callback == successCallback) {
            successCallback.show();
            return;
        }
        // The registered view is always made INVISIBLE under another state in this stub, while
        // LoadSir keeps it visible for a callback whose getSuccessVisible() is true.
        successCallback.hide();
        currentView = callback.getRootView();
        addView(currentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
