package com.valmelor.base_api_plugin

import android.content.Context
import android.content.Intent

/** Opens what a route's intent names; it loads no code from outside the app. */
object PluginManager {
    fun handleIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
