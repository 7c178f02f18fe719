package com.task.money.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates and countdowns as text. */
object TimeFormatter {

    /** Countdown pattern: hours, minutes, seconds. */
    const val COUNTDOWN = "%02d:%02d:%02d"

    /** [millis] (epoch milliseconds) in [pattern], e.g. "dd/MM/yyyy". */
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(millis))

    /**
     * A date given as epoch milliseconds in the app's date form: "ph" and "in" put the year first
     * (yyyy/MM/dd), every other language the day first (dd/MM/yyyy). Text that is not a number is
     * returned as it is.
     */
    fun date(millis: String): String {
        val languageCode = AppPrefs.languageCode
        val pattern = if (languageCode == "ph" || languageCode == "in") "yyyy/MM/dd" else "dd/MM/yyyy"
        return millis.toLongOrNull()?.let { format(it, pattern) } ?: millis
    }

    /** [seconds] as "HH:mm:ss"; hours go past 24. */
    fun formatCountdown(seconds: Long, format: String = COUNTDOWN): String =
        String.format(Locale.US, format, seconds / 3600, seconds / 60 % 60, seconds % 60)
}
