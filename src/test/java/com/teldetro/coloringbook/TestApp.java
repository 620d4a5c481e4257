package com.teldetro.coloringbook;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the backend stand-in that the tests of one Robolectric sandbox share, with the app
 * pointed at it, and waiting on the main looper while the network answers.
 */
public final class TestApp {

    private static BackendStandIn backend;

    public static BackendStandIn backend() throws Exception {
        if (backend == null) {
            backend = BackendStandIn.start(0);
            System.setProperty("coloringbook.backend", backend.url());
        }
        return backend;
    }

    /** Stops the stand-in, runs the action, and starts it again on the same port. */
    public static void withBackendDown(Runnable action) throws Exception {
        int port = backend().port();
        backend.stop();
        try {
            action.run();
        } finally {
            backend = BackendStandIn.start(port);
        }
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
