// Stand-in for the device-check SDK, which can't be had here: it finds nothing to report (0).
package com.service.android.utils;

import android.content.Context;

public final class CheckUtils {
    private CheckUtils() {}

    public static int check(Context context) {
        return 0;
    }
}
