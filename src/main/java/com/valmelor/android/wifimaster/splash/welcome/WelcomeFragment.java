/*
 * Runs a welcome screen that may show a dialog from AdProvider before anything else starts. When
 * CommonSettings asks for that dialog, skipping it logs an event and closes the activity.
 * Confirming it initializes the core SDK, closes the dialog, records the confirmation and calls
 * onDialogDismissed. With no dialog needed, onDialogDismissed is called directly. The splash-ad
 * path runs showSplashAd, onAdSkipped, gateByPermission and handleLaunch, and navigateOnStart
 * carries the last gating choice so that a later permission grant repeats it.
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
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.common.AppContext;
import com.valmelor.android.common.CommonSettings;
import com.valmelor.android.dialog.AdDialog;
import com.valmelor.android.ad.AdProvider;
import com.valmelor.android.stats.Analytics;
import com.valmelor.android.wifimaster.config.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

public class WelcomeFragment extends SplashFragment2 {
    private LayoutWelcomFragmentBinding binding;
    /**
     * Starts true, so a permission grant that arrives before any gating call navigates onward
     * instead of showing an ad.
     */
    private boolean navigateOnStart = true;

    /**
     * Kept in a field because the onConfirm callback closes this same dialog with diss().
     */
    private AdDialog adDialog;

    private static final String statLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (CommonSettings.getInstance().shouldShowDialog()) {
            adDialog = AdProvider.createDialog();
            // AdProvider may return no dialog; the screen then moves on at once instead of waiting
            // for a user answer that cannot come.
            if (adDialog == null) {
                navigateNext();
                return;
            }
            adDialog.mShow(getChildFragmentManager(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new AdDialog.AdDialogListener() {

                    @Override
                    public void onSkipped() {
                        Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getActivity() returns null once the fragment is detached, so a late
                        // callback skips finish().
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // The core SDK starts only after the user confirms, before the
                        // confirmation is stored.
                        SdkInitializer.initCoreSdk(AppContext.getContext());
                        adDialog.diss();
                        CommonSettings.getInstance().setDialogConfirmed();
                        onDialogDismissed();
                    }
                });
            // Logged as soon as the dialog is requested, before the user responds.
            Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            onDialogDismissed();
        }
    }

    /**
     * Serves both as SplashAdLoader's completion callback and as the fallback when no ads exist;
     * passing true makes handleLaunch navigate rather than try the ad again.
     */
    public void onAdSkipped() {
        gateByPermission(true);
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionsGranted() {
        handleLaunch(navigateOnStart);
    }

    public void onDialogDismissed() {
    }

    /**
     * Below API 23 there are no runtime permissions, so launch goes ahead; otherwise it goes ahead
     * only if PermissionUtils reports them granted, and if not, onPermissionsGranted later replays
     * the stored flag.
     */
    private void gateByPermission(boolean resume) {
        navigateOnStart = resume;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handleLaunch(resume);
            return;
        }
        if (PermissionUtils.hasPermissions(getActivity())) {
            handleLaunch(resume);
        }
    }

    /**
     * Example: gateByPermission(false) with permissions granted shows the splash ad; when the ad
     * finishes, onAdSkipped calls gateByPermission(true), which reaches navigateNext.
     */
    private void handleLaunch(boolean resume) {
        if (resume) {
            navigateNext();
        } else {
            showSplashAd();
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showSplashAd() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // A null or empty ad list, or any exception while reading the config, skips the ad and
            // continues through onAdSkipped.
            if (NAdConfig.getInstance().getAdList() == null || NAdConfig.getInstance().getAdList().size() == 0) {
                onAdSkipped();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdSkipped();
            return;
        }
        // Needs binding from onCreateView and a host that is an AppCompatActivity, because of the
        // cast.
        new SplashAdLoader().showSplashAd((AppCompatActivity) getActivity(), binding.splashContainer, this::onAdSkipped);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

}
