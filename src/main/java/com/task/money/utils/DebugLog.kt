/*
 * Writes debug-level Logcat messages under the caller's tag.
 */
package com.task.money.utils

import android.util.Log

/** Debug logging. */
object DebugLog {

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
