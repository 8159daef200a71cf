package com.valmelor.android.common.state;

/** Switches and values that the remote config sets. */
public final class AppState {
    public static boolean enabled;
    public static boolean intervalEnabled;
    public static String throttleMinutes;

    private AppState() {}
}
