/*
 * Bundles the inputs of one AdScope.load call. AutoConfigAdViewScope passes the activity to
 * AdLoader as its context, and passes the position as the route that is matched against each
 * AdConfig.position.
 */
package com.valmelor.android.wifimaster.outlive.scope;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class AdScopeConfig {
    private AppCompatActivity activity;
    private String adPosition;
    private ViewGroup container;

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
