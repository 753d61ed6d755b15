/*
 * Backs a settings screen with actions for opening UpdatePwdActivity, choosing an automatic sync
 * interval and showing the device model. The constructor reads the job number, role type and
 * auto-upload flag through SPUtils and builds the interval choices. showSyncTimePicker offers
 * those choices and, on a pick, stores them under keys suffixed with the job number, updates the
 * given TextView and starts a background service.
 */
package com.talnelin.usercenter.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.UpdatePwdActivity;
import com.talnelin.usercenter.entity.SynchronizaTimeEntity;

import cn.qqtheme.framework.picker.SinglePicker;

import java.util.ArrayList;
import java.util.Locale;

public class SyncTimeSettings {

    private ArrayList<SynchronizaTimeEntity> syncTimeEntries = new ArrayList<>();
    private String jobNumber;
    public String roleType;
    /**
     * True when the role type contains "_MANAGER" anywhere, not only as a suffix.
     */
    public boolean isManager;
    public boolean autoUploadClosed;

    private TextView timeTextView;

    public SyncTimeSettings(TextView textView) {
        jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        roleType = SPUtils.getStringValue("ROLE_TYPE");
        isManager = roleType.contains("_MANAGER");
        // The key carries the job number, so each job number has its own flag.
        autoUploadClosed = SPUtils.getBooleanValue("CLOSE_AUTO_UPLOAD" + jobNumber);

        //自动同步数据时间
        int timeLine = 3;
        // With timeLine 3 the loop runs for i = 1 and 2: i = 1 first adds "关闭" at 0 ms, then "1小时"
        // at 3,600,000; i = 2 adds "2小时" at 7,200,000, giving three entries.
        for (int i = 1; i < timeLine; i++) {
            if (i == 1) {
                SynchronizaTimeEntity syncEntity = new SynchronizaTimeEntity();
                syncEntity.showName = "关闭";
                syncEntity.mMillisecond = 0;
                syncTimeEntries.add(syncEntity);
            }
            SynchronizaTimeEntity syncEntity = new SynchronizaTimeEntity();
            syncEntity.showName = i + "小时";
            // Int arithmetic: exact only while i * 3,600,000 fits in an int, that is i up to 596.
            syncEntity.mMillisecond = i * 60 * 60 * 1000;
            syncTimeEntries.add(syncEntity);
        }
        timeTextView = textView;
    }

    public void openUpdatePwd(View view) {
        //修改密码
        view.getContext().startActivity(new Intent(view.getContext(), UpdatePwdActivity.class));
    }

    public void showSyncTimePicker(final View view) {
        //自动同步数据时间
        if (syncTimeEntries != null && syncTimeEntries.size() > 0) {
            // The view's Context must be an Activity, or the cast throws ClassCastException.
            SinglePicker<SynchronizaTimeEntity> mTimeListDialog = new SinglePicker<SynchronizaTimeEntity>((Activity) view.getContext(), syncTimeEntries);
            mTimeListDialog.setCanceledOnTouchOutside(false);
            mTimeListDialog.setSelectedIndex(0);
            mTimeListDialog.setCycleDisable(true);
            mTimeListDialog.setCancelTextColor(view.getContext().getResources().getColor(R.color.float_cancle_font_color));
            mTimeListDialog.setTitleText("选择自动同步时间");
            mTimeListDialog.setSubmitTextColor(view.getContext().getResources().getColor(R.color.main_theme_color));
            mTimeListDialog.setLineColor(view.getContext().getResources().getColor(R.color.main_theme_color));
            mTimeListDialog.setTextColor(view.getContext().getResources().getColor(R.color.black));

            mTimeListDialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<SynchronizaTimeEntity>() {
                @Override
                public void onItemPicked(int i, SynchronizaTimeEntity entity) {
                    // Milliseconds and the label go under keys that end with the job number read
                    // at construction.
                    SPUtils.saveLongValue("SYNCHRONIZE_TIME" + jobNumber, entity.mMillisecond);
                    SPUtils.saveStringValue("SYNCHRONIZE_TIME_NAME" + jobNumber, entity.showName);
                    if (timeTextView != null) {
                        timeTextView.setText(entity.showName);
                    }
                    // 启动后台服务
                    Intent alarmService = new Intent();
                    // An explicit component: the service class is named by string within the
                    // package given by BaseApplication.appId.
                    alarmService.setComponent(new ComponentName(BaseApplication.appId, "com.talnelin.commondelivery.service.AlarmService"));
                    view.getContext().startService(alarmService);
                }
            });
            mTimeListDialog.show();
        }
    }

    public void showDeviceName(final View view) {
        //设备名称
        String deviceName = Build.MODEL;
        if (deviceName == null) {
            deviceName = "";
        }
        // Locale.ENGLISH keeps the lowercasing independent of the device language; a null
        // Build.MODEL has already become an empty string.
        deviceName = deviceName.toLowerCase(Locale.ENGLISH);
        ConfirmDialog cfDialog = new ConfirmDialog(view.getContext());
        cfDialog.build();
        cfDialog.setTitle("设备名称");
        cfDialog.setSubTitleWithColor(deviceName, view.getContext().getResources().getColor(com.uuzuche.lib_zxing.R.color.black));
        cfDialog.setSureButton("确定", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cfDialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cfDialog.setCancelable(false);
        cfDialog.show();
    }
}
