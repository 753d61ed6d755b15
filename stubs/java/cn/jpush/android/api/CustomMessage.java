// Stand-in for the JPush SDK (cn.jpush.android), not the real library.
package cn.jpush.android.api;

import android.content.Intent;

/** A custom (pass-through) message: shown by the app itself, not as a notification. */
public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    /** Reads a message from the extras of a JPushInterface.ACTION_MESSAGE_RECEIVED intent. */
    public static CustomMessage fromIntent(Intent intent) {
        CustomMessage m = new CustomMessage();
        m.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return m;
    }
}
