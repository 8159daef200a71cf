/*
 * Writes events, steps and routes to LogUtils under one tag, and prefixes each message with its
 * kind so the three can be told apart in the log.
 */
package com.valmelor.android.stats;

import android.content.Context;

import com.valmelor.android.common.LogUtils;

/** Event reporting: each event is logged. */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {}

    public static void onEvent(String event) {
        LogUtils.log(TAG, "event " + event);
    }

    public static void trackStep(String step) {
        LogUtils.log(TAG, "step " + step);
    }

    public static final class Tracker {
        private Tracker() {}

        public static void onRoute(Context context, String route) {
            LogUtils.log(TAG, "route " + route);
        }
    }
}
