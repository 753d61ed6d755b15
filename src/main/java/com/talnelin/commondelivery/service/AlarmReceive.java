/*
 * Handles each alarm broadcast that drives the periodic delivery sync. If the current job number's
 * sync switch is not the close value, it fires a sync request and restarts AlarmService, which
 * reschedules the next alarm. A 200 response is announced as true on the LiveDataBus key
 * SyschronizedDeliverySuccess.
 */
package com.talnelin.commondelivery.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.AppForegroundUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class AlarmReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The key is SYNCHRONIZE_TIME_NAME followed by the stored JOB_NUMBER, so each job number
        // has its own switch; for job number 007 the key is SYNCHRONIZE_TIME_NAME007.
        String stringValue = SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME"+SPUtils.getStringValue("JOB_NUMBER"));
        if (!"关闭".equals(stringValue)) {
            requestSync();
            Intent serviceIntent = new Intent(context, AlarmService.class);
            // On O and later a background app cannot use startService, so startForegroundService
            // is used, which obliges AlarmService to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppForegroundUtils.isForeground(context)) {
                if (BaseApplication.testMode)  ToastUtils.showToast(context, "startForegroundService服务执行了");
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
                if (BaseApplication.testMode)  ToastUtils.showToast(context, "startService 服务执行了");
            }
        }

    }

    /**
     * 请求同步数据
     */
    private void requestSync() {
        // A code other than 200 posts nothing, and a failed request only shows its message as a
        // toast.
        ExpressApiClient.getInstance().getCanCheckDeliverySigned(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
            }

            @Override
            public void onNext(BaseResponse loadDefaultConfigBeanBaseResponse) {
                if (loadDefaultConfigBeanBaseResponse.code == 200) {
                    LiveDataBus.get().with("SyschronizedDeliverySuccess", Boolean.class)
                            .postValue(true);
                }
            }
        });
    }
}
