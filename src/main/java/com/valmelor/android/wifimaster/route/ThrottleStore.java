package com.valmelor.android.wifimaster.route;

import android.text.TextUtils;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.android.common.CommonSettings;
import com.valmelor.android.common.state.AppState;
import com.tencent.mmkv.MMKV;

public class ThrottleStore {

    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int STATE_UNSET = -1;
    public static final int INTERVAL_MINUTES = 30;

    private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});



    public static int getCount(String configKey) {
        return CommonSettings.getInstance().getInt(KEY_PREFIX + configKey, 1);
    }

    public static void saveCount(String configKey, int count) {
        CommonSettings.getInstance().putInt(KEY_PREFIX + configKey, count);
    }

    public static void recordTime(String configKey) {
        if (TextUtils.isEmpty(configKey)) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        MMKV.defaultMMKV().encode(KEY_PREFIX + configKey, System.currentTimeMillis());
    }



    private static boolean isEnabled() {
        // 由远程配置决定的开关
        return AppState.enabled;
    }

    public static boolean isIntervalElapsed(String configKey) {
        // 如果功能未启用，则返回false
        if (!ThrottleStore.isEnabled()) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        long lastTime = -1L;
        long diff = -1L;
        // 只有特定的键受间隔限制，其余键直接允许
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configKey)) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            lastTime = CommonSettings.getInstance().getLong(configKey, -1L);
            if (lastTime < 0) {
                // 记录首次执行时间
                String text2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                CommonSettings.getInstance().putLong(configKey, System.currentTimeMillis());
                return true;
            }
            diff = System.currentTimeMillis() - lastTime;
        }else {
            return true;
        }
        if (!AppState.intervalEnabled) {
            return false;
        }
        String diffMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + diff;

        long intervalMinutes = 0;
        try {
            // 解析时间间隔（分钟）
            intervalMinutes = TextUtils.isEmpty(AppState.throttleMinutes) ? 0 : Long.parseLong(AppState.throttleMinutes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String intervalMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMinutes;

        // 如果距离上次执行已经过去了指定的时间，则可以执行任务
        boolean allowed = diff >= (intervalMinutes * 60L * 1000L);
        if (allowed) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return allowed;
    }

    /**
     * 检查当前配置键是否为第一次执行或者是否超过30分钟
     * 
     * @param configKey 配置键
     * @return 如果是第一次执行或者距离上次执行已经超过30分钟，返回true；否则返回false
     */
    public static boolean isThirtyMinutesElapsed(String configKey) {
        if (TextUtils.isEmpty(configKey)) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        
        // 获取上次执行时间
        long lastExecutionTime = MMKV.defaultMMKV().decodeLong(KEY_PREFIX + configKey, 0);

        // 计算距离上次执行已经过去了多少时间
        long diff = System.currentTimeMillis() - lastExecutionTime;

        String diffMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + diff;

        // 距离上次执行已经过去了30分钟，则返回true
        // 30分钟的毫秒数: 30 * 60 * 1000 = 1800000
        boolean elapsed = (diff > 0L) && (diff >= INTERVAL_MINUTES * 60 * 1000L);
        
        if (elapsed) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        return elapsed;
    }

}
