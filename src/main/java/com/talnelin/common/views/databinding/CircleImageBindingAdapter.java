/*
 * Binding adapter for imageUrl on CircleImageView. Non-empty URLs load through Glide with the logo
 * as placeholder, and the empty case sets the logo directly without Glide.
 */
package com.talnelin.common.views.databinding;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.talnelin.common.R;
import com.talnelin.common.views.CircleImageView;

/**
 * 圆形头像的图片加载：地址为空时显示默认图标
 */
public class CircleImageBindingAdapter {

    @BindingAdapter({"imageUrl"})
    public static void setImageUrl(CircleImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.img_logo);
        } else {
            Glide.with(view.getContext()).load(url).placeholder(R.mipmap.img_logo).into(view);
        }
    }
}
