/*
 * Waybill row view: setDataToView puts the view model and this view into the layout, and the
 * public methods taking a View act as its click handlers. isSendEventBusFlag gates onClick
 * entirely, checkEnabled hides the checkbox at bind time, and every post carries the tab and
 * module names. Handlers read getViewModel at click time, so they report whatever model is
 * currently bound.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.AddresssItemViewBinding;
import com.talnelin.common.entity.SubItemCheckEntity;

import org.simple.eventbus.EventBus;

/**
 * 运单列表项：勾选、左滑删除、修改电话、拨打电话、查看详情（物流轨迹）。
 * 事件都带上 tab 名（adapter 的 title）和模块名（adapter 的 subtitle），由所在页面按名称过滤：
 * 勾选 -> EventBus "AddressSubItemCheckOrUncheck"，详情 -> "onItemViewClick"，打电话 -> "callPhone"，
 * 删除 -> "delSubItem"（数据项本身；另发 LiveDataBus 模块名+"delSubItem"），修改电话 -> LiveDataBus 模块名+"_EditPhone"
 */
public class AddressItemView extends BaseCustomView<AddresssItemViewBinding, AddressItemViewViewModel> {
    private String mTabName;
    private String mModuleName;
    /*** 是否发送事件 */
    private boolean isSendEventBusFlag = true;
    /*** 是否可勾选 */
    private boolean mCheckEnabled = true;
    private boolean mShowArrow = true;
    private boolean mAppend;

    public AddressItemView(Context context, boolean isSendEventBusFlag, String tabName, String moduleName) {
        super(context);
        this.isSendEventBusFlag = isSendEventBusFlag;
        this.mTabName = tabName;
        this.mModuleName = moduleName;
    }

    public AddressItemView(Context context, boolean isSendEventBusFlag, String tabName, String moduleName, boolean checkEnabled) {
        this(context, isSendEventBusFlag, tabName, moduleName);
        this.mCheckEnabled = checkEnabled;
    }

    public AddressItemView(Context context, boolean isSendEventBusFlag, String tabName, String moduleName, boolean checkEnabled,
                           boolean showArrow, boolean append) {
        // Constructors chain, so the longest form also applies the shorter forms' assignments.
        this(context, isSendEventBusFlag, tabName, moduleName, checkEnabled);
        this.mShowArrow = showArrow;
        this.mAppend = append;
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.addresss_item_view;
    }

    /**
     * 不可勾选的列表隐藏勾选框；隐藏只在这里设置，列表项自身关掉的勾选框不会被打开
     */
    @Override
    protected void setDataToView(AddressItemViewViewModel data) {
        if (!mCheckEnabled) {
            // This writes to the model itself, so the checkbox stays hidden for that model and not
            // only in this view.
            data.setShowChb(false);
        }
        getDataBinding().setViewModel(data);
        getDataBinding().setView(this);
    }

    /**
     * 整行的点击由布局里的各个区域分别处理
     */
    @Override
    protected boolean isNeedSetRootClick() {
        return false;
    }

    @Override
    protected void onRootClick(View view) {
        onClick(view);
    }

    /**
     * 点勾选框切换勾选并通知列表；点其余部分查看运单详情
     */
    @Override
    public void onClick(View v) {
        AddressItemViewViewModel model = getViewModel();
        // With sending off, clicks do nothing, checkbox toggles included.
        if (model == null || !isSendEventBusFlag) {
            return;
        }
        // Identity checks against the binding's views: the checkbox area and its text both count
        // as the checkbox, and any other view is a detail click.
        if (v == getDataBinding().chbLayout || v == getDataBinding().chbText) {
            // A hidden checkbox cannot be toggled.
            if (!model.isShowChb()) {
                return;
            }
            // Toggled before posting so the entity carries the new state.
            model.setSubCheck(!model.isSubCheck());
            EventBus.getDefault().post(new SubItemCheckEntity(model, model.isSubCheck(), mTabName, model.scanCode, mModuleName),
                    "AddressSubItemCheckOrUncheck");
        } else {
            EventBus.getDefault().post(new SubItemCheckEntity(mTabName, model, mModuleName), "onItemViewClick");
        }
    }

    /**
     * 左滑后点删除：收起菜单，把该项交给列表删除
     */
    public void btnDel(View v) {
        // Only a swipe-layout root has a menu to close.
        if (getDataBinding().getRoot() instanceof SwipeItemLayout) {
            ((SwipeItemLayout) getDataBinding().getRoot()).close();
        }
        EventBus.getDefault().post(getViewModel(), "delSubItem");
        // postValue hands the value to the main thread; if several values arrive before dispatch,
        // observers see only the latest.
        LiveDataBus.get().with(mModuleName + "delSubItem", AddressItemViewViewModel.class).postValue(getViewModel());
    }

    /**
     * 修改收件人电话，由扫描页弹出输入框
     */
    public void editPhone(View v) {
        // The key is the module name plus "_EditPhone", so only observers using that key see it.
        LiveDataBus.get().with(mModuleName + "_EditPhone", AddressItemViewViewModel.class).postValue(getViewModel());
    }

    public void onCallPhone(View v) {
        AddressItemViewViewModel model = getViewModel();
        // Dials without checking isShowTelFlag; onClickPhoneLayout applies that check.
        EventBus.getDefault().post(new SubItemCheckEntity(model.isSubCheck(), mTabName, model.scanCode, mModuleName, model.receivePhone),
                "callPhone");
    }

    /**
     * 点电话一栏：允许拨打时拨打
     */
    public void onClickPhoneLayout(View v) {
        if (getViewModel() != null && getViewModel().isShowTelFlag) {
            onCallPhone(v);
        }
    }

    /**
     * 查看无车承运订单的车辆轨迹
     */
    public void onClickNoCarTrack(View v) {
        // The key joins the module and tab names, so an observer must use the same pair.
        LiveDataBus.get().with(mModuleName + mTabName + "_NoCarTrack", AddressItemViewViewModel.class).postValue(getViewModel());
    }
}
