/*
 * Data binding adapters that let layout attributes load an image from a URL, switch a view between
 * visible and gone, and set an image resource on an ImageView.
 */
package com.talnelin.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class CommonBindingAdapters {

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String url) {
        // A null or empty URL skips loading and leaves whatever the view already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    @BindingAdapter({"VISIBILE"})
    public static void setVisibility(View view, Boolean visibile) {
        // False uses GONE, so the hidden view takes no space in the layout.
        view.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"imageViewImage"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

}
