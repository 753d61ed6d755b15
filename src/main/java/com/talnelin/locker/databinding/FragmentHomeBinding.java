/*
 * Declares the binding contract for the home fragment layout. It holds the title model and
 * presenter as bindable protected state that subclass setters write and executeBindings reads, and
 * it exposes the list and refresh views as final public fields. The fragment, title-model and
 * presenter setters are abstract, and the constructor stores the two views once mapping has
 * supplied them.
 */
package com.talnelin.locker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.fragment.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @Bindable
    protected CommonTitleModel mTitleModel;
    /**
     * Same as the title model, but announced through BR.presenter.
     */
    @Bindable
    protected ClickHelper mPresenter;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    
    public abstract void setFragment(@Nullable HomeFragment fragment);
    
    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);
    public abstract void setPresenter(@Nullable ClickHelper presenter);

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
