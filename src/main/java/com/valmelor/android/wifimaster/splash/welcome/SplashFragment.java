/*
 * Runs the welcome screen, which may first show a dialog from AdProvider and then either moves on
 * or loads a splash ad through SplashAdLoader. When CommonSettings says the dialog should show,
 * confirming it initializes the SDKs and records the confirmation, while dismissing it finishes
 * the activity; otherwise onReady runs directly. The showAd flag stored by checkAndLoad decides,
 * once permissions are present, whether to navigate at once or load the ad. Every way out of the
 * ad load goes through onAdDismissed to navigateNext.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.analytics.Analytics;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.CommonSettings;
import com.valmelor.android.dialog.AdDialog;
import com.valmelor.android.provider.AdProvider;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

public class SplashFragment extends SplashFragment2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LayoutWelcomFragmentBinding binding;

    /**
     * Kept so onPermissionsGranted repeats the last choice passed to checkAndLoad; it stays true
     * until checkAndLoad sets it.
     */
    private boolean showAd = true;

    private AdDialog splashAd;

    private void checkAndLoad(boolean showAd) {
        this.showAd = showAd;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dispatchAd(showAd);
            return;
        }
        if (PermissionUtils.hasPermissions(getActivity())) {
            dispatchAd(showAd);
        }
    }

    // true goes straight on, false loads the splash ad first
    private void dispatchAd(boolean showAd) {
        if (showAd) {
            navigateNext();
        } else {
            loadSplashAd();
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    public void loadSplashAd() {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // No config, an empty list, or an exception while reading it all mean there is no ad
            // to show, so the splash skips straight to navigation.
            if (NAdConfig.getInstance().getAdConfigs() == null || NAdConfig.getInstance().getAdConfigs().size() == 0) {
                onAdDismissed();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdDismissed();
            return;
        }

        // binding must already be set by onCreateView. SplashAdLoader's finish callback routes
        // back through onAdDismissed.
        new SplashAdLoader().showSplashAd((AppCompatActivity) getActivity(), binding.splashContainer, () -> onAdDismissed());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CommonSettings.getInstance().shouldShowDialog()) {
            splashAd = AdProvider.createDialog();
            // With no dialog to show, the screen moves on at once instead of waiting.
            if (splashAd == null) {
                navigateNext();
                return;
            }
            splashAd.mShow(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}), new AdDialog.DialogListener() {
                @Override
                public void onDismiss() {
                    Analytics.Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onConfirm() {
                    // Both SDKs are initialized before the dialog is closed, the confirmation is
                    // recorded and onReady runs.
                    SdkInitializer.initCoreSdk(AppContext.get());
                    SdkInitializer.initAdSdk(AppContext.get());
                    splashAd.diss();
                    CommonSettings.getInstance().setDialogConfirmed();
                    onReady();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });

            // Logged as soon as the dialog is asked to show, before the user answers either way.
            Analytics.Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            onReady();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void onReady() {

    }

    public void onAdDismissed() {
        navigateNext();
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionsGranted() {
        dispatchAd(showAd);
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
