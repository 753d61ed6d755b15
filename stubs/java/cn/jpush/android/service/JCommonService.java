// Stand-in for the JPush SDK (cn.jpush.android), not the real library.
// The app declares a subclass. Started with an intent of action JPushInterface.ACTION_MESSAGE_RECEIVED and the
// JPushInterface.EXTRA_* values (as the push channel would), it hands the custom message to the app: once
// JPushInterface.init has run and push is not stopped, it broadcasts, inside the app's package,
// JPushMessageReceiver.ACTION_RECEIVE_MESSAGE (for JPushMessageReceiver subclasses) and
// ACTION_MESSAGE_RECEIVED with the package name as category (for plain receivers), both with the same extras.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())
                && JPushInterface.isInitialized() && !JPushInterface.isPushStopped(this)) {
            Intent forReceiver = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(getPackageName());
            if (intent.getExtras() != null) forReceiver.putExtras(intent.getExtras());
            sendBroadcast(forReceiver);
            Intent plain = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(getPackageName())
                    .addCategory(getPackageName());
            if (intent.getExtras() != null) plain.putExtras(intent.getExtras());
            sendBroadcast(plain);
        }
        return START_NOT_STICKY;
    }
}
