package com.valmelor.android.wifimaster.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.valmelor.android.ad.WelComerActivity
import com.valmelor.android.ad_api_new.adconfig.AdConfig
import com.valmelor.android.ad.AdProvider
import com.valmelor.android.base_api.otj.JEventTj
import com.valmelor.android.base_api.otj.OTJ
import com.valmelor.android.base_api_keep.BaseApplication
import com.valmelor.android.base_api_keep.StringDecoder
import com.valmelor.android.common.AppContext
import com.valmelor.android.common.LogUtils
import com.valmelor.android.core.loader.AdLoader
import com.valmelor.android.core.task.TaskManager
import com.valmelor.android.router.IRouter
import com.valmelor.android.stats.Analytics
import com.valmelor.android.wifimaster.outlive.manager.OutliveManager
import com.valmelor.android.wifimaster.utils.PluginLauncher

/**
 * 路由入口，负责 Activity 跳转前的自定义逻辑
 */
object ActivityRouter : IRouter {

    private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ===== 路由表：路由名 -> Class =====
    val routeClasses: MutableMap<String, Class<*>> = RouteRegistry.routes

    private fun launchAfterPlugin(context: Context, c: Class<*>, route: String, adConfig: AdConfig) {
        val activity = WelComerActivity.currentActivity()
        if (activity != null) {
            activity.finish()
        }
        
        BaseApplication.ensureInit()
        val intent = Intent(context, c)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        startRoute(context,route,intent)
    }

    override fun startFromActivity(
        activity: Activity?,
        route: String
    ) {
        if (TextUtils.isEmpty(route) || activity == null) {
            return
        }
        val clazz = routeClasses[route]
        if (clazz == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val intent = Intent(activity, AdProvider.getActivityClass())
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + route)
        activity.startActivity(intent)
    }

    override fun openWelcome(route: String, intent: Intent) {
        intent.setClass(AppContext.getContext(), WelComerActivity::class.java)
        launchIntent(route, intent)
    }

    override fun registerRoute(route: String?, c: Class<out AppCompatActivity>?) {
        if (!TextUtils.isEmpty(route) && c != null) {
            routeClasses[route!!] = c
        }
    }
    override fun launchIntent(route: String, intent: Intent) {
        val context = AppContext.getContext()
        startRoute(context,route,intent)
    }

    override fun navigateFromApp(route: String) {
        val context = AppContext.getContext()
        navigateTo(context,route)
    }

    var reported = false

    override fun navigateTo(context: Context, route: String) {
        LogUtils.log(
            tag,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + context + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + route
        )
        OutliveManager.getInstance().refresh()
        TaskManager.getInstance().execute()
        // 判空
        if (TextUtils.isEmpty(route)) {
            return
        }

        // 1. 路由校验
        if (!RequestThrottle.getInstance().checkAllowed(route)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 2. 查 Class
        val targetClass = RouteRegistry.findClass(route)
        if (targetClass == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 3. 先加载，回调中再跳转
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) != route) {
            AdLoader.getInstance().load(AppContext.getContext(AppContext.getContext()), route){
                launchAfterPlugin(context, targetClass, route, it)
            }
            return
        }

        // 4. 关闭 WelComerActivity
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetClass
        val activity = WelComerActivity.currentActivity()
        if (activity != null) {
            activity.finish()
        }

        BaseApplication.ensureInit()

        // 5. 构造 Intent
        val intent = Intent(context, targetClass)

        // 6. 调用 startRoute
        startRoute(context, route, intent)
    }

    /**
     * 将 Intent 交给 PluginLauncher 启动
     */
    override fun dispatchIntent(route: String, context: Context, intent: Intent) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + route
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + route
        PluginLauncher.startPlugin(context.applicationContext, intent)
    }


    override fun navigateToClass(route: String, c: Class<AppCompatActivity>) {
        val intent = Intent(AppContext.getContext(), c)
        val context = AppContext.getContext()
        startRoute(context,route, intent)
    }

    override fun startRoute(context: Context, route: String, intent: Intent) {
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), route)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Analytics.Tracker.onRoute(context, route)
        // 为 TJ 注入请求唯一 id
        val requestId = JEventTj.randomUniId()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestId)
        // 进程级只上报一次（第一次请求）
        if (!reported) {
            reported = true
            OTJ.onReq(route, requestId)
        }
        dispatchIntent(route, context, intent)
    }

    /** Hands a route from a package event on to the router. */
    object PackageTipDispatcher {
        @JvmStatic
        fun dispatch(route: String) {
            navigateFromApp(route)
        }
    }
}
