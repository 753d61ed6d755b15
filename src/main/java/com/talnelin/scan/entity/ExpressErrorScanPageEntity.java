/*
 * Holds the state of an exception-scan page as an observable model for Android data binding: the
 * exception type and subtype, reason, courier name, verification link, waybill, expected delivery
 * date, search text and two visibility flags. Each bindable getter pairs with a setter that stores
 * the new value and calls notifyPropertyChanged with the matching BR id only when the value
 * differs, so bound views refresh once per real change. Fields declared public can also be written
 * directly, which bypasses notification. A static binding adapter loads an image URL into an
 * ImageView for layouts that set the imageUrl attribute.
 */
package com.talnelin.scan.entity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.talnelin.scan.BR;

/**
 * Description:
 * 异常扫描页面数据
 */
public class ExpressErrorScanPageEntity extends BaseObservable {
    /**
     * 选择大类编号
     */
    public String errorTypeCode;
    /**
     * 异常类型
     */
    public String errorType;
    /**
     * 选择小类编号
     */
    public String errorSubTypeCode;
    /**
     * 异常子类型
     */
    public String errorSubType;
    /**
     * 异常原因
     */
    public String errorReason;
    /**
     * 快件员工姓名
     */
    public String expressName;
    /**
     * 核实链接
     */
    public String link;
    /**
     * 运单号
     */
    private String waybill;
    /**
     * 上传即将成功的图片路径
     */
    public String picSuccessUrl;

    /**
     * Plain field with no getter or setter, so reads and writes never notify observers.
     */
    public String otherFilePath;

    /**
     * 显示隐藏上传按钮
     */
    public boolean showOrHideUploadBtn;
    /**
     * 预计派件日期
     */
    private String deliveryDate;
    /**
     * 显示及隐藏日期控件
     */
    private boolean showDeliveryDate = false;
    /**
     * 当前搜索的内容
     */
    private String searchContent;

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;
            // Notifies under showOrHideUploadBtn, the id of this getter.
            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }

    }

    /**
     * Data binding calls this for any ImageView whose layout sets imageUrl; being static, it needs
     * no instance of this class.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String pageUrl) {
        // A null or empty URL starts no request, so the view keeps whatever drawable it already
        // shows.
        if (!TextUtils.isEmpty(pageUrl)) {
            RequestBuilder<Drawable> builder = Glide
                    .with(imageView.getContext())
                    .load(pageUrl);
            // Cross-fade makes the loaded image fade in over what the view showed before, rather
            // than appear at once.
            DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade();
            builder.transition(options);
            // Starts the load asynchronously and sets the result on imageView when it arrives.
            builder.into(imageView);
        }
    }

    @Bindable
    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        // The argument must be non-null because equalsIgnoreCase is called on it. Letter case is
        // ignored: with "Ab" stored, passing "AB" keeps "Ab" and sends no notification. A null
        // stored value always counts as different, so the first call stores and notifies.
        if (!errorType.equalsIgnoreCase(this.errorType)) {
            this.errorType = errorType;
            notifyPropertyChanged(BR.errorType);
        }
    }

    @Bindable
    public String getErrorSubType() {
        return errorSubType;
    }

    public void setErrorSubType(String errorSubType) {
        // Exact comparison, unlike setErrorType: "X" replacing "x" does store and notify. The
        // argument must not be null.
        if (!errorSubType.equals(this.errorSubType)) {
            this.errorSubType = errorSubType;
            notifyPropertyChanged(BR.errorSubType);
        }
    }

    @Bindable
    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        // Same change-only rule with a non-null argument; bound views reread getWaybill after the
        // BR.waybill notification.
        if (!waybill.equals(this.waybill)) {
            this.waybill = waybill;
            notifyPropertyChanged(BR.waybill);
        }
    }

    @Bindable
    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        // Case-insensitive like setErrorType, so a reason that differs only in letter case is not
        // stored.
        if (!errorReason.equalsIgnoreCase(this.errorReason)) {
            this.errorReason = errorReason;
            notifyPropertyChanged(BR.errorReason);
        }

    }

    @Bindable
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        if (!link.equals(this.link)) {
            this.link = link;
            notifyPropertyChanged(BR.link);
        }
    }

    @Bindable
    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Bindable getter for the search text; its setter sits at the end of the class.
     */
    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setDeliveryDate(String deliveryDate) {
        // The argument must be non-null; the stored date starts null, so the first call always
        // notifies.
        if (!deliveryDate.equals(this.deliveryDate)) {
            this.deliveryDate = deliveryDate;
            notifyPropertyChanged(BR.deliveryDate);
        }
    }

    @Bindable
    public boolean isShowDeliveryDate() {
        return showDeliveryDate;
    }

    public void setShowDeliveryDate(boolean showDeliveryDate) {
        // showDeliveryDate starts false, so calling setShowDeliveryDate(false) before any true
        // sends nothing.
        if (this.showDeliveryDate != showDeliveryDate) {
            this.showDeliveryDate = showDeliveryDate;
            notifyPropertyChanged(BR.showDeliveryDate);
        }
    }

    @Bindable
    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        // Exact, non-null comparison; a repeated name is ignored.
        if (!expressName.equals(this.expressName)) {
            this.expressName = expressName;
            notifyPropertyChanged(BR.expressName);
        }
    }

    public void setSearchContent(String searchContent) {
        // The argument must be non-null; an unchanged search string sends no notification.
        if (!searchContent.equals(this.searchContent)) {
            this.searchContent = searchContent;
            notifyPropertyChanged(BR.searchContent);
        }
    }


}
