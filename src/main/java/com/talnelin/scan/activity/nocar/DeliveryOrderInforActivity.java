/*
 * Shows the waybills of one delivery order, identified by the order number passed in the intent,
 * and lets the user search them by scan code, swipe to delete them while the order is pending, and
 * open a tracking page for one row. Data arrives over LiveDataBus keys prefixed with the page
 * title: the list comes in under record_data, and queryDeliveryOrder is sent on load, on resume,
 * on pull-to-refresh and after a deletion succeeds. allOrders holds the last list received,
 * filteredOrders is rebuilt from it on each search, and showOrders switches between the adapter
 * and the empty view.
 */
package com.talnelin.scan.activity.nocar;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.request.DelDeliveryOrderWaybillNoBean;
import com.talnelin.network.common.api.bean.request.ImmediateStartCarEntity;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityDeliveryOrderInforBinding;
import com.talnelin.scan.viewmodel.DeliveryOrderInforViewModel;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

public class DeliveryOrderInforActivity extends MvvmActivity<ActivityDeliveryOrderInforBinding, DeliveryOrderInforViewModel> {

    private DeliveryOrderInforPageEntity pageEntity;
    /**
     * Page title, and also the prefix of every LiveDataBus key and both adapter names, so changing
     * it changes which keys the page listens on.
     */
    private String title = "配送单详情";
    private RecyclerViewAdapter orderAdapter;
    /**
     * Last list received under record_data; it is replaced by reference on each delivery, not
     * copied.
     */
    private ArrayList<AddressItemViewViewModel> allOrders = new ArrayList<>();
    /**
     * Subset of allOrders that matches the search text; cleared and refilled on every filterOrders
     * call.
     */
    private ArrayList<AddressItemViewViewModel> filteredOrders = new ArrayList<>();
    private String intentData;
    /**
     * 接收配送状态
     */
    private int intentType;

    /**
     * intentType = 1代表待配送订单详情 才有左滑删除功能
     */
    private boolean swipeEnabled;

    /**
     * Wraps the order number from the intent as JSON; nothing is returned here, and the page only
     * updates when a list arrives under record_data.
     */
    private void requestDeliveryOrder() {
        viewModel.queryDeliveryOrder(new Gson().toJson(new ImmediateStartCarEntity(intentData)));
    }

    /**
     * Keeps orders whose scanCode contains the search text anywhere, case-sensitively, and skips
     * orders with no scanCode; for example, search 123 keeps A1234 and drops A124, and no matches
     * shows the empty view.
     */
    private void filterOrders() {
        if (filteredOrders != null) {
            filteredOrders.clear();
        }
        if (allOrders != null && allOrders.size() > 0) {
            for (AddressItemViewViewModel order : allOrders) {
                if (TextUtils.isEmpty(order.scanCode)) {
                    continue;
                }
                if (order.scanCode.contains(pageEntity.getSearchContent())) {
                    filteredOrders.add(order);
                }
            }
        }
        showOrders(filteredOrders);
    }


    @Override
    public void finish() {
        super.finish();
        releaseResources();
    }
    /**
     * Removes exactly the four keys observed in observeLiveData, so the key strings must match. The
     * observers that read pageEntity are removed in the same step that nulls it.
     */
    private void releaseResources() {
        pageEntity = null;
        if (allOrders != null) {
            allOrders.clear();
        }
        if (filteredOrders != null) {
            filteredOrders.clear();
        }
        LiveDataBus.get().unregister(title + "record_data", this);
        LiveDataBus.get().unregister(title + "delSubItem", this);
        LiveDataBus.get().unregister(title + "del_order_waybill_success", this);
        LiveDataBus.get().unregister(title + "_" + title + "on_item_click", this);
    }

    private void observeLiveData() {
        LiveDataBus.get()
                .with(title + "record_data", ArrayList.class)
                .observe(this, new Observer<ArrayList>() {
                    @Override
                    public void onChanged(ArrayList list) {
                        // The posted raw list is taken as is, and an active search is applied
                        // again, so a refresh or a deletion keeps the user's filter.
                        allOrders = list;
                        if (TextUtils.isEmpty(pageEntity.getSearchContent())) {
                            showOrders(allOrders);
                        }else{
                            filterOrders();
                        }
                        // Stops the refresh spinner whether the data came from a pull or from
                        // another query.
                        onRefreshFinished();
                    }
                });
        // 删除单条运单
        LiveDataBus.get()
                .with(title + "delSubItem", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(AddressItemViewViewModel bean) {
                        // Builds a one-item delete request from the swiped row, using its scanCode
                        // as the waybill and its orderId as the vehicle order number.
                        if (bean != null) {
                            DelDeliveryOrderWaybillNoBean delDeliveryOrderWaybillNoBean = new DelDeliveryOrderWaybillNoBean();
                            delDeliveryOrderWaybillNoBean.waybillNos = new ArrayList<>();
                            delDeliveryOrderWaybillNoBean.waybillNos.add(bean.scanCode);
                            delDeliveryOrderWaybillNoBean.vehicleOrderNo = bean.orderId;
                            viewModel.delWaitDeliveryWaybill(new Gson().toJson(delDeliveryOrderWaybillNoBean));
                        }
                    }
                });


        LiveDataBus.get()
                .with(title + "del_order_waybill_success", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        // On success the whole order is queried again instead of removing the row
                        // locally.
                        if (isSuccess) {
                            requestDeliveryOrder();
                        }
                    }
                });

        LiveDataBus.get()
                .with(title + "_" + title+ "on_item_click", AddressItemViewViewModel.class)
                .observe(this, new Observer<AddressItemViewViewModel>() {
                    @Override
                    public void onChanged(AddressItemViewViewModel item) {
                        // Opens the waybill tracking page for the tapped row, with its scanCode
                        // appended as the waybill number.
                        JsBridgeActivity.start(DeliveryOrderInforActivity.this,"小车运单轨迹", "http://tracking.example/#/waybill?num=" +
                                item.scanCode, true, false);
                    }
                });
    }

    private void setRefreshListener() {
        // 下拉刷新时重新查询配送单
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDeliveryOrder();
            }
        });
    }

    private void showOrders(ArrayList<AddressItemViewViewModel> orders) {
        // For null or empty input the adapter keeps its previous items and only the empty view is
        // shown.
        if (orders == null || orders.size() <= 0) {
            showEmptyView();
        } else {
            orderAdapter.setData(orders);
            showContent();
        }
    }

    @Override
    protected void loadData() {
        requestDeliveryOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_order_infor;
    }

    @Override
    protected DeliveryOrderInforViewModel createViewModel() {
        // The factory gets the title and the status as a string, for example intentType 1 becomes
        // "1".
        return new ViewModelProvider(this, new DeliveryOrderInforViewModel.DeliveryOrderInforViewModelFactory(title, intentType + ""))
                .get(DeliveryOrderInforViewModel.class);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // 接收传递的配送单号
            intentData = getIntent().getStringExtra("INTENT_DATA");
            // 接收传递的配送单状态
            intentType = getIntent().getIntExtra("INTENT_SERIALIZABLE_EXTRA", -1);
            // Only status 1 allows swipe-to-delete; every other value, including the -1 default,
            // leaves rows fixed.
            swipeEnabled = intentType == 1;
        }
    }

    @Override
    protected void initViews() {
        pageEntity = new DeliveryOrderInforPageEntity(statusText(intentType),intentData);
        binding.setPresenter(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(title, "", false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);

        binding.orderList.setHasFixedSize(true);
        /*设置展示样式*/
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new RecyclerViewAdapter<AddressItemViewViewModel>(title, title, false);
        binding.orderList.setAdapter(orderAdapter);

        if (swipeEnabled) {
            // 滑动删除功能
            binding.orderList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }

        // 禁止上拉加载更多
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The page starts on the empty view until the first list arrives.
        showEmptyView();
        // Observers are registered only after pageEntity exists, because the record_data observer
        // reads its search content.
        observeLiveData();
        setRefreshListener();

    }

    /**
     * 根据配送状态返回状态文字
     *
     * @param status
     * @return
     */
    public String statusText(int status) {
        StringBuffer buffer = new StringBuffer();
        // Codes 3, 2 and 1 get their own labels; any other code, including the -1 default, falls
        // through to the last label.
        buffer.append(status == 3 ? "已完成" : status == 2 ? "配送中" : status == 1 ? "待配送" : "已取消");
        return buffer.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again each time the page returns to the foreground, for example after the
        // tracking page closes.
        requestDeliveryOrder();
    }

    @Override
    public void onRefreshFinished() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }


    public void onClickScanImg(View view) {
    }

    public void onClickFilterBtn(View view) {
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void onClickSearchBtn(View view) {
        // Searching needs a loaded list and non-empty text; text made only of spaces passes this
        // check, trims to empty, and then matches every order that has a scanCode.
        if (allOrders != null && allOrders.size() > 0) {
            if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
                pageEntity.setSearchContent(pageEntity.getSearchContent().trim());
                KeyboardUtils.hideKeyboard(this);
                filterOrders();
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入要搜索的运单号！");
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "无数据，暂不支持搜索！");
        }
    }

    /**
     * 清空搜索框，显示所有数据
     *
     * @param view
     */
    public void onClidkDelImg(View view) {
        // Resets to the full last-received list without sending a new query.
        pageEntity.setSearchContent("");
        showOrders(allOrders);
    }
}
