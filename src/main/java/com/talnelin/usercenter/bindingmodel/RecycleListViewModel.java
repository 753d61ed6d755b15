/*
 * Holds an icon resource id, a title and an optional description for one list entry that layouts
 * show through data binding. A static binding adapter lets layouts bind an int resource id to
 * android:src on any ImageView.
 */
package com.talnelin.usercenter.bindingmodel;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;

public class RecycleListViewModel extends BaseCustomViewModel {

    public String title, desc;
    public int drawable;

    public RecycleListViewModel(int drawable, String title, String desc) {
        this.drawable = drawable;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Leaves desc null, so bound views get no description text.
     */
    public RecycleListViewModel(int drawable, String title) {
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

    @BindingAdapter(value = {"android:src"}, requireAll = false)
    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
