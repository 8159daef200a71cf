/*
 * Marks the network layer as started, logging it the first time, and runs delayed tasks on a
 * main-thread Handler. initDelayed schedules init after a delay. A direct init call or another
 * initDelayed cancels the pending one, so at most one delayed init is queued.
 */
package com.valmelor.android.common;

import android.os.Handler;
import android.os.Looper;

/** Starts the network layer once and runs the periodic jobs on the main thread. */
public final class NetInitializer {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the field when it runs, so the value from the latest initDelayed call wins.
     */
    private static final Runnable initTask = () -> init(NetInitializer.fromNet);
    private static boolean initialized;
    private static boolean fromNet;

    private NetInitializer() {}

    public static void init(boolean fromNet) {
        handler.removeCallbacks(initTask);
        NetInitializer.fromNet = fromNet;
        if (!initialized) {
            initialized = true;
            LogUtils.log("NetInitializer", "network layer started, fromNet=" + fromNet);
        }
    }

    public static void initDelayed(boolean fromNet, long delayMs) {
        NetInitializer.fromNet = fromNet;
        handler.removeCallbacks(initTask);
        handler.postDelayed(initTask, delayMs);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
