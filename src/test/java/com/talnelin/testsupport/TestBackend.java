package com.talnelin.testsupport;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.SPUtils;

import backend.stub.BackendStub;
import backend.stub.Store;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** One backend stand-in per test JVM; the app is pointed at it before its Application starts. */
public final class TestBackend {
    private static BackendStub server;

    public static synchronized BackendStub get() {
        if (server == null) server = BackendStub.start(0);
        // a class with its own Robolectric sandbox (another graphics mode) gets its own stand-in: point the app at it
        System.setProperty("app.server.url", server.url());
        System.setProperty("app.oss.url", server.url());
        return server;
    }

    /** The seed courier (13800000001) logged in: see {@link #login(String)}. */
    public static JsonObject login() {
        return login("13800000001");
    }

    /**
     * Stores what the SMS login step (SmsLoginViewModelNew.saveLoginInfo) stores for this seed account, with a token
     * the stand-in issued; returns the account.
     */
    public static JsonObject login(String phone) {
        Store st = get().store();
        JsonObject a;
        JsonObject org;
        synchronized (st) {
            a = st.account(phone, null);
            org = st.org(Store.str(a, "orgCode"));
        }
        SPUtils.saveStringValue("USER_TOKEN", get().loginToken(phone));
        SPUtils.saveStringValue("LOGIN_PHONE", phone);
        SPUtils.saveStringValue("ORG_CODE", Store.str(a, "orgCode"));
        SPUtils.saveStringValue("LOGIN_PWD", Store.str(a, "password"));
        SPUtils.saveStringValue("JOB_NUMBER", Store.str(a, "jobNumber"));
        SPUtils.saveStringValue("USER_NAME", Store.str(a, "name"));
        SPUtils.saveStringValue("ORG_NAME", Store.str(org, "orgName"));
        SPUtils.saveStringValue("ORG_LEVEL", Store.str(org, "orgLevel"));
        SPUtils.saveStringValue("ROLE_TYPE", Store.str(a, "roleType"));
        SPUtils.saveStringValue("ROLE_NAME", Store.str(a, "roleName"));
        SPUtils.saveIntValue("IS_ASSIGN", Store.num(a, "isAssign", 0));
        SPUtils.saveBooleanValue("EXPRESS_CABINET", Store.bool(org, "expressCabinet"));
        SPUtils.saveBooleanValue("EXPRESS_STATION", Store.bool(org, "expressStation"));
        SPUtils.saveBooleanValue("EXPRESS_STATION_DIRECT", Store.bool(org, "expressStationDirect"));
        SPUtils.saveBooleanValue("IS_SHOW_SMS_SEND", Store.bool(org, "showSmsSend"));
        return a;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on a worker thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run (posted delays), handling HTTP answers meanwhile. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return System.currentTimeMillis() >= end;
        });
    }

    /**
     * Lets the main looper's clock run until the stand-in has answered every request it got and got no new one for ms
     * (so the answers were handled); gives up quietly after 10 s (a screen that keeps polling).
     */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1;
        long since = 0;
        while (System.currentTimeMillis() < end) {
            int n = get().requests().size();
            if (n != seen || get().inFlight() > 0) {
                seen = n;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since >= ms) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int sent(String path) {
        return get().requests(path).size();
    }

    /** The body of the last request to this path. */
    public static String lastBody(String path) {
        List<BackendStub.Recorded> l = get().requests(path);
        return l.isEmpty() ? null : l.get(l.size() - 1).body;
    }

    /** The requests to this path after the first n: those sent since a count taken with {@link #sent}. */
    public static List<BackendStub.Recorded> since(String path, int n) {
        List<BackendStub.Recorded> l = get().requests(path);
        return l.subList(Math.min(n, l.size()), l.size());
    }

    /** Waits until the path got more than n requests, then lets the answer be handled. */
    public static void awaitSent(String path, int n) {
        await(() -> sent(path) > n);
        idle(400);
    }

    private TestBackend() {
    }

    /**
     * Screens that earlier tests of this JVM left open (never destroyed) stop listening on the app's LiveDataBus, as
     * destroyed screens do; call before a test opens its own screens, where a leftover one would take its events.
     */
    public static void dropLeftoverListeners() {
        Map<String, ?> channels = ReflectionHelpers.getField(LiveDataBus.get(), "channels");
        for (Object channel : channels.values()) {
            LiveData<?> live = ReflectionHelpers.getField(channel, "liveData");
            List<LifecycleOwner> owners = new ArrayList<>();
            for (Map.Entry<?, ?> e : ReflectionHelpers.<Iterable<Map.Entry<?, ?>>>getField(live, "mObservers")) {
                owners.add(ReflectionHelpers.getField(e.getValue(), "mOwner"));
            }
            owners.forEach(live::removeObservers);
        }
    }
}
