/*
 * Keeps a list of live activities through lifecycle callbacks so they can all be closed at once.
 * After register(), each created activity is added once and removed when destroyed;
 * finishAllActivities() finishes every tracked activity that is not already finishing and then
 * empties the list.
 */
package com.talnelin.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的页面，退出登录或退出应用时一并关闭
 */
public class SessionManager implements Application.ActivityLifecycleCallbacks {

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<Activity> activities = new ArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * 由 BaseApplication 注册，此后创建的页面都会被记录
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void addActivity(Activity activity) {
        // Guards against duplicates when an activity is also added by hand after the creation
        // callback.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void finishAllActivities() {
        // Loops over a copy, so changes to the list during the loop, such as removals through
        // onActivityDestroyed, cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
