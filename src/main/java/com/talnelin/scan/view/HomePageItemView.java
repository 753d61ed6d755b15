/*
 * A home-page tile view that binds one item model and routes a click on its root by the item's
 * title text. setDataToView stores the model, sets the title's margins and hands the model and
 * this view to the binding. Seven scan titles go back to the ItemClickCallback. The other
 * recognised titles start an activity directly or open a web page in the JS-bridge activity.
 * Unknown titles, and clicks before any item is bound, do nothing. Only the constructor that takes
 * a callback sets clickCallBack, so views built from XML attributes drop scan clicks.
 */
package com.talnelin.scan.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.AddressAggregationActivity;
import com.talnelin.scan.activity.ExpressErrorActivity;
import com.talnelin.scan.activity.PathPlanForExpressActivity;
import com.talnelin.scan.activity.ScanRecordActivity;
import com.talnelin.scan.activity.nocar.NoCarHomeActivity;
import com.talnelin.scan.activity.nocar.NoCarMapActivity;
import com.talnelin.scan.activity.nocar.OrderManagerActivity;
import com.talnelin.scan.databinding.HomeModuleItemViewBinding;
import com.talnelin.scan.model.HomePageItemViewModel;
import com.talnelin.webview.JsBridgeActivity;

public class HomePageItemView extends BaseCustomView<HomeModuleItemViewBinding, HomePageItemViewModel> {
    private ItemClickCallback clickCallBack;
    /**
     * The last bound model. It stays null until setDataToView runs, and until then onRootClick
     * ignores clicks.
     */
    private HomePageItemViewModel item;
    private final String noCarModuleName = BaseApplication.getAppContext().getResources().getString(R.string.nocar_module_name);

    public HomePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomePageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HomePageItemView(Context context, ItemClickCallback clickCallBack) {
        super(context);
        this.clickCallBack = clickCallBack;
    }

    @Override

    protected int setViewLayoutId() {
        // The layout the base class inflates. Its binding must expose titleView and the viewModel
        // and itemView variables used in setDataToView.
        return R.layout.home_module_item_view;
    }

    @Override
    protected void onRootClick(View view) {
        // No item is bound yet, so there is no title to route on.
        if (item == null) return;
        // A string switch compares with equals, so the title must match a case exactly. A null
        // title would throw NullPointerException here.
        switch (item.getmTitle()) {
            case "驿站直送":
            case "到件扫描":
            case "派件扫描":
            case "签收扫描":
            case "到派合一":
            case "发往扫描":
            case "代收入库":
                // These titles are not opened here: the callback's owner decides what to do with
                // them, and with no callback the click is dropped. The current time is logged so
                // the click can be timed.
                if (clickCallBack != null) {
                    LogUtils.logInfo("点击", "开始时间：" + System.currentTimeMillis());
                    clickCallBack.onItemClick(item.mTitle);
                }
                break;
            case "扫描记录":
                Intent scanRecordIntent = new Intent(view.getContext(), ScanRecordActivity.class);
                view.getContext().startActivity(scanRecordIntent);
                break;
            case "无人车配送":
                Intent noCarHomeIntent = new Intent(view.getContext(), NoCarHomeActivity.class);
                view.getContext().startActivity(noCarHomeIntent);
                break;
            case "用车":
            case "在途追踪":
                // Both titles open the same map screen, which gets the title as MODULE_NAME to
                // tell the two apart.
                Intent noCarMapIntent = new Intent(view.getContext(), NoCarMapActivity.class);
                noCarMapIntent.putExtra("MODULE_NAME", this.item.getmTitle());
                view.getContext().startActivity(noCarMapIntent);
                break;
            case "配送单管理":
                Intent orderInforInt = new Intent(view.getContext(), OrderManagerActivity.class);
                view.getContext().startActivity(orderInforInt);
                break;
            case "问题件":
                Intent problemInt = new Intent(view.getContext(), ExpressErrorActivity.class);
                view.getContext().startActivity(problemInt);
                break;
            case "短信管理":
                // The page URL is webviewUrl followed by the query string built here. It is opened
                // in the JS-bridge web view.
                String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("smsManagement/index", "",
                        "", 0, -1, 2);
                JsBridgeActivity.start(view.getContext(), "短信管理", url, true, false);
                break;
            case "路径规划":
                Intent pathPlanIntent = new Intent(view.getContext(), PathPlanForExpressActivity.class);
                view.getContext().startActivity(pathPlanIntent);
                break;
            case "地址聚合":
                Intent addressAggrIntent = new Intent(view.getContext(), AddressAggregationActivity.class);
                view.getContext().startActivity(addressAggrIntent);
                break;
        }
    }

    @Override
    protected void setDataToView(HomePageItemViewModel viewModel) {
        this.item = viewModel;
        LinearLayout.LayoutParams layoutParams;
        // The last tile gets a 10dp bottom margin as well as the 10dp top margin. Every other tile
        // gets only the top margin.
        if (viewModel.isLastFlag) {
            // The cast assumes titleView's parent is a LinearLayout. The params object is changed
            // in place and then set again, which makes the view request a new layout.
            layoutParams = (LinearLayout.LayoutParams) getDataBinding().titleView.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dp2px(10.0F),
                    0, ScreenUtils.dp2px(10.0F));
        } else {
            layoutParams = (LinearLayout.LayoutParams) getDataBinding().titleView.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dp2px(10.0F),
                    0, 0);
        }
        getDataBinding().titleView.setLayoutParams(layoutParams);
        // The margins are set before the binding variables, so the model and the view reach the
        // layout only after the title's params are in place.
        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);
    }

    /**
     * Implemented by the screen that creates the tiles, which receives the title of each clicked
     * scan tile.
     */
    public interface ItemClickCallback {
        void onItemClick(String title);
    }
}
