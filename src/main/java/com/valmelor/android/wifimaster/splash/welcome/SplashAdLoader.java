/*
 * Chooses between two splash ad paths and reports back through one FinishListener. A flag stored
 * in MMKV marks the first launch; it defaults to true and markLaunched clears it. On that launch
 * the ad SDK loads a full-screen splash ad into the given container, and request, fill and show
 * events go to ADTJ. On later launches an AutoConfigAdViewScope fills the same container instead.
 * Errors, timeouts, a missing ad or view, a null activity and the end of the ad each call finish
 * so the caller can move on.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmelor.android.ad_api.init.AdInitializer;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.common.ScreenUtils;
import com.valmelor.android.common.config.FeatureFlags;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.scope.AdScopeConfig;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.valmelor.android.wifimaster.outlive.view.ScopeListener;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import timber.log.Timber;

/**
 * Shows the splash ad on first launch, otherwise runs the configured ad scope.
 */
public class SplashAdLoader {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * An install with nothing stored reads the default true, so it counts as a first launch until
     * markLaunched writes false.
     */
    public static boolean isFirstLaunch() {
        return MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void markLaunched() {
        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * listener may be null, and each call to it is guarded. A null activity never enters the
     * first-launch branch; it falls to the else branch, calls finish and returns there.
     */
    public void showSplashAd(AppCompatActivity activity, ViewGroup container, FinishListener listener) {
        if (isFirstLaunch() && activity != null) {
            // The SDK is initialized before getAdManager creates the loader bound to this
            // activity.
            AdInitializer.init();
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            Timber.tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .d(StringDecoder.decode(new byte[]{}, new byte[]{}) + FeatureFlags.splashCodeId);
            // The accepted express view size is the full screen width and height from ScreenUtils.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(FeatureFlags.splashCodeId).setExpressViewAcceptedSize(ScreenUtils.getWidth(activity), ScreenUtils.getHeight(activity)).build();
            // The request report gets its own random UUID, while the fill and show reports of a
            // loaded ad share a different one made in onSplashAdLoad.
            ADTJ.onAdReq(UUID.randomUUID().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // The callbacks below run after this method has returned; the final argument 5000 is
            // the load time limit handed to the SDK.
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (listener != null) {
                        listener.finish();
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // One id per loaded ad ties the fill report here to the show report in
                    // onAdShow.
                    final String adId = UUID.randomUUID().toString();
                    ADTJ.onAdFull(adId, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ttSplashAd + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (ttSplashAd != null) {
                        // Skip and time-over both end the splash through finish, while a click
                        // changes nothing here.
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                ADTJ.onAdShow(adId, StringDecoder.decode(new byte[]{}, new byte[]{}), new NATAdInfo("", FeatureFlags.splashCodeId, "", 0));
                            }

                            @Override
                            public void onAdSkip() {
                                if (listener != null) {
                                    listener.finish();
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                if (listener != null) {
                                    listener.finish();
                                }
                            }
                        });
                        View adView = ttSplashAd.getSplashView();
                        if (adView != null) {
                            // Removing first keeps the same view from being added twice to this
                            // container. If the ad has no view, the splash ends at once.
                            container.removeView(adView);
                            container.addView(adView);
                        } else {
                            if (listener != null) {
                                listener.finish();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.finish();
                        }
                    }
                }

                @Override
                public void onTimeout() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (listener != null) {
                        listener.finish();
                    }
                }
            }, 5000);
            // The container is made visible right after the load starts, before any callback has
            // run.
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            // The flag is cleared as soon as loading starts, so even a load that fails or times
            // out uses up the first launch and the next launch takes the scope path.
            markLaunched();
        } else {
            if (activity == null) {
                if (listener != null) {
                    listener.finish();
                }
                return;
            }
            // The scope path's config carries the activity, a fixed ad position key and the
            // container. Only onComplete is acted on, and it leads to finish.
            AdScope adScope = new AutoConfigAdViewScope();
            AdScopeConfig config = new AdScopeConfig();
            config.setActivity(activity);
            config.setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setContainer(container);
            adScope.load(config, new ScopeListener() {
                @Override
                public void toNextAndFinish() {

                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.finish();
                    }
                }


                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }
            });
            // Adding the scope as an observer lets it receive the activity's lifecycle events.
            activity.getLifecycle().addObserver(adScope);
        }
    }

    /**
     * A single callback telling the caller the splash step is over, whether the ad ended, was
     * skipped or failed.
     */
    public static interface FinishListener {
        void finish();
    }
}
