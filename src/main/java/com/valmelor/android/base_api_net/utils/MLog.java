/*
 * Writes error-level log lines, either under the fixed tag MLog or under a tag the caller gives.
 */
package com.valmelor.android.base_api_net.utils;

import android.util.Log;

public final class MLog {
    private static final String TAG = "MLog";

    private MLog() {}

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
