package com.task.money.utils

import com.task.money.domain.request.Http

/**
 * Attribution events: each is sent to the backend's report endpoint as event "track" with its
 * token, in the background.
 */
object EventTracker {
    fun trackEvent(token: String) =
        Http.fire(AppConfig.baseUrl + "report", mapOf("event" to "track", "args" to listOf(token)))
}
