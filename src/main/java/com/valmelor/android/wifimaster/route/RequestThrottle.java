package com.valmelor.android.wifimaster.route;

import android.text.TextUtils;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.common.CommonSettings;

public class RequestThrottle {
    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    static class InstanceHolder {
        public static RequestThrottle INSTANCE = new RequestThrottle();
    }

    public static RequestThrottle getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RequestThrottle() {}

    public void recordTime(String configKey) {
        if (TextUtils.isEmpty(configKey)) return;
        CommonSettings.getInstance().putLong(configKey, System.currentTimeMillis());
    }


    public boolean checkAllowed(String configKey) {
        if (TextUtils.isEmpty(configKey)) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        
        // 检查此请求是否被允许（基于上次调用时间和间隔时间）
        return ThrottleStore.isIntervalElapsed(configKey);
    }
    
}
