package com.valmelor.android.wifimaster.route

/**
 * 路由注册表，维护路由名到 Class 的映射关系
 */
object RouteRegistry {
    val routes = mutableMapOf<String,Class<*>>()

    @JvmStatic
    fun findClass(key:String): Class<*>? {
        return routes[key]
    }

}
