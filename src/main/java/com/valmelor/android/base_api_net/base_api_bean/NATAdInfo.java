/*
 * A plain holder of an ad's platform, code id, type and ecpm. toString joins them with slashes,
 * such as "p/123/banner/50", and that is how ADTJ writes them to the log.
 */
package com.valmelor.android.base_api_net.base_api_bean;

/** What an ad report says of the ad. */
public class NATAdInfo {
    public String platform;
    public String codeId;
    public String adType;
    public int ecpm;

    public NATAdInfo(String platform, String codeId, String adType, int ecpm) {
        this.platform = platform;
        this.codeId = codeId;
        this.adType = adType;
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return platform + "/" + codeId + "/" + adType + "/" + ecpm;
    }
}
