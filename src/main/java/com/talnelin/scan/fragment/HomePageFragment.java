/*
 * Builds and runs the home screen of the scanning app. It shows a grid of function tiles, today's
 * parcel counts and per-tile push-failure badges. initFunctionItems fills the shared itemList from
 * parallel name and icon arrays, filtered by SPUtils switches and an optional cached permission
 * bean, then reordered by the user's saved selection. onResume, pull-to-refresh and the
 * connectedNetwork event send requests through viewModel, and the observers in observeLiveData
 * write the replies into homePageEntity and the tiles. Tapping a tile opens the scan activity,
 * either directly or after a camera permission request, with both paths throttled by timestamps.
 */
package com.talnelin.scan.fragment;

import android.app.Dialog;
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

import com.google.gson.Gson;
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
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.FunctionPermissionControlBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ExpressErrorActivity;
import com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity;
import com.talnelin.scan.activity.ScanRecordActivity;
import com.talnelin.scan.adapter.HomePageModelAdapter;
import com.talnelin.scan.databinding.FragmentHomePageBinding;
import com.talnelin.scan.entity.HomePageEntity;
import com.talnelin.scan.model.HomePageItemViewModel;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.view.HomePageItemView;
import com.talnelin.scan.viewmodel.HomePageViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * onItemClick receives tile titles through the HomePageItemView callback, while onClick routes the
 * today-count views by their id.
 */
public class HomePageFragment extends MvvmFragment<FragmentHomePageBinding, HomePageViewModel> implements View.OnClickListener, HomePageItemView.ItemClickCallback{

    /**
     * 页面标识
     */
    private String pageTag;

    /**
     * After the first call, initFunctionItems keeps the same itemList instance and only clears and
     * refills it, so the list handed to this adapter in onViewCreated is the one that gets
     * refilled before notifyDataSetChanged.
     */
    private HomePageModelAdapter itemAdapter;
    /**
     * 加载对话框
     */
    private Dialog loadingDialog;

    /**
     * 工号
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 是否设备扫描
     */
    private boolean deviceScan = SPUtils.getBooleanValue("DEVICE_SCAN"+jobNumber);
    /**
     * 首页功能项列表
     */
    private ArrayList<HomePageItemViewModel> itemList;

    /**
     * 数据对象
     */
    public HomePageEntity homePageEntity;

    /**
     * 隐藏刷新
     */
    private void hideRefresh() {
        // Called by both LiveData observers, so whichever reply arrives first ends the
        // pull-to-refresh animation.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 获取推送失败列表
     */
    private void requestPushFailList() {
        // The request is serialised to JSON and passed to the view model as a string; the tile
        // badges are read from the getPushFailData channel observed in observeLiveData.
        PushFailListRequestEntity requestEntity = new PushFailListRequestEntity("0","","");
        viewModel.loadPushFailData(new Gson().toJson(requestEntity));
    }

    /**
     * 刷新今日数据
     */
    private void refreshTodayData(){
        viewModel.loadHomeTodayData();
    }

    /**
     * 初始化首页功能列表数据
     */
    private void initFunctionItems(){
        // Reusing the list instead of replacing it keeps the reference held by itemAdapter valid
        // when onResume rebuilds the items.
        if (itemList == null){
            itemList = new ArrayList<>();
        }else{
            itemList.clear();
        }
        //获取模块名称
        String[] names = getResources().getStringArray(R.array.home_page_module_name);
        //获取模块图标
        TypedArray icons = getResources().obtainTypedArray(R.array.home_page_module_icon);
        //获取模块数量
        int length = icons.length();
        //功能模块控制权限
        FunctionPermissionControlBean mFunctionBean = new PrefsCache<FunctionPermissionControlBean>().
                getObject(jobNumber+"FUNCTION_PERMISSION_CONTROL", FunctionPermissionControlBean.class);
        //获取用户选择显示的功能模块
        List<DragHomeFunctionItemViewModel> userSelectItems = new PrefsCache<DragHomeFunctionItemViewModel>().
                getList(jobNumber+"FUNCTION_USER_SELECT_SHOW",DragHomeFunctionItemViewModel.class);
        //驿站直送显示控制
        boolean isShowExpressStationDirect = SPUtils.getBooleanValue("EXPRESS_STATION_DIRECT");
        //短信显示控制
        boolean isShowSmsSend = SPUtils.getBooleanValue("IS_SHOW_SMS_SEND");
        //无人车配送显示控制
        boolean isShowVehicle = SPUtils.getBooleanValue("IS_SHOW_VEHICLE");
        //地址聚合和路径规划
        boolean showPathPlan = SPUtils.getBooleanValue("IS_SHOW_PATH_PLAN");
        //没有功能控制权限时，按显示开关加入功能项
        if (mFunctionBean == null){
            // Without a permission bean, only the display switches apply, 快递进村 is always left out,
            // and showPathPlan is consulted only in the other branch; each empty branch means the
            // item is skipped.
            for (int i = 0; i < length; i++) {
                if (names[i].equals("驿站直送")
                    && !isShowExpressStationDirect){
                    //驿站直送不显示时跳过
                }else if (names[i].equals("快递进村")){
                    //快递进村不显示

                }else if(names[i].equals("短信管理")
                    && !isShowSmsSend){
                    //短信不显示则跳过
                } else if(names[i].equals("无人车配送") && !isShowVehicle){
                    //无人车配送不显示时跳过
                }else{
                    // getResourceId falls back to 0 when the entry at i is not a resource.
                    itemList.add(new HomePageItemViewModel(names[i], icons.getResourceId(i, 0)));
                }
            }
            // Recycled after all ids are read; icons is not touched again in either branch.
            icons.recycle();
        }else {
            //按功能控制权限过滤功能项
            ArrayList<HomePageItemViewModel> tempList = new ArrayList<>();
            // A permission flag of 0 hides its item, and 驿站直送, 短信管理 and 无人车配送 need both their
            // display switch on and a nonzero flag.
            for (int i = 0; i < length; i++) {
                if( names[i].equals("到派合一") && mFunctionBean.isArrpatch == 0){
                    //到派合一没有权限则跳过
                }else if( names[i].equals("派件扫描") && mFunctionBean.isDelivery == 0){
                    //派件扫描没有权限则跳过
                }else if( names[i].equals("签收扫描") && mFunctionBean.isSign == 0){
                    //签收扫描没有权限则跳过
                }else if( names[i].equals("到件扫描") && mFunctionBean.isArrive == 0){
                    //到件扫描没有权限则跳过
                }else if( names[i].equals("发往扫描") && mFunctionBean.isSend == 0){
                    //发往扫描没有权限则跳过
                }else if( names[i].equals("问题件") && mFunctionBean.isError == 0){
                    //问题件没有权限则跳过
                }else if( names[i].equals("扫描记录") && mFunctionBean.isScan == 0){
                    //扫描记录没有权限则跳过
                }else if( names[i].equals("驿站直送")
                    && (!isShowExpressStationDirect || mFunctionBean.isStationStraight == 0)){
                    //驿站直送不显示或没有权限则跳过
                }else if( names[i].equals("短信管理")
                    && (!isShowSmsSend || mFunctionBean.isSms == 0)){
                    //短信不显示或者没有权限则跳过
                }else if(names[i].equals("无人车配送")
                    && (!isShowVehicle || mFunctionBean.isVehicle == 0)){
                    //无人车配送不显示或没有权限则跳过
                }else if((names[i].equals("地址聚合") || names[i].equals("路径规划"))
                    && !showPathPlan){
                    //地址聚合、路径规划不显示时跳过
                }else{
                    tempList.add(new HomePageItemViewModel(names[i], icons.getResourceId(i, 0)));
                }
            }
            icons.recycle();
            // Reorders by the saved selection. Example: tempList [A,B,C] with selections [C on, A
            // off] gives itemList [C], leaves tempList [B], and ends as [C,B].
            if (tempList.size() > 0){
                if (userSelectItems != null && userSelectItems.size() > 0){
                    for (DragHomeFunctionItemViewModel userItemSelectItemViewModel : userSelectItems) {
                        String functionName = userItemSelectItemViewModel.functionName;
                        // The explicit iterator lets matched items be removed during the scan
                        // without a ConcurrentModificationException.
                        Iterator<HomePageItemViewModel> iterator = tempList.iterator();
                        while(iterator.hasNext()){
                            HomePageItemViewModel itemViewModel = iterator.next();
                            if (functionName.equals(itemViewModel.getmTitle())){
                                if (userItemSelectItemViewModel.switchFlag){
                                    itemList.add(itemViewModel);
                                }
                                // A matched item is removed whether its switch is on or off, so
                                // switched-off items disappear and only never-selected items are
                                // left for the append below.
                                iterator.remove();
                            }
                        }
                    }
                }
                if (tempList.size() > 0){
                    // Items the user never saved are appended in their array order after the
                    // selected ones.
                    itemList.addAll(tempList);
                }
            }
        }
        if(itemList.size() > 0){
            // Only the final tile gets isLastFlag; every tile is a new object on each rebuild.
            itemList.get(itemList.size() -1).isLastFlag = true;
            showContent();
        }else{
            // When filtering leaves nothing, the empty view replaces the grid.
            showEmptyView();
        }
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Runs from onDestroyView after the EventBus unregister, dropping the dialog, entity,
        // list, adapter and view model references.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        homePageEntity = null;
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        itemAdapter = null;
        if (viewModel != null){
            // detachUI is called before the reference is cleared, so the view model no longer
            // holds this UI.
            viewModel.detachUI();
            viewModel = null;
        }
        // Both channels are unregistered with the view lifecycle owner they were observed with in
        // observeLiveData.
        LiveDataBus.get().unregister("getHomeTodayData",getViewLifecycleOwner());
        LiveDataBus.get().unregister("getPushFailData",getViewLifecycleOwner());
    }

    /**
     *初始化刷新监听
     */
    private void initRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // One pull triggers both requests; each reply's observer calls hideRefresh.
                refreshTodayData();
                requestPushFailList();
            }
        });
    }

    /**
     *观察数据
     */
    private void observeLiveData() {
        //监听今日数据结果
        LiveDataBus.get().with("getHomeTodayData", DaliyOrgemBean.class).observe(getViewLifecycleOwner(), new Observer<DaliyOrgemBean>() {
            @Override
            public void onChanged(DaliyOrgemBean result) {
                // Called before the null check, so an empty reply still stops the refresh
                // animation.
                hideRefresh();
                if (result != null){
                    // Writes go through the entity's setters, which are bound to the layout by
                    // binding.setEntity; errorPakcageNum feeds setErrotNum.
                    homePageEntity.setArrivedNum(result.arrivedNum);
                    homePageEntity.setWaitDeliverNum(result.needDeliveryNum);
                    homePageEntity.setErrotNum(result.errorPakcageNum);
                    homePageEntity.setDeliveryNum(result.deliveryNum);
                    homePageEntity.setSignNum(result.signNum);
                }
            }
        });

        //监听推送失败数据结果
        LiveDataBus.get().with("getPushFailData", PushFailResponseEntity.class).observe(getViewLifecycleOwner(), new Observer<PushFailResponseEntity>() {
            @Override
            public void onChanged(PushFailResponseEntity result) {
                hideRefresh();
                // itemList is null after releaseResources and empty when nothing passed filtering,
                // so the loop and notify are skipped then.
                if (result != null && itemList != null && itemList.size() > 0){
                    for (HomePageItemViewModel viewModel : itemList) {
                        // Titles are matched by substring and the first matching branch wins. A
                        // positive count becomes the badge text and zero clears it, while a null
                        // sub-result leaves the badge unchanged.
                        if (viewModel.getmTitle().contains("到件") && result.arrivePushFail !=null
                            && result.arrivePushFail.pushFailNum > 0){
                            viewModel.errorNum = result.arrivePushFail.pushFailNum+"";
                        }else if(viewModel.getmTitle().contains("到件") && result.arrivePushFail != null){
                            viewModel.errorNum = "";
                        }else if(viewModel.getmTitle().contains("派件") && result.deliveryPushFail !=null
                            && result.deliveryPushFail.pushFailNum > 0){
                            viewModel.errorNum = result.deliveryPushFail.pushFailNum+"";
                        }else if(viewModel.getmTitle().contains("派件") && result.deliveryPushFail != null){
                            viewModel.errorNum = "";
                        }else if(viewModel.getmTitle().contains("签收")){
                            // Sign badges combine two sources. Example: signPushFail 2 plus
                            // omissionFail 3 shows "5", and both absent or zero shows "".
                            int signTotalPushFail = 0;
                            if (result.signPushFail != null && result.signPushFail.pushFailNum > 0){
                                signTotalPushFail = result.signPushFail.pushFailNum;
                            }
                            if (result.omissionFail != null && result.omissionFail.pushFailNum > 0){
                                signTotalPushFail += result.omissionFail.pushFailNum;
                            }
                            viewModel.errorNum = signTotalPushFail > 0? signTotalPushFail+"":"";
                        }else if(viewModel.getmTitle().contains("指派") && result.assignPushFail !=null
                            && result.assignPushFail.pushFailNum > 0){
                            viewModel.errorNum = result.assignPushFail.pushFailNum+"";
                        }else if(viewModel.getmTitle().contains("指派") && result.assignPushFail != null){
                            viewModel.errorNum = "";
                        }else if(viewModel.getmTitle().contains("到派合一") && result.arriveDeliveryPushFail !=null
                            && result.arriveDeliveryPushFail.pushFailNum > 0){
                            viewModel.errorNum = result.arriveDeliveryPushFail.pushFailNum+"";
                        }else if(viewModel.getmTitle().contains("到派合一") && result.arriveDeliveryPushFail != null){
                            viewModel.errorNum = "";
                        }else if(viewModel.getmTitle().contains("代收入库") && result.courierinPushFail !=null
                            && result.courierinPushFail.pushFailNum > 0){
                            viewModel.errorNum = result.courierinPushFail.pushFailNum+"";
                        }else if(viewModel.getmTitle().contains("代收入库") && result.courierinPushFail != null){
                            viewModel.errorNum = "";
                        }
                    }
                    // A single refresh after all badges are set, instead of one per tile.
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 根据Tab按钮类别去判断处理
     * @param tabType 功能项名称
     */
    private void onScanTabSelected(String tabType) {
        // With device scanning on, the camera permission request is skipped entirely.
        if (deviceScan){
            //设备扫描，直接跳转扫描页面
            startScanActivity(tabType);
        }else{
            requestCameraPermission(tabType);
        }
    }

    private void requestCameraPermission(String tabType) {
        // Taps within 1500 ms of the last accepted one are ignored. Example: a second tap 800 ms
        // later asks for nothing.
        if (System.currentTimeMillis() - lastCameraTime > 1500) {
            lastCameraTime = System.currentTimeMillis();
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    startScanActivity(tabType);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);

        }
    }

    private void startScanActivity(String tabType) {
        // A separate 1000 ms throttle, so the permission callback and direct taps cannot open two
        // scan screens close together.
        if (System.currentTimeMillis() - lastScanTime > 1000) {
            lastScanTime = System.currentTimeMillis();
            // The tab name tells the scan screen which function to run, and IS_SCAN_ALLWAYS keeps
            // it scanning continuously.
            Intent intent = new Intent(getActivity(), CustomeScanActivity.class);
            //是否一直扫码
            intent.putExtra("IS_SCAN_ALLWAYS",true);
            //标签名称
            intent.putExtra("CURRENT_SCAN_TAB_NAME",tabType);
            startActivity(intent);
            LogUtils.logInfo("点击", "结束时间：" + System.currentTimeMillis());
        }
    }


    @Override
    protected void initData() {
        // Registration is needed for connectedNetwork to receive events; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        //初始化首页功能列表数据
        initFunctionItems();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onItemClick(String tabType) {
        //部分无功能项不能点击判空
        if (TextUtils.isEmpty(tabType)){
            return;
        }
        // Non-empty titles go to the scan flow, whichever tile was tapped.
        onScanTabSelected(tabType);
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String message) {
        // Only today's counts are refreshed on reconnect, not the push-failure badges.
        refreshTodayData();
    }

    @Override
    public void initImmersionBar() {
        // A transparent status bar with light font lets the page header show behind it.
        if (isImmersionEnabled()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(false);
            immersionBar.init();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.home_page_today_sign_title || id == R.id.home_page_today_sign_title_num
            || id == R.id.home_page_today_delivery) {
            // The sign title, sign number and delivery views share one activity; the extra is "派件"
            // for the delivery view and "签收" otherwise.
            intent = new Intent(getActivity(), ScanRecordActivity.class);
            intent.putExtra("HOME_CLICK_DELIVER_SIGN",v.getId() == R.id.home_page_today_delivery?"派件":"签收");
            startActivity(intent);
        } else if (id == R.id.home_page_today_wait_deliveried_title
            || id == R.id.home_page_today_wait_deliveried_num) {
            intent = new Intent(BaseApplication.getAppContext(), ExpressWaitDeliveriedErrorActivity.class);
            startActivity(intent);
        } else if (id == R.id.home_page_today_error) {
            intent = new Intent(getActivity(), ExpressErrorActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 主页被销毁时处理
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before the resources are released, so no network event can call
        // refreshTodayData on a cleared view model.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page reloads both today's counts and the badges.
        refreshTodayData();
        // Read again here so a device-scan setting changed while the page was away applies to the
        // next tap.
        deviceScan = SPUtils.getBooleanValue("DEVICE_SCAN"+jobNumber);
        // setUserVisibleHint uses this flag to avoid requesting badges before the first resume.
        resumed = true;
        requestPushFailList();
        // When the user has edited the tile list, it is rebuilt into the same list instance and
        // the adapter is told to redraw; the flag is not cleared here.
        if (SPUtils.getBooleanValue("IS_USER_EDIT_FUNCTION_LIST_ITEM" + jobNumber)){
            initFunctionItems();
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageTag = "HomePageFragment";
        binding.recyclerView.setHasFixedSize(true);
        // Tiles are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Expects itemList to have been filled by initFunctionItems through initData, since its
        // size is read below.
        itemAdapter = new HomePageModelAdapter(itemList, this);
        binding.recyclerView.setAdapter(itemAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        homePageEntity = new HomePageEntity();
        //角色包含ORG_SORTING时显示派件、签收按钮
        boolean isSite = SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SORTING");
        homePageEntity.setShowDeliver(isSite);
        homePageEntity.setShowSign(isSite);
        binding.setFragment(this);
        binding.setEntity(homePageEntity);
        initRefreshListener();
        observeLiveData();
        // Registers the grid with the load-state helper, which showContent and showEmptyView
        // switch between.
        setLoadSir(binding.recyclerView);
        if (itemList.size() > 0){
            showContent();
        }else{
            showEmptyView();
        }
    }

    /**
     * 首页被看见时处理
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes badges each time the page becomes visible again, but only after onResume has
        // set resumed.
        if (isVisibleToUser && resumed){
            requestPushFailList();
        }
    }

    @Override
    public int getStatusBarId() {
        // 0 is returned, so no status bar view id is supplied to the base class.
        return 0;
    }

    @Override
    protected String getPageName() {
        // Null until onViewCreated sets it.
        return pageTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public HomePageViewModel createViewModel() {
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // from this fragment's store.
        return new ViewModelProvider(this, new HomePageViewModel.HomePageViewModelFactory("")).get(HomePageViewModel.class);
    }
}
