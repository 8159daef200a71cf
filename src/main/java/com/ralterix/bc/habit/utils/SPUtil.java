/*
 * Gives access to the habit_settings preferences file through a small Prefs wrapper with boolean
 * get and put.
 */
package com.ralterix.bc.habit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SPUtil {

    private final Prefs prefs;

    private SPUtil(Context context) {
        prefs = new Prefs(context.getSharedPreferences("habit_settings", Context.MODE_PRIVATE));
    }

    /**
     * Makes a new wrapper on each call; all of them use the same file, since Android hands out one
     * SharedPreferences per name.
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public static class Prefs {
        private final SharedPreferences preferences;

        Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putBoolean(String key, boolean value) {
            // apply saves in the background, and later reads see the new value at once.
            preferences.edit().putBoolean(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defValue) {
            return preferences.getBoolean(key, defValue);
        }
    }
}
