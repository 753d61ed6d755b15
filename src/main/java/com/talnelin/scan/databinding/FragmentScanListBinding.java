/*
 * Base binding for the scan list fragment, exposing its views as final public fields and holding
 * two bindable variables, a scan list entity and the fragment, behind abstract setters. The views
 * cover a search box, a total count, a refreshable list, a title and a bottom bar with a
 * select-all check box and label.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.base.customview.CustomFontTextView;
import com.talnelin.scan.entity.ScanListEntity;
import com.talnelin.scan.fragment.ScanListFragment;

public abstract class FragmentScanListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView selectAllText;

    /**
     * Protected so subclasses read it during binding; outside code writes it only through
     * setEntity.
     */
    @Bindable
    protected ScanListEntity mEntity;

    @Bindable
    protected ScanListFragment mFragment;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final CustomFontTextView titleText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order.
     */
    protected FragmentScanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ImageView setting, TextView totalText,
            RecyclerView listView, SmartRefreshLayout refreshLayout,
            CheckBox selectAllCheckBox, CustomFontTextView titleText, LinearLayout bottomLayout,
            TextView selectAllText, EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is final, so it stays fixed for the binding's lifetime.
        this.rootLayout = rootLayout;
        this.totalText = totalText;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.selectAllText = selectAllText;
        this.searchEdit = searchEdit;
    }

    public abstract void setEntity(@Nullable ScanListEntity entity);

    public abstract void setFragment(@Nullable ScanListFragment fragment);

}
