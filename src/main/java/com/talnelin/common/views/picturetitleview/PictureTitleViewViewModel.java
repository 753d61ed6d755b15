/*
 * Builds the display state for one scan-record title row and exposes it to data binding. The state
 * comes either from a ScanResultModel or from a name, express code, date, scan number and
 * next-organization code. Visibility flags start true and are only cleared through their setters.
 * Only setSubCheck raises a change notification, so the other flags must be set before the model
 * is bound.
 */
package com.talnelin.common.views.picturetitleview;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.mode.ScanResultModel;

/**
 * @Description 标题ViewModel
 */
public class PictureTitleViewViewModel extends BaseCustomViewModel {

    /**
     * 数据库主键ID
     */
    public Long id;
    /**
     * 运单号
     */
    public String scanCode;
    /**
     * 日期
     */
    public String dateTime;

    /**
     * 快递图标
     */
    public int drawable;

    /**
     * 是否显示Checkbox
     */
    public boolean isShowChb = true;

    /**
     * 是否显示子项的图标以及集包数量
     */
    public boolean showGeKou = true;

    /**
     * 快递名
     */
    public String expressName;

    /**
     * 拣区号+道
     */
    public String carSignCode;

    /**
     * 快递公司
     */
    public String expressCmpCode;

    /**
     * 下一站/格口情况
     */
    public String nextOrgCode;

    /**
     * 下一站
     */
    public String nextStation;

    /**
     * 车牌号(副牌号)
     */
    public String lineNo;

    /**
     * 副牌号
     */
    public String lineFrequencyNo;

    /**
     * Set to "未校验" when the order code equals the UN_VALIDATE code, otherwise copied from the scan
     * result.
     */
    public String orderMessage;


    /**
     * Raw order code from the scan result; PictureTitleView clears codInfo unless it equals the
     * NORMAL code.
     */
    public int orderStatus;

    /**
     * 是否显示扫描结果
     */
    public boolean isShowStatus = true;
    /**
     * Row selection state; change it through setSubCheck so the checkbox binding updates.
     */
    public boolean subCheck;

    public int codStatus;
    public String codCharge;
    public String codInfo;

    public PictureTitleViewViewModel(ScanResultModel resultModel) {
        // An empty express company code falls back to the generic logo and the "運单号：" label
        // instead of an express name.
        if (TextUtils.isEmpty(resultModel.getExpressCmpCode())) {
            drawable = R.mipmap.img_logo;
            expressName = "运单号：";
        } else {
            drawable = ExpressUtils.getExpressLogo(resultModel.getExpressCmpCode());
            expressName = resultModel.getExpressName();
        }
        scanCode = resultModel.getExpressScanNo();
        dateTime = "日期：" + resultModel.getDate();
        carSignCode = resultModel.getCarSignCode();
        expressCmpCode = resultModel.getExpressCmpCode();
        nextOrgCode = resultModel.getNextOrgCode();
        lineNo = resultModel.getLineNo();
        lineFrequencyNo = resultModel.getLineFrequencyNo();
        if (resultModel.getOrderCode() == WaybillNoValidateEnum.UN_VALIDATE.getValidateCode())
            orderMessage = "未校验";
        else
            orderMessage = resultModel.getOrderMessage();
        orderStatus = resultModel.getOrderCode();
        codStatus = resultModel.getCodStatus();
        codCharge = resultModel.getCodCharge();
        codInfo = resultModel.getCodInfo();
    }

    /**
     * Leaves the carrier, line, order and COD fields unset. nextStation becomes an empty string
     * rather than a bare prefix when nextOrgCode is empty.
     */
    public PictureTitleViewViewModel(String name, String expressCode, String date, String scanNo, String nextOrgCode) {
        expressName = name;
        drawable = ExpressUtils.getExpressLogo(expressCode);
        scanCode = scanNo;
        dateTime = "日期：" + date;
        nextStation = TextUtils.isEmpty(nextOrgCode) ? "" : "下一站网点：" + nextOrgCode;
    }

    /**
     * Data binding calls this for android:src bound to an int expression, treating the value as a
     * drawable resource ID.
     */
    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    public boolean isShowChb() {
        return isShowChb;
    }

    @Bindable
    public boolean isShowGeKou() {
        return showGeKou;
    }


    public boolean isShowStatus() {
        return isShowStatus;
    }

    @Bindable
    public boolean isSubCheck() {
        return subCheck;
    }

    public void setDrawable(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    public void setShowChb(boolean showChb) {
        isShowChb = showChb;
    }

    public void setShowGeKou(boolean showGeKou) {
        this.showGeKou = showGeKou;
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    public void setSubCheck(boolean subCheck) {
        // Notifying only on an actual change avoids needless rebinds when the same state is set
        // twice.
        if (this.subCheck != subCheck) {
            this.subCheck = subCheck;
            notifyPropertyChanged(BR.subCheck);
        }
    }
}
