/*
 * Lists the addresses of a newly created no-car delivery order and lets the user send the vehicle
 * off now or later. start hands over the address list through a static field and passes the order
 * data string as an extra. initViews fills the list and subscribes to the start result on
 * LiveDataBus. Starting now first asks for confirmation, then sends the intent data, wrapped and
 * serialized to JSON. A result of "true" shows a toast and opens the no-car home, "false" offers a
 * retry, and any other value reports the car as unavailable. Starting later opens the home page
 * directly.
 */
package com.talnelin.network.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.OpenCabinetPageEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.R;
import com.talnelin.network.common.api.bean.request.ImmediateStartCarEntity;
import com.talnelin.network.databinding.ActivityShowNocarDeliveryOrderBinding;
import com.talnelin.network.viewmodel.ShowNoCarDeliveryOrderViewModel;

import java.util.List;

public class ShowNoCarDeliveryOrderActivity
        extends MvvmActivity<ActivityShowNocarDeliveryOrderBinding, ShowNoCarDeliveryOrderViewModel> {
    private RecyclerViewAdapter adapter;
    private OpenCabinetPageEntity pageEntity;
    private String intentData;
    /**
     * This one string serves as the page title, the ViewModel factory argument, both adapter
     * arguments and the prefix of the result bus key, so changing it changes that key.
     */
    private String  createSuccessTitle ="创建成功";
    /**
     * This is the caller's own list, handed over statically; finish clears it and sets it to null.
     */
    public static List<AddressItemViewViewModel> addressList;

    /**
     * Only the list and the intentData string are used afterwards. intentData later becomes the
     * payload of the start request.
     */
    public static void start(Context mcontext,List<AddressItemViewViewModel> data ,boolean createSuccess,String intentData) {
        Intent intent = new Intent(mcontext, ShowNoCarDeliveryOrderActivity.class);
        ShowNoCarDeliveryOrderActivity.addressList= data;
        intent.putExtra("IS_CREATE_SUCCESSS", createSuccess);
        intent.putExtra("INTENT_DATA", intentData);
        mcontext.startActivity(intent);

    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // This may be null if the extra is absent, and it is passed unchanged into
            // ImmediateStartCarEntity.
            intentData = getIntent().getStringExtra("INTENT_DATA");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_nocar_delivery_order;
    }

    @Override
    protected ShowNoCarDeliveryOrderViewModel createViewModel() {
        ShowNoCarDeliveryOrderViewModel.ShowNoCarDeliveryOrderViewModelFactory factory = new ShowNoCarDeliveryOrderViewModel.ShowNoCarDeliveryOrderViewModelFactory(createSuccessTitle);
        return new ViewModelProvider(this, factory).get(ShowNoCarDeliveryOrderViewModel.class);
    }

    @Override
    protected void initViews() {
        binding.setViewModel(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(true, createSuccessTitle));
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(createSuccessTitle,createSuccessTitle, false, false);
        binding.listView.setAdapter(adapter);
        binding.setActivity(this);
        //禁止加载更多/刷新
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // A null list shows the empty view, while an empty non-null list still goes to
        // showContent.
        if (addressList != null) {
            adapter.setData(addressList);
            showContent();
        } else {
            showEmptyView();
        }
        observeStartResult();
    }


    /**
     * 释放资源
     */
    private void clearPageData() {
        if (pageEntity !=null){
            pageEntity=null;
        }
        if (addressList!=null){
            addressList.clear();
            addressList=null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        clearPageData();
    }


    /**
     * 监听发车结果
     */
    private void observeStartResult() {
        LiveDataBus.get().with(createSuccessTitle +"immediately_start_success",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // The literal is compared first, so a null result matches neither branch and falls
                // through to the car-unavailable dialog.
                if ("true".equals(result)) {
                    ToastUtils.showToast("\n" +
                            "车辆已出发，正在全力配送\n" +
                            "如需查询配送情况或车辆位置请在【在途跟踪】\n" +
                            "或者【配送单列表】中查看\n");
                    goToNoCarHome();
                }else if ("false".equals(result)) {
                    showRetryStartDialog();
                } else {
                    showCarUnavailableDialog();
                }
            }
        });
    }

    /**
     * 跳转无人车首页并关闭当前页面
     */
    private void goToNoCarHome() {
        Intent intent = new Intent();
        // The target is named by the application id and a class-name string, so a renamed target
        // class shows up only when this intent runs.
        intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.nocar.NoCarHomeActivity"));
        startActivity(intent);
        // Finishing here also runs clearPageData through the finish override, releasing the
        // address list.
        finish();
    }

    /**
     * The dialog cannot be dismissed by cancelling it, so the user must press a button. Only the
     * confirm button sends the request, and the cancel listener runs no code.
     */
    private void showConfirmStartDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle("提示");
        dialog.setSubTitleWithColor("请确认是否将全部包裹放入无人车内？",
                getResources().getColor(R.color.color_333333));
        dialog.setSureButton("是，已放好", getResources().getColor(R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendStartRequest();
                    }
                });
        dialog.setCancelButton("否，取消去放", getResources().getColor(R.color.note_font_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A retry sends the same payload again, and its result comes back through the same observer,
     * so repeated failures can show this dialog again.
     */
    private void showRetryStartDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
        dialog.setSubTitleWithColor("发车失败，是否重新申请发车！",
                getResources().getColor(com.talnelin.base.R.color.middle_gray));
        dialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendStartRequest();
                    }
                });
        dialog.setCancelButton("取消", getResources().getColor(com.talnelin.base.R.color.note_font_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.show();
    }

    /**
     * Both buttons have empty listeners, so no request is sent from here, and a new start needs
     * another press of the start button.
     */
    private void showCarUnavailableDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
        dialog.setSubTitleWithColor("发车失败，车辆不可用，请等待并查看车辆状态！",
                getResources().getColor(com.talnelin.base.R.color.middle_gray));
        dialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    private void sendStartRequest() {
        // The request body is only intentData wrapped in ImmediateStartCarEntity and serialized
        // with Gson.
        viewModel.immediatelyStart(new Gson().toJson(new ImmediateStartCarEntity(intentData)));
    }
    /**
     * 稍后发车点击
     *
     * @param view
     */
    public void laterStart(View view) {
        // No request is sent. goToNoCarHome also finishes this page, which clears the address
        // list.
        if (isValidClick(view)) {
            //关闭当前页面
            goToNoCarHome();
        }
    }

     /**
     * 立即发车点击
     * @param view
     */
    public void immediatelyStart(View view) {
        if (isValidClick(view)) {
            // Nothing is sent until the user confirms in the dialog.
            showConfirmStartDialog();
        }
    }
}
