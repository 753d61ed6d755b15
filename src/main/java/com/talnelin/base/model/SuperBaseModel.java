/*
 * Base for data models. It holds listeners weakly, collects RxJava subscriptions so cancel can
 * dispose them, and stores data as JSON through SPUtils under a key a subclass supplies.
 * getCachedDataAndLoad reads the stored data, or the bundled fallback JSON, passes it to
 * notifyCachedData, then calls load. Subclasses deliver results through notifyListeners, which
 * runs the callbacks on the main thread. The three cache hooks return null by default, which turns
 * caching off.
 */
package com.talnelin.base.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnelin.base.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 数据模型的基类：管理监听者、请求的订阅以及数据的本地缓存
 */
public abstract class SuperBaseModel<T> {

    /**
     * Main-looper handler used to post notifications that start off the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak references let listeners be collected without calling unRegister. The copy-on-write
     * list lets entries be removed during iteration.
     */
    private final List<WeakReference<Object>> listeners = new CopyOnWriteArrayList<>();
    private CompositeDisposable compositeDisposable;

    public abstract void load();

    public abstract void refresh();

    public void register(Object listener) {
        if (listener == null) {
            return;
        }
        // Compared by identity, not equals, so registering the same object twice keeps only one
        // entry.
        for (WeakReference<Object> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    public void unRegister(Object listener) {
        for (WeakReference<Object> ref : listeners) {
            Object item = ref.get();
            // Cleared references are pruned in the same pass, so passing null removes only those.
            if (item == null || item == listener) {
                listeners.remove(ref);
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily, and created again after cancel, because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 取消所有未完成的请求
     */
    public void cancel() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Dropping the disposed container lets the next addDisposable start a fresh one, instead
        // of disposing new requests as soon as they are added.
        compositeDisposable = null;
    }

    /**
     * Applied to each live listener. Subclasses check and cast the listener to their own listener
     * interface inside it.
     */
    protected interface ListenerCall {
        void call(Object listener);
    }

    /**
     * 在主线程上依次通知仍然存在的监听者
     */
    protected void notifyListeners(final ListenerCall call) {
        Runnable task = () -> {
            for (WeakReference<Object> ref : listeners) {
                Object listener = ref.get();
                if (listener == null) {
                    listeners.remove(ref);
                } else {
                    call.call(listener);
                }
            }
        };
        // On the main thread the callbacks run synchronously, before this method returns. From
        // other threads the task is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            uiHandler.post(task);
        }
    }

    /**
     * 缓存数据使用的 key，为空时不缓存
     */
    protected String getCachedPreferenceKey() {
        return null;
    }

    /**
     * 没有缓存时使用的预置数据（JSON）
     */
    protected String getApkString() {
        return null;
    }

    /**
     * 缓存数据的类型，用于 Gson 解析
     */
    protected Type getTClass() {
        return null;
    }

    protected void saveDataToPreference(T data) {
        String key = getCachedPreferenceKey();
        // Null data or an empty key writes nothing, so any existing stored entry stays as it is.
        if (data != null && !TextUtils.isEmpty(key)) {
            SPUtils.saveStringValue(key, new Gson().toJson(data));
        }
    }

    /**
     * 先把缓存（或预置数据）交给监听者，再加载最新数据
     */
    public void getCachedDataAndLoad() {
        String key = getCachedPreferenceKey();
        Type type = getTClass();
        // Without both a key and a type nothing is read or delivered, but load still runs.
        if (!TextUtils.isEmpty(key) && type != null) {
            String json = SPUtils.getStringValue(key);
            if (TextUtils.isEmpty(json)) {
                // The bundled JSON is used only when nothing is stored under the key.
                json = getApkString();
            }
            if (!TextUtils.isEmpty(json)) {
                T data = new Gson().fromJson(json, type);
                // JSON that parses to null, such as the text null, is not delivered.
                if (data != null) {
                    notifyCachedData(data);
                }
            }
        }
        // load runs after the cached data has been dispatched, so on the main thread listeners see
        // cached data before any fresh result.
        load();
    }

    protected abstract void notifyCachedData(T data);
}
