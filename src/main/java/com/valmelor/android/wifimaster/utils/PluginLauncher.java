package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.base_api_keep.StringDecoder;
import com.valmelor.base_api_plugin.PluginManager;

import java.lang.reflect.Method;

/**
 * 插件启动工具类：封装插件调用逻辑
 */
public class PluginLauncher {

    // 通过反射加载的类名
    public static String CLASS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 通过反射调用的方法名
    public static String METHOD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 通用插件方法调用：通过反射调用插件中的静态方法
     * @param activity 上下文Activity（传递给插件方法的参数）
     */
    public static void callPluginMethod(AppCompatActivity activity, Boolean multiActivity) {
        try {
            // 反射调用插件中的方法
            Class<?> pluginClass = Class.forName(CLASS_NAME);
            Method pluginMethod = pluginClass.getDeclaredMethod(METHOD_NAME, AppCompatActivity.class, boolean.class);
            pluginMethod.invoke(null, activity, multiActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用 PluginManager 处理 Intent
     * @param context 上下文
     * @param intent 启动 Intent
     */
    public static void startPlugin(android.content.Context context, android.content.Intent intent) {
        try {
            PluginManager.INSTANCE.handleIntent(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
