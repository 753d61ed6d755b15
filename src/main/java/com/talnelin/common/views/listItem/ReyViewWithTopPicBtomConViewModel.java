/*
 * Data for a tile with a picture on top and text below: a drawable resource id, a title and an
 * optional description.
 */
package com.talnelin.common.views.listItem;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class ReyViewWithTopPicBtomConViewModel extends BaseCustomViewModel {
    public String title;//标题
    public String desc; //描述信息

    /**
     * Data binding registers static adapters globally. This one therefore handles any android:src
     * bound to an int, not only this tile's, and passes the id to setImageResource.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    @DrawableRes
    public int drawable;//头部的图片资源

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    public ReyViewWithTopPicBtomConViewModel(int drawable, String title, String desc) {
        this.drawable = drawable;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Leaves desc null.
     */
    public ReyViewWithTopPicBtomConViewModel(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

}
