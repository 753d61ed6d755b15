/*
 * Holds the data for the booking page: a price string that tells bound views when it changes, plus
 * a price number, an address and an image resource id kept as plain fields. A static binding
 * adapter lets layouts bind an int resource id to android:src on an ImageView.
 */
package com.talnelin.locker.pageentity;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.talnelin.locker.BR;

/**
 * 预约快递柜的页面数据
 */
public class AppointExpressCabinetPageEntity extends BaseObservable {

    /**
     * Starts as the text "0" to match appointSumPrice, and the setter compares new text against
     * this value.
     */
    public String appointSumPriceStr = 0 + "";

    /**
     * The setter for the price string does not update this number, so the two are kept in step
     * only by whoever writes them.
     */
    public float appointSumPrice = 0f;

    public String address;

    public int drawable;

    /**
     * Layouts that give android:src an int value go through this adapter, which loads the image
     * from that resource id.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @Bindable
    public String getAppointSumPriceStr() {
        return appointSumPriceStr;
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    /**
     * 改变预约金额
     *
     * @param appointSumPriceStr
     */
    public void setAppointSumPriceStr(String appointSumPriceStr) {
        // Notifies only when the text differs, so writing the same text again causes no rebind; a
        // null argument throws NullPointerException at equals.
        if (!appointSumPriceStr.equals(this.appointSumPriceStr)) {
            this.appointSumPriceStr = appointSumPriceStr;
            notifyPropertyChanged(BR.appointSumPriceStr);
        }
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }
}
