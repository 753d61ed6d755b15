// Stand-in for the YTO phone-number recognition SDK (net.yto.phonecoderecognition), not the real library.
// A Handler on the creating thread's Looper that takes frames as messages (what = DECODE, arg1/arg2 = width/
// height, obj = NV21 bytes). The app key is checked against the SDK licence first; the stand-in has no licence
// server, so the check refuses and frames are dropped without a result.
package net.yto.phonecoderecognition.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class RecognitionHandler extends Handler {
    public static final int DECODE = 99998;
    private static final String TAG = "RecognitionHandler";
    private final HandleRecognitionResultService service;
    private final boolean authorized;

    public RecognitionHandler(Context context, String appKey, HandleRecognitionResultService service) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.service = service;
        this.authorized = checkLicence(appKey);
        if (!authorized) Log.w(TAG, "licence check refused for app key " + appKey + ": recognition disabled");
    }

    private static boolean checkLicence(String appKey) {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != DECODE || !authorized || !(msg.obj instanceof byte[])) return;
        // Licensed recognition would report here through service.handleRecognitionResult.
    }
}
