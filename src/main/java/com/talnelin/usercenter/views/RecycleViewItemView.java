/*
 * Handles clicks on one row of a settings-style list. setDataToView keeps the bound
 * RecycleListViewModel in currentItem and gives the binding both the model and this view, so the
 * layout can call onClick. onClick picks an action by comparing the item's title with localized
 * string resources: it opens an activity, shows a toast, posts a bus event, or opens a web page in
 * JsBridgeActivity.
 */
package com.talnelin.usercenter.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.AboutUsActivity;
import com.talnelin.usercenter.activity.AdviceActivity;
import com.talnelin.usercenter.activity.AppQrcodeActivity;
import com.talnelin.usercenter.activity.FuntionConfigActivity;
import com.talnelin.usercenter.activity.UserInforActivity;
import com.talnelin.usercenter.bindingmodel.RecycleListViewModel;
import com.talnelin.usercenter.databinding.RecycleViewListTemLayoutBinding;
import com.talnelin.webview.JsBridgeActivity;

public class RecycleViewItemView extends BaseCustomView<RecycleViewListTemLayoutBinding, RecycleListViewModel> {
    /**
     * Set on every bind; onClick reads it and stays null until the first setDataToView call.
     */
    private RecycleListViewModel currentItem;
    public RecycleViewItemView(Context context) {
        super(context);
    }

    public RecycleViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.recycle_view_list_tem_layout;
    }

    @Override
    protected void setDataToView(RecycleListViewModel dataModel) {
        // Must be set before any click, because onClick routes only by this item's title.
        this.currentItem = dataModel;
        getDataBinding().setListModel(dataModel);
        getDataBinding().setItemView(this);
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    public void onClick(View v) {

        // An unbound row or a row with an empty title has no matching branch, so it returns before
        // any of the string comparisons.
        if(currentItem == null || TextUtils.isEmpty(currentItem.title)){
            return;
        }
        // Routing depends on the displayed title text, so changing a string resource, or two items
        // sharing one, changes which branch runs; the first branch that matches wins.
        if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_about))){
            v.getContext().startActivity(new Intent(getContext(), AboutUsActivity.class));
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_userInfor))){
            v.getContext().startActivity(new Intent(getContext(), UserInforActivity.class));
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_help_center))){
            // The help-center entry opens no screen; it only shows the "developing" note.
            ToastUtils.showToast(v.getContext(), BaseApplication.getAppContext().getString(R.string.developing_note));
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_advice))){
            v.getContext().startActivity(new Intent(getContext(), AdviceActivity.class));
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_update))) {
            // Starts no screen here; it posts the key as the value on the "check_app_version"
            // channel, so only a subscriber to that channel acts on the tap.
            LiveDataBus.get().with("check_app_version", String.class).postValue("check_app_version");
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_function_config))) {
            v.getContext().startActivity(new Intent(getContext(), FuntionConfigActivity.class));
        }else if(currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.app_download_qrcode))) {
            v.getContext().startActivity(new Intent(getContext(), AppQrcodeActivity.class));
        } else if (currentItem.title.equals(BaseApplication.getAppContext().getString(R.string.user_center_dipatch_fee))) {
            // The intent is built with the application context but started through the clicked
            // view's context, like the other branches.
            Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
            // The URL is BaseApplication.webviewUrl with the string from
            // ExpressUtils.buildTrackingParam appended. No separator is added here.
            String settleUrl = BaseApplication.webviewUrl + ExpressUtils.buildUrl("", "", "", 0, -1, 2);
            intent.putExtra("title", "物流轨迹");
            intent.putExtra("url", settleUrl);
            // These extras are plain string keys, so the receiving activity must read the same
            // literal keys.
            intent.putExtra("INTENT_TAG_MODULE_NAME", "计费汇总");
            intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            v.getContext().startActivity(intent);
        }
    }
}
