package com.task.money.ui.activity

import com.task.money.utils.DeviceInfo
import lib.basic.utils.SharedData

/**
 * Start-up work run off the main thread while the splash shows: reads the device id (settings
 * and prefs I/O) and shares it, which lets SplashActivity run [SplashDataReadyTask].
 */
object SplashInitTask : Runnable {
    override fun run() {
        SharedData.stringData().postValue(DeviceInfo.getDeviceId())
    }
}
