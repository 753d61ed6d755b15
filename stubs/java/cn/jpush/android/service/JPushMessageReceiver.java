// Stand-in for the JPush SDK (cn.jpush.android), not the real library.
// Apps subclass it and declare it in the manifest for the action ACTION_RECEIVE_MESSAGE.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onMessage(context, CustomMessage.fromIntent(intent));
        }
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
