package com.task.money.net

import com.task.money.domain.request.Http

/**
 * Hits an offer's click or impression tracker URL with a GET, in the background; the answer and
 * any failure are ignored.
 */
object ClickTrackerApi {
    fun report(url: String) = Http.fire(url)

    fun trackUrl(url: String) = report(url)
}
