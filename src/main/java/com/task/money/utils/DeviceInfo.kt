package com.task.money.utils

import android.content.Context
import android.provider.Settings
import lib.basic.appContext
import java.util.UUID

object DeviceInfo {
    /** ANDROID_ID, or else a random id made once and kept in the app's prefs. */
    fun getDeviceId(): String {
        val context = appContext()
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        return prefs.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }
}
