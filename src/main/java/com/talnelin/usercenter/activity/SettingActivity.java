/*
 * Shows the per-user settings page: a voice-speak switch, a device scan switch and a sync-time
 * label, all read from and written to SPUtils under keys that end with the stored job number.
 * initViews loads the saved values into fields, sets both switches and the title, hands the
 * sync-time text view to a SyncTimeSettings presenter and then installs the switch listeners. Each
 * listener updates its field, its switch and the stored value together.
 */
package com.talnelin.usercenter.activity;

import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivitySettingBinding;
import com.talnelin.usercenter.settings.SyncTimeSettings;
import com.ixnevik.utils.DeviceUtils;

public class SettingActivity extends MvvmActivity<ActivitySettingBinding, MvvmBaseViewModel> {

    private boolean voiceSpeakEnabled;
    private boolean deviceScanEnabled;
    private boolean cameraScanEnabled;
    /**
     * Read once, when the activity object is created, and appended to every key, so each job
     * number keeps its own settings.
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
        return R.layout.activity_setting;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Voice speak is stored as a CLOSE flag, so enabled is its inverse.
        voiceSpeakEnabled = true;
        if(SPUtils.getBooleanValue("CLOSE_VOICE_SPEAK" + jobNumber)) {
            voiceSpeakEnabled = false;
        } else {
            voiceSpeakEnabled = true;
        }

        if(SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber)) {
        }

        if(SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS" + jobNumber)) {
        }

        // Device and camera scan live under two separate keys, which the device switch listener
        // always writes as opposites.
        deviceScanEnabled = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
        cameraScanEnabled = SPUtils.getBooleanValue("CAMERA_SCAN" + jobNumber);

        binding.switchView.setState(voiceSpeakEnabled);
        // The device switch is shown off only when device scan is not stored as on and either the
        // phone flag or camera scan is set. For example, DEVICE_SCAN false, CAMERA_SCAN false and
        // not a phone gives a switch shown on.
        if (!deviceScanEnabled && (DeviceUtils.isMobilePhone || deviceScanEnabled || cameraScanEnabled)) {
            binding.deviceSwitchView.setState(false);
        } else {
            binding.deviceSwitchView.setState(true);
        }
        binding.setTitleModel(new CommonTitleModel(BaseApplication.getAppContext().getString(R.string.user_center_setting), "", false));
        binding.setListener(new ClickHelper());
        binding.setPresenter(new SyncTimeSettings(binding.syncTimeText));

        initSwitchListeners();

        String syncTimeName = SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + jobNumber);
        // An empty or missing saved name falls back to the label "1小时"; this is the same text view
        // the SyncTimeSettings presenter was given above.
        binding.syncTimeText.setText(TextUtils.isEmpty(syncTimeName) ? "1小时" : syncTimeName);

    }

    private void initSwitchListeners() {
        // Voice speak is saved inverted under CLOSE_VOICE_SPEAK plus the job number; for example,
        // switching on stores false.
        binding.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView switchView) {
                voiceSpeakEnabled = true;
                switchView.setState(voiceSpeakEnabled);
                SPUtils.saveBooleanValue("CLOSE_VOICE_SPEAK" + jobNumber, !voiceSpeakEnabled);
            }

            @Override
            public void onStateOff(SwitchView switchView) {
                voiceSpeakEnabled = false;
                switchView.setState(voiceSpeakEnabled);
                SPUtils.saveBooleanValue("CLOSE_VOICE_SPEAK" + jobNumber, !voiceSpeakEnabled);
            }
        });

        // Both handlers write DEVICE_SCAN as the new state and CAMERA_SCAN as its opposite, so
        // after either one exactly one of the two stored flags is true.
        binding.deviceSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onStateOn(SwitchView switchView) {
                deviceScanEnabled = true;
                switchView.setState(deviceScanEnabled);
                SPUtils.saveBooleanValue("DEVICE_SCAN" + jobNumber, deviceScanEnabled);
                SPUtils.saveBooleanValue("CAMERA_SCAN" + jobNumber, !deviceScanEnabled);
            }

            @Override
            public void onStateOff(SwitchView switchView) {
                deviceScanEnabled = false;
                switchView.setState(deviceScanEnabled);
                SPUtils.saveBooleanValue("DEVICE_SCAN" + jobNumber, deviceScanEnabled);
                SPUtils.saveBooleanValue("CAMERA_SCAN" + jobNumber, !deviceScanEnabled);
            }
        });
    }

}
