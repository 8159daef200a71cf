/*
 * A lazily made singleton over the common_settings preferences file. It tracks whether the privacy
 * dialog was confirmed and offers int and long get and put by key. Each call looks the file up
 * again through AppContext, so AppContext.init must have run before any of them.
 */
package com.valmelor.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The shared module's preferences. */
public final class CommonSettings {
    private static final String PREFS = "common_settings";
    private static final String KEY_DIALOG_CONFIRMED = "dialog_confirmed";
    private static CommonSettings instance;

    private CommonSettings() {}

    public static synchronized CommonSettings getInstance() {
        if (instance == null) {
            instance = new CommonSettings();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The privacy dialog shows until the user confirms it once. */
    public boolean shouldShowDialog() {
        // Defaults to false, so on a fresh install the dialog shows until setDialogConfirmed
        // stores true.
        return !prefs().getBoolean(KEY_DIALOG_CONFIRMED, false);
    }

    public void setDialogConfirmed() {
        prefs().edit().putBoolean(KEY_DIALOG_CONFIRMED, true).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
