/*
 * Fetches remote config through ConfigFetcher and answers with exactly one StrategyListener
 * callback. A failed fetch or an unverified config leads to onDefault. Otherwise the config's
 * values are copied into AppState, NAdConfig and FeatureFlags, and its two switches pick the
 * callback. The switches live in static fields, so isStrategyEnabled and isPluginEnabled read
 * false until a verified config has been applied.
 */
package com.valmelor.android.wifimaster.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.config.FeatureFlags;
import com.valmelor.android.common.state.AppState;

/** Fetches the remote config and tells the welcome flow which way to go. */
public class StrategyManager {
    private static boolean strategyEnabled;
    private static boolean pluginEnabled;

    public interface StrategyListener {
        void onDefault();

        void onPluginEnabled();

        void onStrategyEnabled();

        void onFreshInstall();
    }

    /** A fresh install has never been updated since it was installed. */
    public static boolean isFreshInstall() {
        Context context = AppContext.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal install and update times mean the app was never updated; if the app cannot
            // find its own package, it is reported as not fresh.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStrategyEnabled() {
        return strategyEnabled;
    }

    public static boolean isPluginEnabled() {
        return pluginEnabled;
    }

    public void fetchConfig(String url, StrategyListener listener) {
        new ConfigFetcher().subscribe(config -> apply(config, listener), error -> listener.onDefault());
    }

    private static void apply(ConfigBean config, StrategyListener listener) {
        // An unverified config stores nothing, so AppState, the ad list and both switches keep
        // their previous values.
        if (!config.isVerity) {
            listener.onDefault();
            return;
        }
        AppState.enabled = config.enabled;
        AppState.intervalEnabled = config.intervalEnabled;
        AppState.throttleMinutes = config.throttleMinutes;
        NAdConfig.getInstance().setAdList(config.adList);
        // A null id keeps the current splashCodeId instead of clearing it.
        if (config.splashCodeId != null) {
            FeatureFlags.splashCodeId = config.splashCodeId;
        }
        strategyEnabled = config.strategyEnabled;
        pluginEnabled = config.pluginEnabled;
        // strategyEnabled wins: with both switches on, the result is onStrategyEnabled. With both
        // off, the result is onFreshInstall, and isFreshInstall is not consulted.
        if (strategyEnabled) {
            listener.onStrategyEnabled();
        } else if (pluginEnabled) {
            listener.onPluginEnabled();
        } else {
            listener.onFreshInstall();
        }
    }
}
