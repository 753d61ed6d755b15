/*
 * Keeps the repeating sync alarm in place. Each start reads the per-job-number switch and interval
 * from SPUtils, then schedules AlarmReceive broadcasts at that interval on the elapsed-realtime
 * clock, waking the device. AlarmReceive restarts this service on each alarm, so the schedule is
 * renewed every cycle. A background start on O and later briefly enters the foreground with a
 * minimal notification and leaves it once the alarm is set.
 */
package com.talnelin.commondelivery.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.AppForegroundUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.commondelivery.R;

public class AlarmService extends Service {

    private int requestCode = 0;
    /**
     * Read once when the service object is created, so a later change of job number is not seen
     * until a new instance starts.
     */
    private String  jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // AlarmReceive starts this service with startForegroundService when the app is in the
        // background on O and later, and such a start must call startForeground. A sticky restart
        // (null intent) is no such start.
        boolean startedForeground = intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppForegroundUtils.isForeground(this);
        if (startedForeground) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel("AlarmService", "数据同步", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "AlarmService").setSmallIcon(R.mipmap.img_logo).build());
        }
        String stringValue = SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + jobNumber);
        if(!"关闭".equals(stringValue)){
            long synchronizeTime = SPUtils.getLongValue("SYNCHRONIZE_TIME" + jobNumber);
            // A stored 0 falls back to one hour, 60 * 60 * 1000 = 3,600,000 ms, which is used both
            // as the first delay and as the repeat interval.
            if (synchronizeTime == 0){
                synchronizeTime = 60 * 60 * 1000;
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            long triggerAtTime = SystemClock.elapsedRealtime() + synchronizeTime;
            if (BaseApplication.testMode) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "onStartCommand 服务执行了");
            }
            //开启定时任务
            Intent alarmIntent = new Intent(this, AlarmReceive.class);
            // The fixed requestCode 0 and the same target give an equal PendingIntent on every
            // call, so setRepeating replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, synchronizeTime, pendingIntent);
        }
        if (startedForeground) {
            stopForeground(true);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
