/*
 * Runs a welcome screen whose start-up path is chosen by a remote strategy. An optional dialog
 * from AdProvider comes first: skipping it records a step and an event and closes the activity,
 * while confirming it records the confirmation. After confirmation, or when no dialog is needed,
 * showResultDialog picks a config URL from a CheckUtils status and asks StrategyManager for a
 * strategy. Each strategy callback starts its own set of SDKs, then routes through
 * routeByNetworkState. That method shows the splash ad through loadAndShowAd only when a strategy
 * or plugin flag is on, and otherwise navigates.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.CommonSettings;
import com.valmelor.android.common.NetInitializer;
import com.valmelor.android.dialog.AdDialog;
import com.valmelor.android.ad.AdProvider;
import com.valmelor.android.stats.Analytics;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.config.StrategyManager;
import com.service.android.utils.CheckUtils;

public class WelcomeGuideFragment extends SplashFragment2 {
    private LayoutWelcomFragmentBinding binding;

    private AdDialog adDialog;

    private static final String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CommonSettings.getInstance().shouldShowDialog()) {
            adDialog = AdProvider.createDialog();
            // With no dialog available, the screen moves on at once and skips the strategy fetch
            // entirely.
            if (adDialog == null) {
                navigateNext();
                return;
            }
            adDialog.mShow(getChildFragmentManager(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new AdDialog.AdDialogListener() {

                    @Override
                    public void onSkipped() {
                        Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getActivity() is null after detach, so a late callback does not finish
                        // anything.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // No SDK starts here; the strategy branch chosen in showResultDialog
                        // decides which SDKs are initialized.
                        Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adDialog.diss();
                        CommonSettings.getInstance().setDialogConfirmed();
                        // Passes a default URL that showResultDialog may replace, depending on the
                        // CheckUtils status.
                        showResultDialog(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Without a dialog, the same strategy fetch runs directly.
            showResultDialog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPermissionsGranted() {
        // A permission grant reruns routing, so the outcome follows the current StrategyManager
        // flags.
        routeByNetworkState();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Used by the strategy and fresh-install branches and only delegates, so every branch ends at
     * the same routing rule.
     */
    private void routeAfterAd() {
        routeByNetworkState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    /**
     * Used by the plugin branch and only delegates to the same routing as routeAfterAd.
     */
    private void routeAfterFailure() {
        routeByNetworkState();
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initNetworkIfEnabled() {
        // Runs only when BaseApplication's flag allows it, and passes BaseApplication.fromNet to
        // NetInitializer.
        if (BaseApplication.Companion.isNetInitEnabled()) {
            NetInitializer.init(BaseApplication.fromNet);
        }
    }

    public void showResultDialog(String pUrl) {
        // Statuses 102, 103 and 104 each swap in their own URL; any other status keeps the
        // caller's value. For example, 103 takes the second decoded value, while 200 leaves pUrl
        // unchanged.
        int status = CheckUtils.check(AppContext.getContext());
        switch (status) {
            case 102:
                pUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 103:
                pUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 104:
                pUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        new StrategyManager().fetchConfig(pUrl, new StrategyManager.StrategyListener() {
            @Override
            public void onDefault() {
                // The default branch navigates straight away, without starting any SDK or the
                // network.
                WelcomeGuideFragment.this.navigateNext();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onPluginEnabled() {
                // The plugin branch starts only the ad SDK, before routing, so a splash ad shown
                // by routing has its SDK ready.
                SdkInitializer.initAdSdk(AppContext.getContext());
                WelcomeGuideFragment.this.routeAfterFailure();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                WelcomeGuideFragment.this.initNetworkIfEnabled();
            }

            @Override
            public void onStrategyEnabled() {
                // The strategy branch starts both the core SDK and statistics before routing.
                SdkInitializer.initCoreSdk(AppContext.getContext());
                SdkInitializer.initStatistics(AppContext.getContext());
                WelcomeGuideFragment.this.routeAfterAd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                WelcomeGuideFragment.this.initNetworkIfEnabled();
            }

            @Override
            public void onFreshInstall() {
                // The fresh-install branch starts the core SDK but not statistics.
                SdkInitializer.initCoreSdk(AppContext.getContext());
                WelcomeGuideFragment.this.routeAfterAd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                WelcomeGuideFragment.this.initNetworkIfEnabled();
            }
        });
    }

    public void loadAndShowAd() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Steps are recorded before the check and on every exit, so each outcome leaves a trace.
        Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A null or empty ad list, or an exception while reading the config, skips the ad and
            // navigates.
            if (NAdConfig.getInstance().getAdList() == null || NAdConfig.getInstance().getAdList().size() == 0) {
                navigateNext();
                Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
            navigateNext();
            return;
        }
        Analytics.trackStep(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // navigateNext is the completion callback, so the screen proceeds once the ad flow ends;
        // binding must already be set by onCreateView.
        new SplashAdLoader().showSplashAd((AppCompatActivity) getActivity(), binding.splashContainer, this::navigateNext);
    }

    public void routeByNetworkState() {
        // Either flag is enough to attempt the ad; with neither flag set, no ad is loaded.
        if (StrategyManager.isStrategyEnabled() || StrategyManager.isPluginEnabled()) {
            loadAndShowAd();
        } else {
            navigateNext();
        }
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

}
