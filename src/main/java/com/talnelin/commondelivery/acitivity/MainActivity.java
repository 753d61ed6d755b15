/*
 * The home screen with bottom navigation. Each tab index selects a row of TAB_ROUTES and the
 * entries at the same index in the title and icon arrays. Fragments are fetched lazily through a
 * CC component call, cached in fragments, and added with the component name as their tag. After
 * the activity is recreated, initViews finds the existing fragments by tag instead of adding
 * duplicates. Leaving the app requires two back presses within two seconds.
 */
package com.talnelin.commondelivery.acitivity;

import android.view.KeyEvent;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityMainBinding;

/**
 * 首页：底部导航的四个页面（扫描、快递柜、驿站、我的）通过组件获取
 */
public class MainActivity extends MvvmActivity<ActivityMainBinding, MvvmBaseViewModel> {
    /**
     * 各页面的组件名称和获取页面的方法名称
     */
    private static final String[][] TAB_ROUTES = {{"Scan", "getMainScanFragment"}, {"Locker", "getMainHomeFragment"},
            {"Station", "getMyStationHomeFragment"}, {"UserCenter", "getMyCenterFragment"}};
    /**
     * These arrays are read at every index of TAB_ROUTES, so all three must have the same length.
     */
    private static final int[] TAB_TITLES = {R.string.menu_home, R.string.menu_locker, R.string.menu_station, R.string.menu_account};
    private static final int[] TAB_ICONS = {R.drawable.img_logo, R.drawable.locker_icon_cabinet, R.drawable.icon_map_mark, R.drawable.mine_icon_app};
    public final Fragment[] fragments = new Fragment[TAB_ROUTES.length];
    /**
     * Stays -1 until the first showTab succeeds.
     */
    public int currentTab = -1;
    private long lastBackPressTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        SPUtils.saveBooleanValue("JUMP_TO_HOME_SUCCESS", true);
        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < TAB_ROUTES.length; i++) {
            // The item id equals the index, so getItemId in the listener is passed straight to
            // showTab.
            menu.add(Menu.NONE, i, i, TAB_TITLES[i]).setIcon(TAB_ICONS[i]);
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_ROUTES[i][0]);
        }
        // Returning showTab's result leaves the previous item selected when loading fails.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        showTab(0);
    }

    /**
     * 展示第index个页面，页面第一次展示时通过组件获取
     */
    public boolean showTab(int index) {
        if (fragments[index] == null) {
            // A synchronous component call; the fragment comes back in the result data under a key
            // taken from resources.
            CCResult result = CC.obtainBuilder(TAB_ROUTES[index][0]).setActionName(TAB_ROUTES[index][1]).build().call();
            Object fragment = result.getDataItem(getString(R.string.Component_parameter_fragment));
            // A null or non-Fragment result shows CC's error message and leaves the slot null, so
            // the next tap tries the call again.
            if (!(fragment instanceof Fragment)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "页面加载失败：" + result.getErrorMessage());
                return false;
            }
            fragments[index] = (Fragment) fragment;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only fragments that are added are hidden; slots never loaded stay null.
            if (i != index && fragments[i] != null && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The component name is the tag, which is what findFragmentByTag looks up in
            // initViews.
            transaction.add(R.id.container, fragments[index], TAB_ROUTES[index][0]);
        }
        // Commits even if the state was already saved, accepting that this change may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        currentTab = index;
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 2秒内连续按两次返回键退出程序
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                SessionManager.getInstance().finishAllActivities();
            }
            // Consumes the back key in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
