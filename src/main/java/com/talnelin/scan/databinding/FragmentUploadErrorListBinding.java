/*
 * Declares the binding type for the upload error list screen: fourteen public final view
 * references, filled once through the constructor, plus bindable entity and fragment variables
 * that only a subclass can assign through the abstract setters. Code holding the binding reaches
 * the views directly and hands in data with setEntity and setFragment.
 */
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

public abstract class FragmentUploadErrorListBinding extends ViewDataBinding {

    /**
     * Passes bindingComponent, root and the observed field count to ViewDataBinding, then stores
     * each view in argument order; every view argument is marked non-null.
     */
    protected FragmentUploadErrorListBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton
            , RelativeLayout errorLayout
            , LinearLayout bottomLayout
            , RecyclerView errorRecyclerView
            , LinearLayout selectAllLayout
            , TextView selectAllText
            , TextView title
            , SmartRefreshLayout refreshLayout
            , Button uploadButton
            , Button validateText
            , TextView uploadText
            , Button validateButton
            , Button withScaleButton
            , Button withScaleConfirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.errorLayout = errorLayout;
        this.bottomLayout = bottomLayout;
        this.errorRecyclerView = errorRecyclerView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllText = selectAllText;
        this.title = title;
        this.refreshLayout = refreshLayout;
        this.uploadButton = uploadButton;
        this.validateText = validateText;
        this.uploadText = uploadText;
        this.validateButton = validateButton;
        this.withScaleButton = withScaleButton;
        this.withScaleConfirmButton = withScaleConfirmButton;
    }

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
    public final TextView title;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Button uploadButton;
    @NonNull
    public final Button validateText;
    @NonNull
    public final TextView uploadText;
    @NonNull
    public final Button validateButton;
    @NonNull
    public final Button withScaleButton;
    @NonNull
    public final Button withScaleConfirmButton;

    /**
     * Abstract; the implementing binding decides how the entity is stored and how its views are
     * refreshed.
     */
    public abstract void setEntity(@Nullable FragmentExpressUploadErrorEntity entity);

    @Bindable
    protected FragmentExpressUploadErrorEntity entity;

    /**
     * Abstract; the implementing binding stores the fragment given here.
     */
    public abstract void setFragment(@Nullable UploadErrorListFragment fragment);

    @Bindable
    protected UploadErrorListFragment fragment;


}
