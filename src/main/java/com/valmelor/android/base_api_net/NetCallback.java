/*
 * Gets parsed JSON on success, or a code and its cause on failure.
 */
package com.valmelor.android.base_api_net;

import org.json.JSONObject;

public interface NetCallback {
    void onFailure(int code, Throwable throwable);

    void onSuccess(JSONObject jsonObject);
}
