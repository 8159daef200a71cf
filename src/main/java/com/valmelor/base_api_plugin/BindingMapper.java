package com.valmelor.base_api_plugin;

import com.valmelor.android.ad_api.AdApiDataBinderMapper;

/** The plugin module's mapper: like the ad module's, the module has no data-bound layouts. */
public class BindingMapper extends AdApiDataBinderMapper {
}
