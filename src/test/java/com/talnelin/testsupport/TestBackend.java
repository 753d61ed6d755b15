package com.talnelin.testsupport;

import android.os.Looper;

import backend.stub.BackendStub;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** One backend stand-in per test JVM; the app is pointed at it before its Application starts. */
public final class TestBackend {
    private static BackendStub server;

    public static synchronized BackendStub get() {
        if (server == null) {
            server = BackendStub.start(0);
            System.setProperty("app.server.url", server.url());
            System.setProperty("app.oss.url", server.url());
        }
        return server;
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

    private TestBackend() {
    }
}
