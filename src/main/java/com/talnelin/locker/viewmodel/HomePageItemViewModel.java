/*
 * Holds the title, icon resource and error count for one home page item, and supplies a binding
 * adapter that sets an ImageView's image from a resource id.
 */
package com.talnelin.locker.viewmodel;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class HomePageItemViewModel extends BaseCustomViewModel {
    @DrawableRes
    public int drawable;
    public String mTitle;
    /**
     * Has no accessor here, so bindings read this public field directly.
     */
    public String errorNum;

    public HomePageItemViewModel(String mTitle, @DrawableRes int drawable) {
        this.mTitle = mTitle;
        this.drawable = drawable;
    }

    /**
     * Lets layouts bind an int such as drawable to android:src by passing it to setImageResource.
     */
    @BindingAdapter({"android:src"})
    public static void setImageViewResource(ImageView imageView, int resId){
        imageView.setImageResource(resId);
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
