package com.valmelor.android.wifimaster.outlive.scope;

import androidx.lifecycle.LifecycleObserver;

import com.valmelor.android.wifimaster.outlive.view.ScopeListener;

/** Loads the ads of one position into its container, bound to the host's lifecycle. */
public interface AdScope extends LifecycleObserver {
    void load(AdScopeConfig config, ScopeListener listener);
}
