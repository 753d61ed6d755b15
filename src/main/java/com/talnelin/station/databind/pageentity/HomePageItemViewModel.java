/*
 * Carries one home page tile: a title and a drawable resource id, set through the constructor or
 * plain setters that send no change notifications. The static binding adapter lets a layout bind
 * an int to android:src, which it applies with setImageResource on the ImageView.
 */
package com.talnelin.station.databind.pageentity;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class HomePageItemViewModel extends BaseCustomViewModel {
    /**
     * 标题
     */
    public String mTitle;
    /**
     * 图片
     */
    public @DrawableRes
    int drawable;

    public String errorNum;

    public HomePageItemViewModel(String title, int drawable) {
        this.mTitle = title;
        this.drawable = drawable;
    }

    @BindingAdapter({"android:src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);

    }

    public @DrawableRes int getDrawable() {
        return drawable;
    }

    public String getmTitle() {

        return mTitle;
    }


    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }


    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
