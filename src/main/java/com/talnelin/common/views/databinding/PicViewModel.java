/*
 * Holds an icon resource id and a picture URL for a list item. Only pictureUrl is bindable and
 * notifies on change, so setting drawable after binding does not by itself refresh bound views.
 */
package com.talnelin.common.views.databinding;

import androidx.databinding.Bindable;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.BR;

/**
 * 带图片的列表项数据：本地图标资源 drawable 或网络图片地址 pictureUrl
 */
public class PicViewModel extends BaseCustomViewModel {

    /**
     * 图标资源id
     */
    public int drawable;

    /**
     * 网络图片地址
     */
    public String pictureUrl;

    public PicViewModel() {
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    @Bindable
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        notifyPropertyChanged(BR.pictureUrl);
    }
}
