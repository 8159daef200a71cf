/*
 * Logs a request report at debug level under tag OTJ: "req", the name, then the id.
 */
package com.valmelor.android.base_api.otj;

import com.valmelor.android.common.LogUtils;

/** Request reports: logged. */
public final class OTJ {
    private OTJ() {}

    public static void onReq(String name, String uniId) {
        LogUtils.log("OTJ", "req " + name + " " + uniId);
    }
}
