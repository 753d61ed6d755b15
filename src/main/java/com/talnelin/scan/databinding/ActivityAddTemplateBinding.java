/*
 * Declares the binding for the add-template screen. It keeps final references to the screen's
 * views, set once in the constructor, and holds three bindable variables.
 * ActivityAddTemplateBindingImpl implements the abstract setters by setting dirty bits and
 * requesting a rebind. Callers reach the views through these fields instead of looking them up by
 * id.
 */
package com.talnelin.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.editview.FixedEditText;
import com.talnelin.scan.activity.AddTemplateActivity;
import com.talnelin.scan.stubs.ScanStubOne;
import com.talnelin.scan.entity.AddTemplatePageEntity;

/**
 * 新增模板
 * <p>
 * 【使用 Data Binding Library】新增模板-view
 */
public abstract class ActivityAddTemplateBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final FixedEditText contentEdit;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final TextView ruleDescText;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView brandLabel;

    @NonNull
    public final TextView listNumberLabel;

    /**
     * This is the only view here whose state a variable drives: its visibility follows
     * pageEntity.isShowPickupCodeFlag.
     */
    @NonNull
    public final TextView pickupCodeText;

    @NonNull
    public final TextView popTipsText;

    @NonNull
    public final TextView templatePreviewText;

    /**
     * The title model and title handler are not applied to views of this class; they are handed on
     * to the included blue title layout.
     */
    @Bindable
    protected CommonTitleModel titleModel;

    @Bindable
    protected AddTemplatePageEntity pageEntity;

    @Bindable
    protected ClickHelper titleHandler;

    /**
     * _localFieldCount is the number of observable slots the implementing class registers: two
     * there, for titleModel and pageEntity.
     */
    protected ActivityAddTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button saveButton, EditText phoneEdit, FixedEditText contentEdit
            , EditText nameEdit, RelativeLayout rlStandardTemplate, TextView ruleDescText
            , TextView addressLabel, TextView brandLabel, TextView listNumberLabel
            , TextView pickupCodeText, TextView popTipsText, TextView templatePreviewText
            , TextView wordsAvailableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.phoneEdit = phoneEdit;
        this.contentEdit = contentEdit;
        this.nameEdit = nameEdit;
        this.ruleDescText = ruleDescText;
        this.addressLabel = addressLabel;
        this.brandLabel = brandLabel;
        this.listNumberLabel = listNumberLabel;
        this.pickupCodeText = pickupCodeText;
        this.popTipsText = popTipsText;
        this.templatePreviewText = templatePreviewText;
    }


    /**
     * setVariable in the implementing class maps each BR id to the matching setter below.
     */
    public abstract void setTitleHandler(@Nullable ClickHelper titleHandler);

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);

    public abstract void setActivity(@Nullable AddTemplateActivity activity);

    public abstract void setScanStubOne(@Nullable ScanStubOne scanStubOne);

    public abstract void setPageEntity(@Nullable AddTemplatePageEntity pageEntity);
}
