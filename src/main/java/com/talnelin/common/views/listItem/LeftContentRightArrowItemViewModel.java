/*
 * Plain data holder for one LeftContentRightArrowItemView row: an icon resource, a title, a
 * description, their colours, an id, a progress value and a flag for the left icon.
 */
package com.talnelin.common.views.listItem;

import androidx.annotation.ColorInt;

import com.talnelin.base.customview.BaseCustomViewModel;

public class LeftContentRightArrowItemViewModel extends BaseCustomViewModel {
    public int drawable;//头部的图片资源
    public String title;//标题
    public String desc; //描述信息
    public int titleColor;//标题字段颜色
    public int descColor;//描述字段颜色
    public String id;//标识
    public float progress;//进度
    public boolean showLeftPic;//用于控制是否显示左侧的小图标;

    @ColorInt
    public int getDescColor() {
        return descColor;
    }

    @ColorInt
    public int getTitleColor() {
        return titleColor;
    }


    public LeftContentRightArrowItemViewModel() {

    }


    /**
     * Plain setter with no change notification, unlike the bindable setters elsewhere in this
     * package.
     */
    public void setDescColor(int descColor) {
        this.descColor = descColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public LeftContentRightArrowItemViewModel(int drawable, String title, String desc) {
        this.drawable = drawable;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Leaves desc null.
     */
    public LeftContentRightArrowItemViewModel(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    /**
     * 返回标题
     */
    @Override
    public String toString() {
        // Returns title as it is, so the result is null when the no-argument constructor was used
        // and title was never set.
        return title;
    }

}
