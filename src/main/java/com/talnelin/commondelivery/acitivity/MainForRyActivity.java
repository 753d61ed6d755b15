/*
 * Drives the home screen: a four-column grid of function tiles, a grid of statistics and four
 * daily counters, all refreshed from the view model and filtered by per-user values in SPUtils.
 * initViews binds the page entity, builds both adapters, registers LiveDataBus observers and
 * EventBus, and sets up pull-to-refresh. Each onResume then rebuilds the tile list from the saved
 * function ids and requests the daily, push-fail and statistic data; the LiveDataBus observers
 * write the results back into the adapters and the page entity. Tile taps come back through
 * LiveDataBus and open other screens by component class name, the web view, or the scanner. The
 * first window focus triggers an update check, and onDestroy unregisters EventBus.
 */
package com.talnelin.commondelivery.acitivity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.open.hule.library.listener.UpdateDialogListener;
import com.open.hule.library.view.UpdateDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.HomePageItemViewModelRp;
import com.talnelin.common.views.listItem.HomeStatisticalItemViewModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityMainForRyBinding;
import com.talnelin.commondelivery.entity.MainForRyPageEntity;
import com.talnelin.commondelivery.service.AlarmService;
import com.talnelin.commondelivery.viewmodel.MainViewModel;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.HomeStatisticBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.request.HomeStatistisRequestBean;
import com.talnelin.webview.JsBridgeActivity;
import com.ixnevik.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainForRyActivity extends MvvmActivity<ActivityMainForRyBinding, MainViewModel>
        implements UpdateDialogListener {
    /**
     * 上次执行返回按钮的时间
     */
    private long                    lastBackPressTime;
    /**
     * Stores the shown function ids as a list under jobNumber + "USER_EDIT_FUNCTION"; onResume
     * reads it and seeds it on first use.
     */
    private PrefsCache              listCache           = new PrefsCache<>();

    private RecyclerViewAdapter     functionAdapter;
    private RecyclerViewAdapter     statisticalAdapter;
    private LocationManager         systemLocationManager;
    /**
     * 应用ICON
     */
    private ArrayList<HomePageItemViewModelRp> homeItems;
    private ArrayList<HomeStatisticalItemViewModel> statisticalItems;
    private UpdateDialog presenter;
    private Dialog                      dialog;

    private MainForRyPageEntity pageEntity;
    /**
     * Ids of the tiles this user shows; initHomeItems keeps a tile only when its entry in
     * R.array.functions is in this list, so an empty list leaves only the "更多" tile.
     */
    private List<Integer> functionIds;

    /**
     * 大屏判断阈值，屏幕尺寸大于该值时开启大屏模式
     */
    private final int                   iconSizeSize        = (int) BaseApplication
            .getInstance().getResources().getDimension(R.dimen.icon_size);
    /**
     * Field initializers run in source order, so iconSizeSize must stay above this line; otherwise
     * the comparison would use 0 and every screen would count as large. The result picks the
     * 3-tile or 7-tile limit in initHomeItems and the fixed grid height in initRecyclerViews.
     */
    private boolean                     isLargeScreen       = ScreenUtils.getScreenWidth() > iconSizeSize;
    private String                      appName             = BaseApplication
            .getInstance().getResources().getString(R.string.app_name);
    private String                      appTitle            = "荣配首页";
    /**
     * Read once when the instance is created, so a job number saved later is not seen until a new
     * instance exists; many preference keys are built from it to keep settings per user.
     */
    private String                      jobNumber           = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 是否开启PDA模式
     */
    private boolean                     deviceScanEnabled   = SPUtils
            .getBooleanValue("DEVICE_SCAN" + jobNumber);
    private String                      roleType            = SPUtils.getStringValue("ROLE_TYPE");
    private String                      organizationCode    = SPUtils
            .getStringValue("ORG_CODE");
    private String                      orgLevel            = SPUtils
            .getStringValue("ORG_LEVEL");
    /**
     * Holds the same preference as jobNumber, and is used for the scan-mode and sync keys in
     * onCreate and startSyncService.
     */
    private String                      cachedJobNumber     = SPUtils
            .getStringValue("JOB_NUMBER");






    /**
     * 是否是主管身份
     */
    private boolean                     isManager           = roleType.contains("_MANAGER");

    private boolean                     isAllowGPSUpload    = SPUtils
            .getBooleanValue("EXPRESS_CABINET");

    private boolean                     isAllowStation      = SPUtils
            .getBooleanValue("EXPRESS_STATION");
    /**
     * Stays false until the first window focus; it limits the one-time work in
     * onWindowFocusChanged to one run and makes later onResume calls run handleLogout.
     */
    private boolean                     hasFocused          = false;


    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Called by EventBus for posts tagged "showTokenOverTimeDiloag", only while this activity is
     * registered (from initViews until onDestroy).
     */
    @Subscriber(tag = "showTokenOverTimeDiloag")
    public void showTokenOverTimeDiloag(String message) {
        showTokenExpiredDialog(message);
    }


    @Override
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * 释放相关组件引用
     */
    private void releaseReferences() {
        // Each reference is only set to null, so running this from both finish and onDestroy is
        // harmless.
        if (immersionBar != null) {
            immersionBar = null;
        }
        if (systemLocationManager != null) {
            systemLocationManager = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (locationListener != null) {
            locationListener = null;
        }

        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the references are dropped even when onDestroy comes later.
        releaseReferences();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On devices that are not phones, if neither device scan nor camera scan has been chosen
        // for this job number, device scan is turned on both in preferences and in the field that
        // dispatchScan reads.
        if (!DeviceUtils.isMobilePhone) {
            boolean deviceScanEnabled = SPUtils.getBooleanValue("DEVICE_SCAN" + cachedJobNumber);
            boolean cameraScanEnabled = SPUtils.getBooleanValue("CAMERA_SCAN" + cachedJobNumber);
            if (!deviceScanEnabled && !cameraScanEnabled) {
                SPUtils.saveBooleanValue("DEVICE_SCAN" + cachedJobNumber, true);
                this.deviceScanEnabled = true;
            }
        }

        // Gives the user a default CAR_SIGN of "CQ" plus the organization code only when none is
        // saved, so a value the user set is never overwritten.
        if (TextUtils.isEmpty(SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER")))) {
            SPUtils.saveStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER"), "CQ" + SPUtils.getStringValue("ORG_CODE"));
        }
        SPUtils.saveBooleanValue("JUMP_TO_HOME_SUCCESS", true);
        // The sync service is started only for roles without "_MANAGER", and only when the saved
        // interval name is not "关闭"; a missing value also starts it.
        if (!isManager) {
            String synchronizeTime = SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber);
            if (!"关闭".equals(synchronizeTime)) {
                startSyncService();
            }
        }
    }



    @Override
    public void cancelUpdate() {
        // Declining the update closes every activity tracked by SessionManager, not only this one.
        SessionManager.getInstance().finishAllActivities();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it EventBus would keep delivering to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        releaseReferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press shows the toast and stores the time; a second press within 2000 ms
            // closes all activities. Example: presses at t and t+1500 exit, presses at t and
            // t+2500 show the toast twice. lastBackPressTime starts at 0, so the first press
            // always shows the toast.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(BaseApplication.getInstance(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                SessionManager.getInstance().finishAllActivities();
            }
            // Returning true consumes the back key, so the default finish never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This may finish every activity and open the login screen; the isFinishing check then
        // stops the rest of onResume from touching the grid or the network.
        checkRememberedPasswordExpiry();
        if (isFinishing()) {
            return;
        }
        // 清空上一次选择的签收人
        SPUtils.saveStringValue("LAST_SELECT_SIGNER", "");
        // With no saved list and no edit flag, the first seven ids from R.array.functions are
        // taken and saved. If the edit flag is set but no list is saved, the list stays empty and
        // is not saved, so only "更多" is shown.
        functionIds = listCache.getList(jobNumber + "USER_EDIT_FUNCTION", Integer.class);
        if (functionIds == null) {
            functionIds = new ArrayList<>();
            boolean isUserEditedFunction = SPUtils.getBooleanValue(jobNumber + "IS_USER_EDIT_FUNCTION");
            if (!isUserEditedFunction) {
                int[] functions = getResources().getIntArray(R.array.functions);
                for (int i = 0; i < functions.length; i++) {
                    functionIds.add(functions[i]);
                    // Breaking after index 6 has been added gives seven ids, the large-screen
                    // limit in initHomeItems.
                    if (i == 6) {
                        break;
                    }
                }
                listCache.putList(jobNumber + "USER_EDIT_FUNCTION", functionIds);
            }
        }
        // Tiles are rebuilt on every resume so preference changes made on other screens show up;
        // functionAdapter must already exist, which initViews ensures.
        initHomeItems();
        functionAdapter.setData(homeItems);
        // Skipped on the first resume, because hasFocused only becomes true on the first window
        // focus, which comes later.
        if (hasFocused) {
            handleLogout();
        }
        promptEnableLocation();
        // Each resume reloads the counts, statistics and push-failure badges.
        requestHomeData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only once per instance: clears the two per-user flags and asks for an update check.
        if (hasFocus && !hasFocused) {
            SPUtils.saveBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber, false);
            SPUtils.saveBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber, false);
            hasFocused = true;
            requestUpdateCheck();
        }
    }


    @Override
    public void onRefreshFinished() {
        // Called by the daily and push-fail observers; the null checks cover calls made when the
        // binding or refresh layout is not there.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_for_ry;
    }

    @Override
    protected MainViewModel createViewModel() {
        return new MainViewModel();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // pageEntity and both adapters are created before observeLiveData, because the observers
        // write into pageEntity, functionAdapter and statisticalItems.
        EventBus.getDefault().register(this);
        pageEntity = new MainForRyPageEntity();
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        initRecyclerViews();
        observeLiveData();
        // Pull-to-refresh calls requestHomeData again; the spinner is stopped by the daily and
        // push-fail observers through onRefreshFinished.
        setupRefreshListener();
    }




    private void requestUpdateCheck() {
        // The view model may be null here, so the check is skipped instead of throwing.
        if (viewModel != null) {
            viewModel.checkAppUpdate();
        }
    }

    private void requestHomeData() {
        viewModel.requestDailyData();
        viewModel.requestPushFailData();
        // The statistics request always sends a freshly constructed bean serialized with Gson, so
        // it carries only that class's default field values.
        HomeStatistisRequestBean statistisRequestBean = new HomeStatistisRequestBean();
        String requestJson = new Gson().toJson(statistisRequestBean);
        viewModel.requestStatisticData(requestJson);
    }

    private void handleLogout() {
    }

    public void startSyncService() {
        // Rewrites short saved intervals before starting the service: "5分钟" becomes "1小时" with
        // 3,600,000 ms, and "10分钟" or "15分钟" become "2小时" with 7,200,000 ms. The name and the
        // millisecond value are saved together so they stay consistent; each check rereads the
        // name, and a migrated name no longer matches any later check.
        if ("5分钟".equals(SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber))) {
            SPUtils.saveStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber, "1小时");
            SPUtils.saveLongValue("SYNCHRONIZE_TIME" + cachedJobNumber, 3600000);
        }

        if ("10分钟".equals(SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber))) {
            SPUtils.saveStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber, "2小时");
            SPUtils.saveLongValue("SYNCHRONIZE_TIME" + cachedJobNumber, 7200000);
        }

        if ("15分钟".equals(SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber))) {
            SPUtils.saveStringValue("SYNCHRONIZE_TIME_NAME" + cachedJobNumber, "2小时");
            SPUtils.saveLongValue("SYNCHRONIZE_TIME" + cachedJobNumber, 7200000);
        }

        // Starts AlarmService each time, whether or not an interval was migrated.
        Intent synchronizeService = new Intent(this, AlarmService.class);
        startService(synchronizeService);

    }

    /**
     * Delivery and sign open the same screen and differ only in the "HOME_CLICK_DELIVER_SIGN"
     * extra ("派件" here, "签收" in onClickSign). These handlers take a View because
     * binding.setActivity(this) exposes them to the layout.
     */
    public void onClickDelivery(View view) {
        Intent deliveryIntent = new Intent();
        // The target is named by a class-name string, so renaming that activity is not caught at
        // compile time and startActivity would throw ActivityNotFoundException.
        ComponentName deliveryComponentName = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ScanRecordActivity");
        deliveryIntent.putExtra("HOME_CLICK_DELIVER_SIGN", "派件");
        deliveryIntent.setComponent(deliveryComponentName);
        startActivity(deliveryIntent);
    }

    public void onClickEdit(View view) {
        ToastUtils.showToast(BaseApplication.getInstance(), view.getResources().getString(R.string.coming_soon));
    }

    /**
     * Opens the same screen as the "问题件" tile.
     */
    public void onClickError(View view) {
        Intent errorIntent = new Intent();
        errorIntent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressErrorActivity"));
        startActivity(errorIntent);
    }

    public void onClickMyCenter(View view) {
        Intent organizationIntent = new Intent();
        ComponentName organizationComponentName = new ComponentName(BaseApplication.appId, "com.talnelin.usercenter.activity.UserCenterActivity");
        organizationIntent.setComponent(organizationComponentName);
        startActivity(organizationIntent);


    }

    public void onClickSign(View view) {
        Intent signIntent = new Intent();
        ComponentName signComponentName = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ScanRecordActivity");
        signIntent.putExtra("HOME_CLICK_DELIVER_SIGN", "签收");
        signIntent.setComponent(signComponentName);
        startActivity(signIntent);
    }

    public void checkRememberedPasswordExpiry() {
        // A remembered password counts as expired once more than seven days have passed since
        // REMEBER_PWD_TIME: 24 * 7 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an int.
        boolean isRemembered = SPUtils.getBooleanValue("REMEBER_PWD");
        long lastRememberTime = SPUtils.getLongValue("REMEBER_PWD_TIME");
        boolean isSevenDays = System.currentTimeMillis() - lastRememberTime > 24 * 7 * 60 * 60 * 1000;
        // Both conditions are needed: with no saved time the difference is huge, but nothing
        // happens unless REMEBER_PWD is also true.
        if (isRemembered && isSevenDays) {
            SPUtils.saveBooleanValue("REMEBER_PWD", false);
            SPUtils.saveLongValue("REMEBER_PWD_TIME", 0);
            // The flag and time are cleared first, so the next check does not redirect again; then
            // all activities close and the login screen opens.
            SessionManager.getInstance().finishAllActivities();
            Intent loginActivity = new Intent(this, LoginActivity.class);
            startActivity(loginActivity);
        }
    }



    public void onClickFuncEdit(View view) {
        ToastUtils.showToast(BaseApplication.getInstance(), view.getResources().getString(R.string.coming_soon));
    }






    /**
     * Builds homeItems from three parallel resource arrays indexed by icon position; app_names and
     * functions must be at least as long as app_icons, or the index throws.
     */
    private void initHomeItems() {
        homeItems = new ArrayList<>();
        String[] appNames = getResources().getStringArray(R.array.app_names);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.app_icons);
        int[] functions = getResources().getIntArray(R.array.functions);
        int size = iconArray.length();
        // 数量达到上限时已在循环中追加"更多"
        boolean moreAdded = false;

        for (int i = 0; i < size; i++) {
            // "快递进村", "驿站直送" and "短信管理" appear only when their global flags are on; these flags
            // are not per-user keys.
            if("快递进村".equals(appNames[i])){
                if (!SPUtils.getBooleanValue("EXPRESS_STATION")) {
                    continue;
                }
            }
            if("驿站直送".equals(appNames[i])){
                if (!SPUtils.getBooleanValue("EXPRESS_STATION_DIRECT")) {
                    continue;
                }
            }
            if("短信管理".equals(appNames[i])){
                if (!SPUtils.getBooleanValue("IS_SHOW_SMS_SEND")) {
                    continue;
                }
            }
            // These three titles are skipped in every case, whatever is saved.
            if("无人车配送".equals(appNames[i]) || "地址聚合".equals(appNames[i]) || "路径规划".equals(appNames[i])){
                continue;
            }
            // After the title filters, a tile is kept only when its function id is in the saved
            // list.
            if (functionIds == null || !functionIds.contains(functions[i])) {
                continue;
            }
            HomePageItemViewModelRp item = new HomePageItemViewModelRp(appNames[i], iconArray.getResourceId(i, 0));
            homeItems.add(item);
            boolean isSmallScreen = !isLargeScreen;
            // With four columns, three tiles plus "更多" fill one row on small screens, and seven
            // plus "更多" fill two rows on large ones. Example: a small screen with five kept ids
            // stops after the third and appends "更多", so the last two are not shown.
            if (isSmallScreen && homeItems.size() == (3)) {
                homeItems.add(new HomePageItemViewModelRp("更多", R.drawable.edit));
                moreAdded = true;
                break;
            }
            if (!isSmallScreen && homeItems.size() == (7)) {
                homeItems.add(new HomePageItemViewModelRp("更多", R.drawable.edit));
                moreAdded = true;
                break;
            }
        }
        // If the loop ends below the limit, "更多" is appended here, so it is always last and
        // appears exactly once.
        if (!moreAdded) {
            homeItems.add(new HomePageItemViewModelRp("更多", R.drawable.edit));
        }
        // The TypedArray must be recycled after its resource ids are read.
        iconArray.recycle();
    }



    /**
     * One statistic item per icon, titled from a parallel array that must be at least as long;
     * "1342" is shown until the statistic_data observer overwrites it.
     */
    private void initStatisticalItems() {
        statisticalItems = new ArrayList<>();
        String[] appNames = getResources().getStringArray(R.array.home_statis_statistical_conditions);
        TypedArray iconArray = getResources().obtainTypedArray(R.array.home_statis_icons);
        int size = iconArray.length();
        for (int i = 0; i < size; i++) {
            HomeStatisticalItemViewModel statisticalItemViewModel = new HomeStatisticalItemViewModel();
            statisticalItemViewModel.drawable = iconArray.getResourceId(i, 0);
            statisticalItemViewModel.title = appNames[i];
            statisticalItemViewModel.statisticalNum = "1342";
            statisticalItems.add(statisticalItemViewModel);
        }
        iconArray.recycle();
    }

    private void initRecyclerViews() {
        // appTitle and appName are also the prefix of the LiveDataBus click keys observed in
        // observeLiveData.
        functionAdapter = new RecyclerViewAdapter<>(appTitle, appName);
        binding.recyclerView.setHasFixedSize(true);
        // Four columns, which is why the item limits in initHomeItems are 3 and 7 plus "更多".
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        if (!isLargeScreen) {
            // On small screens the grid height is fixed to icon_size_127 to match the single row
            // built by initHomeItems.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.height = (int) BaseApplication.getInstance().getResources().getDimension(R.dimen.icon_size_127);
            binding.recyclerView.setLayoutParams(params);
        }

        binding.recyclerView.setAdapter(functionAdapter);
        statisticalAdapter = new RecyclerViewAdapter<>(appTitle, appName);
        binding.rankRecyclerView.setHasFixedSize(true);
        // The statistics grid also uses four columns, but its height is never adjusted for screen
        // size.
        GridLayoutManager mlayoutManager = new GridLayoutManager(this, 4);
        binding.rankRecyclerView.setLayoutManager(mlayoutManager);
        initStatisticalItems();
        binding.rankRecyclerView.setAdapter(statisticalAdapter);
        statisticalAdapter.setData(statisticalItems);
        // Only pull-to-refresh is enabled; load-more stays off, so onRefreshFinished's
        // finishLoadMore is needed only for safety.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
    }

    public void onClickWaitDelivery(View view) {
        Intent homeBtnItent = new Intent();
        ComponentName homeButnComponent = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressWaitDeliveriedErrorActivity");
        homeBtnItent.setComponent(homeButnComponent);
        startActivity(homeBtnItent);
    }

    private void observeLiveData() {
        // The key combines appName, appTitle and "home_item_click"; tiles are routed by exact
        // title, and any title not listed falls to the "coming soon" toast.
        LiveDataBus.get().with(appName + appTitle + "home_item_click", HomePageItemViewModelRp.class).observe(this, new Observer<HomePageItemViewModelRp>() {
            @Override
            public void onChanged(HomePageItemViewModelRp viewModel) {
                if (viewModel != null) {
                    Intent intent = new Intent();
                    ComponentName componentName;
                    switch (viewModel.getmTitle()) {
                        case "短信管理":
                            // The SMS page opens in the web view at the base web URL plus the path
                            // built by ExpressUtils.
                            String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("smsManagement/index", "", "", 0, -1, 2);
                            JsBridgeActivity.start(MainForRyActivity.this,"短信管理", url, true, false);
                            break;
                        case "更多":
                            startActivity(new Intent(MainForRyActivity.this, AllFunctionActivity.class));
                            break;
                        case "驿站直送":
                        // All scan titles go through dispatchScan, which passes the tapped title
                        // on to the scanner.
                        case "到件扫描":
                        case "派件扫描":
                        case "发往扫描":
                        case "到派合一":
                        case "签收扫描":
                        case "代收入库":
                            dispatchScan(viewModel.mTitle);
                            break;
                        case "问题件":
                            componentName = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressErrorActivity");
                            intent.setComponent(componentName);
                            startActivity(intent);
                            break;
                        case "快递进村":
                            componentName = new ComponentName(BaseApplication.appId, "com.talnelin.station.activity.StationHomeRyActivity");
                            intent.setComponent(componentName);
                            startActivity(intent);
                            break;
                        case "扫描记录":
                            componentName = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ScanRecordActivity");
                            intent.setComponent(componentName);
                            startActivity(intent);
                            break;
                        default:
                            ToastUtils.showToast(BaseApplication.getInstance(), "正在加紧开发，敬请期待！");
                            break;
                    }
                }

            }
        });

        // Any statistic tap opens the same web page, titled app_name + "-" + ORG_NAME; the local
        // appName hides the field of the same name.
        LiveDataBus.get().with(appName + appTitle + "home_statistical_item_click", HomeStatisticalItemViewModel.class).observe(this, new Observer<HomeStatisticalItemViewModel>() {
            @Override
            public void onChanged(HomeStatisticalItemViewModel homeStatisticalItemViewModel) {
                String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("", "", "", 0, -1, 2);
                String title = BaseApplication.getInstance().getResources().getString(R.string.app_name);
                String appName = title + "-" + SPUtils.getStringValue("ORG_NAME");
                Intent intent = new Intent(BaseApplication.getInstance(), JsBridgeActivity.class);
                intent.putExtra("title", appName);
                intent.putExtra("url", url);
                intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
                intent.putExtra("INTENT_TAG_SET_TITLE", true);
                startActivity(intent);
            }
        });
        // Stops the refresh spinner first, even when the bean is null, then copies the four daily
        // counters into pageEntity.
        LiveDataBus.get().with("daliy_handle_data", DaliyOrgemBean.class).observe(this, new Observer<DaliyOrgemBean>() {
            @Override
            public void onChanged(DaliyOrgemBean bean) {
                MainForRyActivity.this.onRefreshFinished();
                if (bean == null) {
                    return;
                }
                pageEntity.setWaitDeliverNum(bean.needDeliveryNum);
                pageEntity.setErrotNum(bean.errorPakcageNum);
                pageEntity.setDeliveryNum(bean.deliveryNum);
                pageEntity.setSignNum(bean.signNum);
            }
        });

        // Also stops the refresh spinner before the null check, so a failed load does not leave
        // the spinner running.
        LiveDataBus.get().with("daliy_push_fail_data", PushFailResponseEntity.class).observe(this, new Observer<PushFailResponseEntity>() {
            @Override
            public void onChanged(PushFailResponseEntity bean) {
                MainForRyActivity.this.onRefreshFinished();

                if (bean == null) {
                    return;
                }
                // Each tile is matched by substring, in a fixed order. A count above zero becomes
                // its badge; a present section with zero clears the badge to ""; a missing section
                // leaves the old badge unchanged. Example: arrivePushFail.pushFailNum = 3 puts "3"
                // on the "到件扫描" tile.
                if (homeItems != null && homeItems.size() > 0) {
                    for (HomePageItemViewModelRp homePageItemViewModel : homeItems) {
                        if (homePageItemViewModel.getmTitle().contains("到件") && bean.arrivePushFail != null && bean.arrivePushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.arrivePushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("到件") && bean.arrivePushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        } else if (homePageItemViewModel.getmTitle().contains("派件") && bean.deliveryPushFail != null && bean.deliveryPushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.deliveryPushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("派件") && bean.deliveryPushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        } else if (homePageItemViewModel.getmTitle().contains("签收") && bean.signPushFail != null && bean.signPushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.signPushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("签收") && bean.signPushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        } else if (homePageItemViewModel.getmTitle().contains("指派") && bean.assignPushFail != null && bean.assignPushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.assignPushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("指派") && bean.assignPushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        } else if (homePageItemViewModel.getmTitle().contains("到派合一") && bean.arriveDeliveryPushFail != null && bean.arriveDeliveryPushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.arriveDeliveryPushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("到派合一") && bean.arriveDeliveryPushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        } else if (homePageItemViewModel.getmTitle().contains("代收入库") && bean.courierinPushFail != null && bean.courierinPushFail.pushFailNum > 0) {
                            homePageItemViewModel.errorNum = bean.courierinPushFail.pushFailNum + "";
                        } else if (homePageItemViewModel.getmTitle().contains("代收入库") && bean.courierinPushFail != null) {
                            homePageItemViewModel.errorNum = "";
                        }
                    }
                    // The items are changed in place, so the adapter has to be told to redraw.
                    functionAdapter.notifyDataSetChanged();
                }
            }
        });
        // Unlike the other data observers, this one does not stop the refresh spinner.
        LiveDataBus.get().with("statistic_data", HomeStatisticBean.class).observe(this, new Observer<HomeStatisticBean>() {
            @Override
            public void onChanged(HomeStatisticBean bean) {
                if (bean == null) {
                    return;
                }

                for (HomeStatisticalItemViewModel homeStatisticalItemViewModel : statisticalItems) {
                    if (homeStatisticalItemViewModel.title.contains("到件")) {
                        if (bean.arriveList != null && !bean.arriveList.isEmpty()) {
                            // Only the first element's nums is shown; a missing or empty list
                            // shows "0", and titles that match no branch keep their current value.
                            homeStatisticalItemViewModel.statisticalNum = bean.arriveList.get(0).nums + "";
                        } else {
                            homeStatisticalItemViewModel.statisticalNum = "0";
                        }
                    } else if (homeStatisticalItemViewModel.title.contains("派件")) {
                        if (bean.deliveryList != null && !bean.deliveryList.isEmpty()) {
                            homeStatisticalItemViewModel.statisticalNum = bean.deliveryList.get(0).nums + "";
                        } else {
                            homeStatisticalItemViewModel.statisticalNum = "0";
                        }
                    } else if (homeStatisticalItemViewModel.title.contains("签收量")) {
                        if (bean.signList != null && !bean.signList.isEmpty()) {
                            homeStatisticalItemViewModel.statisticalNum = bean.signList.get(0).nums + "";
                        } else {
                            homeStatisticalItemViewModel.statisticalNum = "0";
                        }
                    } else if (homeStatisticalItemViewModel.title.contains("未签收")) {
                        if (bean.noSignList != null && !bean.noSignList.isEmpty()) {
                            homeStatisticalItemViewModel.statisticalNum = bean.noSignList.get(0).nums + "";
                        } else {
                            homeStatisticalItemViewModel.statisticalNum = "0";
                        }
                    } else if (homeStatisticalItemViewModel.title.contains("问题件")) {
                        if (bean.errorList != null && !bean.errorList.isEmpty()) {
                            homeStatisticalItemViewModel.statisticalNum = bean.errorList.get(0).nums + "";
                        } else {
                            homeStatisticalItemViewModel.statisticalNum = "0";
                        }
                    }
                }
                statisticalAdapter.notifyDataSetChanged();
            }
        });

        // A null bean is taken as a failed update request and shows a toast; otherwise
        // handleVersionUpdate decides what to show.
        LiveDataBus.get().with("app_update", UpdateBean.class).observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                if (updateBean != null) {
                    handleVersionUpdate(updateBean);
                } else {
                    ToastUtils.showToast(BaseApplication.getInstance(), "版本更新接口异常！");
                }
            }
        });
    }

    private void dispatchScan(String title) {
        // In device-scan mode the scanner opens directly; otherwise camera permission is requested
        // first.
        if (deviceScanEnabled) {
            startScanActivity(title);
        } else {
            requestCameraScan(title);
        }
    }

    private void requestCameraScan(final String title) {
        // Taps within 1500 ms of the last accepted one are ignored, so repeated taps do not stack
        // permission requests. Example: taps at t and t+1000 give one request.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Granting permission still goes through startScanActivity, which has its own
                    // 1000 ms window.
                    startScanActivity(title);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getInstance(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    private void startScanActivity(String title) {
        // Starts at most once per 1000 ms, so a double tap opens one scanner.
        if (System.currentTimeMillis() - reservedTimestamp4 > 1000) {
            reservedTimestamp4 = System.currentTimeMillis();
            Intent intent = new Intent(this, CustomeScanActivity.class);
            // The tapped title goes to the scanner in "CURRENT_SCAN_TAB_NAME", with
            // "IS_SCAN_ALLWAYS" set to true.
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            intent.putExtra("CURRENT_SCAN_TAB_NAME", title);
            startActivity(intent);
            LogUtils.logInfo("点击","结束时间："+System.currentTimeMillis());
        }
    }

    private void setupRefreshListener() {
        // Pull-to-refresh repeats the onResume data requests without rebuilding the tiles.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHomeData();
            }
        });
    }

}
