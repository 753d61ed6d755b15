/*
 * Holds the data behind one express-locker row: cell counts per size, address, distance, order and
 * appointment fields, and the coordinates used for navigation. Most fields are public and are read
 * directly by layouts and views. Only the favorite flag is observable, through isIsfavorite and
 * setIsfavorite. The two main constructors fill different subsets of fields: one takes per-size
 * cell counts, and the other takes a serial and derives the combined address label and a formatted
 * distance.
 */
package com.talnelin.common.views.listItem;

import androidx.databinding.Bindable;

import com.talnelin.common.BR;
import com.talnelin.common.views.databinding.PicViewModel;

public class ExpressLockerItemViewViewModel extends PicViewModel {
    public long itemId;
    public boolean isfavorite;


    /**
     * 是否显示预约按钮标志
     */
    public boolean isShowAppointBtn;


    public float distance;
    public String distanceStr;

    /**
     * Each count has a matching Str field holding the same number as text; the first constructor
     * and setCellTypeAndCount keep each pair in step.
     */
    public int smallNum;//小格口
    public int middleNum;//中等格口
    public int biggerNum;//大号格口
    public int biggestNum;//超大号格口

    public String smallNumStr;//小格口
    public String middleNumStr;//中等格口
    public String biggerNumStr;//大号格口
    public String biggestNumStr;//超大号格口

    public int cellCount;//格口数
    public int canCellCount;//可用数


    public String cabinetAddress="示例街道1号智能快递柜（示例市示例区）【YJT0000001】";
    public String customerSn;
    public String addressAndSn="示例街道1号智能快递柜（示例市示例区）【YJT0000001】";

    public int deviceId;

    //已领取订单数据起
    public String orderCode;
    public String orderTime;
    public String orderCancleTime;
    public String orderFinishTime;
    public String keepOrderTime;

    public boolean showOrderCode;
    public boolean showOrderTime;
    public boolean showOrderCancleTime;
    public boolean showOrderFinishTime;
    public boolean showKeepOrderTime;
    //已领取订单数据止


    //当前订单待支付数据起
    public String toBePaidInfor;

    public boolean showToBePaidInfor;
    //当前订单待支付数据止


    //预约数据起
    public String appointInfor;
    //预约数据止


    public double latitude;//纬度
    public double longitude;//经度

    public boolean isAlreadyCollectedFlag;


    public ExpressLockerItemViewViewModel() {
    }

    /**
     * Fills the four size counts and their text forms, but leaves addressAndSn and distanceStr at
     * their initial values.
     */
    public ExpressLockerItemViewViewModel(long itemId, int smallNum, int middleNum, int biggerNum, int biggestNum, boolean isfavorite, String cabinetAddress, float distance, boolean isShowAppointBtn) {

        this.itemId = itemId;

        this.smallNum = smallNum;
        this.smallNumStr = smallNum + "";
        this.middleNum = middleNum;
        this.middleNumStr = middleNum + "";
        this.biggerNum = biggerNum;
        this.biggerNumStr = biggerNum + "";
        this.biggestNum = biggestNum;
        this.biggestNumStr = biggestNum + "";


        this.isfavorite = isfavorite;
        this.cabinetAddress = cabinetAddress;

        this.distance = distance;

        this.isShowAppointBtn = isShowAppointBtn;
    }

    public ExpressLockerItemViewViewModel(long itemId, boolean isfavorite, String cabinetAddress, String customerSn, float distance, boolean isShowAppointBtn) {

        this.itemId = itemId;

        this.isfavorite = isfavorite;
        this.cabinetAddress = cabinetAddress;
        this.customerSn = customerSn;
        // Joins address and serial; for example, address A and serial S give "A【S】".
        this.addressAndSn = cabinetAddress + "【" + customerSn + "】";

        this.distance = distance;

        String distanceMeasure = "";
        // Distance is in meters. From 1000 up it is shown in kilometers with one decimal, so 1234
        // becomes 1.2公里; below that it is rounded to whole meters, so 850.6 becomes 851米.
        if (distance >= 1000) {
            distanceMeasure = String.format("%.1f", distance / 1000D) + "公里";
        } else {
            distanceMeasure = Math.round(distance) + "米";
        }
        this.distanceStr = distanceMeasure;

        this.isShowAppointBtn = isShowAppointBtn;
    }




    /**
     * Bindable getter whose generated property id is BR.isfavorite, the same id that setIsfavorite
     * notifies.
     */
    @Bindable
    public boolean isIsfavorite() {
        return isfavorite;
    }


    /**
     * Codes 1 to 4 select small, middle, bigger and biggest cells; any other code changes nothing.
     * FastDeliveryItemView uses the same numbering for cellType.
     */
    public void setCellTypeAndCount(int cellType, int count) {

        if (cellType == 1) {
            this.smallNum = count;
            this.smallNumStr = count + "";
        }
        if (cellType == 2) {
            this.middleNum = count;
            this.middleNumStr = count + "";
        }
        if (cellType == 3) {
            this.biggerNum = count;
            this.biggerNumStr = count + "";
        }
        if (cellType == 4) {
            this.biggestNum = count;
            this.biggestNumStr = count + "";
        }
    }

    /**
     * 点击事件:添加，移除收藏
     */
    public void setIsfavorite(boolean isfavorite) {
        // Notifies only on a real change, so setting the current value again triggers no
        // rebinding.
        if (isfavorite != this.isfavorite) {
            this.isfavorite = isfavorite;
            notifyPropertyChanged(BR.isfavorite);
        }
    }


}
