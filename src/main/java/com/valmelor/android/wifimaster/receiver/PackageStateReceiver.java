/*
 * Listens at runtime for two package broadcast actions and forwards accepted ones to
 * ActivityRouter's tip dispatcher. register builds the filter and attaches a fresh instance.
 * onReceive picks the branch by action and applies a five-minute throttle kept in lastHandledTime,
 * which both actions share. The first action also drops events whose package part matches one
 * fixed value.
 */
package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.base_api_net.utils.MLog;
import com.valmelor.android.wifimaster.route.ActivityRouter;

public class PackageStateReceiver extends BroadcastReceiver {
    private static final String TAG = PackageStateReceiver.class.getSimpleName();
    /**
     * Wall-clock time of the last dispatch. It starts at 0, so the first event's elapsed time is
     * huge and passes the throttle.
     */
    long lastHandledTime = 0L;

    /**
     * Each call registers a new instance with its own timestamp. Two calls therefore throttle
     * independently and can dispatch twice. Any exception is printed and swallowed, leaving no
     * receiver registered.
     */
    public static void register(Context context) {
        try {
            PackageStateReceiver receiver = new PackageStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
            MLog.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 1000 is the top of IntentFilter's documented priority range. Priority only orders
            // delivery of ordered broadcasts.
            intentFilter.setPriority(1000);
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MLog.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the last dispatch was at t, an event at t+120000 gives elapsed 120000 and is
            // ignored, and the timestamp stays put. An event at t+300000 is dispatched. A negative
            // elapsed value, from a clock set back, is also dispatched.
            long elapsed = System.currentTimeMillis() - lastHandledTime;
            // events within five minutes of the last handled one are ignored
            if (elapsed > 0 && elapsed < 300000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    String specificPart = data.getSchemeSpecificPart();
                    // A matching package returns early, without dispatching and without moving the
                    // timestamp.
                    if (!TextUtils.isEmpty(specificPart) && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(specificPart)) {
                        return;
                    }
                }
                ActivityRouter.PackageTipDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The timestamp moves only after a dispatch, so ignored events never extend the
                // window.
                lastHandledTime = System.currentTimeMillis();
            }
        } else if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MLog.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastHandledTime;
            if (elapsed > 0 && elapsed < 300000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                ActivityRouter.PackageTipDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastHandledTime = System.currentTimeMillis();
            }
        }
    }

}
