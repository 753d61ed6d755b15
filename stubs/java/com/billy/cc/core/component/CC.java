// Stand-in for the CC component bus (com.billy.cc.core.component), not the real library.
// Components are registered by the app at start with CC.registerComponent(component) (the real bus finds them
// through a build plugin). call() runs the component's onCall and returns the result it sends with sendCCResult.
package com.billy.cc.core.component;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static Context appContext;

    private final String componentName;
    private String actionName;
    private Context context;
    private final Map<String, Object> params = new HashMap<>();
    private long timeout;
    private String callId;
    private CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static void unregisterComponent(IComponent component) {
        COMPONENTS.remove(component.getName(), component);
    }

    public static boolean hasComponent(String componentName) {
        return componentName != null && COMPONENTS.containsKey(componentName);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** Delivers a component's answer to the call waiting on callId; unknown or finished calls are ignored. */
    public static void sendCCResult(String callId, CCResult ccResult) {
        CC cc = callId == null ? null : RUNNING.get(callId);
        if (cc == null) return;
        synchronized (cc) {
            if (cc.result == null) cc.result = ccResult != null ? ccResult : CCResult.error("null result");
            cc.notifyAll();
        }
    }

    /**
     * Runs the call synchronously. With no answer yet after onCall returned true, it waits for one: without limit
     * off the main thread, up to 1 s on it, or up to the builder's timeout when one was set.
     */
    public CCResult call() {
        IComponent component = componentName == null ? null : COMPONENTS.get(componentName);
        if (component == null) {
            return CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName);
        }
        callId = componentName + ":" + SEQ.incrementAndGet();
        RUNNING.put(callId, this);
        try {
            boolean later = component.onCall(this);
            synchronized (this) {
                if (result == null && later) {
                    long limit = timeout > 0 ? timeout : (Looper.myLooper() == Looper.getMainLooper() ? 1000 : 0);
                    long end = System.currentTimeMillis() + limit;
                    while (result == null) {
                        long left = end - System.currentTimeMillis();
                        if (limit > 0 && left <= 0) {
                            return CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout");
                        }
                        wait(limit > 0 ? left : 0);
                    }
                }
                return result != null ? result
                        : CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "component sent no result");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return CCResult.error(CCResult.CODE_ERROR_EXCEPTION_RESULT, e.toString());
        } catch (RuntimeException e) {
            return CCResult.error(CCResult.CODE_ERROR_EXCEPTION_RESULT, e.toString());
        } finally {
            RUNNING.remove(callId);
        }
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Context getContext() {
        return context != null ? context : appContext;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public <T> T getParamItem(String key, T defaultValue) {
        T value = getParamItem(key);
        return value != null ? value : defaultValue;
    }

    public static class Builder {
        private final CC cc;

        private Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            cc.context = context;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            cc.params.clear();
            if (params != null) cc.params.putAll(params);
            return this;
        }

        public Builder setTimeout(long millis) {
            cc.timeout = millis;
            return this;
        }

        public CC build() {
            return cc;
        }
    }
}
