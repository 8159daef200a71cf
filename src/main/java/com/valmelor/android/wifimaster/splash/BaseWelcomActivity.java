/*
 * Base splash activity that sets up ads and networking before its subclass's layout appears.
 * onCreate starts networking, passes the subclass's privacy dialog and main activity classes to
 * AdProvider, then inflates the layout and may add a welcome guide fragment. Resume and pause
 * retry network setup while BaseApplication reports it is still needed. onDestroy releases the
 * privacy dialog, and permission results are forwarded to the guide fragment.
 */
package com.valmelor.android.wifimaster.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.android.dialog.AdDialog;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.common.NetInitializer;
import com.valmelor.android.stats.Analytics;
import com.valmelor.android.ad.AdProvider;
import com.valmelor.android.wifimaster.splash.welcome.SplashFragment2;
import com.valmelor.android.wifimaster.splash.welcome.WelcomeGuideFragment;

public abstract class BaseWelcomActivity extends AppCompatActivity {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This stays null unless showWelcomeFragment ran, and only then are permission results
     * forwarded.
     */
    private SplashFragment2 welcomeFragment;

    /**
     * This needs setContentView to have run, because the container id and getContentView must
     * resolve in the inflated layout.
     */
    private void showWelcomeFragment() {
        welcomeFragment = new WelcomeGuideFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(getContentViewId(), welcomeFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // commitAllowingStateLoss avoids an exception if state was already saved, but the add may
        // then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
        getContentView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the abstract create methods run before super.onCreate, so subclass overrides
        // must not rely on views or on state that super sets up.
        NetInitializer.init(BaseApplication.fromNet);
        // showView is consulted twice in onCreate and should return the same value both times.
        if (showView()) {
            AdProvider.setPrivacyDialog(createPrivaceFragmentDialog());
        }
        AdProvider.setMainActivity(createMainActivity());
        AdProvider.setMainNormActivity(createMainNormActivity());
        super.onCreate(savedInstanceState);
        Analytics.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The layout must exist before initView and showWelcomeFragment touch its views.
        setContentView(getLayoutId());
        initView();
        if (showView()) {
            showWelcomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        // AdProvider holds the dialog statically, so it is released and cleared here to keep it
        // from outliving this activity.
        if (AdProvider.getPrivacyDialog() != null) {
            AdProvider.getPrivacyDialog().destory();
            AdProvider.setPrivacyDialog(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BaseApplication.Companion.shouldInitNet()) {
            // On pause, network setup is requested again with a 10000 ms delay argument, while on
            // resume it runs immediately under the same condition.
            NetInitializer.initDelayed(BaseApplication.fromNet, 10000L);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.welcomeFragment != null) {
            this.welcomeFragment.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.Companion.shouldInitNet()) {
            NetInitializer.init(BaseApplication.fromNet);
        }
    }

    protected abstract Class<? extends AppCompatActivity> createMainActivity();

    protected abstract Class<? extends AppCompatActivity> createMainNormActivity();

    /**
     * The result is used only when showView returns true.
     */
    protected abstract AdDialog createPrivaceFragmentDialog();

    protected abstract View getContentView();

    /**
     * This must name a container inside the layout from getLayoutId, because the guide fragment is
     * added there.
     */
    protected abstract int getContentViewId();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract boolean showView();
}
