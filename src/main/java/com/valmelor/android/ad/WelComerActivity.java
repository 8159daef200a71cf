package com.valmelor.android.ad;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/** The welcome screen in front of a route; the router closes it before the route opens. */
public class WelComerActivity extends AppCompatActivity {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static Activity currentActivity() {
        return current.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (current.get() == this) {
            current.clear();
        }
        super.onDestroy();
    }
}
