/*
 * Start-up entry points: core init delegates to BaseApplication.ensureInit, ad init delegates to
 * AdInitializer.init, and statistics init only logs a statistics_init event through Analytics.
 */
package com.valmelor.android.wifimaster.config;

import android.content.Context;

import com.valmelor.android.ad_api.init.AdInitializer;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.stats.Analytics;

/** Starts the SDKs that the chosen strategy needs. */
public final class SdkInitializer {
    private SdkInitializer() {}

    public static void initCoreSdk(Context context) {
        BaseApplication.Companion.ensureInit();
    }

    public static void initAdSdk(Context context) {
        AdInitializer.init();
    }

    public static void initStatistics(Context context) {
        Analytics.onEvent("statistics_init");
    }
}
