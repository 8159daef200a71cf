/*
 * Shows a text tip once, on top of the next ad activity of two fixed types as it is created. A
 * caller stores the text with setTipText. The lifecycle callback then inflates the tip layout into
 * that activity's decor view and clears the text, so each stored text is shown at most once. All
 * other lifecycle callbacks do nothing.
 */
package com.valmelor.android.wifimaster.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.ad_api.utils.DensityUtils;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.common.AppContext;

public class AdTipLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared pending tip text, where empty means no tip is waiting. setTipText writes it, and
     * onActivityCreated reads and clears it. Nothing synchronizes access to it.
     */
    private static String tipText = "";

    private static void clearTipText() {
        tipText = "";
    }

    public static void setTipText(String text) {
        tipText = text;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only these two activity classes get the tip. Every other activity passes through
        // untouched and leaves the text pending.
        if (activity instanceof Stub_Standard_Portrait_Activity || activity instanceof FeedDownloadActivity) {
            // A null or empty text means no tip is pending, so nothing is added.
            if (TextUtils.isEmpty(tipText)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // A finishing activity is skipped without clearing the text, so the next matching
            // activity still shows it.
            if (activity.isFinishing()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // The layout is inflated with a null parent, so the root's XML layout params are
            // dropped; the params built below replace them.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.ad_tip, null);
            TextView textView = contentView.findViewById(R.id.tipView);
            textView.setText(tipText);
            // The text is cleared before the window checks, so a missing window or decor view
            // still uses up the tip.
            clearTipText();
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // The tip wraps its content and is pushed 103 dp down from the top. For
                    // example, at 3x density that margin becomes about 309 px. The cast assumes
                    // the decor view is a ViewGroup.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtils.dpToPx(AppContext.getContext(), 103.0F), 0, 0);
                    ((ViewGroup) decorView).addView(contentView, params);
                }
            }
        }
    }

    /**
     * The remaining callbacks are empty, so the tip is never removed by this class.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
