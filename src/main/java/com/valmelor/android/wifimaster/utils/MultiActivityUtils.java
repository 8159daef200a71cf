package com.valmelor.android.wifimaster.utils;

import com.tencent.mmkv.MMKV;

public final class MultiActivityUtils {
    public static final String KEY_MULTI_ACTIVITY = "multi_activity";

    private MultiActivityUtils() {}

    /** Whether the plugin runs in several activities, as the app keeps it. */
    public static boolean isMultiActivityEnabled() {
        return MMKV.defaultMMKV().decodeBool(KEY_MULTI_ACTIVITY, false);
    }
}
