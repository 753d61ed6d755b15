/*
 * Declares an abstract binding that holds public final references to a layout's buttons, text
 * inputs, lists and containers. It also holds two @Bindable variables, a User and a LoginActivity,
 * which a concrete subclass changes through the abstract setters. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores the view references
 * it receives.
 */
package com.talnelin.commondelivery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.talnelin.commondelivery.acitivity.LoginActivity;
import com.talnelin.commondelivery.model.User;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @Bindable
    protected User user;

    @Bindable
    protected LoginActivity loginActivity;

    @NonNull
    public final Button loginButton;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final RecyclerView accountList;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final RelativeLayout headerItem;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final Button forgetButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button continueLoginButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout loginNoteLayout;
    @NonNull
    public final EditText orgCodeEdit;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters do not pair with fields by name. The forgetButton and hintText fields take
     * thirdHeader and thirdTipText, while the TextInputLayout parameters named forgetButton and
     * hintText, and also categoryItem, firstHeader and secondTipText, are not stored.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , LinearLayout accountLayout
        , RelativeLayout categoryItem
        , Button registerButton
        , RecyclerView accountList
        , ImageView clearIcon
        , LinearLayout codeLayout
        , ImageView eyeIcon
        , TextInputLayout firstHeader
        , TextInputLayout forgetButton
        , RelativeLayout headerItem
        , TextInputLayout hintText
        , ImageView logoImage
        , RecyclerView secondHeader
        , TextView secondTipText
        , EditText accountInput
        , LinearLayout passwordLayout
        , Button thirdHeader
        , TextView thirdTipText
        ) {
        // The local field count tells ViewDataBinding how many observable objects a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.accountLayout = accountLayout;
        this.registerButton = registerButton;
        this.accountList = accountList;
        this.clearIcon = clearIcon;
        this.codeLayout = codeLayout;
        this.eyeIcon = eyeIcon;
        this.headerItem = headerItem;
        this.logoImage = logoImage;
        this.historyList = secondHeader;
        this.accountInput = accountInput;
        this.passwordLayout = passwordLayout;
        this.forgetButton = thirdHeader;
        this.hintText = thirdTipText;
        // The assignments from here on reuse views already stored above. continueLoginButton is
        // registerButton, actionButton and forgetButton both refer to thirdHeader, titleText and
        // hintText both refer to thirdTipText, loginNoteLayout is codeLayout and orgCodeEdit is
        // accountInput.
        this.continueLoginButton = registerButton;
        this.actionButton = thirdHeader;
        this.loginNoteLayout = codeLayout;
        this.orgCodeEdit = accountInput;
        this.titleText = thirdTipText;
    }
    /**
     * Abstract; a concrete subclass decides how the new user is stored and when views are rebound.
     */
    public abstract void setUser(@Nullable User User);

    public abstract void setLoginActivity(@Nullable LoginActivity LoginActivity);

}
