/*
 * Sets up the shared context and MMKV first, then registers the lifecycle callbacks, the package
 * receiver and the time receiver, and starts the live time reporter. The companion wraps
 * NetInitializer for other code.
 */
package com.valmelor.android.base_api_keep

import android.app.Application
import com.tencent.mmkv.MMKV
import com.valmelor.android.common.AppContext
import com.valmelor.android.common.NetInitializer
import com.valmelor.android.common.state.AppState
import com.valmelor.android.wifimaster.live.LiveTimeReporter
import com.valmelor.android.wifimaster.live.TimeReceiver
import com.valmelor.android.wifimaster.receiver.AdTipLifecycleCallbacks
import com.valmelor.android.wifimaster.receiver.PackageStateReceiver

/** The app: sets the shared context and starts the background parts. */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Goes first, since AdInitializer, CommonSettings and NetManager get their context from
        // AppContext.
        AppContext.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AdTipLifecycleCallbacks())
        PackageStateReceiver.register(this)
        // If the time receiver comes back null, this step is skipped; otherwise the receiver
        // registers and schedules its first check.
        TimeReceiver.getOrCreateInstance()?.let {
            it.register(this)
            it.scheduleCheck(it.checkIntervalMs)
        }
        LiveTimeReporter.start()
    }

    companion object {
        /** Whether the network layer is started on behalf of a network event. */
        @JvmField
        var fromNet = false

        fun shouldInitNet(): Boolean = !NetInitializer.isInitialized()

        fun isNetInitEnabled(): Boolean = AppState.enabled

        fun ensureInit() {
            NetInitializer.init(fromNet)
        }
    }
}
