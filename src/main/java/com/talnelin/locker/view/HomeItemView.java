/*
 * Shows one home-screen navigation entry from a HomePageItemViewModel and handles taps on it.
 * setDataToView stores the model and binds both the model and this view to the generated layout
 * binding. onRootClick then reads the stored model's title and chooses an action. Three titles
 * open their own activities, one posts an event on LiveDataBus, and every other title shows a
 * toast saying the feature is still being built. A tap before any data is set does nothing,
 * because the stored model is still null.
 */
package com.talnelin.locker.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.locker.R;
import com.talnelin.locker.activity.DeliveryRecordActivity;
import com.talnelin.locker.activity.FastDeliveryActivity;
import com.talnelin.locker.activity.QueryEmptyBoxActivity;
import com.talnelin.locker.databinding.HomeItemViewBinding;
import com.talnelin.locker.viewmodel.HomePageItemViewModel;

/**
 * @description: 首页导航栏布局
 */
public class HomeItemView extends BaseCustomView<HomeItemViewBinding, HomePageItemViewModel> {

    private HomePageItemViewModel item;

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HomeItemView(Context context, HomeItemCallback callback) {
        super(context);
    }

    @Override
    protected void setDataToView(HomePageItemViewModel data) {
        // Stored so onRootClick can route by title; taps are ignored until this has run.
        item = data;
        getDataBinding().setViewModel(data);  //初始化view的数据
        // Passing this view lets the layout call methods on the item view itself.
        getDataBinding().setItemView(this);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.home_item_view;
    }

    @Override
    protected void onRootClick(View view) {
        if (item != null) {
            Context context = view.getContext();
            // Routing matches the exact title text, so a title whose wording differs from these
            // cases falls to the default toast.
            switch (item.getmTitle()) {
                case "空箱查询":
                    context.startActivity(new Intent(view.getContext(), QueryEmptyBoxActivity.class));
                    break;
                case "投递记录":
                    context.startActivity(new Intent(view.getContext(), DeliveryRecordActivity.class));
                    break;
                case "快速投递":
                    context.startActivity(new Intent(view.getContext(), FastDeliveryActivity.class));
                    break;
                case "我的预约":
                    // Posts a string under the goToMyAppointment key instead of starting an
                    // activity; whoever observes that key handles the navigation.
                    LiveDataBus.get().with("goToMyAppointment", String.class).postValue("goToMyAppointment");
                    break;
                case "录单投递":
                    ToastUtils.showToast(view.getContext(), "正在加紧开发，敬请期待！");
                    break;
                default:
                    ToastUtils.showToast(view.getContext(), "正在加紧开发，敬请期待！");
                    break;
            }
        }
    }

    public interface HomeItemCallback {


    }

}
