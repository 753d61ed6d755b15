// Stand-in for the CC component bus (com.billy.cc.core.component), not the real library.
// Components are registered by the app at start with CC.registerComponent(component) (the real bus finds them
// through a build plugin). call() runs the component's onCall and returns the result it sends with sendCCResult.
package com.billy.cc.core.component;

import android.content.Context;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final String componentName;
    private String actionName;
    private String callId;
    private CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static void init(Context context) {
    }

    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** Delivers a component's answer to the call waiting on callId; finished calls are ignored. */
    public static void sendCCResult(String callId, CCResult ccResult) {
        CC cc = RUNNING.get(callId);
        if (cc == null) return;
        synchronized (cc) {
            if (cc.result == null) cc.result = ccResult;
            cc.notifyAll();
        }
    }

    /**
     * Runs the call synchronously. With no answer yet after onCall returned true, it waits for one: without limit
     * off the main thread, up to 1 s on it.
     */
    public CCResult call() {
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            return CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName);
        }
        callId = componentName + ":" + SEQ.incrementAndGet();
        RUNNING.put(callId, this);
        try {
            boolean later = component.onCall(this);
            synchronized (this) {
                if (result == null && later) {
                    long limit = Looper.myLooper() == Looper.getMainLooper() ? 1000 : 0;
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

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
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

        public CC build() {
            return cc;
        }
    }
}
