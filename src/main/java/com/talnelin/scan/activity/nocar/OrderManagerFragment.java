/*
 * Shows one channel's delivery orders as a paged list, with pull-to-refresh and load-more, and
 * lets the user act on each order. Each query is the shared orderQuery bean serialized to JSON and
 * handed to the view model. Results, page-end flags and item button presses come back as
 * LiveDataBus events whose keys are built from moduleName and channelName. Those two fields must
 * therefore hold the channel values before the view model and observers are created. Confirming a
 * load starts the vehicle, and the start result on the bus either reloads, offers a retry using
 * pendingItem, or reports the vehicle unavailable.
 */
package com.talnelin.scan.activity.nocar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CC;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.network.common.api.bean.request.ImmediateStartCarEntity;
import com.talnelin.network.common.api.bean.request.OrderManagerQueryBean;
import com.talnelin.scan.databinding.FragmentOrderManagerBinding;
import com.talnelin.scan.entity.NoCarOrderManagerPageEntity;
import com.talnelin.scan.viewmodel.OrderManagerViewModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderManagerFragment extends MvvmFragment<FragmentOrderManagerBinding, OrderManagerViewModel> {

    private String channelId;
    private String channelName;
    private RecyclerViewAdapter adapter;
    private ArrayList<NoCarOrderManagerItemViewModel> orderItems;
    private OrderManagerQueryBean orderQuery;
    private String pageName;
    /**
     * Default prefix for bus keys, used only when the fragment has no arguments; initArguments
     * replaces it with the channel name, so each tab listens on its own keys.
     */
    private String moduleName = "配送单管理";

    /**
     * Order whose vehicle start was last requested from the confirm dialog, kept so the retry
     * dialog can resend the start for the same order.
     */
    private NoCarOrderManagerItemViewModel pendingItem;

    /**
     * 结束加载
     */
    private void finishLoading() {
        // Returns quietly once the view binding is gone, because bus callbacks and the load-more
        // listener can call this late.
        if (binding == null || binding.refreshLayout == null) return;
        // Both animations are stopped because the caller may be a refresh or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // 设置没有更多数据
        if (orderQuery.isLastPage) {
            // Tells the layout there is nothing further to load, so it shows its end state instead
            // of another load-more.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 重置页码并加载数据
     */
    private void resetPageAndLoad() {
        // Goes back to page 1 and clears the last-page flag so a later load-more can fetch page 2
        // again.
        if (orderQuery != null) {
            orderQuery.pageNo = 1;
            orderQuery.isLastPage = false;
        }
        // Uses binding without a check, so it is called only while the view exists: from onResume,
        // the refresh listener and bus observers tied to the view lifecycle.
        binding.refreshLayout.setNoMoreData(false);
        loadOrders();
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        // The whole bean is sent, so the status filter, the time range and pageNo all travel with
        // every request.
        viewModel.queryOrderList(new Gson().toJson(orderQuery));
    }

    /**
     * Every observer is bound to the view lifecycle owner, so it is removed with the view and
     * registered again when onViewCreated runs for a new view.
     */
    private void observeBusEvents() {
        LiveDataBus.get()
                .with(moduleName + "_list_data", List.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<NoCarOrderManagerItemViewModel>>() {
                    @Override
                    public void onChanged(ArrayList<NoCarOrderManagerItemViewModel> list) {
                        if (list != null && list.size() > 0) {
                            if (adapter != null) {
                                // Later pages are appended and page 1 replaces the list; for
                                // example, page 1 with 10 rows shows 10, and a load-more that
                                // returns 10 more shows 20.
                                if (orderQuery.pageNo > 1) {
                                    orderItems.addAll(list);
                                } else {
                                    if (adapter != null) {
                                        // Clears the adapter's current rows before the new first
                                        // page is set.
                                        adapter.getItems().clear();
                                    }
                                    // The received list becomes the backing list, so later pages
                                    // are added into that same instance.
                                    orderItems = list;
                                }

                                adapter.setData(orderItems);
                                showContent();
                            }
                        } else {
                            // An empty page 1 means the filter has no orders; an empty later page
                            // leaves the rows already shown.
                            if (orderQuery.pageNo == 1) {
                                showEmptyView();
                            }
                        }
                        // Runs in every branch so the refresh or load-more animation always stops.
                        finishLoading();
                    }
                });

        // moduleName equals channelName after initArguments, so for a channel named A this key is
        // "AA_item_click".
        LiveDataBus.get()
                .with(moduleName + channelName + "_item_click", NoCarOrderManagerItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<NoCarOrderManagerItemViewModel>() {
                    @Override
                    public void onChanged(NoCarOrderManagerItemViewModel itemViewModel) {
                        // A click is ignored unless more than 1000 ms have passed since the last
                        // accepted click, which keeps a double tap from opening the detail screen
                        // twice.
                        if (itemViewModel != null
                                && System.currentTimeMillis() - lastClickTime > 1000) {
                            lastClickTime = System.currentTimeMillis();
                            Intent intent = new Intent(getContext(), DeliveryOrderInforActivity.class);
                            // The detail screen receives the order number and the order's status.
                            intent.putExtra("INTENT_DATA", itemViewModel.orderNo);
                            intent.putExtra("INTENT_SERIALIZABLE_EXTRA", itemViewModel.status);
                            startActivity(intent);
                        }
                    }
                });

        LiveDataBus.get()
                .with(moduleName + channelName + "_cancleBtnClick", NoCarOrderManagerItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<NoCarOrderManagerItemViewModel>() {
                    @Override
                    public void onChanged(NoCarOrderManagerItemViewModel itemViewModel) {
                        if (itemViewModel != null) {
                            showCancelDialog(itemViewModel);
                        }
                    }
                });

        // The edit action opens the map screen in its "用车" mode and passes nothing about the
        // tapped order.
        LiveDataBus.get()
                .with(moduleName + channelName + "_editBtnClick", NoCarOrderManagerItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<NoCarOrderManagerItemViewModel>() {
                    @Override
                    public void onChanged(NoCarOrderManagerItemViewModel itemViewModel) {
                        if (itemViewModel != null) {
                            Intent intent = new Intent(getContext(), NoCarMapActivity.class);
                            intent.putExtra("MODULE_NAME", "用车");
                            startActivity(intent);
                        }
                    }
                });

        LiveDataBus.get()
                .with(moduleName + channelName + "_trackBtnClick", NoCarOrderManagerItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<NoCarOrderManagerItemViewModel>() {
                    @Override
                    public void onChanged(NoCarOrderManagerItemViewModel itemViewModel) {
                        if (itemViewModel != null) {
                            // The tracking screen gets a true flag plus the whole item model, and
                            // the "在途追踪" module name.
                            Intent intent = new Intent(getContext(), NoCarMapActivity.class);
                            intent.putExtra("INTENT_DATA", true);
                            intent.putExtra("INTENT_SERIALIZABLE_EXTRA", itemViewModel);
                            intent.putExtra("MODULE_NAME", "在途追踪");
                            startActivity(intent);
                        }
                    }
                });

        LiveDataBus.get()
                .with(moduleName + channelName + "_confirmBtnClick", NoCarOrderManagerItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<NoCarOrderManagerItemViewModel>() {
                    @Override
                    public void onChanged(NoCarOrderManagerItemViewModel itemViewModel) {
                        if (itemViewModel != null) {
                            // Stored before the dialog opens so that a failed start can be retried
                            // for this order.
                            pendingItem = itemViewModel;
                            showConfirmLoadDialog(itemViewModel);
                        }
                    }
                });

        // No underscore joins the prefix here, so for channel A the key is
        // "Aimmediately_start_success".
        LiveDataBus.get()
                .with(moduleName + "immediately_start_success", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String result) {
                        // "true" reloads from page 1 and "false" offers a retry; any other value,
                        // null included, is treated as the vehicle being unavailable.
                        if ("true".equals(result)) {
                            ToastUtils.showToast("车辆已出发，正在全力配送");
                            resetPageAndLoad();
                        } else if ("false".equals(result)) {
                            showRetryDialog();
                        } else {
                            showVehicleUnavailableDialog();
                        }
                    }
                });

        LiveDataBus.get()
                .with(moduleName + "_isLastPage", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isLast) {
                        // Sets the flag that finishLoading and the load-more listener read to stop
                        // paging.
                        orderQuery.isLastPage = isLast;
                        finishLoading();
                    }
                });

        LiveDataBus.get()
                .with(moduleName + "cancle_success", boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean flag) {
                        // Only a successful cancel reloads, so the cancelled order's new state
                        // shows from page 1.
                        if (flag) {
                            resetPageAndLoad();
                        }
                    }
                });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return com.talnelin.scan.R.layout.fragment_order_manager;
    }

    @Override
    public OrderManagerViewModel createViewModel() {
        // The factory gets the same moduleName and channelName that the fragment's bus keys use.
        return new ViewModelProvider(this, new OrderManagerViewModel.OrderManagerViewModelFactory(moduleName, channelName)).get(OrderManagerViewModel.class);
    }

    @Override
    protected void initArguments() {
        // Registered here and unregistered in onDestroy, so filter events reach the fragment for
        // its whole life, not just while its view exists.
        EventBus.getDefault().register(this);
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult routeResult = builder.build().call();

        if (routeResult != null && routeResult.getDataMap() != null) {
            Activity activity = (Activity) routeResult.getDataMap().get("Activity");
        }

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing arguments default to empty strings; the keys must match those written by
            // newInstance.
            channelId = bundle.getString("bundle_key_param_channel_id", "");
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            moduleName = channelName;
            pageName = channelName;
        }
        orderQuery = new OrderManagerQueryBean();
        // The channel id is used as the initial status filter of the query.
        orderQuery.status = channelId;
    }

    @Override
    protected String getPageName() {
        // Gives the channel name until onViewCreated replaces it with the fixed name
        // "OrderManagerFragment".
        return pageName;
    }

    @Override
    protected void loadData() {
        // Skips loading when the query bean has not been created yet.
        if (orderQuery != null) {
            loadOrders();
        }
    }

    @Subscriber(tag = "nocar_order_manager_list")
    public void ScanRecordScanResult(NoCarOrderManagerPageEntity entity) {
        boolean isReady = BaseApplication.testMode;
        // Every tab fragment gets this tagged event, so only the one whose channel name matches
        // the event's current tab applies the filter.
        if (entity != null && channelName.equals(entity.getmCurrentTabName())) {
            // The filter's status replaces the channel id set in initArguments, and paging
            // restarts at page 1 with the no-more-data footer cleared.
            orderQuery.status = entity.status;
            orderQuery.startTime = entity.getStartTime();
            orderQuery.endTime = entity.getEndTime();
            orderQuery.pageNo = 1;
            orderQuery.isLastPage = false;
            if (binding != null) binding.refreshLayout.setNoMoreData(false);
            loadOrders();
        }
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String connected) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so changes made on the detail, map or cancel flows show
        // when the user returns.
        resetPageAndLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = "OrderManagerFragment";
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the channel and module names that the bus keys are built from.
        adapter = new RecyclerViewAdapter(channelName, moduleName, false, false);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setLifecycleOwner(this);
        // Starts in the empty state until the first page arrives through the list-data observer.
        showEmptyView();
        setRefreshListeners();
        // Observers are attached after the adapter exists, because the list observer only fills
        // rows when adapter is set.
        observeBusEvents();
    }

    /**
     * 设置刷新监听
     */
    private void setRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                resetPageAndLoad();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // At the last page the load-more only ends the animation; otherwise pageNo is
                // raised, for example from 2 to 3, and that page is requested.
                if (orderQuery != null && orderQuery.isLastPage) {
                    finishLoading();
                } else {
                    orderQuery.pageNo++;
                    loadOrders();
                }
            }
        });
    }

    /**
     * 重试的提示
     */
    private void showRetryDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        dialog.setSubTitleWithColor("发车失败，是否重新申请发车！", getResources().getColor(R.color.middle_gray));
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends the start for pendingItem, the order from the last confirm dialog.
                immediatelyStartCar(pendingItem);
            }
        });
        dialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();

    }

    /**
     * 车辆不可用
     */
    private void showVehicleUnavailableDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        dialog.setSubTitleWithColor("发车失败，车辆不可用，请等待并查看车辆状态！", getResources().getColor(R.color.middle_gray));
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both buttons only close the dialog; the user is just told to wait.
        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Builds the fragment with the two argument keys that initArguments reads.
     */
    public static OrderManagerFragment newInstance(String channelId, String channel_name) {
        Bundle bundle = new Bundle();
        OrderManagerFragment fragment = new OrderManagerFragment();
        bundle.putString("bundle_key_param_channel_id", channelId);
        bundle.putString("bundle_key_param_channel_name", channel_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    //取消点击弹出框
    private void showCancelDialog(NoCarOrderManagerItemViewModel itemViewModel) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.build();
        dialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        dialog.setSubTitleWithColor("确定取消配送吗？", getResources().getColor(R.color.middle_gray));
        dialog.setSureButton("确定", getResources().getColor(com.talnelin.scan.R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order number wrapped in the same entity type the start request uses;
                // success comes back on the "cancle_success" key.
                viewModel.cancelWaitDelivery(
                        new Gson().toJson(new ImmediateStartCarEntity(itemViewModel.orderNo)));
            }
        });
        dialog.setCancelButton("取消", getResources().getColor(com.talnelin.scan.R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The dialog cannot be dismissed by back or outside taps, so one of the two buttons must
        // be chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    //确认装车点击按钮
    private void showConfirmLoadDialog(NoCarOrderManagerItemViewModel itemViewModel) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.build();
        dialog.setTitle("提示");
        dialog.setSubTitleWithColor("请确认是否将全部包裹放入无人车内？", getResources().getColor(com.talnelin.scan.R.color.color_333333));
        dialog.setSureButton("是，已放好", getResources().getColor(com.talnelin.scan.R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the vehicle only after the user confirms all parcels are inside;
                        // the outcome arrives on the "immediately_start_success" bus key.
                        immediatelyStartCar(itemViewModel);
                    }
                });
        dialog.setCancelButton("否，取消去放", getResources().getColor(com.talnelin.scan.R.color.note_font_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

        dialog.setCancelable(false);
        dialog.show();
    }

    //确认放车的调用接口
    private void immediatelyStartCar(NoCarOrderManagerItemViewModel itemViewModel) {
        // Only the order number is sent; the reply is handled by the start-result observer, not
        // here.
        viewModel.immediatelyStart(new Gson().toJson(new ImmediateStartCarEntity(itemViewModel.orderNo)));
    }
}
