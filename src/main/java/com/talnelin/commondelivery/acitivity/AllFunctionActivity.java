/*
 * Shows a four-column grid of function tiles built from parallel resource arrays, drops tiles
 * whose stored feature flags are off, and lets the user keep a per-job-number list of chosen
 * function codes. The title's right button toggles between edit and save modes, and saving writes
 * the code list and a flag under keys prefixed by the job number. Tile taps and corner-badge taps
 * arrive over LiveDataBus keys built from the title strings. Tile taps open the scanner, another
 * activity, a web page or a toast, and badge taps add or remove codes in userFunctions. initViews
 * must build the list and adapter before the observers run, and the same keys are unregistered on
 * finish and onDestroy.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.HomePageItemViewModelRp;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityAllFunctionBinding;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.List;

public class AllFunctionActivity extends MvvmActivity<ActivityAllFunctionBinding, MvvmBaseViewModel> {

    private String editLabel = "编辑";
    private String saveLabel = "保存";
    private String allFunctionTitle = "全部功能";
    /**
     * Equal to allFunctionTitle, so each bus key is that title twice followed by a suffix; it is
     * also the adapter's first constructor argument.
     */
    private String titleKey = allFunctionTitle;
    private ArrayList<HomePageItemViewModelRp> homePageItems;
    private RecyclerViewAdapter adapter;
    private CommonTitleModel titleModel;
    /**
     * Both values are read once when the activity is constructed; deviceScanEnabled is keyed by
     * job number and decides whether openScanTab skips the camera permission request.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean deviceScanEnabled = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
    private PrefsCache userCache = new PrefsCache<>();
    /**
     * This may be null when nothing has been stored for this job number. initHomePageItems
     * replaces it with an empty list before any edit click can use it.
     */
    private List<Integer> userFunctions = userCache.getList(jobNumber + "USER_EDIT_FUNCTION", Integer.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_function;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // No view model is used; loadData is empty and all setup happens in initViews.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        titleModel = new CommonTitleModel.Builder()
                .setTitleName(allFunctionTitle)
                .setRightBtnName(editLabel)
                .setShowRightBtn(true)
                .setBtnClick(true)
                .create();

        binding.setTitle(titleModel);

        binding.setPresenter(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View v) {
                if (v instanceof TextView) {
                    String currentTitle = ((TextView) v).getText().toString();
                    // True when the button still shows the edit label, meaning this click enters
                    // edit mode: every tile shows its badge and the label becomes the save label.
                    // On the next click the button reads the save label, so the flag is false,
                    // badges are hidden and the list is stored.
                    boolean saveFlag = editLabel.equals(currentTitle);
                    for (HomePageItemViewModelRp item : homePageItems) {
                        item.setShowEditFlag(saveFlag);
                    }
                    titleModel.setRightBtnName(saveFlag ? saveLabel : editLabel);
                    // A full redraw is needed because every item's edit flag changed at once.
                    adapter.notifyDataSetChanged();
                    if (!saveFlag) {
                        //点击了保存
                        userCache.putList(jobNumber + "USER_EDIT_FUNCTION", userFunctions);
                        SPUtils.saveBooleanValue(jobNumber + "IS_USER_EDIT_FUNCTION", true);
                    }
                }
            }
        }));

        // This must run before observeItemClickEvents and before any button click, because it is what creates
        // homePageItems and adapter.
        initRecyclerView();

        observeItemClickEvents();

    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering happens in both finish and onDestroy, so it runs whichever path closes the
        // activity, possibly twice.
        unregisterItemClickEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterItemClickEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initRecyclerView() {
        // The adapter is created before the item list but only receives the data after
        // initHomePageItems fills it.
        adapter = new RecyclerViewAdapter(titleKey, allFunctionTitle);
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        initHomePageItems();

        binding.recyclerView.setAdapter(adapter);
        adapter.setData(homePageItems);
    }


    private void initHomePageItems() {

        homePageItems = new ArrayList<>();
        TypedArray imgs;

        // Titles, codes and icons are parallel arrays read at the same index i; the loop bound
        // comes from the icon array, so the other two must be at least as long.
        String[] itemTitle = getResources().getStringArray(R.array.home_all_function_title);
        int[] itemCode = getResources().getIntArray(R.array.home_all_function_code);
        imgs = getResources().obtainTypedArray(R.array.home_all_function_icons);


        int length = imgs.length();
        for (int i = 0; i < length; i++) {
            // Three tiles depend on stored booleans and appear only when the flag is true; the
            // next three titles are always left out.
            if (itemTitle[i].equals("快递进村") && !SPUtils.getBooleanValue("EXPRESS_STATION")) {
                continue;
            }
            if (itemTitle[i].equals("驿站直送") && !SPUtils.getBooleanValue("EXPRESS_STATION_DIRECT")) {
                continue;
            }
            if (itemTitle[i].equals("短信管理") && !SPUtils.getBooleanValue("IS_SHOW_SMS_SEND")) {
                continue;
            }
            if (itemTitle[i].equals("无人车配送")) {
                continue;
            }
            if (itemTitle[i].equals("地址聚合")) {
                continue;
            }
            if (itemTitle[i].equals("路径规划")) {
                continue;
            }
            // The null check sits inside the loop, so if every tile is filtered out, userFunctions
            // stays null and the badge handler ignores all clicks.
            if (userFunctions == null) {
                userFunctions = new ArrayList<>();
            }

            //如果要自己编辑了
            if (userFunctions != null && userFunctions.contains(itemCode[i])) {
                //应该选择出选中的
                homePageItems.add(new HomePageItemViewModelRp(itemTitle[i], imgs.getResourceId(i, 0),
                        itemCode[i], R.drawable.home_menu_item_change_rp));
            } else {
                // Codes absent from userFunctions get the add drawable plus the extra true
                // argument; contained codes get the change drawable. For example, with
                // userFunctions [3], code 3 gets the change drawable and code 5 the add drawable.
                homePageItems.add(new HomePageItemViewModelRp(itemTitle[i], imgs.getResourceId(i, 0),
                        itemCode[i], R.drawable.home_menu_item_add_rp, true));
            }
        }

        imgs.recycle();
    }


    private void observeItemClickEvents() {


        // Observed with this activity as lifecycle owner; null payloads are ignored.
        LiveDataBus.get().with(allFunctionTitle + titleKey + "home_item_click", HomePageItemViewModelRp.class).observe(this, new Observer<HomePageItemViewModelRp>() {
            @Override
            public void onChanged(HomePageItemViewModelRp homePageItemViewModelRp) {

                if (homePageItemViewModelRp == null) {
                    return;
                }

                Intent intent;

                // Dispatch is by displayed title, so a title in the resource array that matches no
                // case falls through to the default toast.
                switch (homePageItemViewModelRp.getmTitle()) {
                    case "发往扫描":
                    case "到派合一":
                    case "驿站直送":
                    case "到件扫描":
                    case "签收扫描":
                    case "代收入库":
                    case "派件扫描":
                        // All seven scan titles share one path, passing the title through so the
                        // scanner opens on that tab.
                        openScanTab(homePageItemViewModelRp.mTitle);
                        break;


                    case "扫描记录":
                        intent = new Intent();
                        // Activities in other modules are started by class-name string under
                        // BaseApplication.appId, so these strings must match the target class
                        // names exactly.
                        intent.setComponent(new ComponentName(BaseApplication.appId,
                                "com.talnelin.scan.activity.ScanRecordActivity"));
                        startActivity(intent);
                        break;
                    case "问题件":
                        intent = new Intent();
                        intent.setComponent(new ComponentName(BaseApplication.appId,
                                "com.talnelin.scan.activity.ExpressErrorActivity"));
                        startActivity(intent);
                        break;

                    case "短信管理":
                        // The SMS page is the web base URL plus a path built by ExpressUtils,
                        // opened in JsBridgeActivity with the same title.
                        String smsUrl = BaseApplication.webviewUrl + ExpressUtils.buildUrl("smsManagement/index",
                                "", "", 0, -1, 2);
                        JsBridgeActivity.start(AllFunctionActivity.this, "短信管理", smsUrl, true, false);
                        break;
                    case "快递进村":
                        intent = new Intent();
                        intent.setComponent(new ComponentName(BaseApplication.appId,
                                "com.talnelin.station.activity.StationHomeRyActivity"));
                        startActivity(intent);
                        break;

                    default:
                        ToastUtils.showToast(BaseApplication.getAppContext(), "正在加紧开发，敬请期待！");
                }

            }
        });

        //点击首页每个Tab右上角出来的“+” “-”
        LiveDataBus.get().with(allFunctionTitle + titleKey + "home_item_right_top_click", HomePageItemViewModelRp.class).observe(this, new Observer<HomePageItemViewModelRp>() {
            @Override
            public void onChanged(HomePageItemViewModelRp homePageItemViewModelRp) {

                // Badge clicks are dropped while userFunctions is null.
                if (homePageItemViewModelRp == null || userFunctions == null) {
                    return;
                }
                // When showAddEdtiFlag is true the code is removed, otherwise it is added if
                // absent, so the list never holds duplicates. The Integer cast selects
                // remove(Object): with list [5, 2] and code 2 it yields [5], where remove(int)
                // would try index 2 and go out of bounds.
                if (homePageItemViewModelRp.showAddEdtiFlag) {
                    //如果列表中已经存在
                    if (userFunctions.contains(homePageItemViewModelRp.itemCode)) {
                        //减去
                        userFunctions.remove((Integer) (homePageItemViewModelRp.itemCode));
                    }
                } else {
                    if (!userFunctions.contains(homePageItemViewModelRp.itemCode)) {
                        userFunctions.add(homePageItemViewModelRp.itemCode);
                    }
                }
            }
        });
    }

    /**
     * 打开扫描Tab, 例如：进入扫描到件，而不需要再选择扫描类型
     *
     * @param title 相应的tab名称
     */

    private void openScanTab(final String title) {
        // When device scanning is enabled for this job number, the camera permission request is
        // skipped.
        if (deviceScanEnabled) {
            startScanActivity(title);
        } else {
            requestCameraThenScan(title);
        }
    }


    /**
     * 授予摄像头权限
     *
     * @param title 相应的tab名称
     */
    private void requestCameraThenScan(final String title) {

        // Requests within 1500 ms of the last accepted one are dropped. The timestamp is set
        // before asking, so taps at 0 and 1000 ms give one request and a tap at 1600 ms gives
        // another, whether or not the first was granted.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500L) {

            reservedTimestamp5 = System.currentTimeMillis();

            // The scanner starts only from onGranted; a denial shows a toast and nothing else.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    startScanActivity(title);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 开启扫描
     *
     * @param title 相应的tab名称
     */

    private void startScanActivity(String title) {

        // A 1000 ms guard, separate from the permission one, stops double taps from opening two
        // scanner activities.
        if (System.currentTimeMillis() - reservedTimestamp4 > 1000L) {
            reservedTimestamp4 = System.currentTimeMillis();

            Intent intent = new Intent(this, CustomeScanActivity.class);
            // The scanner gets an always-scan flag and the tab name from the tile title.
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            intent.putExtra("CURRENT_SCAN_TAB_NAME", title);
            startActivity(intent);

            // Logs the time at which the click finished starting the scanner.
            LogUtils.logInfo("点击", "结束时间：" + System.currentTimeMillis());
        }
    }

    /**
     * These keys must match the ones observed in observeItemClickEvents, or the observers stay registered.
     */
    private void unregisterItemClickEvents() {
        LiveDataBus.get().unregister(allFunctionTitle + titleKey + "home_item_click", this);
        LiveDataBus.get().unregister(allFunctionTitle + titleKey + "home_item_right_top_click", this);
    }

}
