/*
 * Holds an icon resource id and a title for one express-list row, plus a data-binding adapter that
 * loads a bound "android:src" int into an ImageView.
 */
package com.talnelin.usercenter.bindingmodel;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class ExpressListItemModel extends BaseCustomViewModel{

    @DrawableRes
    public int drawable;
    public String title;

    public ExpressListItemModel(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    /**
     * Data binding calls this static method when android:src is bound to an int such as drawable,
     * and passes the id straight to setImageResource.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImageViewResource(ImageView imageView,int resId){
        imageView.setImageResource(resId);
    }
}
