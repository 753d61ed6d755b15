// Stand-in for AndroidEventBus (org.simple.eventbus), not the real library.
// Events go by tag to @Subscriber methods (public or private, one parameter; primitives match their boxes)
// of registered objects, including methods declared in their superclasses; they run on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static volatile EventBus sDefault;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        synchronized (this) {
            for (Subscription s : subscriptions) if (s.target == subscriber) return;
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber a = m.getAnnotation(Subscriber.class);
                    if (a == null || m.getParameterTypes().length != 1) continue;
                    // An overridden subscriber method is registered once, from the most derived class.
                    if (!seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName())) continue;
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, a.tag()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        List<Subscription> gone = new ArrayList<>();
        // This stub delivers every event on the main thread, queuing it through a Handler when it
        // is posted from another thread. AndroidEventBus instead follows the mode given in
        // @Subscriber, which can also be ASYNC or POST.
        for (Subscription s : subscriptions) if (s.target == subscriber) gone.add(s);
        subscriptions.removeAll(gone);
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (!s.tag.equals(tag) || !box(s.method.getParameterTypes()[0]).isInstance(event)) continue;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.invoke(event);
            } else {
                synchronized (this) {
                    if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(() -> s.invoke(event));
            }
        }
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        void invoke(Object event) {
            // Skip deliveries queued before the subscriber unregistered.
            if (!subscriptions.contains(this)) return;
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            }
        }
    }
}
