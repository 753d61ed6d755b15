/*
 * Shows one tab of delivery records as a pull-to-refresh, paged list, and lets the user cancel a
 * record or open its cabinet cell. Each query or action is sent to the view model as a
 * Gson-serialized request object. Results come back on LiveDataBus channels whose keys start with
 * moduleName + channelName, so each instance only hears its own tab. The shared queryRequest holds
 * the paging state: refreshData resets pageNo to 1, load-more increments it, and the record
 * observer uses pageNo to decide whether to replace or append the list. The channel keys, the
 * adapter and the view model factory all use the names read in initArguments.
 */
package com.talnelin.locker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.ActivityHandlerEventEntity;
import com.talnelin.common.entity.FragmentHandlerEventEntity;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.FragmentDeliveryRecordBinding;
import com.talnelin.locker.pageentity.DeliveryRecordPageEntity;
import com.talnelin.locker.viewmodel.DeliveryRecordViewModel;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.network.common.api.bean.request.CancleDeliveryRecordRequstEntity;
import com.talnelin.network.common.api.bean.request.DeliveryRecordRequetsEntity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 派件记录中的不同状态的UI
 */
public class DeliveryRecordFragment extends MvvmFragment<FragmentDeliveryRecordBinding, DeliveryRecordViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {

    /**
     * Shared with the record observer, which calls setData for page one and notifyDataSetChanged
     * after appending later pages.
     */
    private RecyclerViewAdapter adapter;

    /**
     * The last record whose open-cabinet click got past the debounce; it is read later, when the
     * open_cabinet_success event arrives, to build the open-cabinet screen.
     */
    private DeliveryRecordItemViewModel selectedItem;
    /**
     * Created once and reused for every open-cabinet click, with its fields overwritten each time;
     * the same object is handed to OpenCabinetBoxActivity.
     */
    private CancleDeliveryRecordRequstEntity openCabinetRequest;
    /**
     * Maps cell type codes 1 to 4 to size labels; SparseArray.get returns null for any other code.
     */
    private SparseArray<String> cellTypeNames;
    /**
     * Later pages are appended to this list before notifyDataSetChanged is called.
     */
    private ArrayList<DeliveryRecordItemViewModel> items = new ArrayList<>();
    private DeliveryRecordPageEntity pageEntity;
    /**
     * Filter and paging state (pageNo, isLastPage, orderStatus, pageFlag), serialized again for
     * every query.
     */
    private DeliveryRecordRequetsEntity queryRequest = new DeliveryRecordRequetsEntity();
    /**
     * Reused for each event sent to the host; its method code is set just before dispatch.
     */
    private ActivityHandlerEventEntity eventEntity = new ActivityHandlerEventEntity();
    /**
     * The host activity, if it implements ValueCallback2; set in onAttach or, as a fallback, in
     * onViewCreated.
     */
    private ValueCallback2 eventCallback;
    /**
     * Returned by getPageName; initArguments sets it to the channel name and onViewCreated then
     * replaces it with a constant.
     */
    private String fragmentTag;
    private String moduleName;
    private String channelName;

    /**
     * Stops both spinners; the guard matters because releaseResources sets binding to null.
     */
    private void finishRefresh() {
        if(binding!=null&&binding.refreshLayout!=null){
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }
    /**
     * 刷新数据
     */
    private void refreshData() {
        // Paging is only reset once initViews has created pageEntity. For example, after pages 1
        // to 3 have loaded, pageNo is 3; a refresh sets it to 1, so the observer replaces the list
        // instead of appending to it.
        if (null != pageEntity) {
            queryRequest.pageNo = 1;
            queryRequest.isLastPage=false;
        }
        // Clears the no-more-data state so load-more can work again after the last page was
        // reached.
        binding.refreshLayout.setNoMoreData(false);
        loadRecords();
    }

    /**
     * 加载记录
     */
    private void loadRecords() {
        // The result arrives asynchronously on the record_data channel; the current pageNo and
        // orderStatus decide which page and which status are fetched.
        viewModel.queryRecordData(new Gson().toJson(queryRequest));
    }

    /**
     * Called from both onDestroyView and onDestroy; the null checks make a second call skip each
     * field that is already cleared.
     */
    private void releaseResources() {
        if (null != binding) {
            binding = null;
        }
        if (null != eventEntity) {
            eventEntity = null;
        }
        if (null != eventCallback) {
            eventCallback = null;
        }
        if (null != eventEntity) {
            eventEntity = null;
        }
        if (null != items) {
            items.clear();
            items = null;
        }
        if (null != adapter) {
            adapter = null;
        }
        if (null != pageEntity) {
            pageEntity = null;
        }
    }

    /**
     * Does nothing when no host callback was found.
     */
    private void dispatchEvent() {
        if (null != eventCallback) {
            eventCallback.onValue(eventEntity);
        }
    }

    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page is known, the spinner is stopped and no request is sent.
                if (null != queryRequest && queryRequest.isLastPage) {
                    finishRefresh();
                    return;
                }
                // The page is advanced before loading, for example from 1 to 2, so the observer
                // sees pageNo > 1 and appends the result.
                queryRequest.pageNo++;
                loadRecords();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change reports IS_PAGE_SCROLL to the host; after
                // releaseResources, eventEntity is null and nothing is sent.
                if (null != eventEntity) {
                    eventEntity.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    dispatchEvent();
                }
            }
        });
    }

    private void observeLiveData() {
        // Receives one page of records for this tab from the view model.
        LiveDataBus.get().with(moduleName + channelName + "record_data", List.class).observe(getViewLifecycleOwner(), new Observer<ArrayList<DeliveryRecordItemViewModel>>() {
            @Override
            public void onChanged(ArrayList<DeliveryRecordItemViewModel> data) {
                if (null != data && data.size() > 0) {
                    if (null != adapter) {
                        // Page 2 or later is appended; page 1 clears the adapter's current items
                        // and swaps in the delivered list.
                        if (queryRequest.pageNo>1) {
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        }else {
                            if (null != adapter) {
                                adapter.getItems().clear();
                            }
                            // From here on, items refers to the delivered list, so later pages
                            // grow it.
                            items = data;
                            adapter.setData(items);
                        }


                        showContent();
                    }
                }else{
                    // An empty result on page 1 shows the empty view; an empty later page leaves
                    // the existing rows in place.
                    if(queryRequest.pageNo==1){
                        showEmptyView();
                    }
                }
                // Reached in every branch, including when the adapter is null, so the spinners
                // always stop.
                finishRefreshAndLoad();
            }
        });

        LiveDataBus.get().with(moduleName + channelName + "_isLastPage", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isLast) {
                        // Storing the flag makes onLoadMore return early from now on, and the
                        // footer shows that there is no more data.
                        queryRequest.isLastPage = isLast;
                        binding.refreshLayout.setNoMoreData(isLast);
                        finishRefreshAndLoad();
                    }
                });

        LiveDataBus.get().with(moduleName + channelName + "cancle_delivery_record_success", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        // A successful cancel reloads the list from page one.
                        if (isSuccess) {
                            //刷新列表数据
                            refreshData();
                        }
                    }
                });
        LiveDataBus.get().with(moduleName + channelName + "click_cancle_delivery_record", DeliveryRecordItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<DeliveryRecordItemViewModel>() {
                    @Override
                    public void onChanged(DeliveryRecordItemViewModel data) {
                        if (null != data) {
                            // Debounce: a click within 1000 ms of the last accepted click is
                            // ignored. The cancel and open-cabinet observers share lastClickTime,
                            // so each one also blocks the other. For example, a click at 5000 ms
                            // is accepted, one at 5600 is ignored and one at 6100 is accepted.
                            long nowTime = System.currentTimeMillis();
                            if ((nowTime - lastClickTime) > 1000L) {
                                DeliveryRecordFragment.this.lastClickTime = System.currentTimeMillis();
                                // A new request that carries only the two order ids.
                                CancleDeliveryRecordRequstEntity request=new CancleDeliveryRecordRequstEntity();
                                request.boxOrderId=data.boxOrderId;
                                request.orderId=data.orderId;
                                viewModel.cancleDeliveryRecord(new Gson().toJson(request));
                            }
                        }
                    }
                });
        LiveDataBus.get().with(moduleName + channelName + "click_open_cabinet", DeliveryRecordItemViewModel.class)
                .observe(getViewLifecycleOwner(), new Observer<DeliveryRecordItemViewModel>() {
                    @Override
                    public void onChanged(DeliveryRecordItemViewModel data) {
                        if (null != data) {
                            long nowTime = System.currentTimeMillis();
                            if ((nowTime - lastClickTime) > 1000L) {
                                // Saved here so the success handler can build the open-cabinet
                                // screen from this record.
                                selectedItem = data;
                                DeliveryRecordFragment.this.lastClickTime = System.currentTimeMillis();
                                if (null == openCabinetRequest) {
                                    openCabinetRequest = new CancleDeliveryRecordRequstEntity();
                                }
                                openCabinetRequest.boxOrderId = data.boxOrderId;
                                openCabinetRequest.deviceGroupSn = data.deviceGroupSn;
                                openCabinetRequest.expressCode = data.expressCode;
                                openCabinetRequest.expressName = data.expressName;
                                openCabinetRequest.id = data.id;
                                openCabinetRequest.orderId=data.orderId;
                                viewModel.openCabinet(new Gson().toJson(openCabinetRequest));
                            }
                        }
                    }
                });
        // Runs whether isSuccess is true or false; the flag is passed on to the opened screen.
        LiveDataBus.get().with(moduleName + channelName + "open_cabinet_success", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        FastDeliveryItemViewModel fastDeliveryItemViewModel = new FastDeliveryItemViewModel();
                        fastDeliveryItemViewModel.cellType = selectedItem.cellType;
                        // The size label comes from the cell type; for example, type 2 gives "中".
                        fastDeliveryItemViewModel.cellTypeStr = cellTypeNames.get(selectedItem.cellType);
                        fastDeliveryItemViewModel.cabinetAddress = selectedItem.cabinetAddress;
                        fastDeliveryItemViewModel.customerSn = selectedItem.deviceGroupSn;
                        // The cabinet address followed by the device group serial in 【】 brackets.
                        fastDeliveryItemViewModel.addressAndSn = selectedItem.cabinetAddress + "【" + selectedItem.deviceGroupSn + "】";
                        ArrayList<AddressItemViewViewModel> list = new ArrayList<>();
                        // One address entry per sub-record; the recipient name, phone and address
                        // are copied from the parent record into each entry.
                        for (DeliveryRecordSubItemViewModel v : selectedItem.mSubList) {
                            AddressItemViewViewModel address = new AddressItemViewViewModel();
                            address.expressName = v.expressName;
                            address.expressCmpCode = v.expressCode;
                            address.drawable = ExpressUtils.getExpressLogo(address.expressCmpCode);
                            address.scanCode = v.expressNumber;
                            address.receiveName = selectedItem.recipient;
                            address.receivePhone = selectedItem.receivePhone;
                            address.receiveAddress = selectedItem.outAddress;
                            // The timestamp is the time this event is handled, not a time taken
                            // from the record.
                            address.dateTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                            list.add(address);
                        }
                        // Opens the cabinet screen with the summary, the per-parcel list, the
                        // result flag and the request that was sent.
                        OpenCabinetBoxActivity.start(getActivity(),fastDeliveryItemViewModel,list,isSuccess,openCabinetRequest);

                    }
                });
    }

    private void initViews() {
        cellTypeNames = new SparseArray<>();
        cellTypeNames.put(1, "小");
        cellTypeNames.put(2, "中");
        cellTypeNames.put(3, "大");
        cellTypeNames.put(4, "超大");

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter(channelName,moduleName);
        binding.recyclerView.setAdapter(adapter);
        pageEntity = new DeliveryRecordPageEntity();
        // Load-more is switched off here; only pull-down refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The empty view stays until a non-empty page arrives and showContent is called.
        showEmptyView();
        bindListeners();
        // The observers are registered before the first query is sent.
        observeLiveData();
        loadRecords();
    }

    /**
     * Only the names are read back, in initArguments.
     */
    public static DeliveryRecordFragment newInstance( String channelId,  String channelName,  String moduleName) {
        DeliveryRecordFragment fragment = new DeliveryRecordFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (null != getArguments()) {
            String channelName;
            String moduleName;

            Bundle bundle = getArguments();
            moduleName = bundle.getString("bundle_key_param_module_name", "");
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            this.moduleName = moduleName;
            this.channelName=channelName;
            this.fragmentTag = channelName;
            this.queryRequest.pageFlag=false;
            // orderStatus is 1 when the channel name equals the done-channel string resource, and
            // 0 otherwise; this name comparison is the only thing that picks the status filter.
            this.queryRequest.orderStatus = channelName.equals(BaseApplication.getAppContext().getResources().getString(R.string.locker_delivery_record_done_channel_name))?1:0 ;
        }
    }

    @Override
    protected void loadData() {
        // Reloads the current page as it stands, without resetting paging.
        loadRecords();
    }
    /**
     * Public counterpart of finishRefresh that stops the same two spinners.
     */
    public void finishRefreshAndLoad(){
        if(binding!=null&&binding.refreshLayout!=null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }
    @Override
    public void onResult(FragmentHandlerEventEntity eventEntity) {
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String type) {
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        if (context instanceof ValueCallback2) {
            // The host gets scroll events only if it implements ValueCallback2.
            this.eventCallback = (ValueCallback2) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also runs after onDestroyView; the null checks make the second pass skip fields that are
        // already cleared.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and list references when the view goes away, even though the
        // fragment itself may remain.
        releaseResources();
    }

    /**
     * onResume在onCreate之后肯定调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page one, so the list is current after returning from the
        // open-cabinet screen.
        refreshData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the channel name set in initArguments, so getPageName returns this constant
        // from now on.
        this.fragmentTag = "EmptyBoxAllFragment";
        if (null == eventEntity) {
            eventEntity = new ActivityHandlerEventEntity();
        }
        // Fallback for when onAttach did not set the callback.
        if (null == eventCallback && getActivity() instanceof ValueCallback2) {
            eventCallback = (ValueCallback2) getActivity();
        }
        initViews();

    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return this.fragmentTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_record;
    }

    @Override
    public DeliveryRecordViewModel createViewModel() {
        // The view model is scoped to this fragment and gets the same module and channel names
        // that prefix this fragment's LiveDataBus keys.
        return new ViewModelProvider(this , new DeliveryRecordViewModel.DeliveryRecordViewModelFactory(moduleName, channelName)).get(DeliveryRecordViewModel.class);
    }
}
