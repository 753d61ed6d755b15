/*
 * Delivers paged results to IPagingModelListener listeners and caches data only when it is the
 * first page. Cached data is replayed as a non-empty first page with no next page.
 */
package com.talnelin.base.model;

/**
 * 分页的数据模型：isRefresh 为 true 时表示加载的是第一页
 */
public abstract class BasePagingModel<T> extends SuperBaseModel<T> {

    protected boolean isRefresh = true;

    public interface IPagingModelListener<T> {
        void onLoadFinish(BasePagingModel model, T data, boolean isEmpty, boolean isFirstPage, boolean hasNextPage);
    }

    protected void loadSuccess(final T data, final boolean isEmpty, final boolean isFirstPage, final boolean hasNextPage) {
        if (isFirstPage) {
            saveDataToPreference(data);
        }
        notifyListeners(listener -> {
            if (listener instanceof IPagingModelListener) {
                ((IPagingModelListener) listener).onLoadFinish(this, data, isEmpty, isFirstPage, hasNextPage);
            }
        });
    }

    @Override
    protected void notifyCachedData(T data) {
        loadSuccess(data, false, true, false);
    }
}
