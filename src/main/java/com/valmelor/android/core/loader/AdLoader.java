/*
 * Scans the placement list held by NAdConfig, which StrategyManager.apply fills from remote
 * config. The first entry whose position equals the route goes to the callback, which runs
 * synchronously on the caller's thread.
 */
package com.valmelor.android.core.loader;

import android.content.Context;

import com.valmelor.android.ad_api_new.adconfig.AdConfig;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;

import java.util.List;

/** Finds the ad placement of a route and always calls back, with a default one if none is set. */
public final class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public interface Callback {
        void onLoaded(AdConfig adConfig);
    }

    private AdLoader() {}

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String route, Callback callback) {
        AdConfig found = new AdConfig();
        List<AdConfig> list = NAdConfig.getInstance().getAdList();
        if (list != null) {
            for (AdConfig config : list) {
                // Null entries are skipped, but the route itself must be non-null because equals
                // is called on it.
                if (config != null && route.equals(config.position)) {
                    found = config;
                    break;
                }
            }
        }
        callback.onLoaded(found);
    }
}
