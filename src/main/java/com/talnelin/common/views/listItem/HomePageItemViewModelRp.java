/*
 * Backs one home-page function tile: its title, icon, item code, unread count text and an
 * edit-mode corner button. Only showEditFlag and ediDrawable are observable, through bindable
 * getters and setters that notify on change. The title and icon setters only store the value, so
 * changing them after binding does not refresh the view. The static android:src adapter lets
 * layouts bind an int drawable id directly to an ImageView.
 */
package com.talnelin.common.views.listItem;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

/**
 * 首页功能item
 */
public class HomePageItemViewModelRp extends BaseCustomViewModel {
    public @DrawableRes int drawable;
    public String mTitle;
    /**
     * Code that identifies which function the tile stands for; it reaches subscribers with the
     * posted model.
     */
    public int itemCode;//代表item

    public String errorNum;//未读

    public @DrawableRes
    int ediDrawable;//编辑按钮图片
    public boolean showEditFlag;//编辑按钮是否显示  true:显示 false:隐藏
    /**
     * When true the corner button shows add, when false delete; HomePageItemViewRp flips this flag
     * and swaps ediDrawable to match.
     */
    public boolean showAddEdtiFlag;//true 加号 false 减号



    public HomePageItemViewModelRp(String title, @DrawableRes int drawable) {
        mTitle = title;
        this.drawable = drawable;
    }

    public HomePageItemViewModelRp(String title, @DrawableRes int drawable, int itemCode, @DrawableRes int ediDrawable) {
        mTitle = title;
        this.drawable = drawable;
        this.itemCode=itemCode;
        this.ediDrawable=ediDrawable;
    }

    public HomePageItemViewModelRp(String title, @DrawableRes int drawable, int itemCode, @DrawableRes int ediDrawable, boolean showAddEdtiFlag) {
        mTitle = title;
        this.drawable = drawable;
        this.itemCode=itemCode;
        this.ediDrawable=ediDrawable;
        this.showAddEdtiFlag=showAddEdtiFlag;

    }

    public HomePageItemViewModelRp(String title, @DrawableRes int drawable, boolean showAddEdtiFlag) {
        mTitle = title;
        this.drawable = drawable;
        this.showAddEdtiFlag=showAddEdtiFlag;
    }


    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    @Bindable
    public int getEdiDrawable() {
        return ediDrawable;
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

    @Bindable
    public boolean isShowEditFlag() {
        return showEditFlag;
    }

    public void setShowEditFlag(boolean showEditFlag) {
        // Skips redundant notifications; setEdiDrawable uses the same guard.
        if (showEditFlag!= this.showEditFlag) {
            this.showEditFlag = showEditFlag;
            notifyPropertyChanged(BR.showEditFlag);
        }
    }

    public void setEdiDrawable(@DrawableRes int ediDrawable) {
        if(ediDrawable!=this.ediDrawable){
            this.ediDrawable = ediDrawable;
            notifyPropertyChanged(BR.ediDrawable);
        }
    }


    /**
     * Applies to every android:src binding whose value is an int and passes that value to
     * setImageResource, so the bound value must be a valid drawable id.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
