/*
 * Shows the station settings screen and wires its two settings. initViews sets the title and click
 * helper, builds a StationSettingPageEntity and hands it to a new PickupCodeController, which
 * fills in the pickup-code setting and acts as the layout's presenter. It also drives the SMS
 * switch from a per-user preference whose key ends in the job number, and writes that preference
 * back whenever the switch changes. The switch state is restored from storage before
 * setSwitchListener attaches the listener.
 */
package com.talnelin.station.activity;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.station.R;
import com.talnelin.station.pickupcode.PickupCodeController;
import com.talnelin.station.databinding.ActivityStationSettingBinding;
import com.talnelin.station.pageentity.StationSettingPageEntity;

public class StationSettingActivity extends MvvmActivity<ActivityStationSettingBinding, MvvmBaseViewModel> {


    private StationSettingPageEntity pageEntity;
    /**
     * Read once, when the activity object is created. It suffixes the notification key, so each
     * job number keeps its own switch setting.
     */
    public String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    private boolean notifyEnabled = true;

    // The stored flag is true when notifications are turned off.
    private void setSwitchListener() {

        binding.smsSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView view) {
                view.setState(true);
                SPUtils.saveBooleanValue("CONTTRY_STATION_SETTING_CLOSE_NOTITY"+jobNumber, false);

            }

            @Override
            public void onStateOff(SwitchView view) {
                view.setState(false);
                SPUtils.saveBooleanValue("CONTTRY_STATION_SETTING_CLOSE_NOTITY"+jobNumber, true);

            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_setting;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // Returns no view model, because this screen binds its data through the page entity and
        // presenter set in initViews.
        return null;
    }

    @Override
    protected void initViews() {
        binding.setTitleModel(new CommonTitleModel("设置", "", false));
        binding.setClickHandler(new ClickHelper());
        pageEntity = new StationSettingPageEntity();
        PickupCodeController pickupCodeController = new PickupCodeController();
        pickupCodeController.bindPageEntity(pageEntity);
        binding.setPageEntity(pageEntity);
        binding.setPresenter(pickupCodeController);
        // notifyEnabled starts true and turns false only when the stored close flag is true, so
        // the switch otherwise opens in the on position.
        if(SPUtils.getBooleanValue("CONTTRY_STATION_SETTING_CLOSE_NOTITY"+jobNumber))
            notifyEnabled = false;
        binding.smsSwitch.setState(notifyEnabled);
        setSwitchListener();
    }
}
