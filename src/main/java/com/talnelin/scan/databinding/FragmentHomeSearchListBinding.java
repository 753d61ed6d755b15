/*
 * Declares the list search screen's binding base, which exposes only its RecyclerView and
 * SmartRefreshLayout as public fields, plus one abstract setter for a HomeSearchListFragment. The
 * constructor takes five mapped views from the subclass but stores only these two.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.fragment.HomeSearchListFragment;

public abstract class FragmentHomeSearchListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter order must match the casts in the subclass constructor.
     */
    protected FragmentHomeSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentScanListSearchLayout
        , ImageView itemImage
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , EditText searchEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The listView parameter becomes the public recyclerView field.
        this.recyclerView = listView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setFragment(@Nullable HomeSearchListFragment Fragment);

}
