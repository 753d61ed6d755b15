/*
 * Declares the binding contract for the SMS login screen: three bindable variables, a page model,
 * the login activity and a common title model, and eight views exposed as final fields for the
 * activity's code. A subclass supplies the views from its bindings array and implements the four
 * setters.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.acitivity.SmsLoginActivity;
import com.talnelin.commondelivery.model.SmsLoginPageModel;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {



    @Bindable
    protected SmsLoginPageModel pageModel;



    @Bindable
    protected SmsLoginActivity activity;



    @Bindable
    protected CommonTitleModel titleModel;



    @NonNull
    public final Button loginButton;


    @NonNull
    public final LinearLayout codeLayout;


    @NonNull
    public final RecyclerView countryList;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final TextView hintText;


    @NonNull
    public final Button sendButton;


    @NonNull
    public final TextView agreementText;


    @NonNull
    public final ImageView logoImage;


    /**
     * Views arrive in the order the subclass casts them from its bindings array; the base
     * ViewDataBinding receives the root and the count of observed local fields.
     */
    protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button loginButton
        ,ImageView imageView
        ,LinearLayout codeLayout
        ,RecyclerView countryList
        ,RelativeLayout titleLayout
        ,LinearLayout contentLayout
        ,TextView hintText
        ,Button sendButton
        ,TextView agreementText
        ,ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.loginButton = loginButton;

        this.codeLayout = codeLayout;

        this.countryList = countryList;

        this.contentLayout = contentLayout;

        this.hintText = hintText;

        this.sendButton = sendButton;

        this.agreementText = agreementText;

        this.logoImage = logoImage;
    }

    /**
     * The four setters are abstract, so each subclass decides which dirty bits and observations
     * they trigger.
     */
    public abstract void setHandler(@Nullable ClickHelper handler);

    public abstract void setPageModel(@Nullable SmsLoginPageModel pageModel);

    public abstract void setActivity(@Nullable SmsLoginActivity activity);

    public abstract void setTitleModel(@Nullable CommonTitleModel titleModel);



}
