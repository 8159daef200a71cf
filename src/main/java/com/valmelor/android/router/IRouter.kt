/*
 * Declares route opening: registerRoute ties a route to an activity class, and the other methods
 * open routes from an activity, a context or the app, some with a given intent.
 */
package com.valmelor.android.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Opens the app's registered routes. */
interface IRouter {
    fun startFromActivity(activity: Activity?, route: String)
    fun openWelcome(route: String, intent: Intent)
    fun registerRoute(route: String?, c: Class<out AppCompatActivity>?)
    fun launchIntent(route: String, intent: Intent)
    fun navigateFromApp(route: String)
    fun navigateTo(context: Context, route: String)
    fun dispatchIntent(route: String, context: Context, intent: Intent)
    /**
     * Unlike the out-projected type in registerRoute, Class<AppCompatActivity> is invariant here,
     * so the class of a subclass does not fit.
     */
    fun navigateToClass(route: String, c: Class<AppCompatActivity>)
    fun startRoute(context: Context, route: String, intent: Intent)
}
