package com.valmelor.android.base_api_net.base_api_bean;

import com.valmelor.android.ad_api_new.adconfig.AdConfig;

import java.util.List;

/** The remote config. Only a verified one ({@link #isVerity}) is acted on. */
public class ConfigBean {
    public boolean isVerity;
    public boolean strategyEnabled;
    public boolean pluginEnabled;
    public boolean enabled;
    public boolean intervalEnabled;
    public String throttleMinutes;
    public String splashCodeId;
    public List<AdConfig> adList;
}
