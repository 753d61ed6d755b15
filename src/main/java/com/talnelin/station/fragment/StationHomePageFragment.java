/*
 * Runs the station home screen: a pull-to-refresh page with a title, inbound and outbound counts
 * and a three-column grid of scan modules. Every reload calls
 * StationHomeViewModel.loadStationHome. Beans posted on the LiveDataBus channel
 * station_home_static_data write the counts into pageEntity so the binding redraws them, and that
 * channel and finishListReFresh both stop the refresh animation. Reloads come from
 * pull-to-refresh, later resumes, becoming visible and the connectedNetwork EventBus event. Count
 * taps open the inbound or outbound list, and module taps open the scanner.
 */
package com.talnelin.station.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.station.R;
import com.talnelin.station.activity.StationInOrOutListActivity;
import com.talnelin.station.adapter.HomePageModelAdapter;
import com.talnelin.station.databind.pageentity.HomePageEntity;
import com.talnelin.station.databind.pageentity.HomePageItemViewModel;
import com.talnelin.station.databind.viewmodel.StationHomePageItemView;
import com.talnelin.station.databind.viewmodel.StationHomeViewModel;
import com.talnelin.station.databinding.FragmentStationHomePageBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the click target for the binding's count and label views, and is passed to
 * HomePageModelAdapter as the tile callback.
 */
public class StationHomePageFragment extends MvvmFragment<FragmentStationHomePageBinding, StationHomeViewModel> implements View.OnClickListener, StationHomePageItemView.ClickCallBack {

    public HomePageEntity pageEntity;
    private HomePageModelAdapter adapter;
    /**
     * Created here, and rebuilt by initModuleItems if clearData has set it to null.
     */
    private ArrayList<HomePageItemViewModel> homePageModules = new ArrayList<>();
    private String PAGE_TAG;
    /**
     * Both values are read once, when the fragment object is built. isCameraPermission is keyed by
     * job number and is not updated after a permission grant.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean isCameraPermission = SPUtils.getBooleanValue("DEVICE_SCAN"+jobNumber);

    @Override
    protected void initData() {
        // This registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initModuleItems();
    }

    @Override
    protected String getPageName() {
        return PAGE_TAG;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void initImmersionBar() {
        if (isImmersionEnabled()) {
            ImmersionBar instance = ImmersionBar.with(this);
            instance.transparentStatusBar();
            instance.statusBarDarkFont(false);
            instance.init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_home_page;
    }

    @Override
    public StationHomeViewModel createViewModel() {
        // The factory is given "{}", the same string that requestData passes to loadStationHome.
        return new ViewModelProvider(this, new StationHomeViewModel.StationInOrOutViewModelFactory("{}")).get(StationHomeViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PAGE_TAG = "HomePageFragment";
        binding.listView.setHasFixedSize(true);
        // Three tiles per row.
        binding.listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new HomePageModelAdapter(homePageModules, this);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);//关闭加载更多
        binding.refreshLayout.setEnableRefresh(true);//启用刷新
        // A new entity is made each time the view is created. The binding registers it, so later
        // setInCount and setOutCount calls update the texts.
        pageEntity = new HomePageEntity();
        this.binding.setFragment(this);
        this.binding.setPageEntity(pageEntity);
        // Must follow the creation of pageEntity, since the count observer writes to it.
        observeLiveData();// 设定livedata数据监听
        setRefreshListener();//刷新事件
        requestData();
    }

    //获取接口数据
    private void requestData() {
        viewModel.loadStationHome("{}");
    }

    private void finishRefreshing() {
        // Does nothing once the binding or its refresh layout is null.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void clearData() {
        // Drops the page state when the view goes away; initModuleItems recreates the module list
        // if it is needed again.
        pageEntity = null;
        if (homePageModules != null) {
            homePageModules.clear();
            homePageModules = null;
        }
        adapter = null;
        // Removes this view's observers from both channels that observeLiveData subscribes to.
        LiveDataBus.get().unregister("station_home_static_data", getViewLifecycleOwner());
        LiveDataBus.get().unregister("finishListReFresh", getViewLifecycleOwner());
    }

    private void initModuleItems() {
        if (homePageModules == null) {
            homePageModules = new ArrayList<>();
        }
        // Names and icons are paired by index. The loop runs over the icon count, so the name
        // array needs at least that many entries or moduleNames[i] throws.
        String[] moduleNames = getResources().getStringArray(R.array.station_home_page_module_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.station_home_page_module_icon);
        int length = typedArray.length();
        int moduleIcon;
        for (int i = 0; i < length; i++) {
            moduleIcon = typedArray.getResourceId(i, 0);
            homePageModules.add(new HomePageItemViewModel(moduleNames[i], moduleIcon));
        }
        // 回收资源
        typedArray.recycle();
    }

    private void setRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void observeLiveData() {
        //LiveData数据监听
        LiveDataBus.get().with("station_home_static_data", StationDaliyBean.class).observe(getViewLifecycleOwner(), new Observer<StationDaliyBean>() {
            @Override
            public void onChanged(StationDaliyBean bean) {

                // The refresh ends whether or not data came back, and a null bean keeps the old
                // counts.
                finishRefreshing();
                if (bean == null) {
                    return;
                }

                // Counts are turned into strings for the bound texts; for example, inStationNum 12
                // shows as "12".
                pageEntity.setInCount(bean.inStationNum + "");
                pageEntity.setOutCount(bean.outStationNum + "");
            }
        });
        LiveDataBus.get().with("finishListReFresh", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finishRefreshing();
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only once resumed is set and while viewModel exists, so nothing is requested
        // before setup or after onDestroyView clears the view model.
        if (isVisibleToUser && resumed && viewModel != null) {
            requestData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // While resumed is false the call only sets it, since onViewCreated has already requested
        // data. Once it is set, each resume reloads.
        if (resumed) {
            requestData();
        } else {
            resumed = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();//取消注册EventBus
        EventBus.getDefault().unregister(this);

        clearData();
        if (null != viewModel) {
            // Setting viewModel to null also stops the reloads in setUserVisibleHint.
            viewModel.detachUI();
            viewModel = null;
        }
    }

    public void onInStockClick(View v) {
        // Reached from rightCountText and its row through the binding's InStockClickListener.
        openInOrOutList("入库量");
    }

    public void onOutStockClick(View v) {
        // Reached from leftCountText and its row through the binding's OutStockClickListener.
        openInOrOutList("出库量");
    }

    @Override
    public void onItemClick(String scanTab) {
        // A null or empty tab is ignored. If the stored scan flag is true the scanner opens at
        // once; otherwise camera permission is requested first.
        if (!TextUtils.isEmpty(scanTab)) {
            if (isCameraPermission) {
                startScanActivity(scanTab);
            } else {
                requestCameraAndScan(scanTab);
            }
        }
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String isConnect) {
        requestData();
    }

    //打开入库或者出库列表
    private void openInOrOutList(String moduleName) {
        Intent intent = new Intent(getActivity(), StationInOrOutListActivity.class);
        intent.putExtra("MODULE_NAME", moduleName);
        startActivity(intent);
    }

    private void requestCameraAndScan(final String scanTab) {
        // Allows at most one request per 1500 ms, measured from the last accepted one. With
        // lastRequestTime at 10000, a tap at 11000 returns early, and a tap at 11600 proceeds and
        // stores 11600.
        if (System.currentTimeMillis() - lastRequestTime > 1500) {
            lastRequestTime = System.currentTimeMillis();
        } else {
            return;
        }
        // On a grant the scanner opens, but isCameraPermission keeps its value, so later taps
        // still take this path.
        requestPermissions(new MvvmActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                startScanActivity(scanTab);
            }

            @Override
            public void onDenied() {
                //若用户授权失败,给出相应的提示
                ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
            }
        }, Permission.Group.CAMERA);
    }

    private void startScanActivity(String scanTab) {
        // A separate 1000 ms window on launches keeps repeated taps from opening several scanners.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        Intent intent = new Intent(getActivity(), CustomeScanActivity.class);
        intent.putExtra("IS_SCAN_ALLWAYS", true);
        intent.putExtra("CURRENT_SCAN_TAB_NAME", scanTab);
        startActivity(intent);
        LogUtils.logInfo("点击", "结束时间："+System.currentTimeMillis());
    }
}
