/*
 * Writes req, full and show ad events to the debug log under the ADTJ tag, one line per call with
 * the event, id, position and the info's toString, which reads null when info is null.
 */
package com.valmelor.android.ad_tj;

import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.common.LogUtils;

/** Ad reports: logged. */
public final class ADTJ {
    private static final String TAG = "ADTJ";

    private ADTJ() {}

    public static void onAdReq(String id, String position, NATAdInfo info) {
        LogUtils.log(TAG, "req " + id + " " + position + " " + info);
    }

    public static void onAdFull(String id, String position, NATAdInfo info) {
        LogUtils.log(TAG, "full " + id + " " + position + " " + info);
    }

    public static void onAdShow(String id, String position, NATAdInfo info) {
        LogUtils.log(TAG, "show " + id + " " + position + " " + info);
    }
}
