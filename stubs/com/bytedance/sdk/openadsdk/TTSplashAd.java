// Stand-in for the ad SDK's splash ad (see TTAdSdk): a blank view that reports its show and runs
// out after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long SHOW_MS = 3000;

    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        View view = new View(context);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
        });
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }, SHOW_MS);
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
