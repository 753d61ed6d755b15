// Stand-in for LoadSir (not the real library): puts a LoadLayout where the target (an Activity's content or a
// View) was, and switches it between the target and the registered callbacks.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        Context context;
        ViewGroup parent;
        View old;
        if (target instanceof Activity) {
            context = (Activity) target;
            parent = ((Activity) target).findViewById(android.R.id.content);
            old = parent.getChildAt(0);
        } else if (target instanceof View) {
            old = (View) target;
            context = old.getContext();
            parent = (ViewGroup) old.getParent();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        if (old == null) throw new IllegalArgumentException("The target has no view to wrap");
        int index = parent == null ? -1 : parent.indexOfChild(old);
        ViewGroup.LayoutParams params = old.getLayoutParams();
        if (parent != null) parent.removeViewAt(index);
        loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(old, context, onReloadListener));
        if (parent != null) {
            // Sibling constraints name the wrapped view's id, so the frame takes it over inside a ConstraintLayout.
            if (parent instanceof ConstraintLayout) loadLayout.setId(old.getId());
            parent.addView(loadLayout, index, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (Callback callback : builder.getCallbacks()) loadLayout.setupCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }
}
