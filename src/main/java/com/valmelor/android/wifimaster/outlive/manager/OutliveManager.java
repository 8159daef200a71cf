package com.valmelor.android.wifimaster.outlive.manager;

import android.text.TextUtils;

import com.valmelor.android.common.state.AppState;
import com.valmelor.android.wifimaster.live.TimeReceiver;

/** Keeps the periodic check in step with the remote config. */
public final class OutliveManager {
    private static final OutliveManager INSTANCE = new OutliveManager();

    private OutliveManager() {}

    public static OutliveManager getInstance() {
        return INSTANCE;
    }

    /** Gives the periodic check the interval that the remote config set. */
    public void refresh() {
        TimeReceiver receiver = TimeReceiver.Companion.getInstance();
        if (receiver == null || TextUtils.isEmpty(AppState.throttleMinutes)) {
            return;
        }
        try {
            receiver.setIntervalMinutes(Integer.parseInt(AppState.throttleMinutes));
        } catch (NumberFormatException ignored) {
            // a value that is no number leaves the interval as it is
        }
    }
}
