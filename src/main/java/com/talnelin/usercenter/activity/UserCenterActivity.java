/*
 * Shows the user center. It builds a page entity from the stored phone, organisation and user
 * name, and refreshes the avatar URL from the profile API on every resume. There are two lists: a
 * vertical list fed by the view model through showItems, and a 4-column grid with fixed entries
 * chosen by role. LiveDataBus observers react to app-update results and to version-check requests.
 * Logout clears stored tokens and starts the login activity by component name.
 */
package com.talnelin.usercenter.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.adatper.UserCenterRecyclerViewAdapter;
import com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.usercenter.databinding.ActivityUserCenterBinding;
import com.talnelin.usercenter.entity.UseCenterPageEntity;
import com.talnelin.usercenter.viewmodel.UserCenterViewModel;

import java.util.ArrayList;

/**
 * 用户中心
 */
public class UserCenterActivity<T> extends MvvmActivity<ActivityUserCenterBinding, UserCenterViewModel> implements UserCenterViewModel.UserCenterView<T>, View.OnClickListener {

    private UseCenterPageEntity pageEntity;
    private UserCenterRecyclerViewAdapter menuAdapter;
    private UserCenterRecyclerViewAdapter gridAdapter;
    /**
     * Pixel value of dp_470. adjustForSmallScreen compares screen height against it.
     */
    private final int minWidthThreshold = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_470);
    /**
     * The instance initializer runs after this field initializer, so roleType is set before
     * contains is called. Any role containing "_MANAGER" counts as manager. This assumes the
     * stored value is non-null.
     */
    public String roleType = SPUtils.getStringValue("ROLE_TYPE");
    public boolean isManager;

    {
        isManager = roleType.contains("_MANAGER");
    }

    @Override
    public void initStatusBar() {
        // Gives a transparent status bar with light (not dark) icons and text.
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void showItems(ArrayList<T> operationModels) {
        // A null or empty list is ignored, so the items already shown stay. The adapter is null
        // before initRecyclerViews and after releaseResources.
        if (operationModels != null && operationModels.size() > 0) {
            if (menuAdapter != null) {
                menuAdapter.setItems(operationModels);
            }
        }
    }

    public void onBackBtnClick(View v) {
        if (isValidClick(v)) {
            finish();
        }
    }

    /**
     * Does nothing once releaseResources has cleared the view model.
     */
    private void requestUpdateCheck() {
        if (viewModel != null) {
            viewModel.checkAppUpdate();
        }
    }

    @Override
    public void onClick(View v) {
        // The action button logs out; the title layout and the check button open
        // UserInforActivity.
        if (v.getId() == binding.actionButton.getId()) {
            SessionManager.getInstance().finishAllActivities();
            KitLogout();
        } else if (v.getId() == R.id.user_center_title_layout || v.getId() == R.id.item_check_btn) {
            startActivity(new Intent(this, UserInforActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile each time the screen resumes, so the avatar is refreshed when
        // returning from another screen.
        loadUserProfile();
    }

    private void loadUserProfile() {
        ExpressApiClient.getInstance().queryUserProfile(new BaseObserver<BaseResponse<UserInfoEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // An error code of 4003 opens the token-expired dialog; anything else is shown as
                // a toast using the application context.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<UserInfoEntity> responseParam) {
                if (responseParam.code == 200) {
                    // The avatar is updated only for a non-empty headPic containing "http". For
                    // example, "/img/a.png" is ignored and the previous picture stays.
                    if (responseParam.data != null && !TextUtils.isEmpty(responseParam.data.headPic) && responseParam.data.headPic.contains("http")) {
                        pageEntity.setPictureUrl(responseParam.data.headPic);
                    }
                } else if (responseParam.code == 4003) {
                    showTokenExpiredDialog(responseParam.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responseParam.message);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected UserCenterViewModel createViewModel() {
        // The view model is scoped to this activity.
        return new ViewModelProvider(this).get(UserCenterViewModel.class);
    }

    @Override
    protected void initViews() {
        // Order matters here. The page entity must exist before it is bound, and the adapters must
        // exist before initMenuItems fills the grid.
        binding.setActivity(this);
        pageEntity = new UseCenterPageEntity(SPUtils.getStringValue("LOGIN_PHONE"),
                SPUtils.getStringValue("ORG_NAME"),
                SPUtils.getStringValue("USER_NAME"));
        // The name width is adjusted before the entity is bound to the layout.
        adjustUserNameWidth(pageEntity.userName);
        binding.setPageEntity(pageEntity);
        adjustForSmallScreen();
        initRecyclerViews();
        observeLiveData();
    }

    //隐藏菜单按钮
    private void initMenuItems() {
        // Non-managers get 4 grid items and managers get 2. Each item is cast unchecked to T.
        ArrayList<T> items = new ArrayList<>();
        if (!isManager) {
            items.add((T) new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup_spear_manager, BaseApplication.getAppContext().getString(R.string.user_center_setting_spear_mananger)));
            items.add((T) new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_emp_barcode, BaseApplication.getAppContext().getString(R.string.user_center_emp_barcode)));
        }
        items.add((T) new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup, BaseApplication.getAppContext().getString(R.string.user_center_setting)));
        items.add((T) new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup_msg_center, BaseApplication.getAppContext().getString(R.string.user_center_msg_center)));
        if (gridAdapter != null) {
            gridAdapter.setItems(items);
        }
    }

    //初始化菜单按钮
    private void initRecyclerViews() {
        binding.centerList.setHasFixedSize(true);
        binding.centerList.setLayoutManager(new LinearLayoutManager(this));
        binding.topList.setHasFixedSize(true);
        // 4 columns, so the non-manager items fill exactly one row.
        binding.topList.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new UserCenterRecyclerViewAdapter();
        gridAdapter = new UserCenterRecyclerViewAdapter();
        binding.centerList.setAdapter(menuAdapter);
        binding.topList.setAdapter(gridAdapter);
        initMenuItems();
    }

    //注销方法
    private void KitLogout() {
        //用户退出登录
        SessionManager.getInstance().finishAllActivities();
        SPUtils.saveBooleanValue("JUMP_TO_HOME_SUCCESS", false);
        SPUtils.saveStringValue("MESSAGE_TOKEN", "");
        SPUtils.saveStringValue("USER_TOKEN", "");
        SPUtils.saveStringValue("USER_TOKEN", "");
        Intent intent = new Intent();
        // The login activity is addressed by a class-name string within the package
        // BaseApplication.appId, not by a class reference.
        ComponentName cn = new ComponentName(BaseApplication.appId, "com.talnelin.commondelivery.acitivity.LoginRpActivity");
        intent.setComponent(cn);
        startActivity(intent);
    }

    //释放资源。
    private void releaseResources() {
        // Clears references. Afterwards showItems and requestUpdateCheck fall through their null
        // checks and do nothing.
        if (viewModel != null) {
            viewModel = null;
        }
        if (menuAdapter != null) {
            menuAdapter = null;
        }
    }


    private void observeLiveData() {
        // Both observers follow this activity's lifecycle. A null UpdateBean is reported as an
        // update-API error.
        LiveDataBus.get().with("app_update", UpdateBean.class).observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                if (updateBean != null) {
                    handleVersionUpdate(updateBean);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "版本更新接口异常！");
                }
            }
        });
        LiveDataBus.get().with("check_app_version", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // Any non-empty value triggers a check. showLatestToast is set before the request.
                if (!TextUtils.isEmpty(type)) {
                    showLatestToast = true;
                    requestUpdateCheck();
                }
            }
        });
    }

    private void adjustForSmallScreen() {
        // On short screens the action layout gets dp_10 top and bottom padding, and its left and
        // right padding are set to 0.
        if (ScreenUtils.getScreenHeight() <= minWidthThreshold) {
            int dp10 = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_10);
            binding.actionLayout.setPadding(0, dp10, 0, dp10);
        }
    }

    //调整UserName的宽度
    private void adjustUserNameWidth(String userName) {
        // The name is capped only when it does not fit beside 200dp. For example, with a 1080px
        // screen, 200dp = 600px and a 600px name, diff = -120 and gap = 480, so the width becomes
        // 480 minus 10dp (30px) = 450. When diff >= 0 the width is left unchanged.
        if (!TextUtils.isEmpty(userName)) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int picWidth = ScreenUtils.dp2px(BaseApplication.getAppContext(), 200);
            int txtWidth = ScreenUtils.getTextWidth(BaseApplication.getAppContext(), userName, (int) getResources().getDimension(R.dimen.sp_20));
            int diff = screenWidth - picWidth - txtWidth;
            if (diff < 0) {
                int gap = diff + txtWidth;
                int dp10 = ScreenUtils.dp2px(BaseApplication.getAppContext(), 10);
                binding.userNameText.setWidth(gap - dp10);
            }
        }
    }
}
