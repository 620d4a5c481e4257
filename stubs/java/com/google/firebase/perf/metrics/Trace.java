// Stand-in for Firebase Performance Trace: times start to stop and logs the duration.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private final String name;
    private boolean running;
    private long startNanos;
    private long durationNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        running = true;
        startNanos = System.nanoTime();
    }

    public void stop() {
        if (!running) return;
        running = false;
        durationNanos = System.nanoTime() - startNanos;
        Log.i("FirebasePerformance", "trace " + name + " " + durationNanos / 1000000 + " ms");
    }
}
