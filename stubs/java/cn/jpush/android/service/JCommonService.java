// Stand-in for the JPush SDK (cn.jpush.android), not the real library.
// The app declares a subclass. Started with an intent of action JPushInterface.ACTION_MESSAGE_RECEIVED and the
// JPushInterface.EXTRA_* values (as the push channel would), it hands the custom message to the app: once
// JPushInterface.init has run, it broadcasts JPushMessageReceiver.ACTION_RECEIVE_MESSAGE with the same extras
// inside the app's package (for JPushMessageReceiver subclasses).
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
                && JPushInterface.isInitialized()) {
            Intent forReceiver = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(getPackageName());
            if (intent.getExtras() != null) forReceiver.putExtras(intent.getExtras());
            sendBroadcast(forReceiver);
        }
        return START_NOT_STICKY;
    }
}
