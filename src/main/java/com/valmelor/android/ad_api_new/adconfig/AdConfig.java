package com.valmelor.android.ad_api_new.adconfig;

/** One ad placement of the remote config: the route or position it serves. */
public class AdConfig {
    public String position = "";
}
