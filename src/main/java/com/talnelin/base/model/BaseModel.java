/*
 * Adds single-result delivery to the base model. loadSuccess caches the data and calls
 * onLoadFinish on every IModelListener, and loadFail calls onLoadFail. Each listener gets the
 * failure either as a BaseErrorResponse or as its String message, depending on the declared error
 * type of its onLoadFail. Cached data is replayed through loadSuccess, so it is also written back
 * to the cache.
 */
package com.talnelin.base.model;

import java.lang.reflect.Method;

/**
 * 单次请求的数据模型：结果通过 {@link IModelListener} 在主线程通知
 */
public abstract class BaseModel<T> extends SuperBaseModel<T> {

    public interface IModelListener<T, E> {
        void onLoadFinish(BaseModel model, T data);

        void onLoadFail(BaseModel model, E error);
    }

    public void loadSuccess(final T data) {
        saveDataToPreference(data);
        notifyListeners(listener -> {
            // Listeners registered on the same model that are not IModelListener are skipped.
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadFinish(this, data);
            }
        });
    }

    public void loadFail(final String message) {
        // For loadFail("timeout"), a listener declaring onLoadFail(BaseModel, String) gets
        // "timeout". One declaring BaseErrorResponse gets new BaseErrorResponse("timeout").
        notifyFail(message, new BaseErrorResponse(message));
    }

    public void loadFail(final BaseErrorResponse error) {
        // With a null error the message form is also null, so every listener receives null.
        notifyFail(error, error == null ? null : error.message);
    }

    /**
     * 监听者的错误类型可能是 String 或 BaseErrorResponse，按其接受的类型交付
     */
    private void notifyFail(final Object error, final Object other) {
        notifyListeners(listener -> {
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadFail(this, failType(listener).isInstance(error) ? error : other);
            }
        });
    }

    private static Class<?> failType(Object listener) {
        for (Method method : listener.getClass().getMethods()) {
            // Bridge methods are skipped because their erased parameter would accept anything.
            // With no matching method the type falls back to Object, which accepts the first form.
            if ("onLoadFail".equals(method.getName()) && !method.isBridge() && method.getParameterTypes().length == 2) {
                return method.getParameterTypes()[1];
            }
        }
        return Object.class;
    }

    @Override
    protected void notifyCachedData(T data) {
        loadSuccess(data);
    }
}
