/*
 * Process-wide registry of named channels, each wrapping a LiveData so that lifecycle-bound
 * observers receive values sent under a key. A channel counts its sends, and each observer
 * remembers that count when it subscribes, which filters out the old value LiveData would
 * otherwise replay to a newcomer. with() and unregister() lock the shared map; sending and
 * delivery happen on the main thread.
 */
package com.talnelin.base.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 区分的事件总线。新的观察者只收到订阅之后发送的值，不会收到之前的值。
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, Channel<?>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * 取得 key 对应的通道，第一次使用时创建
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        // The type argument only shapes the cast: a key keeps the first channel made for it,
        // whatever type later callers pass.
        Channel<?> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<T>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    /**
     * 移除 owner 在该通道上的所有观察者
     */
    public synchronized void unregister(String key, LifecycleOwner owner) {
        Channel<?> channel = channels.get(key);
        if (channel != null) {
            channel.liveData.removeObservers(owner);
        }
    }

    public static final class Channel<T> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final MutableLiveData<Object> liveData = new MutableLiveData<>();
        private int version;

        /**
         * 在主线程上发送（总是异步）。值的类型由发送方保证与观察者一致
         */
        public void postValue(final Object value) {
            mainHandler.post(() -> setValue(value));
        }

        /**
         * 必须在主线程调用
         */
        public void setValue(Object value) {
            version++;
            liveData.setValue(value);
        }

        @SuppressWarnings("unchecked")
        public <O extends T> void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<O> observer) {
            final int startVersion = version;
            liveData.observe(owner, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    // Example: an observer subscribes while version is 3, so the replayed old
                    // value sees 3 and is dropped; the next setValue makes it 4, and that value
                    // passes.
                    if (version > startVersion) {
                        observer.onChanged((O) value);
                    }
                }
            });
        }
    }
}
