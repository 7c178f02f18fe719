package com.task.money.utils

import java.util.Locale

/**
 * Maps the app's language codes ("in", "vn", "my", "ph", "th", "en") to locales and back.
 */
object LocaleResolver {

    fun toLocale(lang: String?): Locale = Locale(
        when (lang) {
            "vn" -> "vi"
            "my" -> "ms"
            "ph" -> "fil"
            null, "" -> "en"
            else -> lang
        }
    )

    /** The app's code for the device language; "en" for languages the app does not offer. */
    fun fromLocale(locale: Locale = Locale.getDefault()): String = when (locale.language) {
        "in", "id" -> "in"
        "vi" -> "vn"
        "ms" -> "my"
        "fil", "tl" -> "ph"
        "th" -> "th"
        else -> "en"
    }
}
