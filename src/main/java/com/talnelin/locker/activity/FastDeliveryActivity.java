/*
 * Lists nearby express cabinets in a pull-to-refresh RecyclerView and opens a scanner for the
 * cabinet the user selects. queryNearbyCabinets turns the stored latitude and longitude into a
 * JSON request for the view model; it runs from loadData, on every onResume and on
 * pull-to-refresh. Results come back over the LiveDataBus key moduleName plus "_ListData", which
 * fills the adapter or shows the empty view and always ends the refresh. A cabinet selection
 * arrives on moduleName plus "SelectExpressCabinet" and goes to the scanner either directly or
 * after a camera permission request, with both paths debounced by timestamps.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityFastDeliveryBinding;
import com.talnelin.locker.request.DeviceRequestEntity;
import com.talnelin.locker.viewmodel.FastDeliveryViewModel;

import java.util.ArrayList;

public class FastDeliveryActivity extends MvvmActivity<ActivityFastDeliveryBinding, FastDeliveryViewModel> {

    private DeviceRequestEntity deviceRequest;
    private RecyclerViewAdapter adapter;
    private String moduleName = BaseApplication.getAppContext().getResources().getString(R.string.locker_fast_delivery_module_name);
    /**
     * Read once when the activity is constructed; scanEnabled is stored per job number under
     * "DEVICE_SCAN" followed by that number.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean scanEnabled = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);

    private void queryNearbyCabinets() {
        String latitude = SPUtils.getStringValue("LATIUDE");
        String longitude = SPUtils.getStringValue("LONGITUDE");
        // A missing or empty stored coordinate becomes 0; a non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        double dLatitude = TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        double dLongitude = TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        // The request entity is reused across queries, and only latitude and longitude are
        // overwritten, so any other fields keep their earlier values.
        if (deviceRequest == null)
            deviceRequest = new DeviceRequestEntity();
        deviceRequest.latitude = dLatitude;
        deviceRequest.longitude = dLongitude;
        String body = new Gson().toJson(deviceRequest);
        viewModel.queryExpressCabinet(body);
    }

    private void refreshCabinets() {
        queryNearbyCabinets();
    }

    private void observeListData() {
        // The bus channel is keyed by the class ArrayList, so the observer receives the list
        // untyped and treats it as FastDeliveryItemViewModel items.
        LiveDataBus.get().with(moduleName + "_ListData", ArrayList.class).observe(this, new Observer<ArrayList<FastDeliveryItemViewModel>>() {
            @Override
            public void onChanged(ArrayList<FastDeliveryItemViewModel> viewModels) {
                // A null or empty result shows the empty view without clearing the adapter, so
                // earlier rows stay in it.
                if (viewModels != null && viewModels.size() > 0) {
                    if (adapter != null) {
                        adapter.setData(viewModels);
                    }
                    showContent();
                } else {
                    showEmptyView();
                }
                // Called in both branches so the refresh spinner stops whether or not data came
                // back.
                onRefreshFinished();
            }
        });
        LiveDataBus.get().with(moduleName + "SelectExpressCabinet", FastDeliveryItemViewModel.class).observe(this, new Observer<FastDeliveryItemViewModel>() {
            @Override
            public void onChanged(FastDeliveryItemViewModel viewModel) {
                if (viewModel != null) {
                    // When scanning is enabled for this job number, the permission request is
                    // skipped.
                    if (scanEnabled) {
                        startScanActivity(moduleName, viewModel);
                    } else {
                        checkCameraPermissionAndScan(moduleName, viewModel);
                    }
                }

            }
        });
    }

    @Override
    protected void initViews() {
        binding.setTitleHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(true, moduleName));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(moduleName, moduleName);
        binding.recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled, since each query returns the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        // The empty view shows until the first non-empty list arrives from the bus.
        showEmptyView();
        setRefreshListener();
        observeListData();
    }

    private void setRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshCabinets();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_delivery;
    }

    @Override
    protected FastDeliveryViewModel createViewModel() {
        return new ViewModelProvider(this, new FastDeliveryViewModel.FastDeliveryViewModelFactory(moduleName, moduleName)).get(FastDeliveryViewModel.class);
    }

    @Override
    protected void loadData() {
        queryNearbyCabinets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume reloads the list when the user returns, for example from the
        // scanner.
        queryNearbyCabinets();
    }


    private void checkCameraPermissionAndScan(final String tabName, final FastDeliveryItemViewModel viewModel) {
        // Taps within 1500 ms of the last accepted one are ignored; two taps 800 ms apart produce
        // a single permission request. The timestamp is set before the request, so this holds
        // whether permission is granted or denied.
        if ((System.currentTimeMillis() - reservedTimestamp5) > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    //通过
                    startScanActivity(tabName, viewModel);
                }

                @Override
                public void onDenied() {
                    //拒绝
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }


    private void startScanActivity(String tabName, FastDeliveryItemViewModel viewModel) {
        // A 1000 ms window guards against opening two scanner screens; a call 400 ms after an
        // accepted one does nothing.
        if ((System.currentTimeMillis() - reservedTimestamp4) > 1000) {
            reservedTimestamp4 = System.currentTimeMillis();
            Intent intent = new Intent(this, CustomeScanActivity.class);
            //连续扫描
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            //传入当前模块Tab名称
            intent.putExtra("CURRENT_SCAN_TAB_NAME", tabName);
            //传入当前点击的Item Model
            intent.putExtra("INTENT_SERIALIZABLE_EXTRA", viewModel);
            startActivity(intent);
            LogUtils.logInfo("点击", "结束时间：" + System.currentTimeMillis());
        }
    }

    @Override
    public void onRefreshFinished() {
        // Both finish calls are made, so either loading state ends; binding is null-checked
        // because this can run from an observer callback.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

}
