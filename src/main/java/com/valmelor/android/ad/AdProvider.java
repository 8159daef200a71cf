package com.valmelor.android.ad;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.dialog.AdDialog;

/** Holds what the welcome activity sets: the privacy dialog and the main activities. */
public final class AdProvider {
    private static AdDialog privacyDialog;
    private static Class<? extends AppCompatActivity> mainActivity;
    private static Class<? extends AppCompatActivity> mainNormActivity;

    private AdProvider() {}

    public static AdDialog getPrivacyDialog() {
        return privacyDialog;
    }

    public static void setPrivacyDialog(AdDialog dialog) {
        privacyDialog = dialog;
    }

    /** The privacy dialog to show, or null if the welcome activity gave none. */
    public static AdDialog createDialog() {
        return privacyDialog;
    }

    public static Class<? extends AppCompatActivity> getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(Class<? extends AppCompatActivity> activity) {
        mainActivity = activity;
    }

    public static void setMainNormActivity(Class<? extends AppCompatActivity> activity) {
        mainNormActivity = activity;
    }

    /** The activity that hosts a route opened from another activity. */
    public static Class<?> getActivityClass() {
        return WelComerActivity.class;
    }
}
