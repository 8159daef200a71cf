/*
 * Shows a splash ad in the welcome layout and then uses the parent fragment's navigation. Once the
 * view exists, it launches an ad through AdLauncher. The splash ad then shows at once below
 * Android M or when PermissionUtils reports the permissions held; otherwise it waits for
 * onPermissionsGranted. SplashAdLoader shows the ad, and its finish callback leads to
 * navigateNext.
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

import com.valmelor.android.ad_api.AdLauncher;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBinding;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

public class SplashAdFragment extends SplashFragment2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private LayoutWelcomFragmentBinding binding;


    private void checkAndLoad() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showSplashAd();
            return;
        }

        // On M and later with permissions missing, nothing is shown here, and the ad depends on
        // onPermissionsGranted being called later.
        if (PermissionUtils.hasPermissions(getActivity())) {
            showSplashAd();
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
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
        // AdLauncher runs before checkAndLoad, so it starts whether or not permissions are already
        // held.
        AdLauncher.show(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAndLoad();
    }

    public void onAdFinished() {
        navigateNext();
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionsGranted() {
        showSplashAd();
    }

    public void showSplashAd() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // binding is set in onCreateView, so this only works once the view has been created. The
        // layout's splashContainer receives the ad view.
        new SplashAdLoader().showSplashAd((AppCompatActivity) getActivity(), binding.splashContainer, this::onAdFinished);

    }

}
