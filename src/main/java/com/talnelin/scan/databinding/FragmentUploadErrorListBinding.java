package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talnelin.scan.entity.FragmentExpressUploadErrorEntity;
import com.talnelin.scan.fragment.UploadErrorListFragment;

/**
 * Base binding for the upload error list layout. Subclasses supply the views from inflation and
 * implement setEntity and setFragment.
 */
public abstract class FragmentUploadErrorListBinding extends ViewDataBinding {

    protected FragmentUploadErrorListBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton
            , RelativeLayout errorLayout
            , LinearLayout bottomLayout
            , RecyclerView errorRecyclerView
            , LinearLayout selectAllLayout
            , TextView selectAllText
            , TextView countText
            , SmartRefreshLayout refreshLayout
            , Button deleteButton
            , Button exportButton
            , TextView emptyText
            , Button retryButton
            , Button cancelButton
            , Button confirmButton
    ) {
        // localFieldCount is the number of observable fields the subclass tracks. The base class
        // sizes its listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.errorLayout = errorLayout;
        this.bottomLayout = bottomLayout;
        this.errorRecyclerView = errorRecyclerView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllText = selectAllText;
        this.countText = countText;
        this.refreshLayout = refreshLayout;
        this.deleteButton = deleteButton;
        this.exportButton = exportButton;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Every view reference is final and non-null, fixed at construction. The layout must contain
     * each one.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView errorRecyclerView;
    @NonNull
    public final LinearLayout selectAllLayout;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button exportButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;

    /**
     * Implementations store the value in the entity field and request a rebind. Null is allowed.
     */
    public abstract void setEntity(@Nullable FragmentExpressUploadErrorEntity entity);

    @Bindable
    protected FragmentExpressUploadErrorEntity entity;

    public abstract void setFragment(@Nullable UploadErrorListFragment fragment);

    @Bindable
    protected UploadErrorListFragment fragment;


}
