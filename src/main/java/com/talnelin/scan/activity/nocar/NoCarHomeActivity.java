/*
 * Home screen of the no-car module, showing a three-column grid of module tiles whose names and
 * icons come from paired resource arrays. Tapping a tile passes its module type to the scanner as
 * the tab name. The scanner opens directly when device scanning is enabled for the current job
 * number, and otherwise only after the camera permission is granted. Two inherited timestamp
 * fields throttle repeated taps on the permission request and on the scanner launch, and
 * createViewModel returns null.
 */
package com.talnelin.scan.activity.nocar;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.HomePageModelAdapter;
import com.talnelin.scan.databinding.ActivityNocarHomeBinding;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.model.HomePageItemViewModel;
import com.talnelin.scan.view.HomePageItemView;

import java.util.ArrayList;

public class NoCarHomeActivity extends MvvmActivity<ActivityNocarHomeBinding, MvvmBaseViewModel> implements HomePageItemView.ItemClickCallback {

    /**
     * Both values are read once, when the activity is constructed; the device-scan flag is stored
     * under a key that ends with the job number, so each job number has its own flag.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean deviceScanEnabled = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);

    private HomePageModelAdapter moduleAdapter;
    private ArrayList<HomePageItemViewModel> moduleDataList;
    private String moduleTitle = BaseApplication.getAppContext().getResources().getString(R.string.nocar_module_name);

    private void initModuleData() {
        moduleDataList = new ArrayList<>();
        String[] moduleNameArray = getResources().getStringArray(R.array.nocar_home_module_name);
        // The icon array sets the count, so the name array must have at least as many entries or
        // the loop throws; an entry that is not a resource gives icon id 0.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.hnocar_home_module_icon);
        int count = typedArray.length();
        for (int i = 0; i < count; i++) {
            HomePageItemViewModel itemVM = new HomePageItemViewModel(
                    moduleNameArray[i],
                    typedArray.getResourceId(i, 0)
            );
            moduleDataList.add(itemVM);
        }
        // Returns the typed array to the system, so it must not be read after this line.
        typedArray.recycle();
    }

    private void setRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moduleAdapter = new HomePageModelAdapter(moduleDataList, this);
        binding.recyclerView.setAdapter(moduleAdapter);

        binding.refreshLayout.setEnableLoadMore(false);
        // With refresh and load-more both disabled, a pull does not trigger the listener set in
        // setRefreshListener.
        binding.refreshLayout.setEnableRefresh(false);
    }

    private void initBinding() {

    }

    private void initTitle() {
        new HomePageEntity();
        binding.setTitleHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(true, moduleTitle));
    }

    private void checkCameraPermission(String type) {
        // Ignores taps within 1500 ms of the last accepted one; for example, taps at 0 ms and 800
        // ms produce a single permission request.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    // A grant goes through openScanner, which applies its own 1000 ms gate on a
                    // separate timestamp.
                    openScanner(type);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    private void openScanner(String tabName) {
        // Launches at most once per second, so a tap 600 ms after the last launch is dropped.
        if (System.currentTimeMillis() - reservedTimestamp4 > 1000L) {
            reservedTimestamp4 = System.currentTimeMillis();
            Intent intent = new Intent(BaseApplication.getAppContext(), CustomeScanActivity.class);
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            intent.putExtra("CURRENT_SCAN_TAB_NAME", tabName);
            startActivity(intent);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onItemClick(String moduleType) {
        // Null or empty module types are ignored, and with device scanning enabled the camera
        // permission step is skipped.
        if(!TextUtils.isEmpty(moduleType)){
            if(deviceScanEnabled){
                openScanner(moduleType);
            }else {
                checkCameraPermission(moduleType);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nocar_home;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        // The module list must be built before initRecyclerView creates the adapter from it.
        initModuleData();
        initRecyclerView();
        initTitle();
        setRefreshListener();
        initBinding();
    }

}
