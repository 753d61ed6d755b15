/*
 * Single toggle screen that stores one boolean per user in shared preferences, under the key
 * "STATION_DIRECT_SETTING" followed by the job number. The switch starts from the stored value,
 * and each change sets the switch and saves the new value. No view model is used, as
 * createViewModel returns null.
 */
package com.talnelin.scan.activity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityStationDirectSettingBinding;

/**
 * 驿站直送设置
 */
public class StationDirectSettingActivity extends MvvmActivity<ActivityStationDirectSettingBinding, MvvmBaseViewModel> {

    /**
     * Read once when the activity is created; every read and write of the setting key uses this
     * value.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_direct_setting;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        binding.setTitleModel(new CommonTitleModel("设置","",false));
        binding.setPresenter(new ClickHelper());
        // The key joins the fixed prefix with the job number, so each job number keeps its own
        // setting.
        binding.switchView.setState(SPUtils.getBooleanValue("STATION_DIRECT_SETTING" + jobNumber));
        binding.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView v) {
                // The state is set on the switch before saving, so the display and the stored
                // value match.
                v.setState(true);
                SPUtils.saveBooleanValue("STATION_DIRECT_SETTING" + jobNumber,true);
            }

            @Override
            public void onStateOff(SwitchView v) {
                v.setState(false);
                SPUtils.saveBooleanValue("STATION_DIRECT_SETTING" + jobNumber,false);
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
