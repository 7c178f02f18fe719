package com.task.money.ui.activity

import com.task.money.utils.DebugLog
import lib.basic.utils.SharedData

/**
 * Runs once the start-up data is shared: logs the device id the splash of [activity] got.
 */
class SplashDataReadyTask(private val activity: SplashActivity) : Runnable {
    override fun run() {
        DebugLog.log(activity.javaClass.simpleName, "device ${SharedData.stringData().value}")
    }
}
