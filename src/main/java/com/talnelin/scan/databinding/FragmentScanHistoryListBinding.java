/*
 * Base binding for the scan history list fragment that exposes its list view and refresh layout as
 * final public fields and declares a setter for the owning fragment, which the concrete subclass
 * implements.
 */
package com.talnelin.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.fragment.ScanRecordListFragment;

public abstract class FragmentScanHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are passed list first, then refresh layout, matching the subclass's casts of slots 2
     * and 1.
     */
    protected FragmentScanHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setFragment(@Nullable ScanRecordListFragment fragment);

}
