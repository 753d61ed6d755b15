/*
 * Declares the binding contract for the favorite-empty-box fragment layout. It exposes the list
 * RecyclerView and the SmartRefreshLayout as final public fields and leaves only the fragment
 * setter abstract. A subclass constructor supplies both views after mapping and forwards the
 * observable local field count to ViewDataBinding.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.locker.fragment.EmptyBoxMyFavoriteFagment;

public abstract class FragmentEmptyBoxMyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    /**
     * The parameter type is the fragment class as it is spelled in its own declaration.
     */
    public abstract void setFragment(@Nullable EmptyBoxMyFavoriteFagment fragment);

    protected FragmentEmptyBoxMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
