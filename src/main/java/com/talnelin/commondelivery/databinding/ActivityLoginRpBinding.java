/*
 * Declares the public views and the two bindable variables for a login screen with a User and a
 * LoginRpActivity; setting either variable is left to a subclass through the abstract setters. The
 * constructor stores the views it is given. Five fields are second names for views already held:
 * registerButton, helpButton, middleLayout, inputField and titleText.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.talnelin.common.views.CircleImageView;
import com.talnelin.commondelivery.acitivity.LoginRpActivity;
import com.talnelin.commondelivery.model.User;

public abstract class ActivityLoginRpBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final LinearLayout pcLayout;
    @NonNull
    public final RelativeLayout pwsj;
    @NonNull
    public final RecyclerView rRecyclerView;
    @NonNull
    public final EditText qrcode;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final Button slycBtn;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected User user;
    @Bindable
    protected LoginRpActivity loginRpActivity;

    protected ActivityLoginRpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, LinearLayout commentLayout, RelativeLayout detailLayout
        , LinearLayout loginLayout, Button loginButton, RecyclerView mRecyclerView
        , ImageView pcImage, LinearLayout pcLayout, CircleImageView phoneImage
        , TextInputLayout phonePwdLayout, TextInputLayout phoneWordUser, RelativeLayout pwsj
        , TextInputLayout inputLayout, RecyclerView rRecyclerView, TextView tipText
        , EditText qrcode, LinearLayout scanLayout
        , Button slycBtn, TextView textView3
    ) {
        // _localFieldCount tells the base binding how many observable slots a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.commentLayout = commentLayout;
        this.loginLayout = loginLayout;
        this.loginButton = loginButton;
        this.mRecyclerView = mRecyclerView;
        this.pcLayout = pcLayout;
        this.pwsj = pwsj;
        this.rRecyclerView = rRecyclerView;
        this.qrcode = qrcode;
        this.scanLayout = scanLayout;
        this.slycBtn = slycBtn;
        this.textView3 = textView3;
        // These fields alias the same objects as btnCancel, slycBtn, pcLayout, qrcode and
        // textView3, so a change made through either name affects the same widget.
        this.registerButton = btnCancel;
        this.helpButton = slycBtn;
        this.middleLayout = pcLayout;
        this.inputField = qrcode;
        this.titleText = textView3;
    }
    public abstract void setUser(@Nullable User user);
    public abstract void setLoginRpActivity(@Nullable LoginRpActivity loginRpActivity);
}
