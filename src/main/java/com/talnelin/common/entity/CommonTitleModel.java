/*
 * Data Binding model for a shared title bar. @Bindable getters expose the title, right-button
 * name, input text, city name and two flags, and each matching setter notifies only on a real
 * change. Typing into the input drives the confirm button: setEtContent enables btnClick for
 * non-empty text and disables it for empty text. The constructors and the nested Builder fill
 * fields directly without notifications, which suits setup before binding. The static
 * setImageViewResource adapter lets the layout turn an int drawable into an ImageView image.
 */
package com.talnelin.common.entity;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.BaseApplication;
import com.talnelin.common.R;
import com.talnelin.common.BR;

/**
 * 公共标题栏
 */
public class CommonTitleModel extends BaseObservable {

    public String titleName;
    /**
     * True by default, so the back button shows unless a constructor or the Builder turns it off.
     */
    public boolean showBackBtn = true;
    public String rightBtnName; //右边按钮名称
    public boolean showRightBtn;
    public boolean showInputBtn;
    public boolean btnClick = false;//默认不可点击确定按钮
    public boolean isShowFilterFlag;
    public String etContent;
    /**
     * Read from BaseApplication's context each time an instance is created, so that context must
     * already be available before any CommonTitleModel is built.
     */
    public String picRightContent = BaseApplication.getAppContext().getString(R.string.input_note);//备注图标右边文字描述
    public int drawable = R.drawable.icon_input;
    /**
     * Default label read from resources at construction; setCityName or the Builder replaces it.
     */
    public String cityName = BaseApplication.getAppContext().getResources().getString(R.string.switch_city);
    public boolean isShowCitySelectFlag;//是否显示切换城圈按钮
    /**
     * Both colors default to 0, which as a ColorInt is fully transparent black; in the shown code
     * only the Builder sets them.
     */
    @ColorInt public int titleTextColor;
    @ColorInt public int backGroundColor;
    /**
     * Stays 0 until Builder.setBackBtnPicRes runs; 0 is Android's null resource id.
     */
    @DrawableRes
    public int backBtnPicRes;
    public boolean isNeedBlackBtnFlag;  //是否默认采用黑色箭头当返回按钮


    @Bindable
    public String getCityName() {
        return cityName;
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    @Bindable
    public String getEtContent() {
        return etContent;
    }

    @Bindable
    public String getRightBtnName() {
        return rightBtnName;
    }

    @Bindable
    public String getTitleName() {
        return titleName;
    }

    @BindingAdapter(value = {"android:src"})
    public static void setImageViewResource(ImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    @Bindable
    public boolean isBtnClick() {
        return btnClick;
    }

    public void setBtnClick(boolean btnClick) {
        // The guard keeps setEtContent from re-notifying btnClick when the text's emptiness has
        // not changed.
        if (this.btnClick != btnClick) {
            this.btnClick = btnClick;
            notifyPropertyChanged(BR.btnClick);
        }
    }

    @Bindable
    public boolean isShowCitySelectFlag() {
        return isShowCitySelectFlag;
    }

    public void setCityName(String cityName) {
        // Calls equals on the argument, so cityName must not be null.
        if (!cityName.equals(this.cityName)) {
            this.cityName = cityName;
            notifyPropertyChanged(BR.cityName);
        }
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    public void setEtContent(String etContent) {
        // Example: going from null to "a" enables btnClick (notified) and then notifies etContent.
        // Going from "a" to "ab" notifies only etContent, since btnClick stays true. Going from
        // "ab" to "" disables btnClick. A null argument throws NullPointerException.
        if (!etContent.equals(this.etContent)) {
            this.etContent = etContent;
            setBtnClick(!TextUtils.isEmpty(etContent));
            notifyPropertyChanged(BR.etContent);
        }
    }

    public void setRightBtnName(String rightBtnName) {
        // Calls equals on the argument, so rightBtnName must not be null.
        if (!rightBtnName.equals(this.rightBtnName)) {
            this.rightBtnName = rightBtnName;
            notifyPropertyChanged(BR.rightBtnName);
        }
    }

    public void setShowCitySelectFlag(boolean showCitySelectFlag) {
        if (showCitySelectFlag != isShowCitySelectFlag) {
            isShowCitySelectFlag = showCitySelectFlag;
            notifyPropertyChanged(BR.showCitySelectFlag);
        }
    }

    public void setTitleName(String titleName) {
        // Calls equals on the argument, so titleName must not be null.
        if (!titleName.equals(this.titleName)) {
            this.titleName = titleName;
            notifyPropertyChanged(BR.titleName);
        }
    }

    /**
     * Leaves every field at its declared default: back button shown, btnClick false, drawable set
     * to icon_input, and the note text and city label taken from resources.
     */
    public CommonTitleModel() {
    }

    public CommonTitleModel(String titleName, String rightBtnName, boolean showRightBtn) {
        this.titleName = titleName;
        this.rightBtnName = rightBtnName;
        this.showRightBtn = showRightBtn;
    }

    /**
     * Same as the three-argument form, plus the initial enabled state of the confirm button.
     */
    public CommonTitleModel(String titleName, String rightBtnName, boolean showRightBtn, boolean btnClick) {
        this.titleName = titleName;
        this.rightBtnName = rightBtnName;
        this.showRightBtn = showRightBtn;
        this.btnClick = btnClick;
    }

    /**
     * Title plus the input button toggle; the right button stays hidden because showRightBtn
     * defaults to false.
     */
    public CommonTitleModel(String titleName, boolean showInputBtn) {
        this.titleName = titleName;
        this.showInputBtn = showInputBtn;
    }

    /**
     * The argument order differs from the (String, boolean) form: a leading boolean means
     * showBackBtn, not showInputBtn.
     */
    public CommonTitleModel(boolean showBackBtn, String titleName) {
        this.showBackBtn = showBackBtn;
        this.titleName = titleName;
    }

    /**
     * Sets ten fields at once. The city name, the colors, the city flag and the back-icon fields
     * keep their defaults, and no notifications fire.
     */
    public CommonTitleModel(boolean showBackBtn, String etContent, boolean btnClick, String titleName, String rightBtnName, boolean showRightBtn, boolean showInputBtn, int drawable, String picRightContent, boolean isShowFilterFlag) {
        this.showBackBtn = showBackBtn;
        this.etContent = etContent;
        this.btnClick = btnClick;
        this.titleName = titleName;
        this.rightBtnName = rightBtnName;
        this.showRightBtn = showRightBtn;
        this.showInputBtn = showInputBtn;
        this.drawable = drawable;
        this.picRightContent = picRightContent;
        this.isShowFilterFlag = isShowFilterFlag;
    }


    /**
     * Wraps one CommonTitleModel created in the constructor. Each setter writes straight into that
     * model and returns this for chaining, and create returns the same instance. Because it
     * assigns fields instead of calling the model's setters, no property-change notifications
     * fire.
     */
    public static class Builder {
        private CommonTitleModel commonTitleModel;

        public boolean showBackBtn = true;
        public String etContent;
        public boolean btnClick = false;//默认不可点击确定按钮
        public String titleName;
        public String rightBtnName; //右边按钮名称
        public boolean showRightBtn;//右边按钮
        public boolean showInputBtn;//备注按钮
        public int drawable = R.drawable.icon_input;
        public String picRightContent = BaseApplication.getAppContext().getString(R.string.input_note);//备注图标右边文字描述
        public String cityName;
        public boolean isShowCitySelectFlag;//是否显示切换城圈按钮
        public boolean isShowFilterFlag;
        @ColorInt public int backGroundColorFlag ;

        public Builder() {
            commonTitleModel = new CommonTitleModel();
        }

        /**
         * Repeated calls return the same object, so building twice from one Builder yields one
         * shared model.
         */
        public CommonTitleModel create() {
            return commonTitleModel;
        }

        /**
         * Unlike CommonTitleModel.setEtContent, this does not derive btnClick from the text; call
         * setBtnClick as well to enable the confirm button.
         */
        public Builder setEtContent(String etContent) {
            commonTitleModel.etContent = etContent;
            return this;
        }

        /**
         * Accepts null and skips the equality check that the model's own setCityName applies.
         */
        public Builder setCityName(String cityName) {
            commonTitleModel.cityName = cityName;
            return this;
        }

        public Builder setShowCitySelectFlag(boolean showCitySelectFlag) {
            commonTitleModel.isShowCitySelectFlag = showCitySelectFlag;
            return this;
        }

        public Builder setDrawable(int drawable) {
            commonTitleModel.drawable = drawable;
            return this;
        }

        public Builder setShowInputBtn(boolean showInputBtn) {
            commonTitleModel.showInputBtn = showInputBtn;
            return this;
        }

        public Builder setBtnClick(boolean btnClick) {
            commonTitleModel.btnClick = btnClick;
            return this;
        }

        public Builder setPicRightContent(String picRightContent) {
            commonTitleModel.picRightContent = picRightContent;
            return this;
        }

        public Builder setRightBtnName(String rightBtnName) {
            commonTitleModel.rightBtnName = rightBtnName;
            return this;
        }

        public Builder setShowRightBtn(boolean showRightBtn) {
            commonTitleModel.showRightBtn = showRightBtn;
            return this;
        }

        public Builder setShowBackBtn(boolean showBackBtn) {
            commonTitleModel.showBackBtn = showBackBtn;
            return this;
        }

        public Builder setTitleName(String titleName) {
            commonTitleModel.titleName = titleName;
            return this;
        }

        /**
         * Writes the model's backGroundColor field; without this call it stays 0.
         */
        public Builder setBackGroundColor(@ColorInt int backGroundColor){
            commonTitleModel.backGroundColor = backGroundColor;
            return this;
        }

        public Builder setTitleTextColor(@ColorInt int titleTextColor){
            commonTitleModel.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setShowFilterFlag(boolean showFilterFlag) {
            commonTitleModel.isShowFilterFlag = showFilterFlag;
            return this;
        }

        /**
         * A resource id for the back icon; 0, the default, is Android's null resource id.
         */
        public Builder setBackBtnPicRes(@DrawableRes int backBtnPicRes){
            commonTitleModel.backBtnPicRes = backBtnPicRes;
            return this;
        }

        public Builder setNeedBlackBtnFlag(boolean needBlackBtnFlag){
            commonTitleModel.isNeedBlackBtnFlag = needBlackBtnFlag;
            return this;
        }
    }

}
