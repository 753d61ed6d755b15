/*
 * Holds the icon, title, errorNum and isLastFlag of one home page item. It also supplies a data
 * binding adapter that sets an ImageView's image from a drawable resource id.
 */
package com.talnelin.scan.model;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class HomePageItemViewModel extends BaseCustomViewModel  {

    @DrawableRes
    public int drawable;
    public String mTitle;
    public String errorNum;
    public boolean isLastFlag;

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Title and icon are fixed at construction; errorNum and isLastFlag keep their defaults, null
     * and false, until assigned.
     */
    public HomePageItemViewModel(String title,@DrawableRes int listPageIcon) {
        this.mTitle = title;
        this.drawable = listPageIcon;
    }

    /**
     * Static, as data binding requires for binding adapters; an int bound to android:src on an
     * ImageView is applied through setImageResource.
     */
    @BindingAdapter({"android:src"})
    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

}
