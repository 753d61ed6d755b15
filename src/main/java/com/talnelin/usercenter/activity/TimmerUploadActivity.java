/*
 * Schedules a broadcast with the action "intent_alarm" through AlarmManager at the hour and minute
 * picked on screen. When the checkbox is unchecked it sets a single alarm, moved to tomorrow if
 * the time has passed. When it is checked, the alarm repeats every minute from today's chosen
 * time. initViews fetches the AlarmManager before attaching the confirm-button listener that uses
 * it. confirmClick runs the same steps for calls made through the data-bound activity.
 */
package com.talnelin.usercenter.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityTimmerUploadBinding;

import java.util.Calendar;

/**
 * The type Timmer upload activity.
 */
public class TimmerUploadActivity extends MvvmActivity<ActivityTimmerUploadBinding, MvvmBaseViewModel> {
    /**
     * The Title model.
     */
    private CommonTitleModel titleModel;
    /**
     * Hour in 24-hour form and minute, last read from the time picker when confirm was pressed.
     */
    private int alarmHour;
    private int alarmMinute;
    private AlarmManager alarmManager;

    private void setConfirmListener() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getHour/getMinute exist from API 23; older devices fall back to the deprecated
                // getCurrentHour/getCurrentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmHour = binding.timePicker.getHour();
                    alarmMinute = binding.timePicker.getMinute();
                } else {
                    alarmHour = binding.timePicker.getCurrentHour();
                    alarmMinute = binding.timePicker.getCurrentMinute();
                }
                // Targets today at the chosen time, with seconds set to 0. A one-off time already
                // past today is moved to the next day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
                calendar.set(Calendar.MINUTE, alarmMinute);
                calendar.set(Calendar.SECOND, 0);
                Intent intent = new Intent("intent_alarm");
                // The same action and request code 0 give the same PendingIntent each time, so a
                // new schedule replaces the alarm set before.
                PendingIntent pi = PendingIntent.getBroadcast(TimmerUploadActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                if (!binding.checkbox.isChecked()) {
                    // Example: at 14:30:20, picking 14:30 gives 14:30:00 today, which is not in
                    // the future, so it becomes 14:30:00 tomorrow.
                    if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
                } else {
                    // The repeating alarm keeps today's time even if it has passed, and fires
                    // every 60 * 1000 ms, i.e. once a minute.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60 * 1000, pi);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Confirm click.
     *
     * @param view the view
     */
    public void confirmClick(View view) {
        // Same steps as the confirm-button listener set in setConfirmListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmHour = binding.timePicker.getHour();
            alarmMinute = binding.timePicker.getMinute();
        } else {
            alarmHour = binding.timePicker.getCurrentHour();
            alarmMinute = binding.timePicker.getCurrentMinute();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinute);
        calendar.set(Calendar.SECOND, 0);
        Intent intent = new Intent("intent_alarm");
        PendingIntent pi = PendingIntent.getBroadcast(TimmerUploadActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        if (!binding.checkbox.isChecked()) {
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60 * 1000, pi);
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timmer_upload;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // This screen creates no view model.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fetched before setConfirmListener, whose click listener uses alarmManager.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        titleModel = new CommonTitleModel("定时上传", "", false);
        binding.setTitleModel(titleModel);
        binding.setTitleHandler(new ClickHelper());
        binding.setActivity(this);
        setConfirmListener();
    }
}
