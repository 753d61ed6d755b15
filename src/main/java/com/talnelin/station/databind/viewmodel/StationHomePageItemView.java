/*
 * Custom view for one home page tile, bound to a HomePageItemViewModel through the
 * station_home_module_item_view layout. setDataToView keeps the model for later clicks and binds
 * both the model and this view into the layout. Root clicks dispatch on the title text. The two
 * scan tiles go to the ClickCallBack, "短信管理" opens a JsBridgeActivity page, and any other title
 * shows a toast.
 */
package com.talnelin.station.databind.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.station.R;
import com.talnelin.station.databind.pageentity.HomePageItemViewModel;
import com.talnelin.station.databinding.StationHomeModuleItemViewBinding;
import com.talnelin.webview.JsBridgeActivity;

public class StationHomePageItemView extends BaseCustomView<StationHomeModuleItemViewBinding, HomePageItemViewModel> {


    private ClickCallBack clickCallBack;


    private HomePageItemViewModel viewModel;

    /**
     * Only this constructor sets the callback. Views created through the other constructors keep
     * it null, so their scan tile clicks do nothing.
     */
    public StationHomePageItemView(Context context, ClickCallBack clickCallBack) {
        super(context);

        this.clickCallBack = clickCallBack;
    }

    public StationHomePageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StationHomePageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StationHomePageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.station_home_module_item_view;
    }

    @Override
    protected void setDataToView(HomePageItemViewModel viewModel) {

        this.viewModel = viewModel;
        // The "短信管理" tile gets a 10dp bottom margin under its title. The cast requires titleView's
        // layout params to be LinearLayout params.
        if ("短信管理".equals(viewModel.getmTitle()))
        {
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) getDataBinding().titleView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(10.0F);
            getDataBinding().titleView.setLayoutParams(layoutParams);
        }

        getDataBinding().setItemViewModel(viewModel);
        getDataBinding().setItemView(this);
    }


    @Override
    protected void onRootClick(View view) {
        // A click that comes before setDataToView has run is ignored.
        if (this.viewModel == null) {
            return;
        }
        // Matches exact title literals. A null title would throw a NullPointerException here.
        switch (viewModel.getmTitle()) {
            case "入库扫描":
            case "出库扫描":
                if (clickCallBack!=null)
                {
                    LogUtils.logInfo("点击","开始时间："+System.currentTimeMillis());
                    // Hands over the title string itself, so the callback has to compare against
                    // the same literals.
                    clickCallBack.onItemClick(viewModel.mTitle);
                }
                break;
            case "短信管理":
                // The page address is BaseApplication.webviewUrl followed by what
                // ExpressUtils.buildUrl returns for "smsManagement/index".
                JsBridgeActivity.start(view.getContext(), "短信管理", BaseApplication.webviewUrl + ExpressUtils.buildUrl("smsManagement/index", "", "", 0, -1, 2),true,false);
                break;
            default:
                Context context = view.getContext();
                ToastUtils.showToast(context, "正在加紧开发，敬请期待！");
                break;
        }
    }


    /**
     * 声明监听
     */
    public interface ClickCallBack {
        void onItemClick(String item);
    }


}
