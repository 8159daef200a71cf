/*
 * Starts TTAdSdk with the application context unless the SDK already reports a successful init;
 * AppContext must be set first.
 */
package com.valmelor.android.ad_api.init;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.common.AppContext;

/** Starts the ad SDK once. */
public final class AdInitializer {
    private AdInitializer() {}

    public static void init() {
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(AppContext.getContext());
        }
    }
}
