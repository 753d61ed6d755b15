/*
 * Home screen that shows in-station and out-station counts above a three-column grid of modules.
 * Data is requested through viewModel.loadStationHome("{}") from initViews, loadData, onResume,
 * pull-to-refresh and the "connectedNetwork" event. Results come back on the LiveDataBus key
 * "station_home_static_data" and are written into homePageEntity, which the layout is bound to.
 * Tapping a grid item opens the scan screen with the item's name, either straight away or after a
 * camera permission check, depending on a stored setting. Tapping the in or out count opens
 * StationInOrOutListActivity with a module name that the list screen uses as its LiveDataBus key
 * prefix.
 */
package com.talnelin.station.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.station.R;
import com.talnelin.station.adapter.HomePageModelAdapter;
import com.talnelin.station.databind.pageentity.HomePageEntity;
import com.talnelin.station.databind.pageentity.HomePageItemViewModel;
import com.talnelin.station.databind.viewmodel.StationHomePageItemView;
import com.talnelin.station.databind.viewmodel.StationHomeViewModel;
import com.talnelin.station.databinding.ActivityStationHomeRyBinding;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * <p>Summary:   网点首页</p>
 */

public class StationHomeRyActivity extends MvvmActivity<ActivityStationHomeRyBinding, StationHomeViewModel> implements View.OnClickListener, StationHomePageItemView.ClickCallBack {

    /**
     * The same list instance is handed to the adapter in initViews and then filled by
     * initModuleItems.
     */
    private ArrayList<HomePageItemViewModel> moduleItems = new ArrayList<>();
    private HomePageModelAdapter adapter;
    /**
     * Both values are read once, when the activity object is created. The scan setting is stored
     * per job number under "DEVICE_SCAN" + jobNumber, and a change made after creation is not seen
     * by this instance.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean deviceScan = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
    public HomePageEntity homePageEntity;

    @Override
    protected void loadData() {
        requestStationHome();
    }




    /**
     * 结束下拉刷新
     */
    private void finishRefreshing() {
        // Both references are checked, so a bus callback that arrives when no binding exists does
        // nothing.
        if (binding != null) {
            if(binding.refreshLayout != null){
                binding.refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * 加载网点首页数据
     */
    private void requestStationHome() {
        // Every reload sends the same empty JSON object.
        viewModel.loadStationHome("{}");
    }

    /**
     * 初始化首页模块列表
     */
    private void initModuleItems() {
        // Names and icons are parallel arrays read by index. The loop bound is the icon array's
        // length, so the name array needs at least that many entries or name[i] throws.
        String[] name = getResources().getStringArray(R.array.station_home_page_module_name);
        TypedArray array = getResources().obtainTypedArray(R.array.station_home_page_module_icon);
        int len = array.length();
        for (int i = 0; i < len; i++) {
            HomePageItemViewModel model = new HomePageItemViewModel(name[i], array.getResourceId(i, 0));
            moduleItems.add(model);
        }
        // Recycle the typed array
        array.recycle();
    }

    /**
     * onClickListener Android原生监听事件
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 下拉刷新监听
     */
    private void setRefreshListener() {
        // A pull-down only starts a reload; the spinner is stopped later, when one of the two bus
        // observers fires.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestStationHome();
            }
        });
    }

    /**
     * 注册数据回调
     */
    private void observeLiveData() {
        // 静态数据回调
        LiveDataBus.get().with("station_home_static_data", StationDaliyBean.class).observe(this, new Observer<StationDaliyBean>() {
            // A null bean still stops the spinner but leaves the shown counts unchanged. Counts
            // are kept as strings, so an inStationNum of 12 becomes "12".
            @Override
            public void onChanged(StationDaliyBean dailyBean) {

                //结束刷新
                finishRefreshing();

                if (dailyBean != null) {
                    homePageEntity.setInCount(dailyBean.inStationNum + "");
                    homePageEntity.setOutCount(dailyBean.outStationNum + "");

                }

            }
        });

        // This key only ends the refresh animation and carries no data used here.
        LiveDataBus.get().with("finishListReFresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                finishRefreshing();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * 设置layout
     * @return Layout(ID)
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_station_home_ry;
    }

    /**
     * 创建视图模型
     * @return StationHomeViewModel
     */
    @Override
    public StationHomeViewModel createViewModel() {
        // The factory also receives "{}" as its request body.
        return new ViewModelProvider(this, new StationHomeViewModel.StationInOrOutViewModelFactory("{}")).get(StationHomeViewModel.class);
    }

    /**
     * 初始化试图
     */
    @Override
    protected void initViews() {
        binding.listView.setHasFixedSize(true);
        // Three columns, so nine modules would fill three rows.
        binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HomePageModelAdapter(moduleItems, this);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // Must come before observeLiveData, whose observer writes into homePageEntity.
        homePageEntity = new HomePageEntity();
        // Binding the activity lets the layout call the public click handlers such as onClickBack
        // and clickStationIn.
        binding.setActivity(this);
        binding.setPageEntity(this.homePageEntity);
        observeLiveData();
        setRefreshListener();
        // The home data is requested here as well as from loadData, onResume, refresh and
        // reconnect.
        requestStationHome();
        // The grid list is filled after the adapter has been given it.
        initModuleItems();
    }

    /**
     * 页面回调事件
     * @param name
     */
    @Override
    public void onItemClick(String name) {
        // An empty or null name is ignored. With the device-scan setting on, the permission step
        // is skipped.
        if (!TextUtils.isEmpty(name)) {
            if (deviceScan) {
                startScan(name);
            } else {
                checkCameraPermission(name);
            }
        }
    }



    /**
     * 检查相机权限
     * @param name
     */
    private void checkCameraPermission(String name) {
        // reservedTimestamp5 holds the time of the last accepted request. For example, taps at 0
        // ms and 1000 ms give one permission request, because 1000 is not over 1500.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    // The name is captured by the callback, so the scan opens with the tab that
                    // was tapped.
                    startScan(name);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 打开扫描页面（1秒内不重复打开）
     * @param name
     */
    private void startScan(String name) {
        // Separate 1000 ms guard using reservedTimestamp4. A second call 800 ms after an accepted
        // one opens nothing.
        if (System.currentTimeMillis() - reservedTimestamp4 > 1000) {
            reservedTimestamp4 = System.currentTimeMillis();
            Intent intent = new Intent(this, CustomeScanActivity.class);
            // The scan screen gets an always-scan flag and the tapped module name as its current
            // tab.
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            intent.putExtra("CURRENT_SCAN_TAB_NAME", name);
            startActivity(intent);
            LogUtils.logInfo("点击", "结束时间：" + System.currentTimeMillis());
        }
    }

    /**
     * 网络连接后重新加载数据
     * @param msg
     */
    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String msg) {
        // Reloads whenever an event with the tag "connectedNetwork" is delivered, whatever the
        // message text is.
        requestStationHome();
    }

    /**
     * 返回按钮
     * @param v
     */
    public void onClickBack(View v) {
        if (isValidClick(v)) {
            finish();
        }
    }

    /**
     * 进入page到入库
     * @param v
     */
    public void clickStationIn(View v) {
        // "入库量" and "出库量" become the list screen's moduleName, which prefixes its LiveDataBus
        // keys. The two screens must agree on these strings.
        openStationList("入库量");
    }

    /**
     * 进入page到出库
     * @param v
     */
    public void clickStationOut(View v) {
        openStationList("出库量");
    }

    /**
     * // 传递数据Page of 出库入库list
     * @param moduleName
     */
    private void openStationList(String moduleName) {
        Intent intent = new Intent(this, StationInOrOutListActivity.class);
        intent.putExtra("MODULE_NAME", moduleName);
        startActivity(intent);
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onResume 每次重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The counts are refreshed on every return to this screen, for example after coming back
        // from the list or scan screens.
        requestStationHome();

    }
}
