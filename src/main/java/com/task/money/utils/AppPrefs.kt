package com.task.money.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import lib.basic.BaseApp
import lib.basic.utils.AppUtils

/**
 * The app's stored settings (one SharedPreferences file).
 */
object AppPrefs {

    private val sp: SharedPreferences
        get() = BaseApp.app().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** A stored value; assigning null removes it. */
    private class Pref<T>(private val key: String, private val def: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = sp.all[key] as T? ?: def

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val e = sp.edit()
            when (value) {
                is String -> e.putString(key, value)
                is Long -> e.putLong(key, value)
                is Boolean -> e.putBoolean(key, value)
                else -> e.remove(key)
            }
            e.apply()
        }
    }

    /** How many times the app has started. */
    var launchCount: Long by Pref("launch_count", 0L)

    /** Latest app version from the remote config. */
    var remoteVersion: String? by Pref("remote_version", null)

    /** App info waiting for upload, and the last one the server accepted. */
    var pendingUploadInfo: String? by Pref("pending_upload_info", null)
    var lastUploadInfo: String? by Pref("last_upload_info", null)
    var lastUploadTime: Long by Pref("last_upload_time", 0L)
    var deviceUploaded: Boolean by Pref("device_uploaded", false)

    /** The three values of the debug screen. */
    var firstValue: String? by Pref("first_value", null)
    var secondValue: String? by Pref("second_value", null)
    var thirdValue: String? by Pref("third_value", null)

    private var handHintShown: Boolean by Pref("hand_hint_shown", false)
    private var versionCode: String by Pref("version_code", "")

    /**
     * The current language as a code: "in", "th", "vn", "ph", "my" or "en". Until one is chosen
     * it comes from the device language. [languageCode], [getLanguage] and [language] read it too.
     */
    var languageValue: String?
        get() = sp.getString("language", null) ?: LocaleResolver.fromLocale()
        set(value) = sp.edit().putString("language", value).apply()

    val languageCode: String? get() = languageValue

    fun getLanguage(): String? = languageValue

    fun language(): String? = languageValue

    /** Display name of the chosen language. */
    var languageName: String? by Pref("language_name", null)

    /** The chosen language's name, or the current language's own name. */
    val defaultLanguage: String
        get() = languageName ?: LocaleResolver.toLocale(languageValue).let { it.getDisplayLanguage(it) }

    /** Stored version code, "" before the first start. */
    fun savedVersionCode(): String = versionCode

    fun saveVersionCode() {
        versionCode = AppUtils.versionCode().toString()
    }

    fun isHandHintShown(): Boolean = handHintShown

    fun markHandHintShown() {
        handHintShown = true
    }
}
