/*
 * Shows two scan modes, bar gun scan on firstSwitch and mobile scan on secondSwitch, and keeps
 * each switch, its field and its stored flag in step. initViews reads the stored CLOSE flags into
 * the two fields, sets both switches and then wires their listeners. Switching either mode on
 * always switches the other one off, so after any switch-on exactly one mode is enabled. Switching
 * off the sole enabled mode goes through a confirm dialog, whose sure button leaves both modes off
 * and stores both CLOSE flags as true.
 */
package com.talnelin.usercenter.activity;

import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.SwitchView;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityScanConfigBinding;
import com.talnelin.usercenter.settings.ScanConfigPresenter;

public class ScanConfigActivity extends MvvmActivity<ActivityScanConfigBinding, MvvmBaseViewModel> {

    /**
     * Mirrors of the switch states; on disk they are kept inverted as CLOSE_MOBILE_SCAN_SWITCH and
     * CLOSE_BAR_GUN_SCAN_SWITCH, so true here means the matching CLOSE flag is false.
     */
    private boolean mobileScanEnabled;
    private boolean barGunScanEnabled;

    /**
     * No binding variable id and no view model are used; initViews sets the title, presenter and
     * page state on the binding directly.
     */
    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_config;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.setTitleModel(new CommonTitleModel("扫描配置", "", false));
        binding.setPresenter(new ScanConfigPresenter());
        binding.setPageState(new ClickHelper());

        // Enabled is the inverse of the stored close flag; for example, a saved true gives false
        // and the second switch is shown off.
        mobileScanEnabled = true;
        if(SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH")) {
            mobileScanEnabled = false;
        } else {
            mobileScanEnabled = true;
        }
        binding.secondSwitch.setState(mobileScanEnabled);

        // This read goes through getBooleanValueWithCustomDefaults instead of getBooleanValue, so
        // when nothing is saved the result comes from that helper's own default.
        barGunScanEnabled = false;
        if(SPUtils.getBooleanValueWithCustomDefaults("CLOSE_BAR_GUN_SCAN_SWITCH")) {
            barGunScanEnabled = false;
        } else {
            barGunScanEnabled = true;
        }
        binding.firstSwitch.setState(barGunScanEnabled);

        binding.secondSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void onStateOn(SwitchView switchView) {
                // Switching mobile scan on forces bar gun scan off and saves both inverted flags,
                // CLOSE_MOBILE_SCAN_SWITCH false and CLOSE_BAR_GUN_SCAN_SWITCH true, so the two
                // modes are exclusive after this handler.
                mobileScanEnabled = true;
                switchView.setState(mobileScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_MOBILE_SCAN_SWITCH", !mobileScanEnabled);

                barGunScanEnabled = false;
                binding.firstSwitch.setState(barGunScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH", !barGunScanEnabled);
            }

            @Override
            public void onStateOff(SwitchView switchView) {
                // Confirmation is asked only when mobile is the sole enabled mode; in every other
                // case this handler changes neither the fields nor the stored flags.
                if (mobileScanEnabled && !barGunScanEnabled) {
                    confirmDisableMobileScan();
                }
            }
        });

        binding.firstSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void onStateOn(SwitchView switchView) {
                // Counterpart of the mobile on-handler: bar gun on, mobile off, stored as
                // CLOSE_BAR_GUN_SCAN_SWITCH false and CLOSE_MOBILE_SCAN_SWITCH true.
                barGunScanEnabled = true;
                switchView.setState(barGunScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH", !barGunScanEnabled);

                mobileScanEnabled = false;
                binding.secondSwitch.setState(mobileScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_MOBILE_SCAN_SWITCH", !mobileScanEnabled);
            }

            @Override
            public void onStateOff(SwitchView switchView) {
                // As with the mobile switch, confirmation is asked only when bar gun scan is the
                // sole enabled mode; otherwise nothing is changed or saved.
                if (!mobileScanEnabled && barGunScanEnabled) {
                    confirmDisableBarGunScan();
                }
            }
        });
    }

    /**
     * All state on this page is read from SPUtils in initViews, so there is nothing to load here.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Reached only while mobile scan is already off, so confirming leaves both modes off and
     * writes true to both CLOSE flags, keeping the stored mobile flag in line with its field.
     */
    public void confirmDisableBarGunScan() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle("您确定要禁用吗？");
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barGunScanEnabled = false;
                binding.firstSwitch.setState(barGunScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH", !barGunScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_MOBILE_SCAN_SWITCH", true);
            }
        });
        // Cancel changes nothing: the field and the stored flag keep their enabled values.
        dialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Counterpart of confirmDisableBarGunScan, reached only while bar gun scan is off, so
     * confirming here likewise leaves neither mode enabled and both CLOSE flags true.
     */
    public void confirmDisableMobileScan() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle("您确定要禁用吗？");
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileScanEnabled = false;
                binding.secondSwitch.setState(mobileScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_MOBILE_SCAN_SWITCH", !mobileScanEnabled);
                SPUtils.saveBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH", true);
            }
        });
        dialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

}
