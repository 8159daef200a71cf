/*
 * Mutable static flags; StrategyManager.apply overwrites splashCodeId when the remote config
 * carries one.
 */
package com.valmelor.android.common.config;

/** Build and remote-config flags. */
public final class FeatureFlags {
    public static boolean isDebug = false;
    public static String splashCodeId = "";

    private FeatureFlags() {}
}
