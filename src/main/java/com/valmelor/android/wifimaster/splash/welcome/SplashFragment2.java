/*
 * Base for welcome fragments: navigateNext hands over to the main activity class that AdProvider
 * names, and onPermissionsResult calls the overridable onPermissionsGranted hook.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmelor.android.ad.AdProvider;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

/** Base of the welcome fragments: goes on to the main activity when the welcome is done. */
public class SplashFragment2 extends Fragment {

    public void navigateNext() {
        FragmentActivity activity = getActivity();
        // A detached or finishing host makes this a no-op, so a second call after finish starts
        // nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (AdProvider.getMainActivity() != null) {
            startActivity(new Intent(activity, AdProvider.getMainActivity()));
        }
        activity.finish();
    }

    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each permission in the array is checked again rather than read from grantResults; an
        // empty array counts as granted.
        if (getActivity() != null && PermissionUtils.hasPermissions(getActivity(), permissions)) {
            onPermissionsGranted();
        }
    }

    public void onPermissionsGranted() {
    }
}
