/*
 * Hosts the function-configuration screen. initViews sets the title from the
 * user_center_function_config string and gives the layout a HomeFunctionEditLauncher as its
 * presenter. Unlike the other screens shown, it does not call super.initViews() first.
 */
package com.talnelin.usercenter.activity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityFunctionConfigBinding;
import com.talnelin.usercenter.settings.HomeFunctionEditLauncher;

public class FuntionConfigActivity extends MvvmActivity<ActivityFunctionConfigBinding, MvvmBaseViewModel> {

    /**
     * Read from shared preferences when the object is constructed, so it reflects the stored value
     * at that moment.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");


    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function_config;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        binding.setTitleModel(new CommonTitleModel(BaseApplication.getAppContext().getString(R.string.user_center_function_config), "", false));
        binding.setTitleHandler(new ClickHelper());
        binding.setPresenter(new HomeFunctionEditLauncher());
    }


}
