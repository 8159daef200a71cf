package com.valmelor.android.wifimaster.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.valmelor.android.base_api_keep.StringDecoder
import com.valmelor.android.common.NetInitializer
import com.valmelor.android.common.NetworkUtil
import com.valmelor.android.wifimaster.route.ActivityRouter
import com.tencent.mmkv.MMKV

class TimeReceiver : BroadcastReceiver() {
    companion object {
        private var instance: TimeReceiver? = null

        fun getInstance(): TimeReceiver? = instance

        @Synchronized
        fun getOrCreateInstance(): TimeReceiver? {
            if (instance == null) {
                instance = TimeReceiver()
            }
            return instance
        }

        fun setInstance(receiver: TimeReceiver?) {
            instance = receiver
        }

        private fun runCheck(receiver: TimeReceiver) {
            if (!NetworkUtil.isNetworkAvailable()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                receiver.scheduleCheck(receiver.checkIntervalMs)
                return
            }
            if (receiver.isIntervalElapsed()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ActivityRouter.navigateFromApp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            receiver.scheduleCheck(receiver.checkIntervalMs)
        }
    }

    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var targetIntervalMs: Int = 30 * 60 * 1000 // 默认30分钟
        private set
    val checkIntervalMs = 60 * 1000 // 每60秒检查一次
    val retryDelayMs = 2 * 60 * 1000 // 收到广播后重新调度的延迟

    val lastTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val checkTask = Runnable { runCheck(this@TimeReceiver) }

    val filterAction = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // --- 时间间隔控制逻辑 ---

    fun setIntervalMinutes(minutes: Int) {
        if (minutes > 0) {
            targetIntervalMs = minutes * 60 * 1000
        }
    }

    fun setIntervalMs(ms: Int) {
        targetIntervalMs = ms
    }

    fun isIntervalElapsed(): Boolean {
        val lastTime = MMKV.defaultMMKV().decodeLong(lastTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastTime

        if (lastTime == 0L) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MMKV.defaultMMKV().encode(lastTimeKey, currentTime)
            return false
        }

        return if (diff >= targetIntervalMs) {
            MMKV.defaultMMKV().encode(lastTimeKey, currentTime)
            true
        } else {
            false
        }
    }

    // --- 注册/注销/调度 ---

    fun register(context: Context) {
        try {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                addAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                addAction(filterAction)
            }
            context.registerReceiver(this, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scheduleShortCheck(context: Context) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scheduleCheck(10 * 1000)
    }

    fun scheduleCheck(ms: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ms
        NetInitializer.postDelayed(checkTask, ms.toLong())
    }

    private fun rescheduleCheck(context: Context) {
        NetInitializer.removeCallbacks(checkTask)
        scheduleCheck(retryDelayMs)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val debugAction = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugInfo = debugAction + context + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intent
        when (intent.action) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> rescheduleCheck(context)
            filterAction -> {
                // 暂不处理
            }
        }
    }
}
