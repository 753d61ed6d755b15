/*
 * Shows a time-up toast when a broadcast with the action intent_alarm arrives; any other action is
 * ignored.
 */
package com.talnelin.commondelivery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if ("intent_alarm".equals(intent.getAction())){
            ToastUtils.showToast(BaseApplication.getAppContext(),"时间到了！");
        }

    }
}
