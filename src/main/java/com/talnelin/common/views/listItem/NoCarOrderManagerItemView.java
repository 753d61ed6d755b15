/*
 * Row for a no-car work order that reports each action as a LiveDataBus post of its view model.
 * Each channel key joins the module name, the tab name and an action suffix, so a screen can
 * observe the track, confirm, cancel, edit and item clicks of each tab separately. The delete
 * button posts on the org.simple EventBus under "delSubItem" instead. setDataToView hands the item
 * and this view to the binding, and the root-click hook does nothing, so row taps arrive through
 * onClick.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.NocarOrderManagerItemViewBinding;

import org.simple.eventbus.EventBus;

public class NoCarOrderManagerItemView extends BaseCustomView<NocarOrderManagerItemViewBinding, NoCarOrderManagerItemViewModel> {
    private String mTabName;

    //是否发送eventbus
    private boolean isSendEventBusFlag = true;
    private String mCurrentModuleName;


    /**
     * Both values are read from SPUtils as each instance is built, in declaration order, because
     * the flag key appends the job number. Job number "J7" gives the key
     * "SCAN_VALIDATE_ASYNCHRONOUSJ7".
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber);


    public NoCarOrderManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCarOrderManagerItemView(Context context) {
        super(context);
    }

    /**
     * Argument order is module name then tab name. The shorter constructors leave both null, and
     * every channel key then starts with "nullnull".
     */
    public NoCarOrderManagerItemView(Context context, boolean sendEventBusFlag, String moduleName, String tabName) {
        super(context);
        mTabName = tabName;
        isSendEventBusFlag = sendEventBusFlag;
        mCurrentModuleName = moduleName;
    }

    @Override
    public void setDataToView(NoCarOrderManagerItemViewModel item) {
        getDataBinding().setItemViewModel(item);
        getDataBinding().setItemView(this);
    }

    @Override
    public void onRootClick(View view) {
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.nocar_order_manager_item_view;
    }

    public void trackClick(View view) {
        // With module "order" and tab "Done" the key is "orderDone_trackBtnClick". The confirm,
        // cancel and edit handlers differ only in their suffix.
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_trackBtnClick", NoCarOrderManagerItemViewModel.class).postValue(getViewModel());
    }

    public void confirmBtnClick(View view) {
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_confirmBtnClick", NoCarOrderManagerItemViewModel.class).postValue(getViewModel());
    }

    public void cancleBtnClick(View view) {
        // The suffix is "_cancleBtnClick" exactly as written, and an observer keyed on any other
        // spelling receives nothing.
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_cancleBtnClick", NoCarOrderManagerItemViewModel.class).postValue(getViewModel());
    }

    /**
     * 编辑按钮点击事件
     */
    public void editBtnClick(View view) {
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_editBtnClick", NoCarOrderManagerItemViewModel.class).postValue(getViewModel());
    }

    /**
     * 点击事件
     */
    private void handleClickEvent() {
        LiveDataBus.get().with(mCurrentModuleName + mTabName + "_item_click", NoCarOrderManagerItemViewModel.class).postValue(getViewModel());
    }

    /**
     * Row taps land here and are posted on the "_item_click" channel through handleClickEvent.
     */
    @Override
    public void onClick(View v) {
        handleClickEvent();
    }

    /**
     * Ignores isSendEventBusFlag and is not keyed by module or tab, so each "delSubItem"
     * subscriber also gets deletes from the other NoCar rows that use this tag.
     */
    public void btnDel(View view) {
        EventBus.getDefault().post(getViewModel(), "delSubItem");
    }
}
