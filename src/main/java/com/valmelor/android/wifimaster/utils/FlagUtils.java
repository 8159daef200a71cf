package com.valmelor.android.wifimaster.utils;

public class FlagUtils {

    /**
     * 获取标志位状态
     *
     * @return true-多Activity模式，false-单Activity模式
     */
    public static boolean getFlag() {
        return MultiActivityUtils.isMultiActivityEnabled();
    }
}
