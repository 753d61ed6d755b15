/*
 * Handles clicks on a header-style item that has a picture above its content. setDataToView stores
 * the model, adds small vertical padding on narrow screens, and binds the model plus this view
 * into the layout. onClick matches the item's title against string resources to open the settings,
 * spear manager or employee barcode screens, or the message-center web page. The message-center
 * branch has a one-second guard against repeated taps.
 */
package com.talnelin.usercenter.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.EmpBarcodeActivity;
import com.talnelin.usercenter.activity.SettingActivity;
import com.talnelin.usercenter.activity.SpearManagerActivity;
import com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.usercenter.databinding.TopPicBtomContentBinding;
import com.talnelin.webview.JsBridgeActivity;

public class TopPicBomContView extends BaseCustomView<TopPicBtomContentBinding, ReyViewWithTopPicBtomConViewModel> {

    private ReyViewWithTopPicBtomConViewModel currentItem;
    public TopPicBomContView(Context context) {
        super(context);
    }

    public TopPicBomContView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read once per view from the dp_470 dimension in pixels; setDataToView compares it with the
     * screen width, not a height.
     */
    private final int minHeight = (int)BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_470);
    /**
     * Debounce window in milliseconds, compared with System.currentTimeMillis differences.
     */
    final private long CLICK_TIME = 1000;
    /**
     * Starts at 0, so the first message-center tap always passes the check; it changes only when a
     * tap is accepted.
     */
    private long lastClickTime;
    @Override
    protected int setViewLayoutId() {
        return R.layout.top_pic_btom_content;
    }

    @Override
    protected void setDataToView(ReyViewWithTopPicBtomConViewModel dataModel) {
        currentItem = dataModel;
        // Padding is only ever added here and never reset, so a recycled view keeps the dp_6
        // padding it got earlier.
        if(ScreenUtils.getScreenWidth() <= minHeight){
            getDataBinding().rootLayout.setPadding(0, (int)BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_6),
                    0, (int)BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_6));
        }
        getDataBinding().setViewModel(dataModel);
        getDataBinding().setContentView(this);
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    public void onClick(View v) {
        // Each branch checks currentItem for null itself; if none match, the click does nothing.
        if(currentItem != null && currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_setting))){
            v.getContext().startActivity(new Intent(getContext(), SettingActivity.class));
        }else if(currentItem != null && currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_setting_spear_mananger))){
            v.getContext().startActivity(new Intent(getContext(), SpearManagerActivity.class));
        }else if(currentItem != null && currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_emp_barcode))){
            v.getContext().startActivity(new Intent(getContext(), EmpBarcodeActivity.class));
        }else if(currentItem != null && currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_msg_center))){
            // ignore repeated clicks within CLICK_TIME
            if (System.currentTimeMillis() - lastClickTime > CLICK_TIME){
                // Updated before opening the page, so a second tap within 1000 ms of this one is
                // ignored.
                lastClickTime = System.currentTimeMillis();
                // URL is BaseApplication.controlWebviewUrl, then "/?token=", then the stored USER_TOKEN
                // value.
                JsBridgeActivity.start(v.getContext(), "消息中心", BaseApplication.controlWebviewUrl+"/?token="+SPUtils.getStringValue("USER_TOKEN"), true, false);
            }

        }
    }
}
