package com.valmelor.android.common;

import android.content.Context;

/** Holds the application context, set by the Application at start. */
public final class AppContext {
    private static Context context;

    private AppContext() {}

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getContext(Context ctx) {
        return ctx != null ? ctx.getApplicationContext() : context;
    }
}
