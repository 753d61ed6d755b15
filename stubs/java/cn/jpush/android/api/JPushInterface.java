// Stand-in for the JPush SDK (cn.jpush.android), not the real library.
// There is no push server: a message reaches the app when the JCommonService subclass the app declares is
// started with an ACTION_MESSAGE_RECEIVED intent carrying the EXTRA_* values (see JCommonService).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    private static final String PREFS = "jpush_stand_in";
    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = true;
        getRegistrationID(context);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The id this install got at init (made locally once and kept), or "" before init. */
    public static String getRegistrationID(Context context) {
        if (!initialized) return "";
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
