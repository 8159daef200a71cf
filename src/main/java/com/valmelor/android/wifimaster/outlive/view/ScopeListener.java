/*
 * Callbacks that an AdScope drives; AutoConfigAdViewScope calls showLoading, then hideLoading and
 * onComplete once the lookup returns.
 */
package com.valmelor.android.wifimaster.outlive.view;

public interface ScopeListener {
    void toNextAndFinish();

    void onComplete();

    void showLoading();

    void hideLoading();
}
