/*
 * Runs the user-center tab: a four-column grid of menu tiles on top, a vertical list below, and a
 * header bound to a page entity built from stored login preferences. onViewCreated sets up both
 * lists, the header and three LiveDataBus observers tied to the view lifecycle. onResume asks the
 * view model for the avatar each time, and the avatar observer pushes a matching URL into the page
 * entity. Update checks flow from the check_app_version event through the view model to the
 * app_update event and then to the host activity, which is cast to MvvmActivity for this and for
 * logout. On destroy the view model is detached and references are dropped.
 */
package com.talnelin.usercenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.UserInforActivity;
import com.talnelin.usercenter.adatper.UserCenterRecyclerViewAdapter;
import com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.usercenter.databinding.FragmentUserCenterBinding;
import com.talnelin.usercenter.entity.UseCenterPageEntity;
import com.talnelin.usercenter.viewmodel.UserCenterViewModel;

import java.util.ArrayList;

/**
 * @Description 我的 fragment
 */
public class UserCenterFragment<T> extends MvvmFragment<FragmentUserCenterBinding, UserCenterViewModel>
    implements View.OnClickListener, UserCenterViewModel.UserCenterView<T> {
    private String logTag;

    private UserCenterRecyclerViewAdapter listAdapter;
    private UserCenterRecyclerViewAdapter gridAdapter;

    private UseCenterPageEntity pageEntity;

    /**
     * Read once when the fragment is created; screens no wider than this get extra padding in
     * adjustPadding.
     */
    private final int mScreenThreshold = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_470);

    public String roleType = SPUtils.getStringValue("ROLE_TYPE");
    /**
     * Fixed at construction from the stored role type; any role type containing "_MANAGER" counts
     * as manager.
     */
    public boolean isManager = roleType.contains("_MANAGER");

    @Override
    protected String getPageName() {
        // logTag is only set in onViewCreated and cleared again in releaseResources.
        return logTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void onInitDone() {

    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text on the theme color, without fitting the content to system windows.
        if (isImmersionEnabled()) {
            ImmersionBar immersionBar = ImmersionBar.with(UserCenterFragment.this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(com.talnelin.common.R.color.main_theme_color);
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    @Override
    public UserCenterViewModel createViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment.
        return new ViewModelProvider(UserCenterFragment.this).get(UserCenterViewModel.class);
    }

    @Override
    public int getTitleBarHeight()
    {
        return 0;
    }


    @Override
    public void onClick(View v) {
        // The logout button is matched through the binding, the profile entries by resource id;
        // both profile entries open the same user-info screen.
        if (v.getId() == binding.actionbtn.getId()) {
            ((MvvmActivity) getActivity()).logout();
        } else if (v.getId() == R.id.user_center_title_layout || v.getId() == R.id.item_check_btn) {
            startActivity(new Intent(getActivity(), UserInforActivity.class));
        }
    }

    @Override
    public void showItems(ArrayList<T> items) {
        // A null or empty list is ignored, so the list keeps what it showed before.
        if (null != items && items.size() > 0) {
            if (null != listAdapter) {
                listAdapter.setItems(items);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(getPageName(), this + ": onDestroy");
        super.onDestroy();
        // Cleanup runs after the base class has finished its own destroy work.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // The avatar is requested again on every resume, not only the first.
        loadUserInfo();
        
        if (!resumed) {
            resumed = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so binding must already be set at this point.
        initRecyclerViews();

        super.onViewCreated(view, savedInstanceState);
        logTag = UserCenterFragment.class.getSimpleName();
        binding.setFragment(this);

        pageEntity = new UseCenterPageEntity(SPUtils.getStringValue("LOGIN_PHONE"),
            SPUtils.getStringValue("ORG_NAME"), SPUtils.getStringValue("USER_NAME"));
        // Width is limited before the entity is bound, so the name view has its final width when
        // the name is first shown.
        limitNameWidth(pageEntity.userName);
        binding.setPageEntity(pageEntity);

        adjustPadding();

        observeAppUpdate();
        observeAvatar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.logInfo("UserCenterFragment", "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * The "check update" row posts check_app_version. The result comes back on app_update and goes
     * to the hosting activity's update dialog.
     */
    private void observeAppUpdate() {
        // Observers use the view lifecycle owner, so they stop with the view and are added afresh
        // when it is recreated.
        LiveDataBus.get().with("check_app_version", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // An empty event value is ignored; otherwise the host's showLatestToast flag is
                // set before the view model is asked to check.
                if (!TextUtils.isEmpty(type) && viewModel != null) {
                    ((MvvmActivity) getActivity()).showLatestToast = true;
                    viewModel.checkAppUpdate();
                }
            }
        });
        // Each update result is passed straight to the host activity.
        LiveDataBus.get().with("app_update", UpdateBean.class).observe(getViewLifecycleOwner(), new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                ((MvvmActivity) getActivity()).handleVersionUpdate(updateBean);
            }
        });
    }

    private void loadUserInfo() {
        viewModel.loadUserAvatar();
    }

    // 设置gridAdapter的数据来源
    private void buildMenuItems() {
        // Settings and message center are always present; the two middle entries are added only
        // for non-managers, so the grid shows four tiles for other roles and two for managers.
        ArrayList<ReyViewWithTopPicBtomConViewModel> dataList = new ArrayList<>();
        //默认添加的item
        dataList.add(new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup, BaseApplication.getAppContext().getString(R.string.user_center_setting)));
        if (!isManager) {
            dataList.add(new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup_spear_manager, BaseApplication.getAppContext().getString(R.string.user_center_setting_spear_mananger)));
            //员工二维码
            dataList.add(new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_emp_barcode, BaseApplication.getAppContext().getString(R.string.user_center_emp_barcode)));
        }
        // 消息中心
        dataList.add(new ReyViewWithTopPicBtomConViewModel(R.drawable.mine_icon_setup_msg_center, BaseApplication.getAppContext().getString(R.string.user_center_msg_center)));
        // Called right after the adapters are made, so gridAdapter is set here.
        if (null != gridAdapter) {
            gridAdapter.setItems(dataList);
        }
    }

    // 配置gridView的样式和数据来源
    private void initRecyclerViews() {
        binding.userCenterList.setHasFixedSize(true);
        binding.userCenterList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.topUserCenterList.setHasFixedSize(true);
        // Four columns fit the four tiles of a non-manager in one row.
        binding.topUserCenterList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        listAdapter = new UserCenterRecyclerViewAdapter();
        gridAdapter = new UserCenterRecyclerViewAdapter();
        binding.userCenterList.setAdapter(listAdapter);
        binding.topUserCenterList.setAdapter(gridAdapter);

        // Relies on gridAdapter created just above.
        buildMenuItems(); // 数据来源
    }

    /**
     * The view model is detached before its reference is dropped, so it stops reporting to this
     * UI.
     */
    private void releaseResources() {
        if (null != viewModel) {
            viewModel.detachUI();
            viewModel = null;
        }
        if (null != listAdapter) {
            listAdapter = null;
        }
        pageEntity = null;
        roleType = null;
        logTag = null;
        // The grid's item list is emptied before the adapter reference goes.
        if (gridAdapter != null && gridAdapter.getItems() != null) {
            gridAdapter.getItems().clear();
            gridAdapter = null;
        }

        if (listAdapter != null && listAdapter.getItems() != null) {
            listAdapter.getItems().clear();
            listAdapter = null;
        }
    }

    private void observeAvatar() {
        LiveDataBus.get()
            .with("getUserAvatar", UserInfoEntity.class)
            .observe(getViewLifecycleOwner(), new Observer<UserInfoEntity>() {
                @Override
                public void onChanged(UserInfoEntity userInfoEntity) {
                    // Only non-empty picture paths containing "http" are applied; anything else
                    // leaves the current picture in place.
                    if (null != userInfoEntity && !TextUtils.isEmpty(userInfoEntity.headPic)
                        && userInfoEntity.headPic.contains("http")) {
                        pageEntity.setPictureUrl(userInfoEntity.headPic);
                    }
                }
            });
    }

    private void adjustPadding() {
        // Example: with dp_470 at 1410 px, a 1080 px wide screen gets dp_10 of top and bottom
        // padding on rollContainer, while a 1440 px screen keeps its layout padding.
        if (ScreenUtils.getScreenWidth() <= mScreenThreshold) {
            int vPadding = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_10);
            binding.rollContainer.setPadding(0, vPadding, 0, vPadding);
        }
    }

    /**
     * 名字过长时，宽度限制为 可用宽度 - 200dp - 10dp
     */
    private void limitNameWidth(String name) {
        // With no name the name view's width is left unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int fixedWidth = ScreenUtils.dp2px(BaseApplication.getAppContext(), 200.0F);
        int dynamicWidth =
            ScreenUtils.getTextWidth(BaseApplication.getAppContext(), name, (int) getResources().getDimension(R.dimen.sp_20));
        // left is the room still free after the fixed 200dp and the text width; a negative value
        // means the name would overflow.
        int left = screenWidth - fixedWidth - dynamicWidth;
        if (left < 0) {
            // Example: at 3 px per dp, a 1080 px screen and 600 px of text give left = 1080 - 600
            // - 600 = -120, so the width becomes 600 - 120 - 30 = 450 px.
            binding.userAvatarName.setWidth(dynamicWidth + left - ScreenUtils.dp2px(BaseApplication.getAppContext(), 10.0F));
        }
    }
}
