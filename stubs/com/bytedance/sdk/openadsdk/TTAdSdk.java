// Stand-in for the ad SDK's entry point: the real SDK can't be had here. It serves no ads of its
// own; see TTAdNative for what a splash load answers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initialized;

    private TTAdSdk() {}

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
