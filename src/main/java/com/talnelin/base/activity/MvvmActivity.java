/*
 * Base activity for screens built on data binding and a view model. onCreate sets up the status
 * bar and runs initData, then inflates the layout and attaches the view model, then creates the
 * loading dialog and runs initViews, and may register an SMS receiver. View-status and SMS-code
 * events posted on LiveDataBus arrive in onChanged, which drives the loading dialog, the LoadSir
 * state pages, the refresh hook and the token-expiry dialog. It also handles runtime permissions,
 * version-update prompts and logout. Location comes from the platform LocationManager or the Baidu
 * client, and the latest coordinates are cached in SPUtils for other screens to read.
 * releaseResources runs from both finish and onDestroy.
 */
package com.talnelin.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import cn.net.talnelin.drive.BaseDeviceScannerActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.open.hule.library.listener.UpdateDialogListener;
import com.open.hule.library.view.UpdateDialog;
import com.open.hule.library.entity.AppUpdate;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.customview.DialogLoading;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.loadsir.EmptyCallback;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.permission.PermissionRationaleDialog;
import com.talnelin.base.receiver.SMSBroadcastReceiver;
import com.talnelin.base.utils.AppForegroundUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel> extends BaseDeviceScannerActivity implements ViewStatusListener, UpdateDialogListener, Observer {

    public boolean reservedFlag;
    public boolean reservedFlag2;

    // 监听短信的广播
    private SMSBroadcastReceiver smsReceiver = new SMSBroadcastReceiver();

    public long reservedTimestamp;
    public long reservedTimestamp2;
    public long reservedTimestamp3;
    public long reservedTimestamp4;
    public long reservedTimestamp5;

    /**
     * Set in initBinding by DataBindingUtil.setContentView, so it is null during initData and
     * non-null from initViews on.
     */
    protected V binding;
    /**
     * Created at most once by createViewModel; releaseResources calls detachUI on it and then sets
     * it to null.
     */
    protected VM viewModel;
    /**
     * Stays null until setLoadSir is called, so every state-page call in this class checks it
     * first and does nothing without it.
     */
    private LoadService loadService;
    public String extraText;

    // 为 true 时启用状态栏的附加设置
    public boolean statusBarEnabled = true;
    /**
     * One-shot flag: when it is true, handleVersionUpdate shows the "already latest" toast once
     * and then resets it to false.
     */
    public boolean showLatestToast;

    /**
     * Built in initStatusBar on every onCreate and dropped in releaseResources.
     */
    public ImmersionBar immersionBar;

    // 网页入口的防重复点击时间
    public long lastWebClickTimeStamp;

    /**
     * Created lazily by initLoadingDialog only when shouldShowLoadingDialog returns true;
     * otherwise it stays null and the show and hide calls do nothing.
     */
    private DialogLoading loadingDialog;
    /**
     * Replaced by a new instance on each showUpdateDialog call; the denial branch of
     * requestInstallPermission reads its AppUpdate.
     */
    private UpdateDialog updateDialog;

    /**
     * Built on the first token expiry and then reused, so repeated INVALID_TOKEN events show at
     * most one dialog at a time.
     */
    private ConfirmDialog expiredDialog;

    // 定位类
    public LocationClient locationClient = null;
    // 百度定位结果的接收器
    private LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Assigned only when startLocationUpdates is granted; releaseResources treats a non-null value
     * as the sign that updates must be removed.
     */
    private LocationManager locationManager;
    /**
     * Keeps its last choice across calls, because startLocationUpdates only overwrites it when a
     * matching provider is found.
     */
    private String locationProvider = null;

    // 系统定位结果的监听，缓存最新的经纬度
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                SPUtils.saveLongValue("LAST_LOACTION_TIME", System.currentTimeMillis());
                SPUtils.saveStringValue("LATIUDE", location.getLatitude() + "");
                SPUtils.saveStringValue("LONGITUDE", location.getLongitude() + "");
            }
        }

        // The provider and status callbacks are empty, so only position changes update the cache.
        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * May return null; initBinding then skips attachUI and the lifecycle observer, and a bound
     * variable receives null.
     */
    protected abstract VM createViewModel();

    /**
     * Runs before initBinding, so binding and viewModel are still null here.
     */
    protected void initData() {

    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The default of 0 binds no variable; return a generated BR id greater than 0 to bind
     * viewModel to it.
     */
    public int getVariableId() {
        return 0;
    }

    /**
     * Runs after the layout is inflated and the loading dialog exists, so views can be looked up
     * through binding.
     */
    protected void initViews() {

    }

    /**
     * Must be called before showContent, showEmptyView or the EMPTY and SHOW_CONTENT statuses can
     * have any visible effect.
     */
    public void setLoadSir(View view) {
        // A reload click on the LoadSir page goes to onRetryBtnClick.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }

    /**
     * No-op by default; the LoadSir reload path reaches it through onRetryBtnClick.
     */
    protected void loadData() {
    }

    // 空页面或错误页面上的重试，默认重新加载数据
    protected void onRetryBtnClick() {
        loadData();
    }

    // 返回是否要加载进度窗
    public boolean shouldShowLoadingDialog() {
        // Override to return false so that no loading dialog is created; LOADING events then show
        // nothing, but showLoadingDialog still returns true.
        return true;
    }

    // 是否注册短信接收机制，默认不注册
    public boolean needSmsReceiver() {
        // Read in both onCreate and onDestroy, so it must return the same value both times;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static scanner field is shared by all scanner activities and is filled from the
        // application only while it is still null.
        if (BaseDeviceScannerActivity.scanUtils == null) {
            BaseDeviceScannerActivity.scanUtils = BaseApplication.getScanUtils();
        }

        LocationManager locationService = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // scanUtils is assigned before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        // 注册订阅者
        EventBus.getDefault().register(this);
        initStatusBar();
        initData();
        // initBinding must precede initLoadingDialog and initViews, because it sets the content
        // view that they rely on.
        initBinding();
        // 初始化加载进度窗
        initLoadingDialog();
        initViews();
        // 注册短信接收机制
        if (needSmsReceiver()) {
            registerSmsReceiver();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location-providers setting is observed only between onStart and onStop, so
        // locationObserver fires only while the screen is visible.
        ContentResolver resolver = getContentResolver();
        Uri locationUri = Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        resolver.registerContentObserver(locationUri, false, locationObserver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initLoadingDialog only creates a dialog when none exists, so calling it again here is
        // harmless and restores the dialog if the field is null.
        initLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a dialog left open when the screen stops, so it is not still showing when the
        // user returns.
        hideLoadingDialog();
        ContentResolver resolver = getContentResolver();
        resolver.unregisterContentObserver(locationObserver);
        // The lifecycle log line is written only in test mode.
        if (BaseApplication.testMode) {
            LogUtils.logInfo("MvvmActivity", "执行了onStop");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解除订阅
        EventBus.getDefault().unregister(this);
        // releaseResources also runs in finish(), so on a normal finish it runs twice; each step
        // clears its field, and the second pass only dismisses expiredDialog again.
        releaseResources();
        if (needSmsReceiver()) {
            // Pairs with the registration in onCreate; both depend on needSmsReceiver.
            unregisterReceiver(smsReceiver);
        }
    }

    /**
     * statusBarEnabled is read here during onCreate, so a subclass must set it before that (for
     * example in a field initializer); the color and init steps always run.
     */
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        if (statusBarEnabled) {
            immersionBar.statusBarDarkFont(true);
        }
        immersionBar.statusBarColor(R.color.main_theme_color);
        immersionBar.init();
    }

    //显示加载成功页面
    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    //显示加载中页面
    // 返回 false 表示页面正在关闭
    public boolean showLoadingDialog() {
        // Returns false without touching the dialog once the activity is finishing.
        if (isFinishing()) {
            return false;
        }
        // Null when loading dialogs are disabled; the isShowing check prevents a second show on a
        // dialog that is already up.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return true;
    }

    // 显示无数据或者无网页面
    @Override
    public void showEmptyView() {
        if (loadService != null) {
            Log.i("MvvmActivity", "onRefreshEmpty: ");
            loadService.showCallback(EmptyCallback.class);
        }
    }

    private void dismissUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    /**
     * Inflates the layout, attaches the view model to this UI and its lifecycle, then subscribes
     * to the bus channels.
     */
    private void initBinding() {
        // 使用DataBindingUtil在Activity中绑定DataBinding
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Guards against creating a second view model if viewModel was already assigned.
        if (viewModel == null) {
            viewModel = createViewModel();
            if (viewModel != null) {
                viewModel.attachUI(this);
                getLifecycle().addObserver(viewModel);
            }
        }
        // BR ids are positive, so 0 or a negative value means no variable is set.
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        // Both subscriptions use this activity as the lifecycle owner and this as the observer, so
        // ViewStatus and String values both land in onChanged.
        LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).observe(this, this);
        LiveDataBus.get().with("SMS_CODE", String.class).observe(this, this);
        // 立即刷新
        binding.executePendingBindings();
    }

    @Override
    public void onChanged(Object object) {
        if (object instanceof ViewStatus) {
            switch ((ViewStatus) object) {
                case LOADING:
                    showLoadingDialog();
                    break;
                case HIDE_LOADING:
                    hideLoadingDialog();
                    onRefreshFinished();
                    break;
                case INVALID_TOKEN:
                    showTokenExpiredDialog("");
                    break;
                case EMPTY:
                    if (loadService != null) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    break;
                case SHOW_CONTENT:
                    if (loadService != null) {
                        loadService.showSuccess();
                    }
                    break;
                case FINISH_REFRESH_OR_LOAD_MORE:
                    onRefreshFinished();
                    break;
                default:
                    break;
            }
            // Returning here keeps a ViewStatus out of the string branch; values of any other type
            // are ignored.
            return;
        }
        if (object instanceof String) {
            onStringEvent((String) object);
        }
    }

    // 请求安装未知来源应用的权限
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void requestInstallPermission() {
        // On refusal the toast always shows. cancelUpdate(), which closes every activity, runs only when
        // the update is forced (getForceUpdate() non-zero). updateDialog must be non-null by then, because it is
        // dereferenced without a check.
        AndPermission.with(this).install()
                .onGranted(file -> {
                    dismissUpdateDialog();
                })
                .onDenied(file -> {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "您拒绝了安装未知来源应用，应用暂时无法更新！");
                    if (updateDialog.getAppUpdate().getForceUpdate() != 0) {
                        cancelUpdate();
                    }
                })
                .start();
    }

    // 用户取消更新
    @Override
    public void cancelUpdate() {
        // Cancelling an update closes every activity that SessionManager tracks.
        SessionManager.getInstance().finishAllActivities();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs cleanup as soon as finishing starts, so dialogs and location updates stop before
        // the window goes away.
        releaseResources();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any system font scale other than 1, such as 1.3, is replaced by a default Configuration,
        // so text sizes ignore the user's font-size setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void showTokenExpiredDialog(String message) {
        // Nothing is shown once the activity is finishing, which avoids showing a dialog on a
        // window that is being torn down.
        if (!isFinishing()) {
            // 登录过期应关闭加载中和刷新
            hideLoadingDialog();
            onRefreshFinished();
            if (expiredDialog == null) {
                expiredDialog = new ConfirmDialog(this);
                expiredDialog.build();
                expiredDialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
                expiredDialog.setSubTitleWithColor("您的登录用户身份已过期！", getResources().getColor(R.color.middle_gray));
                // Confirm logs out; cancel only dismisses, and the dialog object stays cached for
                // the next expiry.
                expiredDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> handleLogout());
                expiredDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> expiredDialog.dismiss());
            }
            if (!expiredDialog.isShowing()) {
                expiredDialog.show();
            }
        }
    }

    private void handleLogout() {
        logout();
    }

    /**
     * 权限被永久拒绝时，提示用户前往设置页面开启
     */
    public void showPermissionDeniedDialog(Context context, List<String> permissions) {
        // Used when permissions are permanently denied. The dialog cannot be dismissed by tapping
        // outside; it ends either in app settings (request code 1) or by closing every activity.
        if (isFinishing()) {
            return;
        }

        // Turns permission constants into readable names and joins them with newlines into the
        // formatted message resource.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) ->
                        openAppSettings())
                .setNegativeButton(R.string.cancel, (dialog, which) ->
                        SessionManager.getInstance().finishAllActivities())
                .show();
    }

    /**
     * 执行用户退出的登录，在不同的环境下进入不同的入口
     */
    public void logout() {
        // Read before the keys are cleared, because some keys are suffixed with it; for a job
        // number "A1" the key becomes "IS_CAN_EDIT_SPEARA1".
        String jobNum = SPUtils.getStringValue("JOB_NUMBER");
        // All tracked activities are finished first, then the session keys are cleared and the
        // login screen is started from this finishing activity.
        SessionManager.getInstance().finishAllActivities();
        SPUtils.saveBooleanValue("JUMP_TO_HOME_SUCCESS", false);
        SPUtils.saveStringValue("MESSAGE_TOKEN", "");
        SPUtils.saveStringValue("LATIUDE", "");
        SPUtils.saveStringValue("LONGITUDE", "");
        SPUtils.saveBooleanValue("EXPRESS_JTEXPRESS", false);


        SPUtils.saveStringValue("ORG_NAME", "");
        SPUtils.saveStringValue("USER_NAME", "");
        SPUtils.saveStringValue("USER_TOKEN", "");
        SPUtils.saveStringValue("JOB_NUMBER", "");
        SPUtils.saveStringValue("ROLE_TYPE", "");
        SPUtils.saveStringValue("ROLE_NAME", "");
        SPUtils.saveStringValue("ORG_LEVEL", "");
        SPUtils.saveIntValue("IS_ASSIGN", 0);
        SPUtils.saveBooleanValue("EXPRESS_CABINET", false);
        SPUtils.saveBooleanValue("EXPRESS_STATION", false);
        SPUtils.saveBooleanValue("EXPRESS_STATION_DIRECT", false);
        SPUtils.saveBooleanValue("IS_SHOW_SMS_SEND", false);
        SPUtils.saveBooleanValue("IS_SHOW_DISPATCH_FEE", false);
        SPUtils.saveBooleanValue("IS_SHOW_VEHICLE", false);
        SPUtils.saveBooleanValue("IS_SHOW_PATH_PLAN", false);
        SPUtils.saveBooleanValue("IS_CAN_EDIT_SPEAR" + jobNum, false);
        SPUtils.saveBooleanValue("IS_USER_EDIT_FUNCTION_LIST_ITEM" + jobNum, false);
        SPUtils.saveStringValue("ORG_CITY_NAME" + jobNum, "");

        // 跳转登录页面
        Intent intent = new Intent();
        // The login screen depends on BaseApplication.model: it is the RP login class when the
        // model equals the RONGPEI env code, and the regular login class otherwise.
        if (AppTypeEnum.RONGPEI.getEnvTypeCode().equals(BaseApplication.model)) {
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.commondelivery.acitivity.LoginRpActivity"));
        } else {
            intent.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.commondelivery.acitivity.LoginActivity"));
        }
        startActivity(intent);
    }

    /**
     * 获取当前升级版本信息
     */
    private String getUpdateInfoText(UpdateBean bean) {
        // Converts the update notes from HTML to plain text and collapses blank lines.
        String text;
        int sdk = Build.VERSION.SDK_INT;
        String str = bean.updateInfo;
        // API 24 and above take the mode flag; older versions use the single-argument overload.
        if (sdk >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            text = Html.fromHtml(str).toString();
        }
        // The replacement is a single left-to-right pass, so "\n\n\n" becomes "\n\n" rather than
        // "\n".
        return text.replace("\n\n", "\n");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code matters and resultCode is ignored. Code 1 (app settings) does
        // nothing. Code 2 (GPS settings) checks GPS again, and code 10001 (location settings)
        // prompts again, so each prompt repeats until the setting is on or the user cancels.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                ensureGpsEnabled();
                break;
            case 10001:
                promptEnableLocation();
                break;
            default:
                break;
        }
    }

    /**
     * 位置服务未开启时提示用户前往设置，已开启则开始定位
     */
    public void promptEnableLocation() {
        // Once location is on, startLocation requests permission and starts the Baidu client.
        if (isLocationServiceEnabled()) {
            startLocation();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.build();
            dialog.setTitleWithColor("该软件需要定位功能，是否去开启?", getResources().getColor(R.color.color_303133));
            dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The return from this screen reaches onActivityResult with 10001, which calls
                // this method again.
                startActivityForResult(intent, 10001);
            });
            dialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> {
            });
            dialog.show();
        }
    }

    /**
     * 确保检查GPS是否开启
     */
    private void ensureGpsEnabled() {
        // Checks the GPS provider; if it is off, the user is offered the location settings screen,
        // and the return (code 2) checks again.
        if (isGpsEnabled()) {
            startLocationUpdates();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("GPS")
                    .setMessage("是否去设置GPS?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 定位设置页面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 2); // 此为设置完成后返回到获取界面
                        }
                    })
                    .setCancelable(false) // 禁止点击外边关闭弹窗
                    .show();
        }
    }

    // 检查GPS是否开启
    public boolean isGpsEnabled() {
        // Also clears the cached coordinates whenever GPS is off; locationObserver calls it just
        // for this side effect.
        boolean isEnabled = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isEnabled = true;
        }
        if (!isEnabled) {
            clearLocationCache();
        }
        return isEnabled;
    }

    /**
     * Resets the fix time to 0 and empties both coordinates, the same values the permission-denial
     * path writes.
     */
    public void clearLocationCache() {
        SPUtils.saveLongValue("LAST_LOACTION_TIME", 0);
        SPUtils.saveStringValue("LATIUDE", "");
        SPUtils.saveStringValue("LONGITUDE", "");
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // Already granted permissions run onGranted at once; otherwise the callback runs after the
        // permission dialog.
        requestPermissions(new PermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // 获取所有可用的位置提供器
                List<String> providers = locationManager.getProviders(true);
                // The network provider is preferred over GPS. If neither is enabled and no earlier
                // choice exists, GPS is used anyway.
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    // 如果是Network
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    // 如果是GPS
                    locationProvider = LocationManager.GPS_PROVIDER;
                }
                if (null == locationProvider) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                }
                LogUtils.logInfo(MvvmActivity.class.getSimpleName(), locationProvider);

                // Updates arrive at least 3000 ms and 1 metre apart, and each one goes through
                // locationListener into SPUtils.
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                // Caches the last known fix at once, so readers have coordinates before the first
                // update arrives.
                Location location = locationManager.getLastKnownLocation(locationProvider);
                if (location != null) {
                    SPUtils.saveLongValue("LAST_LOACTION_TIME", System.currentTimeMillis());
                    SPUtils.saveStringValue("LATIUDE", location.getLatitude() + "");
                    SPUtils.saveStringValue("LONGITUDE", location.getLongitude() + "");
                }
            }

            @Override
            public void onDenied() {
                // On denial the cache is reset, so readers see time 0 and empty coordinates
                // instead of stale values.
                SPUtils.saveLongValue("LAST_LOACTION_TIME", 0);
                SPUtils.saveStringValue("LATIUDE", "");
                SPUtils.saveStringValue("LONGITUDE", "");
            }
        }, permissions);
    }

    // 判断是否有位置服务
    public boolean isLocationServiceEnabled() {
        final int locationMode;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Any mode other than LOCATION_MODE_OFF counts as enabled; a missing setting is
                // treated as disabled.
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Before KitKat the setting is a list of allowed providers, and any non-empty value
            // counts as enabled.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 处理收到的字符串消息，默认不处理
     *
     * @param message 消息内容，需要处理的消息可在子类中重写方法
     */
    public void onStringEvent(String message) {

    }

    // 页面提示消息，默认以 Toast 显示
    @Override
    public void onMessage(String msg) {
        // Shows each message as a toast using this activity's context.
        ToastUtils.showToast(this, msg);
    }

    /**
     * Hook called on HIDE_LOADING, on FINISH_REFRESH_OR_LOAD_MORE and when the token expires;
     * override it to stop refresh or load-more indicators.
     */
    public void onRefreshFinished() {

    }

    // 百度定位结果的接收器
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored, so the cache keeps its previous coordinates.
            if (location == null) {
                return;
            }
            // 下面的这些信息目前没有使用
            String content = location.getAddrStr();
            // 国家
            String country = location.getCountry();
            // 省份
            String province = location.getProvince();
            //城市
            String cityName = location.getCity();
            // 区县
            String district = location.getDistrict();
            // 街道
            String street = location.getStreet();
            // 行政区划编码
            String provinceId = location.getAdCode();
            // 乡镇
            String townId = location.getTown();
            // The city suffix is stripped, for example "上海市" becomes "上海". The toast only appears
            // once BaseApplication.testMode is set.
            if (!TextUtils.isEmpty(cityName)) {
                cityName = cityName.replace("市", "");
                if (BaseApplication.testMode) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "cityName:" + cityName);
                }
            }

            // Writes the same coordinate keys as the system listener but leaves LAST_LOACTION_TIME
            // unchanged.
            SPUtils.saveStringValue("LATIUDE", location.getLatitude() + "");
            SPUtils.saveStringValue("LONGITUDE", location.getLongitude() + "");
            // Called after the coordinates are cached, so an override can read either the SPUtils
            // values or the full result.
            onLocationReceived(location);
        }
    }

    /**
     * No-op by default; override it to use the address fields of the Baidu result.
     */
    public void onLocationReceived(BDLocation location) {
    }

    /**
     * 位置信息服务改变时，立即检查是否开启
     */
    private final ContentObserver locationObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The return value is ignored; the call is made so that turning GPS off clears the
            // cached coordinates.
            isGpsEnabled();
        }
    };

    // 注册短信接收机制
    private void registerSmsReceiver() {
        IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Registers with the largest int priority, the highest value IntentFilter accepts.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, intentFilter);
    }

    /**
     * Each step checks its field and then clears it, so a repeated call finds nothing left to
     * release except expiredDialog, which is dismissed again.
     */
    private void releaseResources() {
        if (immersionBar != null) {
            immersionBar = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (viewModel != null) {
            // Detaches before dropping the reference, so the view model no longer holds this
            // activity.
            viewModel.detachUI();
            viewModel = null;
        }

        if (loadService != null) {
            loadService = null;
        }

        if (locationClient != null) {
            // Stops the Baidu client started by startBaiduLocation; a later startBaiduLocation
            // call creates a new one.
            locationClient.stop();
            locationClient = null;
        }

        if (null != locationManager) {
            // Removes the updates registered in startLocationUpdates, so locationListener stops
            // writing to SPUtils.
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }

        if (null != expiredDialog) {
            expiredDialog.dismiss();
        }
    }

    /**
     * Creates the dialog at most once while the field is null and registers it as a lifecycle
     * observer of this activity.
     */
    public void initLoadingDialog() {
        if (!shouldShowLoadingDialog()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogLoading.create(this, false);
            getLifecycle().addObserver(loadingDialog);
        }
    }

    // 用户开启定位权限
    public void startLocation() {
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        requestPermissions(new PermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                startBaiduLocation();
            }

            @Override
            public void onDenied() {

            }
        }, permissions);
    }

    // 关闭加载进度窗
    public void hideLoadingDialog() {
        // The isShowing check means a dialog that is not showing is left untouched.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds and starts the client only when none exists, so repeated calls while it is running do
     * nothing. Address and new reverse-geocoding output are enabled, which is what fills the city
     * and district fields read in LocationReceiver.
     */
    private void startBaiduLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            // 在自定义的百度定位结果接收器中处理之后的请求及工作
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationReceiver);
            locationClient.start();
        }
    }

    // 打开设置页面
    private void openAppSettings() {
        // Request code 1 returns to onActivityResult, where it triggers nothing.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(1);
    }

    /**
     * Below API 23, or when every permission is already held, the callback is granted at once.
     * Otherwise AndPermission asks with a rationale dialog. A permanent denial opens
     * showPermissionDeniedDialog instead of calling onDenied.
     */
    public void requestPermissions(MvvmActivity.PermissionCallback callback, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if permissions are already granted
            if (AndPermission.hasPermissions(this, permissions)) {
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                com.yanzhenjie.permission.request.PermissionBuilder request = AndPermission.with(this)
                        .runtime()
                        .permission(permissions);

                request.rationale(new PermissionRationaleDialog());

                request.onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Permissions granted
                        callback.onGranted();
                    }
                });

                request.onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        // Permissions denied
                        if (AndPermission.hasAlwaysDeniedPermission(MvvmActivity.this, data)) {
                            // User denied the permissions with "Never ask again"
                            // Show dialog to guide user to app settings
                            showPermissionDeniedDialog(MvvmActivity.this, data);
                        } else {
                            // User denied the permissions
                            callback.onDenied();
                        }
                    }
                });

                request.start();
            }
        } else {
            // Permissions are automatically granted on devices below API 23
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    /**
     * A null response or a versionNum of 0 only shows an error toast. Otherwise the download URL
     * is saved, and with an installed code of 12 and a versionNum of 13 the update dialog opens;
     * if the two codes are equal, only the optional toast appears.
     */
    public void handleVersionUpdate(UpdateBean updateInfo) {
        int currentVersionCode = AppForegroundUtils.getVersionCode(BaseApplication.getAppContext());
        if (null == updateInfo || updateInfo.versionNum == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "版本更新接口异常！");
            return;
        }
        SPUtils.saveStringValue("APP_DOWNLOAD_URL", updateInfo.updateUrl);
        if (currentVersionCode < updateInfo.versionNum) {
            showUpdateDialog(updateInfo);
        } else {
            if (showLatestToast) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "已是最新版本！");
                showLatestToast = false;
            }
        }
    }

    /**
     * Each call builds a new dialog with this activity as listener, so cancelUpdate and
     * requestInstallPermission come back here. lastForce becomes the forceUpdate value that the
     * install-denial branch checks.
     */
    public void showUpdateDialog(UpdateBean updateInfo) {
        if (null != updateInfo) {
            updateDialog = new UpdateDialog(this);
            AppUpdate.Builder builder = new AppUpdate.Builder();
            builder.newVersionUrl(updateInfo.updateUrl);
            builder.newVersionCode(updateInfo.appVersion);
            builder.updateResourceId(R.layout.dialog_update);
            builder.backgroundDownload(false);
            builder.forceUpdate(updateInfo.lastForce);
            builder.updateInfo(getUpdateInfoText(updateInfo));
            updateDialog.show(builder.build(), this);
        }
    }

    /**
     * At most one method runs per request; a permanent denial calls neither.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Shared by isValidClick: the id and time of the last click, valid or not.
     */
    public int lastClickId;
    public long lastClickTime;
    // 同一控件 500ms 内的重复点击视为无效
    public boolean isValidClick(View v) {
        boolean isValid = true;
        long currentTimeMillis = System.currentTimeMillis();
        // The same id tapped at 1000 ms and again at 1400 ms gives a gap of 400, which is at most
        // 500, so the second tap is rejected. Views without an id share the same value and count
        // as one control.
        if (v.getId() == lastClickId && currentTimeMillis - lastClickTime <= 500) {
            isValid = false;
        }
        // Recorded even for rejected clicks, so tapping every 300 ms stays rejected until a gap
        // longer than 500 ms.
        lastClickId = v.getId();
        lastClickTime = currentTimeMillis;
        return isValid;
    }

    // 拨打电话
    public void dialPhone(String phoneNum) {
        // A null or empty number returns silently, with no toast.
        if (!TextUtils.isEmpty(phoneNum)) {
            // 判断电话是否有效
            if (!InputValidator.isPhoneNumber(phoneNum)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "电话号码有误！");
                return;
            }
            // ACTION_CALL dials without further user confirmation and needs the CALL_PHONE
            // permission to be granted; without it startActivity throws a SecurityException.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }
    }

}
