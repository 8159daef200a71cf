package com.valmelor.android.wifimaster.outlive.view;

import com.valmelor.android.ad_api_new.adconfig.AdConfig;
import com.valmelor.android.core.loader.AdLoader;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.scope.AdScopeConfig;

/**
 * Runs the ad placement that the remote config gives for the position. No ad SDK view is shown
 * here, so the scope completes once the placement is looked up.
 */
public class AutoConfigAdViewScope implements AdScope {
    @Override
    public void load(AdScopeConfig config, ScopeListener listener) {
        listener.showLoading();
        AdLoader.getInstance().load(config.getActivity(), config.getAdPosition(), (AdConfig adConfig) -> {
            listener.hideLoading();
            listener.onComplete();
        });
    }
}
