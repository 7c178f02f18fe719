package com.task.money.utils

/** Result of the partner verification started from the web page. */
interface VerificationCallback {
    fun onSuccess()
    fun onFailed()
}
