// Stand-in for LoadSir (not the real library): holds the callbacks set up once (beginBuilder()...commit()) and
// registers targets, wrapping each in a LoadLayout.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder = new Builder();

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener, builder);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        /** Makes this the configuration of LoadSir.getDefault(). */
        public void commit() {
            getDefault().builder = this;
        }
    }
}
