// Stand-in for LoadSir (not the real library): one page state (loading, empty, error...) shown in place of the
// registered view. A subclass gives its layout in onCreateView() (or builds the view in onBuildView).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The view of this state, made on first use; a click on it asks for a reload unless onReloadEvent takes it. */
    public View getRootView() {
        if (rootView == null) {
            View built = onBuildView(context);
            rootView = built != null ? built : LayoutInflater.from(context).inflate(onCreateView(), null);
            final View view = rootView;
            view.setOnClickListener(v -> {
                if (onReloadEvent(context, view)) return;
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
            onViewCreate(context, view);
        }
        return rootView;
    }

    /** A new callback of the same class, for another registered view (made through the no-argument constructor). */
    public Callback copy() {
        try {
            java.lang.reflect.Constructor<? extends Callback> ctor = getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            Callback c = ctor.newInstance();
            c.successViewVisible = successViewVisible;
            return c;
        } catch (ReflectiveOperationException e) {
            return this; // no no-argument constructor: the registered instance itself is used
        }
    }

    protected View onBuildView(Context context) {
        return null;
    }

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        successViewVisible = visible;
    }

    public View obtainRootView() {
        return getRootView();
    }
}
