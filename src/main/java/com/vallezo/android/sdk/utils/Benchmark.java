package com.vallezo.android.sdk.utils;

import android.util.Log;

/**
 * Measures the time since it was created or restarted and reports it to the log.
 */
public class Benchmark {

    private static final String TAG = Benchmark.class.getSimpleName();

    /**
     * Wall-clock milliseconds, so a system clock change during a measurement skews the report.
     */
    private long start = System.currentTimeMillis();

    public void restart() {
        start = System.currentTimeMillis();
    }

    public void report(final String message) {
        // Does not restart, so successive reports are cumulative.
        Log.d(TAG, message + ": " + (System.currentTimeMillis() - start) + " ms");
    }
}
