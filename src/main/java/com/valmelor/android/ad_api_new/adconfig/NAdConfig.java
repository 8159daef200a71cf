/*
 * A process-wide holder for the ad placement list. getAdList returns null until setAdList runs,
 * and the list is kept as passed in.
 */
package com.valmelor.android.ad_api_new.adconfig;

import java.util.List;

/** The ad placements that the remote config gave. */
public final class NAdConfig {
    private static final NAdConfig INSTANCE = new NAdConfig();
    private List<AdConfig> adList;

    private NAdConfig() {}

    public static NAdConfig getInstance() {
        return INSTANCE;
    }

    public List<AdConfig> getAdList() {
        return adList;
    }

    public void setAdList(List<AdConfig> adList) {
        this.adList = adList;
    }
}
