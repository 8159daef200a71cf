/*
 * Reads the screen width and height in pixels from the given context's resource display metrics.
 */
package com.valmelor.android.common;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {}

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
