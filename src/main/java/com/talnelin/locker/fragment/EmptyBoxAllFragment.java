/*
 * Shows a paged, pull-to-refresh list of empty cabinet boxes for one module tab, requested through
 * EmptyBoxViewModel and received on LiveDataBus channels keyed by the module name. newInstance
 * fills the bundle that initArguments reads, and createViewModel passes the module and channel
 * names on to the view model. Each request sends the saved coordinates, the current page number
 * and the city as JSON. Results replace the list on page 1 and are appended on later pages. Item
 * clicks and appointment events open JsBridgeActivity pages, collect toggles call the view model,
 * and scroll changes are forwarded to a host activity that implements ValueCallback2.
 */
package com.talnelin.locker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.common.entity.ActivityHandlerEventEntity;
import com.talnelin.common.entity.FragmentHandlerEventEntity;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.FragmentEmptyBoxAllBinding;
import com.talnelin.locker.pageentity.FragmentEmptyBoxAllPageEntity;
import com.talnelin.locker.request.CollectCabinetRequestEntity;
import com.talnelin.locker.request.DeviceRequestEntity;
import com.talnelin.locker.viewmodel.EmptyBoxViewModel;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 空箱查询->全部fragment
 *
 */
public class EmptyBoxAllFragment extends MvvmFragment<FragmentEmptyBoxAllBinding, EmptyBoxViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {
    
    /**
     * Read once when the fragment is constructed, and used as a suffix of the city key so each job
     * number keeps its own saved city.
     */
    private  String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private String orgCityName = SPUtils.getStringValue("ORG_CITY_NAME" + jobNumber);

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing stored city becomes "".
     * onResult later replaces it when the host picks a city.
     */
    private String cityName = TextUtils.isEmpty(orgCityName) ? "" : orgCityName;// 当前城市,未设置时为空

    private String title;//标题

    private String channelName;//模块Tab名称

    private String moduleName;//模块名称

    /**
     * One reused entity is sent to the host. Its method code is set just before each
     * notifyListener call.
     */
    private ActivityHandlerEventEntity eventEntity = new ActivityHandlerEventEntity();

    //页面每个item的实体集合
    private ArrayList<ExpressLockerItemViewViewModel> dataList = new ArrayList<>();

    private RecyclerViewAdapter adapter;//适配器

    /**
     * Created in initViews and also bound to the layout. It holds pageNum, which decides between
     * replacing and appending results, and isLastPageFlag, which stops load-more.
     */
    private FragmentEmptyBoxAllPageEntity pageEntity;//分页实体类

    /**
     * Reused across collect toggles. The cancel path sets only deviceId, so the other fields keep
     * whatever a previous add stored.
     */
    private CollectCabinetRequestEntity collectRequest;//收藏

    /**
     * The host activity, captured in onAttach or initViews only when it implements ValueCallback2.
     */
    private ValueCallback2 listener;

    /**
     * 刷新或分页结束
     */
    private void finishRefreshAndLoad() {
        // binding is nulled by releaseResources, so refresh callbacks that arrive after the view
        // is gone must check it first.
        if (binding != null && null != binding.refreshLayout) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }
    public static EmptyBoxAllFragment newInstance(String channelId, String channelName, String moduleName) {
        Bundle args = new Bundle();
        EmptyBoxAllFragment fragment = new EmptyBoxAllFragment();
        // These keys must match the ones read back in initArguments.
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initArguments() {
        // Registration enables the @Subscriber methods (onItemViewClick, connectedNetwork).
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // A key that is missing from the bundle yields an empty string rather than null.
            moduleName = arguments.getString("bundle_key_param_module_name", "");
            channelName = arguments.getString("bundle_key_param_channel_name", "");
            // This is overwritten with the class simple name in onViewCreated, which is the value
            // getPageName then reports.
            title = channelName;
        }
    }

    @Override
    protected void loadData() {
        requestEmptyBoxData();//请求空箱查询接口
    }

    /**
     * 请求空箱查询接口
     */
    private void requestEmptyBoxData() {
        String latitude = SPUtils.getStringValue("LATIUDE");
        String longitude = SPUtils.getStringValue("LONGITUDE");
        // Coordinates are stored as strings, and a missing value becomes 0. A non-numeric string
        // makes Double.parseDouble throw NumberFormatException.
        double latitudeDouble = TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        double  longitudeDouble = TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        // pageEntity must already exist, so initViews has to run before this. The reply arrives
        // later through the LiveDataBus observers, not as a return value.
        DeviceRequestEntity requestEntity = new DeviceRequestEntity(latitudeDouble,longitudeDouble,pageEntity.pageNum,cityName);
        viewModel.queryEmptyBoxData(new Gson().toJson(requestEntity));
    }

    /**
     * 结束下拉刷新和加载更多
     */
    public void finishLoading() {
        // Called by the data observers once a response arrives, so both refresh and load-more
        // spinners stop.
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    // 重新加载第一页数据,刷新使用
    private void reloadFirstPage() {
        if (null != pageEntity) {
            // Going back to page 1 makes the list observer replace the rows instead of appending.
            // Clearing the last-page flag lets load-more run again.
            pageEntity.pageNum = 1;
            pageEntity.isLastPageFlag = false;
        }
        requestEmptyBoxData();
    }

    @Override
    public void onResult(FragmentHandlerEventEntity fragmentHandlerEventEntity) {
        // A null event is ignored. Otherwise the new city takes effect and the list restarts at
        // page 1.
        if (null != fragmentHandlerEventEntity) {
            cityName = fragmentHandlerEventEntity.getCityName();
            reloadFirstPage();
        }
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String info) {
    }

    // 释放内存资源
    private void releaseResources() {
        // This runs from both onDestroyView and onDestroy, so every step guards against a value
        // that is already null. initViews recreates the adapter, page entity, event entity and
        // listener when the view is rebuilt.
        if (null != binding) {
            binding = null;
        }
        if (null != eventEntity) {
            eventEntity = null;
        }
        if (null != listener) {
            listener = null;
        }
        if (null != eventEntity) {
            eventEntity = null;
        }
        if (null != dataList) {
            dataList.clear();
            dataList = null;
        }
        if (null != adapter) {
            adapter = null;
        }
        if (null != pageEntity) {
            pageEntity = null;
        }
    }

    private void notifyListener() {
        if (null != listener) {
            // The host receives the shared entity with whatever method code the caller set.
            this.listener.onValue(eventEntity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and only when a result intent with extras came back.
        if (requestCode == 101 && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result type of 1 reads the scanned string. A result type of 2 shows a failure
            // toast and logs it.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo("EmptyBoxAllFragment", "二维码解析失败:");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement ValueCallback2 leave listener null, and notifyListener then
        // does nothing.
        if (activity instanceof ValueCallback2) {
            this.listener = (ValueCallback2) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initArguments, so the bus stops delivering to this
        // instance.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    /**
     * 跳转物流轨迹相关
     *
     * @param subItemCheckEntity
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity subItemCheckEntity) {
        // Click events are broadcast to every tab, and only the tab whose channel name matches
        // handles one.
        if (null != subItemCheckEntity && channelName.equals(subItemCheckEntity.mTabName)) {
            // 屏蔽1秒内连点
            if (System.currentTimeMillis() - lastItemClickTime > 1000) {
                LogUtils.logInfo("EmptyBoxAllFragment", "onItemViewClick");
                lastItemClickTime = System.currentTimeMillis();
                Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);

                // The URL is webviewUrl plus a path that ExpressUtils.buildUrl builds from the
                // item's express code and code and the module's operation type.
                String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail",
                        subItemCheckEntity.mExpressCode, subItemCheckEntity.code, 0,
                        ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName),2);
                intent.putExtra("title", "物流轨迹");
                intent.putExtra("url", url);
                intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);//把模块标签传进去供物流详情页面使用
                // The item's model field is passed as the waybill number.
                intent.putExtra("WAYBILL_NO", subItemCheckEntity.model);
                intent.putExtra("IS_SHOW_BOTTOM_BTN", false);//是否显示底部按钮
                intent.putExtra("INTENT_TAG_SET_TITLE", true);//标记当前H5页面是否设置标题
                startActivity(intent);
            }
        }
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on getPageName returns the class name instead of the channel name.
        title = EmptyBoxAllFragment.class.getSimpleName();
        initViews();
    }

    @Override
    protected String getPageName() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty_box_all;
    }

    @Override
    public EmptyBoxViewModel createViewModel() {
        return new ViewModelProvider(this, new EmptyBoxViewModel.EmptyBoxViewModelFactory(moduleName, channelName)).get(EmptyBoxViewModel.class);
    }

    private void initViews() {
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the channel and module names along with two false flags.
        adapter = new RecyclerViewAdapter(channelName,moduleName, false, false);
        // 设置物品ViewModel适配器
        binding.listView.setAdapter(adapter);
        // 初始化分页实体信息,并设置默认数据
        pageEntity = new FragmentEmptyBoxAllPageEntity();
        if (null == eventEntity) {
            eventEntity = new ActivityHandlerEventEntity();
        }
        if (null == listener && getActivity() instanceof ValueCallback2) {
            listener = (ValueCallback2) getActivity();
        }
        // Load-more starts disabled and pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        binding.setPageEntity(pageEntity);
        // The empty view stays until the first non-empty page-1 result calls showContent.
        showEmptyView();
        setListeners();
        observeLiveData();//监听返回
        requestEmptyBoxData();
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                reloadFirstPage();
            }
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 判断是否是最后一页,如果是最后一页,不能再往下加载
                if (null != pageEntity && pageEntity.isLastPageFlag) {
                    finishRefreshAndLoad();
                } else {
                    pageEntity.pageNum++;
                    requestEmptyBoxData();
                }
            }
        });

        // 监听列表滑动事件,列表滑动时通知宿主页面
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change, including settling to idle, sends IS_PAGE_SCROLL to the
                // host.
                if (null != eventEntity) {
                    eventEntity.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    notifyListener();
                }
            }
        });
    }

    /**
     * 监听数据
     */
    private void observeLiveData() {
        //监听跳转预约的CellId
        LiveDataBus.get().with("gotoAppointment",String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String cellId) {
                // The event is ignored within 1000 ms of the last accepted one, or when cellId is
                // empty. Otherwise the reservation page opens with that cell id.
                if((System.currentTimeMillis() - lastClickTime)  > 1000 && !TextUtils.isEmpty(cellId)){
                    lastClickTime = System.currentTimeMillis();
                    //跳转到预约
                    JsBridgeActivity.start(getActivity(),"柜机预约" , BaseApplication.webviewUrl+ ExpressUtils.buildUrl("cabinetReserve","","",0,
                            -1,cellId,2),true,false);
                }

            }
        });
        //监听是否是最后一页
        LiveDataBus.get().with(moduleName + "_isLastPage", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag read by load-more and the layout's no-more-data footer are updated
                // together from one response.
                pageEntity.isLastPageFlag = aBoolean;
                binding.refreshLayout.setNoMoreData(aBoolean);
                finishLoading();//数据返回 处理下拉刷新
            }
        });

        //监听列表数据
        LiveDataBus.get().with(moduleName + "ListData", ArrayList.class).observe(getViewLifecycleOwner(), new Observer<ArrayList<ExpressLockerItemViewViewModel>>() {
            @Override
            public void onChanged(ArrayList<ExpressLockerItemViewViewModel> expressLockerItemViewViewModels) {
                // For a null or empty list, page 1 shows the empty view, while later pages leave
                // the existing rows as they are. Both cases stop the spinners.
                if (expressLockerItemViewViewModels != null && expressLockerItemViewViewModels.size() > 0) {
                    //设置列表RV中的数据
                    if (adapter != null) {
                        if (pageEntity.pageNum > 1) {
                            // Later pages are appended to dataList, and the whole adapter is then
                            // redrawn.
                            dataList.addAll(expressLockerItemViewViewModels);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (adapter != null) {
                                adapter.getItems().clear();
                            }
                            // Page 1 replaces the rows with the received list.
                            dataList = expressLockerItemViewViewModels;
                            adapter.setData(dataList);
                        }
                        showContent();
                    }
                }
                else if (pageEntity.pageNum == 1) {
                    showEmptyView();
                }
                finishLoading();//数据返回 处理下拉刷新
            }
        });

        //监听是否点击了收藏或取消  刷新列表
        LiveDataBus.get().with(moduleName + channelName+"_cancle_or_add_collect", ExpressLockerItemViewViewModel.class).observe(getViewLifecycleOwner(), new Observer<ExpressLockerItemViewViewModel>() {
            @Override
            public void onChanged(ExpressLockerItemViewViewModel expressLockerItemViewViewModel) {
                if(expressLockerItemViewViewModel == null){
                    return;
                }
                // A true isfavorite adds the cabinet with its full details. A false value cancels
                // it by deviceId only.
                if(true == expressLockerItemViewViewModel.isfavorite){
                    //添加收藏
                    if (collectRequest == null) {
                        collectRequest = new CollectCabinetRequestEntity();
                    }
                    collectRequest.distance = expressLockerItemViewViewModel.distance;
                    collectRequest.deviceId = expressLockerItemViewViewModel.deviceId;
                    collectRequest.customerSn = expressLockerItemViewViewModel.customerSn;
                    collectRequest.detailAddress = expressLockerItemViewViewModel.cabinetAddress;
                    collectRequest.latitude = expressLockerItemViewViewModel.latitude;
                    collectRequest.longitude = expressLockerItemViewViewModel.longitude;
                    collectRequest.cellCount = expressLockerItemViewViewModel.cellCount;
                    collectRequest.canCellCount = expressLockerItemViewViewModel.canCellCount;
                    viewModel.addCollectDevice(new Gson().toJson(collectRequest));
                }else{
                    //取消收藏
                    if (collectRequest == null) {
                        collectRequest = new CollectCabinetRequestEntity();
                    }
                    collectRequest.deviceId = expressLockerItemViewViewModel.deviceId;
                    viewModel.cancleCollectDevice(new Gson().toJson(collectRequest));
                }
            }
        });
    }
}
